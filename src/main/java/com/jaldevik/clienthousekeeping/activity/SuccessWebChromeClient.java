package com.jaldevik.clienthousekeeping.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 抽奖页加载完成时隐藏进度条
 */
final class SuccessWebChromeClient extends WebChromeClient {
	private final CommentSuccessActivity activity;

	SuccessWebChromeClient(CommentSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			activity.progressBar.setVisibility(View.GONE);
		}
	}
}
