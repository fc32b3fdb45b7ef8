/*
 * Starts the camera or the gallery picker from the given activity and turns the returned result
 * into a bitmap shrunk to fit a requested box. takePhoto or selectPhoto stores the box size and
 * starts the activity. The caller's onActivityResult then checks the result with activityResult
 * and, when it passes, calls getBitmap, which uses the stored size. clear drops the size, so later
 * bitmaps come back unscaled.
 */
package com.evritor.community.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;

/**
 * Takes a photo with the camera or picks one from the gallery, and gives it back as a bitmap
 * no larger than the size asked for.
 */
public class TakePhotoUtils {

    private static final String TAG = "TakePhotoUtils";
    public static final int REQUEST_CODE_TAKE_PHOTO = 0x7101;
    public static final int REQUEST_CODE_SELECT_PHOTO = 0x7102;

    private Activity mActivity;
    /**
     * These bounds come from the last takePhoto or selectPhoto call. Zero or less means no
     * scaling.
     */
    private int mWidth;
    private int mHeight;

    public TakePhotoUtils(Activity activity) {
        mActivity = activity;
    }

    public void takePhoto(int width, int height) {
        mWidth = width;
        mHeight = height;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mActivity.startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
    }

    public void selectPhoto(int width, int height) {
        mWidth = width;
        mHeight = height;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
    }

    /**
     * True when the result is a photo this helper asked for.
     */
    public boolean activityResult(int requestCode, int resultCode, Intent data) {
        // Rejects results for other request codes, cancelled results, and results with no intent.
        return (requestCode == REQUEST_CODE_TAKE_PHOTO || requestCode == REQUEST_CODE_SELECT_PHOTO)
                && resultCode == Activity.RESULT_OK && data != null;
    }

    /**
     * The camera hands the picture back in the "data" extra, the gallery as a content uri.
     */
    public Bitmap getBitmap(Intent data) {
        Bitmap bitmap = null;
        if (data.hasExtra("data")) {
            bitmap = data.getParcelableExtra("data");
        } else if (data.getData() != null) {
            Uri uri = data.getData();
            try {
                // A failure while opening or reading the stream is logged, not thrown.
                InputStream in = mActivity.getContentResolver().openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(in);
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "getBitmap: " + e);
            }
        }
        // Scales only down and keeps the aspect ratio. A 4000x3000 picture in an 800x800 box gives
        // scale min(0.2, 0.267) = 0.2, so the result is 800x600.
        if (bitmap != null && mWidth > 0 && mHeight > 0
                && (bitmap.getWidth() > mWidth || bitmap.getHeight() > mHeight)) {
            float scale = Math.min((float) mWidth / bitmap.getWidth(), (float) mHeight / bitmap.getHeight());
            // Math.max keeps each side at least one pixel for very thin pictures.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        }
        return bitmap;
    }

    public void clear() {
        mWidth = 0;
        mHeight = 0;
    }
}
