/*
 * Wraps an LruCache whose limit and entry sizes are both in bytes, so the least recently used
 * bitmaps are evicted once the total passes the limit.
 */
package com.evritor.community.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * In-memory bitmap cache keyed by file name, sized to an eighth of the app's memory class.
 */
public class ImageMemoryCache {

    private final LruCache<String, Bitmap> mCache;

    public ImageMemoryCache(Context context) {
        int memClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        // A memory class of 64 MB gives 1024*1024*64/8 = 8388608 bytes.
        int cacheSize = 1024 * 1024 * memClass / 8;
        mCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Row bytes times rows: a 100x100 ARGB_8888 bitmap counts 400*100 = 40000.
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    public void addBitmapToCache(String key, Bitmap bitmap) {
        // A null key or bitmap is skipped silently.
        if (key != null && bitmap != null) {
            mCache.put(key, bitmap);
        }
    }
}
