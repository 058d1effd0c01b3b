package com.jaldevik.clienthousekeeping.activity;

import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * Shows the loaded ad on the welcome screen; errors keep the image it has.
 */
final class WelcomeImageListener implements ImageLoader.ImageListener {

	final WelcomeActivity activity;
	private final ImageView imageView;

	WelcomeImageListener(WelcomeActivity activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
	}

	@Override
	public final void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
		if (response != null && response.getBitmap() != null) {
			imageView.setImageBitmap(response.getBitmap());
		}
	}
}
