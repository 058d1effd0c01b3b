package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.RewardBean;

import java.util.Comparator;

/**
 * 优惠券按服务时长从短到长
 */
final class RewardComparator implements Comparator<RewardBean> {

	RewardComparator(ServiceDetailActivity activity) {
	}

	@Override
	public int compare(RewardBean a, RewardBean b) {
		return hours(a) - hours(b);
	}

	private static int hours(RewardBean reward) {
		String hours = reward.getRL_ServiceHour();
		return hours == null || hours.equals("") ? 0 : Integer.parseInt(hours);
	}
}
