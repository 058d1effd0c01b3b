package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.entity.RedEnvelopeBean;
import com.jaldevik.clienthousekeeping.net.ResultCallback;

/**
 * 下单页可用的红包
 */
final class RedEnvelopeResponseListener extends ResultCallback {
	private final ServiceDetailActivity activity;

	RedEnvelopeResponseListener(ServiceDetailActivity activity) {
		super(RedEnvelopeBean.class);
		this.activity = activity;
	}

	@Override
	protected void onResult(BaseResultBean bean) {
		if (bean != null && bean.getD() != null) {
			ServiceDetailActivity.showRedEnvelope(activity, (RedEnvelopeBean) bean.getD().getObject());
		}
	}

	@Override
	protected void onFailure() {
	}
}
