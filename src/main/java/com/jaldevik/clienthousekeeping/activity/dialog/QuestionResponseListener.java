/*
 * Handles the consult-post response. It parses the raw string, always dismisses the loading
 * dialog, and on success opens WaitReplyDialogActivity and finishes the question dialog. On
 * failure it shows a centred toast with the server message or a generic tip.
 */
package com.jaldevik.clienthousekeeping.activity.dialog;

import android.text.TextUtils;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

final class QuestionResponseListener implements Response.Listener {

	final QuestionDialogActivity activity;
	
	QuestionResponseListener(QuestionDialogActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onResponse(final Object baseRsp) {
		
		final ResultParser resultParser = ResultParser.getInstance(activity);
		ResultBean result = resultParser.parseResult((String) baseRsp);
		
		// Dismissal happens before the null check, so the spinner also closes when parsing yields
		// null.
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		// A null result leaves the dialog open with no toast.
		if (result != null ) {
			if(result.isSuccess()) {
				NavigationUtils.startActivity(activity, WaitReplyDialogActivity.class);
				activity.finish();
			} else {
				String msg = result.getMsg();
				// A null or empty message falls back to the unknown_tip string resource.
				if(TextUtils.isEmpty(msg)) {
					ToastUtils.showCenterToast(activity, R.string.unknown_tip);
				} else {
					ToastUtils.showCenterToast(activity, msg);
				}
			}
		}
		
		
	}

}
