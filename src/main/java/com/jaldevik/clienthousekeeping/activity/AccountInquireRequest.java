/*
 * Request that queries the account payment list, taking the page index and the start and end days
 * from AccountInquireActivity when getParams runs, so changes made before sending are included.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

final class AccountInquireRequest extends com.jaldevik.clienthousekeeping.network2.ApiRequest {

	final AccountInquireActivity activity;

	AccountInquireRequest(AccountInquireActivity activity,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected final Map<String, String> getParams() {
		// Called only for its effect; the returned instance is discarded.
		ClientApi.getInstance(activity);
		return ClientApi.getPaymentList(activity.pageIndex,
				activity.startDay, activity.endDay);
	}
}
