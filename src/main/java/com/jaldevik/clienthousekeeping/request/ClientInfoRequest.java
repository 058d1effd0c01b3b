package com.jaldevik.clienthousekeeping.request;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

/**
 * 客户信息请求
 */
final class ClientInfoRequest extends ApiRequest{
	final AccountManager loader;

	ClientInfoRequest(AccountManager loader, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.loader = loader;
	}

	@Override
	protected Map<String, String> getParams() {
		// ClientApi.getInstance is called for its side of binding AccountManager.appContext; the
		// request parameters then come from the static getClientInfo.
		ClientApi
				.getInstance(AccountManager.appContext);
		return ClientApi.getClientInfo();
	}
}
