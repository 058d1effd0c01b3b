package com.jaldevik.clienthousekeeping.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 抽奖页在本页面里打开，加载完隐藏进度条
 */
final class SuccessWebViewClient extends WebViewClient {
	private final CommentSuccessActivity activity;

	SuccessWebViewClient(CommentSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.progressBar.setVisibility(View.GONE);
	}
}
