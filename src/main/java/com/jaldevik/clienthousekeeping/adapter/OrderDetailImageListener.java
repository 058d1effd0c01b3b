/*
 * Receives the result of an avatar request made by OrderDetailAdapter. It puts the bitmap into the
 * image view that was captured when the request was issued.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/** 订单详情Item的ImageLoader的Listener. */
final class OrderDetailImageListener implements ImageLoader.ImageListener {
    final OrderDetailAdapter adapter;
    private final ImageView imageView;

    OrderDetailImageListener(final OrderDetailAdapter adapter, final ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    /**
     * Errors are ignored, so the view keeps whatever image it already had.
     */
    @Override
    public final void onErrorResponse(final VolleyError error) {
    }

    @Override
    public final void onResponse(final ImageLoader.ImageContainer response,
            final boolean isImmediate) {
        // Volley may call this first with an immediate response that holds no bitmap while the
        // image is still loading. Such calls, and a null response, are skipped.
        if (response == null || response.getBitmap() == null) {
            return;
        }
        this.imageView.setImageBitmap(response.getBitmap());
    }
}
