/*
 * Converts both ways: wraps a Bitmap in a BitmapDrawable built with the application's resources,
 * and renders any Drawable onto a new ARGB_8888 bitmap.
 */
package com.evritor.community.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.evritor.community.app.MyApplication;

/**
 * Conversions between bitmaps and drawables.
 */
public class ConvertUtil {

    public static Drawable bitmap2Drawable(Bitmap bitmap) {
        return new BitmapDrawable(MyApplication.getInstance().getResources(), bitmap);
    }

    /** Draws the drawable stretched to width x height. */
    public static Bitmap drawable2Bitmap(Drawable drawable, int width, int height) {
        // Bitmap.createBitmap rejects a zero size, so 0 becomes 1; a 0x20 request gives a 1x20
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
