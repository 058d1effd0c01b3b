/*
 * Volley image callback that wraps a loaded bitmap, unscaled, in a BitmapDrawable built with the
 * context's resources and sets it on one ImageView; failed loads are ignored.
 */
package com.jaldevik.clienthousekeeping.request;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

final class DrawableImageListener implements ImageLoader.ImageListener {
    private final Context context;
    private final ImageView imageView;

    DrawableImageListener(ImageView imageView, Context context) {
        this.imageView = imageView;
        this.context = context;
    }

    @Override
    public final void onErrorResponse(VolleyError arg0) {
    }

    @Override
    public final void onResponse(ImageLoader.ImageContainer arg0, boolean isImmediate) {
        // When arg0 or its bitmap is null, nothing is set and the view's current image stays.
        if (arg0 != null && arg0.getBitmap() != null) {
            // Passing Resources lets the drawable scale the bitmap's intrinsic size by the display
            // density.
            imageView.setImageDrawable(new BitmapDrawable(context
                    .getResources(), arg0.getBitmap()));
        }

    }
}
