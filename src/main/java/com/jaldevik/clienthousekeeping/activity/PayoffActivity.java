/*
 * Pays an aunt's salary through Alipay or WeChat. The salary, the aunt number and the last paid
 * month arrive as intent extras and are kept in static fields. PayoffSuccessActivity reads those
 * fields later. The typed amount is also static, so the static handlePayResult can send the payoff
 * notification once Alipay reports back. After the success screen, the back key there sets
 * MyApplication.vipFlag. onResume here then returns result 100 and closes.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.MyApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.alipay.AlipayPayTask;
import com.jaldevik.clienthousekeeping.alipay.PayResult;
import com.jaldevik.clienthousekeeping.request.pay.PayNotifyRequestBuilder;
import com.jaldevik.clienthousekeeping.request.KeyboardUtil;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

import java.util.Map;

public class PayoffActivity extends BaseActivity implements View.OnClickListener {

	/** 标题 **/
	private TextView titleText;

	/** 返回键 **/
	private ImageView returnImage;

	/** 结薪金额 **/
	private EditText sumEdit;

	/** 结薪备注 **/
	private EditText remarkEdit;

	/** 确认结薪 **/
	private Button confirmButton;

	/** 阿姨编号 **/
	public static String auntNumber;

	/** 上次结薪月份 **/
	public static String lastMonth;

	/** 结薪的薪水 **/
	public static String salary;

	/** 微信支付 **/
	private ImageButton wxPayButton;

	/** 支付宝支付 **/
	private ImageButton alipayButton;

	/** 支付方式 **/
	private int payType = 2;

	private TextView monthText;
	private TextView bottomTipText;

	public static String amount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payoff);
		// Cleared on create, so only a return from the success screen via back sets it and
		// triggers the result in onResume.
		MyApplication.vipFlag = false;
		salary = this.getIntent().getStringExtra("salary");
		auntNumber = this.getIntent().getStringExtra("auntNumber");
		lastMonth = this.getIntent().getStringExtra("lastMonth");
		wxPayButton = (ImageButton) findViewById(R.id.ib_wxpay);
		alipayButton = (ImageButton) findViewById(R.id.ib_alipay);
		alipayButton.setOnClickListener(this);
		wxPayButton.setOnClickListener(this);
		monthText = (TextView) findViewById(R.id.tv_payoff_month);
		String month = "";
		// The month shown is the one after lastMonth, wrapping 12 to 1, so "5" gives "6" and "12"
		// gives "1". An empty or missing value shows no number. lastMonth is expected to be
		// numeric.
		if (lastMonth != null && !lastMonth.equals("")) {
			int m = Integer.parseInt(lastMonth);
			month = m == 12 ? "1" : String.valueOf(m + 1);
		}
		SlidingLinearLayout sll = (SlidingLinearLayout) findViewById(R.id.sll);
		sll.setSlideListener(this);
		monthText.setText(month + getString(R.string.month));
		remarkEdit = (EditText) findViewById(R.id.et_payoff_remark);
		sumEdit = (EditText) findViewById(R.id.et_payoff_sum);
		// Prefilled with the salary extra, with the cursor placed after the last character.
		sumEdit.setText(salary);
		sumEdit.setSelection(sumEdit.length());
		bottomTipText = (TextView) findViewById(R.id.tv_bottom_tip);
		bottomTipText.setText(auntNumber);
		titleText = (TextView) findViewById(R.id.tv_head_content);
		titleText.setText(R.string.payoff);
		returnImage = (ImageView) findViewById(R.id.iv_head_return);
		returnImage.setVisibility(View.VISIBLE);
		returnImage.setOnClickListener(this);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(this);
	}

	/**
	 * 支付宝支付结果
	 */
	static void handlePayResult(PayoffActivity activity, PayResult result) {
		// Uses the static amount captured when confirm was clicked. Unlike PayActivity, every
		// status other than the three tested ones only shows a failure toast.
		String status = result.resultStatus;
		if (TextUtils.equals(status, "9000")) {
			Map<String, String> parms = new PayNotifyRequestBuilder(activity)
					.build(Double.parseDouble(amount), 1, "g", "", 1);
			new PayoffNotifyCallback(activity).send(activity, parms);
			activity.startActivity(new Intent(activity,
					PayoffSuccessActivity.class));
		} else if (TextUtils.equals(status, "6001")) {
			ToastUtils.showToast(activity, R.string.pay_cancel);
		} else if (TextUtils.equals(status, "6002")) {
			ToastUtils.showToast(activity, R.string.network_tip);
		} else {
			ToastUtils.showToast(activity, R.string.pay_failed);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_head_return:
			this.finish();
			break;
		case R.id.btn_confirm:
			KeyboardUtil.hideKeyboard(PayoffActivity.this, confirmButton);
			// Only an empty entry is rejected; the text is otherwise passed on exactly as typed.
			amount = sumEdit.getText().toString();
			if (amount == null || amount.equals(""))
				ToastUtils.showToast(this, R.string.payoff_tip_1);
			else {
				MyApplication myApplication = (MyApplication) getApplication();
				myApplication.setContext(PayoffActivity.this);
				// payType starts at 2, so Alipay is used unless the WeChat button was tapped.
				switch (payType) {
				case 1:
					if (!this.isFinishing()) {
						// Set to true here, whereas PayActivity sets it to false before the same
						// startWxPay call.
						MyApplication.wxPayStarted = true;
						myApplication.startWxPay(amount, "g");
					}
					break;
				case 2:
					if (!this.isFinishing()) {
						AlipayPayTask pay = new AlipayPayTask(PayoffActivity.this, amount,
								"g", paymentHandler);
						pay.start();
					}
					break;

				default:
					break;
				}
			}
			break;
		case R.id.ib_alipay:
			payType = 2;
			wxPayButton.setBackgroundResource(R.drawable.btn_wxpay);
			alipayButton.setBackgroundResource(R.drawable.btn_alipay_on);
			break;
		case R.id.ib_wxpay:
			payType = 1;
			wxPayButton.setBackgroundResource(R.drawable.btn_wxpay_on);
			alipayButton.setBackgroundResource(R.drawable.btn_alipay);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		// Set to true when the user leaves PayoffSuccessActivity with the back key; result 100
		// tells the caller the payoff finished, and this screen closes.
		if (MyApplication.vipFlag) {
			PayoffActivity.this.setResult(100);
			PayoffActivity.this.finish();
		}
		super.onResume();
	}

	Handler paymentHandler = new PayoffHandler(this);

	protected final void showNetworkError() {
		if (this == null || isFinishing()) {
			return;
		}
		ToastUtils.showToast(this, R.string.network_tip);
	}

}
