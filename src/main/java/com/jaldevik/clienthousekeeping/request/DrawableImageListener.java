package com.jaldevik.clienthousekeeping.request;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.android.volley.ac;
import com.android.volley.toolbox.s;
import com.android.volley.toolbox.t;

/**
 * Image callback that wraps the delivered bitmap in a BitmapDrawable, using the context's
 * resources so the drawable gets that display's density.
 */
final class DrawableImageListener implements t {
    private final Context context;
    private final ImageView imageView;

    DrawableImageListener(ImageView imageView, Context context) {
        this.imageView = imageView;
        this.context = context;
    }

    /**
     * Errors are ignored, so the view keeps whatever image it had before.
     */
    @Override
    public final void a(ac arg0) {
    }

    @Override
    public final void a(s arg0, boolean isImmediate) {
        // When arg0 or its b() is null, nothing is set and the view's current image stays.
        if (arg0 != null && arg0.b() != null) {
            imageView.setImageDrawable(new BitmapDrawable(context
                    .getResources(), arg0.b()));
        }

    }
}
