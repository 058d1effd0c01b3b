/*
 * Volley ImageLoader callback that shows a loaded bitmap in the given ImageView; failures are
 * ignored, and the view keeps what it showed.
 */
package com.jaldevik.clienthousekeeping.request;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * 加载监听
 */
final class ImageLoadListener implements ImageLoader.ImageListener {
	private final ImageView imageView;
	private final Context context;

	ImageLoadListener(ImageView imageView, Context context) {
		this.imageView = imageView;
		this.context = context;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}

	@Override
	public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
		// Volley may call this first without a bitmap on a cache miss, so only a real bitmap
		// replaces the drawable, which uses the context's resources for density.
		if (response != null && response.getBitmap() != null) {
			imageView.setImageDrawable(new BitmapDrawable(
					context.getResources(), response.getBitmap()));
		}
	}

}
