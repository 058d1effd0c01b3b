/*
 * Turns a coupon-list response into fragment state: it parses the body into a coupon list, stops
 * the loading indicator and reports the refresh mode, then merges any coupons into the fragment's
 * list and adapter and updates the empty view.
 */
package com.jaldevik.clienthousekeeping.fragment;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.ClientCouponsInfoBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

import java.util.List;

final class CouponResponseListener implements com.android.volley.Response.Listener<String> {

	private final CouponsFragment fragment;

	CouponResponseListener(CouponsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String result) {
		ResultBean resultBean = ResultParser.getInstance(
				fragment.getActivity()).parseGeneric(
				result, new CouponListType(this));
		fragment.hideLoading();
		fragment.sendRefreshMessage(fragment.refreshMode);
		if (resultBean != null && resultBean.getObject() != null) {
			// 转成我们能够看的数据类型
			List<ClientCouponsInfoBean> coupon = (List<ClientCouponsInfoBean>) resultBean
					.getObject();
			if (coupon != null && coupon.size() > 0) {
				// Mode 0 replaces the list: it is cleared before the new page is added, so a
				// reload from page 1 does not duplicate items.
				if (fragment.refreshMode == 0) {
					fragment.coupons.clear();
					fragment.adapter.notifyDataSetChanged();
				}
				// The page advances only on a non-empty result; e.g. page 2 arriving with 10
				// coupons makes the next request ask for page 3.
				fragment.page++;
				fragment.coupons.addAll(coupon);
				fragment.adapter.setCoupons(fragment.coupons);
			} else {
				if (fragment.refreshMode == 1) {
					ToastUtils.showToast(fragment.getActivity(),
							R.string.no_more_coupan);
				}
			}
			fragment.updateEmptyView();
		} else {
			fragment.updateEmptyView();
		}
	}

}
