/*
 * Success listener for the contact-service screen. It dismisses the activity's loading dialog,
 * parses the response with ResultParser, and shows the success dialog only when the result is
 * non-null and reports success; a null result counts as failure.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

final class ContactServiceListener implements Response.Listener<String> {
	final ContactServiceActivity activity;

	ContactServiceListener(ContactServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(String response) {
		activity.loadingDialog.dismiss();
		ResultBean result = ResultParser.getInstance(activity)
		    .parseResult(response);
		boolean success = result != null && result.isSuccess();
		ContactServiceActivity.showResultDialog(activity, success);
	}
}
