/*
 * Volley error listener whose handler does nothing, so a failed request it is attached to leaves
 * the screen unchanged and shows no message.
 */
package com.jaldevik.clienthousekeeping.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class EmptyErrorListener implements Response.ErrorListener {
	final HomeOrderFragment fragment;

	EmptyErrorListener(HomeOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
