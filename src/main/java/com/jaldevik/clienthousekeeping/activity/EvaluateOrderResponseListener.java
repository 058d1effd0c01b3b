/*
 * Parses a server response for EvaluateOrderActivity and hands it back through one of two static
 * callbacks, choosing the bean type by the action code fixed at construction.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.EvaluateActionBean;
import com.jaldevik.clienthousekeeping.entity.OrderAssessBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

final class EvaluateOrderResponseListener implements com.android.volley.Response.Listener<String> {

	final EvaluateOrderActivity activity;
	private final int actionType;

	EvaluateOrderResponseListener(EvaluateOrderActivity activity,
			int actionType) {
		this.activity = activity;
		this.actionType = actionType;
	}

	@Override
	public final void onResponse(String response) {
		ResultParser resultParser = ResultParser.getInstance(activity);
		// Code 0 parses an OrderAssessBean and loads assessment data, and code 1 parses an
		// EvaluateActionBean as the submit result; any other code parses nothing and no callback
		// runs.
		switch (actionType) {
		case 0:
			ResultBean result1 = resultParser.parseClass(response,
					OrderAssessBean.class);
			EvaluateOrderActivity.onAssessDataLoaded(activity, result1);
			break;
		case 1:
			ResultBean result2 = resultParser.parseClass(response,
					EvaluateActionBean.class);
			EvaluateOrderActivity.onSubmitResult(activity, result2);
			break;
		}

	}
}
