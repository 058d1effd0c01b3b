/*
 * Parses the string reply to one of two payment-screen requests and passes the typed result back
 * to ImmediatePaymentActivity. The type given at construction picks the target class and the
 * activity callback, so a listener is tied to one request kind.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.CreateOrderBackBean;
import com.jaldevik.clienthousekeeping.entity.OrderRewardDataBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

final class ImmediatePaymentResponseListener implements
		com.android.volley.Response.Listener {

	final ImmediatePaymentActivity activity;
	/**
	 * A type of 0 parses the reply as OrderRewardDataBean, and 1 parses it as CreateOrderBackBean;
	 * any other value drops the reply without a callback.
	 */
	private final int type;

	ImmediatePaymentResponseListener(ImmediatePaymentActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public final void onResponse(final Object response) {
		// The reply must be a String; any other object makes this cast throw before parsing
		// starts.
		String paramJSONObject = (String) response;
		ResultParser resultParser = ResultParser
				.getInstance(activity);

		switch (type) {
		case 0:
			ResultBean<OrderRewardDataBean> result = resultParser
					.parseClass(paramJSONObject, OrderRewardDataBean.class);
			// No null or success check is made here, so onRewardDataLoaded receives the parsed
			// result as it comes.
			ImmediatePaymentActivity.onRewardDataLoaded(activity, result);
			break;
		case 1:
			ResultBean<CreateOrderBackBean> payResult = resultParser
					.parseClass(paramJSONObject,
							CreateOrderBackBean.class);
			ImmediatePaymentActivity.onOrderSubmitted(activity, payResult);
			break;
		default:
			break;
		}

	}
}
