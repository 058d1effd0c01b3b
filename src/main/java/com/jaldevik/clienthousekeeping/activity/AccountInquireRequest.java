package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

/**
 * Request for one page of payment records, limited to the activity's start and end days.
 */
final class AccountInquireRequest extends com.android.volley.toolbox.y {

	final AccountInquireActivity activity;

	AccountInquireRequest(AccountInquireActivity activity,
			x<String> listener, w errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected final Map<String, String> l() {
		ClientApi.getInstance(activity);
		// Page and date range are read when the parameters are built, not when the request is
		// created.
		return ClientApi.getPaymentList(activity.pageIndex,
				activity.startDay, activity.endDay);
	}
}
