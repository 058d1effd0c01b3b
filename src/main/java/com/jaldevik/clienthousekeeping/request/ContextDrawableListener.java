/*
 * Volley image callback that scales a loaded bitmap with ImageHelper.scaleBitmap and sets it on
 * one ImageView. The bitmap is wrapped in a BitmapDrawable built with the context's resources.
 * Load errors leave the view unchanged.
 */
package com.jaldevik.clienthousekeeping.request;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

final class ContextDrawableListener implements ImageLoader.ImageListener {
    private final Context context;
    private final ImageView imageView;

    ContextDrawableListener(ImageView imageView, Context context) {
        this.imageView = imageView;
        this.context = context;
    }

    @Override
    public final void onErrorResponse(VolleyError arg0) {
    }

    @Override
    public final void onResponse(ImageLoader.ImageContainer arg0, boolean isImmediate) {
        // This skips the immediate response with an empty bitmap that Volley can give before the
        // download finishes.
        if (arg0 != null && arg0.getBitmap() != null) {
            imageView.setImageDrawable(new BitmapDrawable(context
                    .getResources(), ImageHelper.scaleBitmap(context, arg0
                    .getBitmap())));
        }

    }
}
