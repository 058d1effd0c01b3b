package com.jaldevik.clienthousekeeping.util;

import android.content.Context;

import com.jaldevik.clienthousekeeping.entity.ADsBean;
import com.jaldevik.clienthousekeeping.entity.PayPlanInfoBean;
import com.jaldevik.clienthousekeeping.entity.SystemInfoBean;
import com.jaldevik.clienthousekeeping.request.SystemInfoStorage;

import java.util.List;

/**
 * 旧页面读取缓存的系统信息（request.SystemInfoStorage）：套餐、每小时价格、服务范围、广告、下单后的标语
 */
public final class AppConfig {

	private AppConfig() {
	}

	public static AppConfig getInstance(Context context) {
		SystemInfoStorage.getInstance(context);
		return new AppConfig();
	}

	public SystemInfoBean getCachedInfo() {
		return (SystemInfoBean) SystemInfoStorage.loadSystemInfo();
	}

	public List<PayPlanInfoBean> getPlans() {
		SystemInfoBean info = getCachedInfo();
		return info == null ? null : info.getPlan();
	}

	public String getSelectedPlanId() {
		SystemInfoBean info = getCachedInfo();
		return info == null ? null : info.getDefaultPlanID();
	}

	public String getPrice() {
		SystemInfoBean info = getCachedInfo();
		return info == null ? "" : info.getPricePerHour();
	}

	public String getServiceName() {
		SystemInfoBean info = getCachedInfo();
		return info == null ? "" : info.getServiceArea();
	}

	/** 每小时价格，没有缓存时为 0 */
	public static int getUnitPrice() {
		SystemInfoBean info = (SystemInfoBean) SystemInfoStorage.loadSystemInfo();
		return info == null || info.getPricePerHour() == null ? 0 : Integer.parseInt(info.getPricePerHour());
	}

	public static ADsBean getAdvertInfo() {
		SystemInfoBean info = (SystemInfoBean) SystemInfoStorage.loadSystemInfo();
		return info == null ? null : info.getAds();
	}

	/** 余额直接支付后的标语 */
	public static String getDirectPayTitle() {
		SystemInfoBean info = (SystemInfoBean) SystemInfoStorage.loadSystemInfo();
		return info == null ? "" : info.getSlogan10();
	}

	/** 待付款时的标语 */
	public static String getToPayTitle() {
		SystemInfoBean info = (SystemInfoBean) SystemInfoStorage.loadSystemInfo();
		return info == null ? "" : info.getSlogan11();
	}
}
