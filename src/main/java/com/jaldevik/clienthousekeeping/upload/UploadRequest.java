/*
 * Sends one pending record as request parameters built by AuthHeaderBuilder, and passes the
 * response to the given listener.
 */
package com.jaldevik.clienthousekeeping.upload;

import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.android.volley.Response;
import com.jaldevik.log.bean.PendingRecord;
import com.jaldevik.clienthousekeeping.api2.AuthHeaderBuilder;

import java.util.Map;

final class UploadRequest extends ApiRequest {

	private final PendingRecord record;
	final RecordUploader owner;

	UploadRequest(RecordUploader owner, Response.Listener listener,
			PendingRecord record) {
		super(listener, null);
		this.owner = owner;
		this.record = record;
	}

	// 由待上传记录生成请求的键值数据
	@Override
	protected Map<String, String> getParams() {
		// getInstance(owner.context) runs before the static uploadCollectData call, which takes no
		// context of its own.
		AuthHeaderBuilder.getInstance(owner.context);
		return AuthHeaderBuilder.uploadCollectData(this.record);
	}
}
