package com.jaldevik.clienthousekeeping.activity;

import com.google.gson.reflect.TypeToken;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.entity.ServiceRecordBean;
import com.jaldevik.clienthousekeeping.net.ResultCallback;

import java.util.List;

/**
 * 历史订单的一页
 */
final class RecordLoadCallback extends ResultCallback {
	private final HistoryRecordActivity activity;

	RecordLoadCallback(HistoryRecordActivity activity) {
		super(new TypeToken<List<ServiceRecordBean>>() {
		}.getType());
		this.activity = activity;
	}

	@Override
	protected void onResult(BaseResultBean bean) {
		HistoryRecordActivity.onRecordsLoaded(activity, bean);
	}

	@Override
	protected void onFailure() {
		activity.showNetworkError();
	}
}
