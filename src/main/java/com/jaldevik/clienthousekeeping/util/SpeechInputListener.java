package com.jaldevik.clienthousekeeping.util;

import android.content.Context;
import android.widget.EditText;

import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

/**
 * 语音识别结果写入输入框，出错时提示
 */
final class SpeechInputListener implements RecognizerDialogListener {
	private final Context context;
	private final EditText editText;

	SpeechInputListener(Context context, EditText editText) {
		this.context = context;
		this.editText = editText;
	}

	@Override
	public void onResult(RecognizerResult results, boolean isLast) {
		editText.append(results.getResultString());
		editText.setSelection(editText.getText().length());
	}

	@Override
	public void onError(SpeechError error) {
		ToastUtils.showToast(context, error.getPlainDescription(false));
	}
}
