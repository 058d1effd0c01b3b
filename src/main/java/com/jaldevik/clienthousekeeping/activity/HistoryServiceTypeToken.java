/*
 * Subclassing Gson's TypeToken keeps List<OrderDetailBean> in the generic superclass, so the
 * parser can read the full list type at runtime.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.OrderDetailBean;

import java.util.List;

final class HistoryServiceTypeToken extends
		com.google.gson.reflect.TypeToken<List<OrderDetailBean>> {

	final HistoryServiceResponseListener outer;

	HistoryServiceTypeToken(HistoryServiceResponseListener responseListener) {
		this.outer = responseListener;
	}
}
