package com.jaldevik.clienthousekeeping.request;

import android.widget.ImageView;

import com.android.volley.ac;
import com.android.volley.toolbox.s;
import com.android.volley.toolbox.t;

/**
 * Sets the bitmap directly on the view, with no density wrapping and no scaling.
 */
final class BitmapImageListener implements t {
    final ImageLoaderManager manager;
    private final ImageView imageView;

    BitmapImageListener(ImageLoaderManager imageLoaderManager,
                        ImageView imageView) {
        this.manager = imageLoaderManager;
        this.imageView = imageView;
    }

    /**
     * Errors are ignored and the view keeps its previous image.
     */
    @Override
    public final void a(ac arg0) {
    }

    @Override
    public final void a(s arg0, boolean isImmediate) {
        if (arg0 != null && arg0.b() != null) {
            imageView.setImageBitmap(arg0.b());
        }

    }
}
