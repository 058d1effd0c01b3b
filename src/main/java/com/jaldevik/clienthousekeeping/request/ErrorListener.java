/*
 * Turns any Volley failure into an empty message with what 0 on AccountManager's static handler,
 * dropping the error details; a null handler receives nothing.
 */
package com.jaldevik.clienthousekeeping.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 错误监听
 */
final class ErrorListener implements Response.ErrorListener{
	final AccountManager loader;

	ErrorListener(AccountManager loader) {
		this.loader = loader;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if(AccountManager.handler != null){
			AccountManager.handler.sendEmptyMessage(0);
		}
	}
	
}
