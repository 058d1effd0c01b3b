/*
 * Gson type token for a list of coupon beans, so ResultParser deserializes responses as
 * List<ClientCouponsInfoBean>.
 */
package com.jaldevik.clienthousekeeping.fragment;

import com.jaldevik.clienthousekeeping.entity.ClientCouponsInfoBean;

import java.util.List;

final class CouponListType extends com.google.gson.reflect.TypeToken<List<ClientCouponsInfoBean>> {

	final CouponResponseListener listener;

	CouponListType(CouponResponseListener listener) {
		this.listener = listener;
	}
}
