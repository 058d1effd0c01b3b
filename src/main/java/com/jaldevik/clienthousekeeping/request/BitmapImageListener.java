/*
 * Volley image callback that puts a loaded bitmap straight into one ImageView without scaling or
 * wrapping it; load errors are ignored, so the view keeps its current image.
 */
package com.jaldevik.clienthousekeeping.request;

import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

final class BitmapImageListener implements ImageLoader.ImageListener {
    final ImageLoaderManager manager;
    private final ImageView imageView;

    BitmapImageListener(ImageLoaderManager imageLoaderManager,
                        ImageView imageView) {
        this.manager = imageLoaderManager;
        this.imageView = imageView;
    }

    @Override
    public final void onErrorResponse(VolleyError arg0) {
    }

    @Override
    public final void onResponse(ImageLoader.ImageContainer arg0, boolean isImmediate) {
        // Volley can first call this with an immediate container whose bitmap is still null; the
        // check skips that call, and the later call sets the image.
        if (arg0 != null && arg0.getBitmap() != null) {
            imageView.setImageBitmap(arg0.getBitmap());
        }

    }
}
