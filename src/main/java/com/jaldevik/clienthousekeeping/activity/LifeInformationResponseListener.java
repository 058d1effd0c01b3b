/*
 * Parses the life-information reply into a list of LifeInformationBean and passes the result back
 * to the activity.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.LifeInformationBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

import java.util.List;

final class LifeInformationResponseListener implements
		Response.Listener {

	final LifeInformationActivity activity;

	LifeInformationResponseListener(LifeInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(final Object paramJSONObject) {
		ResultBean<List<LifeInformationBean>> result = ResultParser
				.getInstance(activity).parseGeneric((String) paramJSONObject,new LifeInformationListToken(this));
		// This listener makes no null or success check, so onLifeInformationResult must handle a
		// missing or failed result itself.
		activity.onLifeInformationResult(result);
	}
}
