package com.jaldevik.clienthousekeeping.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

/**
 * Hides the loading view, then passes the parsed account data on when the parse succeeded, or stops
 * the pull and shows why when it did not.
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
		// A null or failed result leaves the screen's data unchanged, stops the pull and says why.
		if (result != null && result.isSuccess()) {
			AccountInquireActivity.handleResult(activity, result);
		} else {
			activity.sendRefreshMessage(activity.loadMode);
			ToastUtils.showToast(activity, result != null && !TextUtils.isEmpty(result.getMsg())
					? result.getMsg() : activity.getString(R.string.network_tip));
		}
	}
}
