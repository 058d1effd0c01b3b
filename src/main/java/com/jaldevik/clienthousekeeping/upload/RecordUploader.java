/*
 * Uploads unsynced analytics records, read page by page from AnalyticsInit, as one queued
 * UploadRequest per record. Each request's UploadListener marks that record synced on success.
 */
package com.jaldevik.clienthousekeeping.upload;

import android.content.Context;

import com.jaldevik.log.api.AnalyticsInit;
import com.jaldevik.log.bean.PendingRecord;
import com.jaldevik.clienthousekeeping.network2.RequestManager;

import java.util.List;

public final class RecordUploader {

	Context context;

	public RecordUploader(Context context) {
		this.context = context;
	}

	public final void upload() {
		try {
			int count = AnalyticsInit.countUnsynced(this.context);
			if (count > 0) {
				// 按每页10条分页读取
				for (int i = 0, size = (count / 10) + 1; i < size; i++) {
					List<PendingRecord> records = AnalyticsInit
							.queryUnsyncedLogs(this.context, i);
					if (records != null && records.size() > 0) {
						for (int j = 0; j < records.size(); j++) {
							PendingRecord pend = records.get(j);
							RequestManager
									.getInstance()
									.sendRequest(
											false,
											null,
											new UploadRequest(
													this,
													new UploadListener(this,
															pend), pend));
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
