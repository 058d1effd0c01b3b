package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.net.order.OrderApi;

import java.util.Map;

/**
 * Request that submits a nanny request: work days, remark, contact, address, salary and time
 * ranges and the long-week flag.
 */
final class NannyOrderSubmitRequest extends
		com.jaldevik.clienthousekeeping.network2.ApiRequest {

	final NannyOrderActivity activity;
	private final String workDays, remark, name, phone, address, endTime, startTime, isLongWeek;

	NannyOrderSubmitRequest(NannyOrderActivity activity,
			Response.Listener listener,
			Response.ErrorListener errorListener,
			String workDays, String remark, String name, String phone, String address,
			String endTime, String startTime, String isLongWeek) {
		super(listener, errorListener);
		this.activity = activity;
		this.workDays = workDays;
		this.remark = remark;
		this.name = name;
		this.phone = phone;
		this.address = address;
		this.endTime = endTime;
		this.startTime = startTime;
		this.isLongWeek = isLongWeek;
	}

	@Override
	protected final Map<String, String> getParams() {
		OrderApi.getInstance(activity);
		// endTime holds the salary range and startTime the daily hours (see the range listeners).
		return OrderApi.addDetailedClientRequest(workDays, remark, name, phone, address,
				"", "", endTime, "", "", isLongWeek, "", startTime, "");
	}
}
