/*
 * Handles the reply-post response the same way as the question flow. It parses the raw string and
 * always dismisses the spinner. On success it opens WaitReplyDialogActivity and finishes the reply
 * dialog; otherwise it shows a centred toast.
 */
package com.jaldevik.clienthousekeeping.activity.dialog;

import android.text.TextUtils;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

final class ReplyResponseListener implements Response.Listener {

	final ReplyDialogActivity activity;
	
	ReplyResponseListener(ReplyDialogActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onResponse(final Object baseRsp) {

		final ResultParser resultParser = ResultParser.getInstance(activity);
		ResultBean result = resultParser.parseResult((String) baseRsp);
		
		// Dismissed before the result check, so the spinner closes even when parsing yields null.
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		// A null result keeps the reply dialog open without any message.
		if (result != null ) {
			if(result.isSuccess()) {
				NavigationUtils.startActivity(activity, WaitReplyDialogActivity.class);
				activity.finish();
			} else {
				String msg = result.getMsg();
				// A null or empty server message falls back to unknown_tip.
				if(TextUtils.isEmpty(msg)) {
					ToastUtils.showCenterToast(activity, R.string.unknown_tip);
				} else {
					ToastUtils.showCenterToast(activity, msg);
				}
			}
		}
		
		
	}

}
