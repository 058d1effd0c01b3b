package com.jaldevik.clienthousekeeping.service;

import android.content.Context;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.request.NotificationHelper;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives push callbacks. onTextMessage shows the notification and onRegisterResult keeps the
 * token; the other callbacks only build a status string locally.
 */
public class MessageReceiver extends XGPushBaseReceiver {

	// 标签删除回调
	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {
		// A null context skips the callback entirely.
		if (context == null) {
			return;
		}
		String text = "";
		if (errorCode == 0) {
			text = "\"" + tagName + "\"删除成功";
		} else {
			text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
		}
	}

	@Override
	public void onNotifactionClickedResult(Context context,
			XGPushClickedResult message) {
	}

	@Override
	public void onNotifactionShowedResult(Context context,
			XGPushShowedResult notifiShowedRlt) {
	}

	@Override
	public void onRegisterResult(Context context, int errorCode,
			XGPushRegisterResult message) {
		// The token is only read when message is not null, so the null check comes first.
		if (context == null || message == null) {
			return;
		}
		String text = "";
		if (errorCode == 0) {
			text = message + "注册成功";
			// 在这里拿token，登录时发给服务器
			AppApplication.xgPushToken = message.getToken();
		} else {
			text = message + "注册失败，错误码：" + errorCode;
		}
	}

	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
		if (context == null) {
			return;
		}
		String text = "";
		if (errorCode == 0) {
			text = "\"" + tagName + "\"设置成功";
		} else {
			text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
		}
	}

	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
		String text = "收到消息:" + message.toString();
		PushMessage msg = new PushMessage(this);
		String customContent = message.getCustomContent();
		// Null or empty custom content shows no notification.
		if (customContent != null && customContent.length() != 0) {
			// 获取自定义key-value
			try {
				JSONObject obj = new JSONObject(customContent);
				// isNull is true for absent keys as well as JSON null, so missing fields keep
				// their defaults instead of throwing.
				if (!obj.isNull("title")) {
					msg.title = obj.getString("title");
				}
				if (!obj.isNull("content")) {
					msg.content = obj.getString("content");
				}
				if (!obj.isNull("openUrl")) {
					msg.openUrl = obj.getString("openUrl");
				}
				if (!obj.isNull("type")) {
					msg.type = obj.getString("type");
				}
				if (!obj.isNull("intent")) {
					msg.intent = obj.getString("intent");
				}
				// Runs only if the JSON parsed; malformed content is logged and nothing is shown.
				NotificationHelper.showNotification(context, msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onUnregisterResult(Context context, int errorCode) {
		if (context == null) {
			return;
		}
		String text = "";
		// Only failures build a message; success leaves text empty.
		if (errorCode != 0) {
			text = "反注册失败" + errorCode;
		}
	}
}
