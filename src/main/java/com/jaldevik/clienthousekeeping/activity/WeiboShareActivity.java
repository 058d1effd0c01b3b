/*
 * Screen that starts a Weibo share with the text and URL from its intent and closes once the Weibo
 * SDK reports a result.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.share.WeiboShareHelper;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

/**
 * 微博分享页面
 * 
 */
public class WeiboShareActivity extends BaseActivity implements
		com.sina.weibo.sdk.api.share.IWeiboHandler.Response {
	private com.sina.weibo.sdk.api.share.IWeiboShareAPI weiboShareApi = null;
	private String shareContent;
	private String shareUrl;

	@Override
	public final void onResponse(com.sina.weibo.sdk.api.share.BaseResponse baseResp) {
		switch (baseResp.errCode) {// 分享状态，1表示失败，2表示成功，0表示取消
		case 0:// 取消
			ToastUtils.showCenterToast(this, R.string.weibo_cancel_share);
			break;
		case 1:// 失败
			ToastUtils.showCenterToast(this, R.string.weibo_share_failed);
			break;
		case 2:// 成功
			ToastUtils.showCenterToast(this, R.string.weibo_share_success);
			break;
		}
		// This runs for every code, including codes with no toast, so the screen closes after any
		// reported result.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shareContent = getIntent().getStringExtra("shareContent");
		shareUrl = getIntent().getStringExtra("shareUrl");
		weiboShareApi = com.sina.weibo.sdk.api.share.WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
		// The app is registered with the SDK before any response handling or sharing.
		weiboShareApi.registerApp();
		// When the screen is recreated, the launching intent is checked for a pending Weibo
		// response.
		if (savedInstanceState != null) {
			weiboShareApi.handleWeiboResponse(getIntent(), this);
		}
		// The share request is sent on every onCreate, including after recreation.
		WeiboShareHelper.getInstance(this).shareToWeibo(weiboShareApi, shareContent, shareUrl);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Results that arrive in a new intent are routed to onResponse through this handler.
		weiboShareApi.handleWeiboResponse(intent, this);
	}
}
