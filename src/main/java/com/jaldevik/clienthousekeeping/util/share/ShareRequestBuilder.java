package com.jaldevik.clienthousekeeping.util.share;

import android.content.Context;

import com.jaldevik.clienthousekeeping.activity.CommonCommentSuccessActivity;
import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.share.ShareHelper;

/**
 * 评价成功后的微信分享，经 share.ShareHelper 发出
 */
public final class ShareRequestBuilder {
	private final String message;

	public ShareRequestBuilder(Context context, String message) {
		ShareHelper.getInstance(context);
		this.message = message;
	}

	/** 把分享语连同刚评价订单的分享页发给微信好友 */
	public void share() {
		ShareHelper.shareWebpageToFriend(String.format(AppConstants.shareMoneyUrl, CommonCommentSuccessActivity.orderId),
				message, 0);
	}

	/** 分享网页到朋友圈 */
	public void share(String url, String title, String description) {
		ShareHelper.shareWebpageToTimeline(url, title, 0);
	}
}
