/*
 * Shows the screen after a comment is submitted. The header's right button returns to the first
 * main tab. In the praise variant, a prefilled message that the user can edit can be shared
 * through WeChat. onCreate reads the variant flag and the order id from the launching intent,
 * fills the share text from a string resource formatted by the application, and shows either the
 * tip text or the share block. onClick handles the two buttons, and the share path reads the
 * edited text at click time, so the user's edits are what gets shared.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.MyApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.util.MainTabNavigator;
import com.jaldevik.clienthousekeeping.util.share.ShareRequestBuilder;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.wxapi.WXEntryActivity;

/**
 * 评价成功，点赞界面
 */
public class CommonCommentSuccessActivity extends BaseActivity implements View.OnClickListener {
	/** 分享说说内容 */
	private EditText etShareDetail;
	/** 是否是点赞界面 */
	private boolean isGoodReputation = false;
	/** 订单id */
	public static String orderId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_success_common);
		isGoodReputation = getIntent().getBooleanExtra("isGoodReputation", false);
		// Overwrites the static orderId each time the screen is created; getStringExtra gives null
		// when the launcher put no "orderID" extra, so any reader of the field must handle null.
		orderId = getIntent().getStringExtra("orderID");
		TextView tvHeadContent = (TextView) findViewById(R.id.tv_head_content);
		tvHeadContent.setText(R.string.comment_success);
		TextView tvHeadSave = (TextView) findViewById(R.id.tv_head_save);
		tvHeadSave.setVisibility(View.VISIBLE);
		tvHeadSave.setText(R.string.back_home);
		SlidingLinearLayout sll = (SlidingLinearLayout) findViewById(R.id.sll);
		sll.bindActivity(this);
		TextView tvTip = (TextView) findViewById(R.id.tv_activity_comment_success_tip);
		LinearLayout llFriend = (LinearLayout) findViewById(R.id.ll_activity_comment_success_friend);
		etShareDetail = (EditText) findViewById(R.id.et_activity_comment_success_share);
		TextView tvShare = (TextView) findViewById(R.id.tv_activity_comment_success_share_friend);
		((MyApplication) getApplication()).setContext(this);
		String message = ((MyApplication) getApplication())
				.formatWithClientInfo(getResources().getString(
						R.string.wx_share_content4));
		etShareDetail.setText(message);
		tvHeadSave.setOnClickListener(this);
		tvShare.setOnClickListener(this);
		// 点赞界面
		if (isGoodReputation) {
			tvTip.setVisibility(View.GONE);
			llFriend.setVisibility(View.VISIBLE);
		} else {
			// 评论成功界面
			tvTip.setVisibility(View.VISIBLE);
			llFriend.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_head_save:
			// 返回首页
			MainTabNavigator.getInstance(this).switchTab(0);
			finish();
			break;
		case R.id.tv_activity_comment_success_share_friend:
			// 微信分享
			boolean flag = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(this, "").isWXAppInstalled();
			if (flag) {
				// The static flag is set and share() is called before WXEntryActivity is started,
				// so both are in place when that screen opens.
				MyApplication.payStarted = true;
				String msg = etShareDetail.getText().toString().trim();
				new ShareRequestBuilder(this, msg).share();
				startActivity(new Intent(this, WXEntryActivity.class));
			} else {
				ToastUtils.showToast(this,
						R.string.wx_app_installed_tip);
			}
			break;
		default:
			break;
		}
	}
}
