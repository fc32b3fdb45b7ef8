/*
 * Looks up the data column for a content uri and wraps that path as a file uri. On a null
 * argument, another scheme, no row, a null path or any exception, the uri passed in comes back
 * unchanged.
 */
package com.evritor.community.utils;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Turns a picked content uri into a file uri when the media store knows the file's path, so the
 * web page's upload gets a plain file; other uris are returned unchanged.
 */
public class UriUtil {

    public static Uri getCompatUri(Activity activity, Uri uri) {
        if (activity == null || uri == null || !"content".equals(uri.getScheme())) {
            return uri;
        }
        Cursor cursor = null;
        try {
            // Only the data column is requested, so the path is column 0 of the first row.
            cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null) {
                    return Uri.fromFile(new File(path));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally, which also covers the early return from inside the
            // try.
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri;
    }
}
