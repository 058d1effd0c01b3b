/*
 * Records a tap on a coupon-list item as the event clickCouponItem, sent through both the
 * analytics agent and UpdateHelper; the tapped position and item are never read.
 */
package com.jaldevik.clienthousekeeping.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.jaldevik.clienthousekeeping.request.UpdateHelper;

final class CouponItemClickListener implements AdapterView.OnItemClickListener {

	private final CouponsFragment fragment;

	CouponItemClickListener(CouponsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		com.umeng.analytics.MobclickAgent.onEvent(fragment.getActivity(), "clickCouponItem");
		UpdateHelper.onEvent(fragment.getActivity(), "clickCouponItem");
	}
}
