/*
 * Handles the replies to the long-term order submit and the latest-address lookup. The type chosen
 * at construction decides which reply this listener expects. A submit reply closes the loading
 * dialog and shows a result dialog or toast, and an address reply reaches the activity only when
 * it is complete.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.entity.ServiceAddressBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

final class LongTermResponseListener implements Response.Listener {
	final LongTermOrderActivity activity;
	/**
	 * A type of 0 handles an order-submit reply and 1 handles an address reply; any other value is
	 * ignored.
	 */
	private final int type;

	LongTermResponseListener(LongTermOrderActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public final void onResponse(final Object paramJSONObject) {
		switch (type) {

		case 0:
			activity.loadingDialog.dismiss();
			final ResultBean<?> resultBean = ResultParser
					.getInstance(activity.getApplication()).parseQuietly(
							(String) paramJSONObject);
			// On success addressDialog is shown; on failure the server message goes into
			// selectDialog. The lifecycle guard keeps either dialog from being shown on an
			// activity that is finishing or destroyed.
			if (resultBean.isSuccess()) {
				if (!activity.isFinishing() && !activity.destroyed) {
					activity.addressDialog.show();
				}
			} else {
				if (!TextUtils.isEmpty(resultBean.getMsg())) {
					if (!activity.isFinishing() && !activity.destroyed) {
						activity.selectDialog.show();
						activity.selectDialog.setMessage(resultBean
								.getMsg());
					}
				} else {
					ToastUtils.showCenterToast(
							activity.getApplication(),
							R.string.submit_fail);
				}
			}
			break;
		case 1:
			ResultBean<ServiceAddressBean> serviceAddressResult = ResultParser
					.getInstance(activity).parseGeneric((String) paramJSONObject,new LongTermAddressToken(this));
			// Only a non-null, successful result that holds an address reaches
			// onServiceAddressResult; anything else is silently dropped.
			if (serviceAddressResult != null
					&& serviceAddressResult.getObject() != null
					&& serviceAddressResult.isSuccess()) {
				activity.onServiceAddressResult(serviceAddressResult.getObject());
			}
			break;
		default:
			break;
		}
	}
}
