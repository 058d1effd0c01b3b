package com.jaldevik.clienthousekeeping.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.activity.PaymentActivity;
import com.jaldevik.clienthousekeeping.api2.AuthHeaderBuilder;
import com.jaldevik.clienthousekeeping.entity.CreateOrderBackBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.parser.ResultParser;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.request.OrderHelper;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 微信支付结果: WeChat starts this screen with its answer to security.WxPayTask's request. A paid
 * answer reports the payment (payType 30), pays the order created before when the user chose to
 * pay it now, and submits the saved order when the payment topped up a short balance;
 * PaymentActivity opens the success screen when it comes back.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler, Response.Listener<String> {

	/** 本次微信支付的金额 */
	public static String payAmount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID").handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.errCode != 0) {
			ToastUtils.showCenterToast(this, resp.errCode == -2 ? R.string.pay_cancel : R.string.pay_faild);
			finish();
			return;
		}
		ToastUtils.showCenterToast(this, R.string.pay_success);
		RequestManager.getInstance().sendRequest(false, "", new ApiRequest(null, null) {
			@Override
			protected Map<String, String> getParams() {
				AuthHeaderBuilder.getInstance(WXPayEntryActivity.this);
				return AuthHeaderBuilder.payWithType30(payAmount);
			}
		});
		if (PaymentActivity.isCreateOrderNowPay) {
			PaymentActivity.isCreateOrderNowPay = false;
			OrderHelper.requestDefault(this, null);
		}
		if (PaymentActivity.isPayBalance) {
			OrderHelper.submitOrder(this, "WXPayEntryActivity", this, null);
		} else {
			PaymentActivity.isPaySuccessPending = true;
			finish();
		}
	}

	/** 余额补足后提交的订单结果 */
	@Override
	public void onResponse(String response) {
		ResultBean bean = ResultParser.getInstance(this).parseClass(response, CreateOrderBackBean.class);
		if (bean != null && bean.isSuccess()) {
			PaymentActivity.isPayBalance = false;
			AppApplication.createOrderBack = (CreateOrderBackBean) bean.getObject();
			if (AppApplication.createOrderBack != null) {
				CommonPrefs.getInstance(this);
				CommonPrefs.putCommonValue("createOrderID", AppApplication.createOrderBack.getOrderID());
			}
			PaymentActivity.isPaySuccessPending = true;
		} else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
			ToastUtils.showToast(this, bean.getMsg());
		}
		finish();
	}
}
