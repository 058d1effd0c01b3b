/*
 * Parses the life-service category reply into a list of LifeServiceBean and passes the result back
 * to LifeServiceActivity.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.LifeServiceBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

import java.util.List;

final class LifeServiceResponseListener implements
		Response.Listener {

	final LifeServiceActivity activity;

	LifeServiceResponseListener(LifeServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(final Object response) {
		String paramJSONObject = (String) response;
		// The loading image is hidden before parsing, so it goes away whatever the reply contains.
		activity.hideLoadingImage();
		ResultBean<List<LifeServiceBean>> result = ResultParser.getInstance(activity)
				.parseGeneric(paramJSONObject,new LifeServiceListToken(this));
		// Success and null checks are left to onLifeServiceResult.
		activity.onLifeServiceResult(result);
	}
}
