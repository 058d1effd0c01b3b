package com.jaldevik.clienthousekeeping.request.builder;

import android.content.Context;

import com.jaldevik.clienthousekeeping.api2.AuthHeaderBuilder;
import com.jaldevik.clienthousekeeping.network.ClientApi;
import com.jaldevik.clienthousekeeping.network.RewardApi;

import java.util.Map;

/**
 * 旧页面的系统信息、奖励和评价参数，都用现用的接口
 */
public final class CommentRequestBuilder {

	public CommentRequestBuilder(Context context) {
		AuthHeaderBuilder.getInstance(context);
		ClientApi.getInstance(context);
		RewardApi.getInstance(context);
	}

	/** 系统信息（服务套餐） */
	public Map<String, String> build() {
		return AuthHeaderBuilder.getSystemMsg("");
	}

	/** "2" 红包，"1" 优惠券 */
	public Map<String, String> build(String type) {
		return type.equals("2") ? RewardApi.getRewardsOfTypeOne(1) : RewardApi.getRewardsOfTypeTwo(1);
	}

	/** 评价阿姨 */
	public Map<String, String> build(String orderId, int score, String comment, String answers) {
		return ClientApi.pushComment(orderId, score, comment, answers);
	}
}
