/*
 * In-memory bitmap cache for Volley's ImageLoader, keyed by image URL. It evicts the least
 * recently used entries once the total byte size passes its cap.
 */
package com.jaldevik.clienthousekeeping.network2;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

//简单的bitmap cache实现
public final class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {
    public BitmapLruCache() {
        // The cap is 5242880 bytes, or 5 MiB, because sizeOf reports bytes.
        super(5242880);
    }

    @Override
    public final Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public final void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }

    @Override
    protected final int sizeOf(String key, Bitmap bitmap) {
        // Example: a 100 by 100 bitmap with 400 row bytes costs 40000, so about 131 fit.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
