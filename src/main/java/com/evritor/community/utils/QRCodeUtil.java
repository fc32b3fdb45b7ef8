/*
 * Encodes the text with ZXing's QRCodeWriter into a BitMatrix, copies it into an int array one
 * pixel per cell, and builds an ARGB_8888 bitmap from that array.
 */
package com.evritor.community.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Draws text as a QR code, black modules on white; no text gives no picture (null).
 */
public class QRCodeUtil {
    /**
     * The width and height, in pixels, requested from the encoder.
     */
    private static final int SIZE = 440;

    public static Bitmap createQRCode(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE);
            int width = matrix.getWidth();
            // The sizes are read back from the matrix, so the array and the bitmap always match
            // what the encoder returned.
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major order: with width 440, cell (3, 2) lands at index 2*440+3 = 883.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // Text the encoder cannot handle also gives null.
            return null;
        }
    }
}
