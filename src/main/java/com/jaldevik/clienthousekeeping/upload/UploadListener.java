/*
 * Marks one pending record as synced, keyed by its time, when the upload response body is exactly
 * "1". Any other or empty body leaves the record unsynced.
 */
package com.jaldevik.clienthousekeeping.upload;

import android.text.TextUtils;

import com.android.volley.Response;
import com.jaldevik.log.api.AnalyticsInit;
import com.jaldevik.log.bean.PendingRecord;
import com.jaldevik.clienthousekeeping.constants.AppConstants;

final class UploadListener implements Response.Listener {

	private final PendingRecord record;
	final RecordUploader owner;

	UploadListener(RecordUploader owner, PendingRecord record) {
		this.owner = owner;
		this.record = record;
	}

	@Override
	public void onResponse(Object object) {
		// The cast requires the request to deliver a String response.
		String json = (String) object;
		String jsonString = new String(json);
		boolean debug = AppConstants.debug;
		// 返回"1"时标记该记录已上传
		if (!TextUtils.isEmpty(json)
				&& jsonString.equals("1"))
			AnalyticsInit.markSynced(this.owner.context, this.record.getTime());
	}
}
