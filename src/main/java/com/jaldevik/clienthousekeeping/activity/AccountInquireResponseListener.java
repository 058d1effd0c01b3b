package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

/**
 * Hides the loading view, then passes the parsed account data on only when the parse succeeded.
 */
final class AccountInquireResponseListener implements Response.Listener {

	final AccountInquireActivity activity;

	AccountInquireResponseListener(AccountInquireActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(Object response) {
		String paramJSONObject = (String) response;
		activity.hideLoading();
		ResultBean result = ResultParser.getInstance(activity)
				.parseGeneric(paramJSONObject,new AccountInquireTypeToken(this));
		// A null or failed result leaves the screen's data unchanged.
		if (result != null && result.isSuccess()) {
			AccountInquireActivity.handleResult(activity, result);
		}
	}
}
