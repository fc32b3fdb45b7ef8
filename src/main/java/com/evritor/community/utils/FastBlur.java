/*
 * doBlur picks the bitmap to work on and reads all its pixels into an array. blurPass then runs
 * over the rows into a second array and over the columns back, and the result is written into that
 * bitmap.
 */
package com.evritor.community.utils;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap with a box blur of the given radius, run horizontally then vertically. With
 * canReuseInBitmap the given (mutable) bitmap is blurred in place, otherwise a copy is.
 */
public class FastBlur {

    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        // A bitmap that cannot be written to is copied even when reuse is allowed.
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable() ? sentBitmap
                : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // A radius below 1 returns the picked bitmap unblurred.
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        blurPass(pix, tmp, w, h, radius, 1, w);
        blurPass(tmp, pix, h, w, radius, w, 1);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * One pass along lines of length len: step is the distance between neighbours on a line,
     * lineStep the distance between lines.
     */
    private static void blurPass(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the ends and n counts only the pixels inside it, so
                // with r 2 the first pixel averages three values, not five.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = in[base + k * step];
                    // The unsigned shift keeps alpha in 0 to 255; the other channels are masked to
                    // one byte.
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
