/*
 * Parses the replies to the login screen's two requests and passes each result to its own activity
 * callback. The type chosen at construction decides which reply this listener expects.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

final class LoginResponseListener implements Response.Listener {
	final LoginActivity activity;
	/**
	 * A type of 0 handles a send-code reply and 1 handles a login reply; any other value drops the
	 * reply.
	 */
	private final int type;

	LoginResponseListener(LoginActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public final void onResponse(final Object paramJSONObject) {
		ResultParser resultParser = ResultParser
				.getInstance(activity);

		switch (type) {
		case 0:
			// The send-code reply carries no typed payload, so it is parsed with parseResult
			// rather than into a class.
			ResultBean<?> result = resultParser
					.parseResult((String) paramJSONObject);
			activity.onSendCodeResult(result);
			break;
		case 1:
			ResultBean<ClientInfoBean> clientInfoResult = resultParser
					.parseClass((String) paramJSONObject,
							ClientInfoBean.class);
			// The login reply is parsed into ClientInfoBean. No checks are made here, so
			// onLoginResult must handle a null or failed result.
			activity.onLoginResult(clientInfoResult);
			break;
		default:
			break;
		}

	}
}
