/*
 * Parses the raw string response into a ResultBean typed as ClientInfoBean and hands it to the
 * dialog's static call-service handler. The response object is cast to String, so any other
 * response type throws ClassCastException.
 */
package com.jaldevik.clienthousekeeping.activity.dialog;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

final class CallServiceResponseListener implements Response.Listener {

	final CallServiceDialogActivity activity;
	
	CallServiceResponseListener(CallServiceDialogActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onResponse(final Object baseRsp) {
		ResultBean clientinfo = ResultParser.getInstance(activity).parseClass((String) baseRsp, ClientInfoBean.class);
		CallServiceDialogActivity.handleCallServiceResult(activity, clientinfo);
	}

}
