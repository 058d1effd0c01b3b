/*
 * Fills the confirm-order screen's address view from a service-address response parsed as a
 * ServiceAddressBean. A successful result with at least one address shows the first one. A failure
 * that still carries an object only shows its message. Every other outcome falls back to the
 * lastServiceAddress value in CommonPrefs.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.entity.ServiceAddressBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;

final class ServiceAddressListener implements Response.Listener<String> {
	final ConfirmOrderActivity activity;

	ServiceAddressListener(ConfirmOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(String response) {
		ResultBean result = ResultParser.getInstance(activity)
		    .parseGeneric(response, new ServiceAddressCallback(this));
		if (result != null && result.getObject() != null) {
			// A failed result with an object toasts the server message, if any, and skips the
			// stored-address fallback.
			if (!result.isSuccess()) {
				String msg = result.getMsg();
				if (!TextUtils.isEmpty(msg))
					ToastUtils.showToast(activity, msg);
				return;
			}
			// The bean is stored on the activity even when its list is null or empty, and in that
			// case the fallback below still runs.
			activity.serviceAddress = (ServiceAddressBean) result.getObject();
			if (activity.serviceAddress.getAddress() != null
			    && activity.serviceAddress.getAddress()
			        .size() > 0) {
				activity.addressView.setText(activity.serviceAddress.getAddress()
				    .get(0));
				return;
			}
		}
		// no address from the server: fall back to the last one used
		activity.addressText = CommonPrefs.getInstance(activity)
		    .getCommonValue("lastServiceAddress", "")
		    .toString();
		if (!TextUtils.isEmpty(activity.addressText)) {
			activity.addressView.setText(activity.addressText);
		}
	}
}
