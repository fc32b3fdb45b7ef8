package com.evritor.community.utils;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Turns the address of a picked file into one a web page's upload can read: a media content
 * address becomes the file's own address when the media store knows its path.
 */
public class UriUtil {

    public static Uri getCompatUri(Activity context, Uri uri) {
        if (context == null || uri == null || !"content".equals(uri.getScheme())) {
            return uri;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    return Uri.fromFile(new File(path));
                }
            }
        } catch (Exception e) {
            LogUtils.e("UriUtil", "getCompatUri: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri;
    }
}
