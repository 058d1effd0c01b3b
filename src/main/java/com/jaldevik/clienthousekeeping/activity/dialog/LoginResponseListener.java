/*
 * Dispatches a login-dialog response to one of three static handlers on LoginDialogActivity,
 * chosen by the requestType given at construction. The response is cast to String and parsed by
 * ResultParser before the handler sees it.
 */
package com.jaldevik.clienthousekeeping.activity.dialog;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

final class LoginResponseListener implements Response.Listener {

	final LoginDialogActivity activity;
	/**
	 * 0 sends a plain parsed result to the send-code handler, 1 parses into ClientInfoBean for the
	 * login handler, and 2 sends a plain result to the order handler. Any other value ignores the
	 * response.
	 */
	private final int requestType;
	
	LoginResponseListener(LoginDialogActivity activity, int requestType) {
		this.activity = activity;
		this.requestType = requestType;
	}
	
	@Override
	public final void onResponse(final Object baseRsp) {
		final ResultParser resultParser = ResultParser.getInstance(activity);
		if(requestType == 0) {
			ResultBean bean = resultParser.parseResult((String) baseRsp);
			LoginDialogActivity.handleSendCodeResult(activity, bean);
		} else if(requestType == 1) {
			ResultBean clientinfo = resultParser.parseClass((String) baseRsp, ClientInfoBean.class);
			LoginDialogActivity.handleLoginResult(activity, clientinfo);
		} else if(requestType == 2) {
			ResultBean clientinfo = resultParser.parseResult((String) baseRsp);
			LoginDialogActivity.handleOrderResult(activity, clientinfo);
		}
		
	}

}
