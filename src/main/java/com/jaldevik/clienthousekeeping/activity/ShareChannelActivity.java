/*
 * Share picker screen: it reads the URL, text and icon resource from its launch intent, animates
 * the channel buttons in, and on any tap shares through the chosen channel and closes. Channels 1
 * and 2 go to the timeline and friend methods of ShareHelper, 3 opens WeiboShareActivity, and 4
 * goes through QqShareHelper.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.share.QqShareHelper;
import com.jaldevik.clienthousekeeping.share.ShareHelper;
import com.jaldevik.clienthousekeeping.request.ButtonAnimator;

public class ShareChannelActivity extends BaseActivity {

	private String shareContent, shareUrl;
	private RelativeLayout shareContainer;
	private int tag = 0;
	/**
	 * Drawable resource id passed on to the share helpers; it is 0 when the intent omits it.
	 */
	private int shareLabel;

	/**
	 * Channel numbers outside 1 to 4 do nothing.
	 */
	private void shareByChannel(int channelIndex) {
		switch (channelIndex) {
		case 1:// 微信朋友圈
			ShareHelper.getInstance(this);
			ShareHelper.shareWebpageToTimeline(shareUrl, shareContent, shareLabel);
			break;
		case 2:// 微信好友
			ShareHelper.getInstance(this);
			ShareHelper.shareWebpageToFriend(shareUrl, shareContent, shareLabel);
			break;
		case 3:// 微博
			// Weibo sharing runs in its own activity, which receives only the text and URL;
			// shareLabel is not passed.
			Intent intent = new Intent(this,WeiboShareActivity.class);
            intent.putExtra("shareContent", shareContent);
            intent.putExtra("shareUrl", shareUrl);
            startActivity(intent);
			break;
		case 4:// QQ分享
			// A new Tencent instance is created on every QQ share tap.
			com.tencent.tauth.Tencent tencent = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
			QqShareHelper.getInstance(this);
			QqShareHelper.shareToQq(tencent, shareContent, shareUrl, shareLabel);
			break;
		}
	}

	@Override
	public final void onReload() {
		super.onReload();
		shareContainer = (RelativeLayout) findViewById(R.id.share_container);
		ImageButton friendChat = (ImageButton) findViewById(R.id.iv_share_friend_chat);
		ImageButton weChat = (ImageButton) findViewById(R.id.iv_share_wechat);
		ImageButton weibo = (ImageButton) findViewById(R.id.iv_share_weibo);
		ImageButton qq = (ImageButton) findViewById(R.id.iv_share_qq);
		ImageButton close = (ImageButton) findViewById(R.id.iv_close);
		friendChat.setOnClickListener(this);
		weChat.setOnClickListener(this);
		weibo.setOnClickListener(this);
		qq.setOnClickListener(this);
		close.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.iv_share_friend_chat:// 朋友圈
			shareByChannel(1);
			break;
		case R.id.iv_share_wechat:// 微信
			shareByChannel(2);
			break;
		case R.id.iv_share_weibo:// 微博
			shareByChannel(3);
			break;
		case R.id.iv_share_qq:// qq
			shareByChannel(4);
			break;
		case R.id.iv_close:// 关闭
			break;
		}
		// Every tap, including close and unknown ids, finishes the picker after the switch.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_channel);
		// onReload must run before ButtonAnimator so that shareContainer is already found; the
		// share extras can be read afterwards because they are used only on click.
		onReload();
		tag = getIntent().getIntExtra("tag", 0);
		shareUrl = getIntent().getStringExtra("shareUrl");
		shareContent = getIntent().getStringExtra("shareContent");
		shareLabel = getIntent().getIntExtra("shareLabel", 0);
		ButtonAnimator.animateButtons(shareContainer);
		// Touching outside the window also finishes the picker.
		setFinishOnTouchOutside(true);
	}
}
