/*
 * Sells a VIP plan and starts its payment through Alipay or WeChat. onCreate fills the header and
 * the city and price texts, then either shows the plans already cached in AppConfig or requests
 * them, showing the progress bar until onPlanLoaded or onRequestError runs. A click on the pay
 * button copies the chosen plan's price and id into the static planPrice and planId fields. It
 * then starts an AlipayPayTask or a WeChat payment. handlePayResult later reads those static
 * fields to send the payment notification and to open the success or failure screen. The shared
 * paymentHandler ties the plan adapter and the Alipay task back to this activity.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.MyApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.adapter.PayPlanAdapter;
import com.jaldevik.clienthousekeeping.alipay.AlipayPayTask;
import com.jaldevik.clienthousekeeping.alipay.PayResult;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.entity.CityInfoBean;
import com.jaldevik.clienthousekeeping.entity.SystemInfoBean;
import com.jaldevik.clienthousekeeping.entity.PayPlanInfoBean;
import com.jaldevik.clienthousekeeping.request.builder.CommentRequestBuilder;
import com.jaldevik.clienthousekeeping.request.pay.PayNotifyRequestBuilder;
import com.jaldevik.clienthousekeeping.util.AppConfig;
import com.jaldevik.clienthousekeeping.request.FileCache;
import com.jaldevik.clienthousekeeping.util.ListViewUtil;
import com.jaldevik.clienthousekeeping.util.MainTabNavigator;
import com.jaldevik.clienthousekeeping.request.CallDialogHelper;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: PayActivity
 * @Description: 购买VIP界面
 */
public class PayActivity extends BaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	private MyApplication application = null;

	/*** 支付宝支付 ***/
	private LinearLayout alipayLayout;

	/*** 微信支付 ***/
	private LinearLayout weixinLayout;

	/*** 来源标签 ***/
	private int sourceTag = 0;

	/*** 购买按钮 ***/
	private Button payButton;

	/*** 选中的支付方式 ***/
	private int payMethod = 1;

	/*** 选中的套餐价钱 ***/
	public static String planPrice = "";

	/*** 选中的套餐Id ***/
	public static String planId;

	/*** VIP有效期 ***/
	private TextView endTimeText;

	/*** 阿姨服务的价钱 ***/
	private TextView priceText;

	/*** 加载进度条 ***/
	ProgressBar progressBar;

	/*** 标签页管理 ***/
	private MainTabNavigator sessionManager;

	/*** 配置信息管理器 ***/
	private AppConfig planManager;

	/*** 套餐列表 Adapter ***/
	private PayPlanAdapter planAdapter;

	/*** 套餐列表 ListView ***/
	private ListView planListView;

	/*** 无套餐提示 ***/
	private TextView noPlanTipText;

	/*** 服务城市 ***/
	private TextView cityText;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
		// Reset on every create, so onResume closes this screen only if the flag becomes true
		// after this point.
		MyApplication.exitOnResume = false;
		// Defaults to 0 when the extra is absent; only the value 4 makes the return button and the
		// back key call setTabState before finishing.
		sourceTag = this.getIntent().getIntExtra("tag", 0);
		// Any exception while finding views or wiring listeners is only printed, and onCreate
		// still goes on to load the plans below.
		try {
			sessionManager = MainTabNavigator.getInstance(PayActivity.this);
			application = (MyApplication) getApplication();
			application.setContext(this);
			application.reportEvent("M.1.4");
			SlidingLinearLayout sll = (SlidingLinearLayout) findViewById(R.id.sll);
			sll.setSlideListener(this);
			TextView titleText = (TextView) findViewById(R.id.tv_head_content);
			titleText.setText(R.string.pay_title_vip);
			ImageView returnImage = (ImageView) findViewById(R.id.iv_head_return);
			returnImage.setVisibility(View.VISIBLE);
			TextView sendText = (TextView) findViewById(R.id.tv_head_save);
			sendText.setVisibility(View.VISIBLE);
			sendText.setText(R.string.telephone_counseling);
			progressBar = (ProgressBar) findViewById(R.id.pb_head_progressbar);
			endTimeText = (TextView) findViewById(R.id.tv_activity_pay_endtime);
			priceText = (TextView) findViewById(R.id.tv_activity_pay_price);
			planListView = (ListView) findViewById(R.id.lv_pay_plan);
			noPlanTipText = (TextView) findViewById(R.id.tv_no_pay_plan_tip);
			alipayLayout = (LinearLayout) findViewById(R.id.ll_activity_pay_alipay);
			weixinLayout = (LinearLayout) findViewById(R.id.ll_activity_pay_weixin);
			// Alipay starts highlighted to match the default payMethod of 1; the two layout click
			// cases swap these backgrounds.
			alipayLayout.setBackgroundResource(R.drawable.bg_pay_click);
			weixinLayout.setBackgroundResource(R.drawable.bg_pay);
			payButton = (Button) findViewById(R.id.btn_pay);
			CheckBox agreeBox = (CheckBox) findViewById(R.id.cb_activity_pay_agreement);
			TextView agreementText = (TextView) findViewById(R.id.tv_activity_pay_agreement);
			TextView marketPriceText = (TextView) findViewById(R.id.tv_activity_pay_market_price);
			cityText = (TextView) findViewById(R.id.tv_activity_pay_city);
			// Null when nothing is cached, in which case the fixed city text and the price 25 stay
			// in place.
			CityInfoBean cityInfo = (CityInfoBean) FileCache.readFile(this, "city_info.ser");
			cityText.setText("服务范围仅限广州市");
			// pay_tip7 is formatted with "25" by default and with the city's hourly price when
			// that price is non-empty, so "30" gives pay_tip7 formatted with "30".
			String slogan = String.format(
					getString(R.string.pay_tip7), String.valueOf(25));
			if (cityInfo != null) {
				if (cityInfo.getServiceAreaSlogan() != null
						&& !cityInfo.getServiceAreaSlogan().equals("")) {
					cityText.setText(cityInfo.getServiceAreaSlogan());
				}
				if (cityInfo.getPricePerHour() != null
						&& !cityInfo.getPricePerHour().equals(""))
					slogan = String.format(
							getString(R.string.pay_tip7),
							cityInfo.getPricePerHour());
			}
			marketPriceText.setText(slogan);

			returnImage.setOnClickListener(this);
			sendText.setOnClickListener(this);
			agreeBox.setOnCheckedChangeListener(this);
			agreementText.setOnClickListener(this);
			alipayLayout.setOnClickListener(this);
			weixinLayout.setOnClickListener(this);
			payButton.setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If AppConfig already has cached info, the plans render at once; otherwise the progress
		// bar stays visible while the request is in flight.
		planManager = AppConfig.getInstance(this);
		if (planManager.getCachedInfo() == null) {
			progressBar.setVisibility(View.VISIBLE);
			CommentRequestBuilder builder = new CommentRequestBuilder(this);
			Map<String, String> parms = builder.build();
			new PlanLoadCallback(this).send(this, parms);
		} else {
			refreshPlans();
		}
	}

	/**
	 * 套餐列表数据加载成功
	 */
	final void refreshPlans() {
		// Can run after an asynchronous load, so a finishing activity is left untouched. The
		// end-time line is pay_tip3 followed by the service name. A non-empty plan list shows the
		// list and enables the pay button, and an empty or null list falls back to showNoPlans.
		try {
			if (!isFinishing()) {
				String serviceName = planManager.getServiceName();
				String tip = getResources().getString(
						R.string.pay_tip3);
				endTimeText.setText(tip + serviceName);
				priceText.setText(planManager.getPrice());
				List<PayPlanInfoBean> planBeans = planManager.getPlans();
				if (planBeans != null && planBeans.size() > 0) {
					planListView.setVisibility(View.VISIBLE);
					noPlanTipText.setVisibility(View.GONE);
					payButton.setBackgroundResource(R.drawable.btn_button_selector);
					payButton.setClickable(true);
					// The adapter gets the selected plan id from AppConfig and the same
					// paymentHandler that the Alipay task receives; its price and planId fields
					// are what btn_pay reads.
					planAdapter = new PayPlanAdapter(PayActivity.this,
							planManager.getPlans(),
							planManager.getSelectedPlanId(), paymentHandler);

					ListViewUtil u = new ListViewUtil();
					u.fitListViewHeight(planAdapter, planListView);

					planListView.setAdapter(planAdapter);
				} else {
					showNoPlans();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 支付宝支付结果
	 */
	static void handlePayResult(PayActivity activity, PayResult result) {
		// Static, taking the activity as a parameter; it reads the static planPrice and planId
		// that were set when btn_pay was clicked.
		String status = result.resultStatus;
		if (TextUtils.equals(status, "9000")) {
			// planPrice must parse as a number, so "198" gives 198.0. The next two arguments and
			// the last one are fixed at 1, and the fourth is empty.
			Map<String, String> parms = new PayNotifyRequestBuilder(activity)
					.build(Double.parseDouble(planPrice), 1, planId, "", 1);
			new PayNotifyCallback(activity).send(activity, parms);
			// The notification is sent in every case, but the success screen opens only while this
			// activity is still alive.
			if (!activity.isFinishing()) {
				activity.startActivity(new Intent(activity,
						ActivateSuccessActivity.class));
			}
		} else if (TextUtils.equals(status, "6001")) {
			ToastUtils.showToast(activity, R.string.pay_cancel);
		} else if (TextUtils.equals(status, "6002")) {
			ToastUtils.showToast(activity, R.string.network_tip);
		} else if (!activity.isFinishing()) {
			activity.startActivity(new Intent(activity,
					ActivateFailedActivity.class));
		}
	}

	/**
	 * 配置信息加载成功，缓存后刷新套餐列表
	 */
	static void onPlanLoaded(PayActivity activity, BaseResultBean bean) {
		// A null bean or a null payload returns without hiding the progress bar. Otherwise the
		// system info is written to the cache file before refreshPlans re-reads the plans from
		// planManager.
		if (bean != null && bean.getD() != null) {
			activity.progressBar.setVisibility(View.GONE);
			SystemInfoBean info = (SystemInfoBean) bean.getD().getObject();
			if (info != null) {
				FileCache.writeFile(activity, info, "system_info.ser");
				activity.refreshPlans();
			}
		}
	}

	/**
	 * 无服务套餐
	 */
	private void showNoPlans() {
		// Also makes the pay button unclickable, so an empty plan list can't start a payment until
		// the agreement box is toggled.
		planListView.setVisibility(View.GONE);
		noPlanTipText.setVisibility(View.VISIBLE);
		payButton.setBackgroundResource(R.drawable.btn_button_noclick);
		payButton.setClickable(false);
	}

	/**
	 * 网络错误
	 */
	protected final void onRequestError(int tag) {
		// Only tag 0 is handled: it clears the progress bar and shows the no-plans state with a
		// network toast. Other tags do nothing.
		if (this == null || isFinishing()) {
			return;
		}
		switch (tag) {
		case 0:
			progressBar.setVisibility(View.GONE);
			showNoPlans();
			ToastUtils.showToast(PayActivity.this, R.string.network_tip);
			break;

		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The agreement checkbox alone decides whether the pay button is clickable, and it can
		// re-enable the button even after showNoPlans.
		if (!isChecked) {
			payButton.setBackgroundResource(R.drawable.btn_button_noclick);
		} else {
			payButton.setBackgroundResource(R.drawable.btn_button_selector);
		}
		payButton.setClickable(isChecked);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.iv_head_return:
			try {
				application.reportEvent("M.1.4-A");
				// Same exit path as the back key in onKeyDown.
				if (sourceTag == 4) {
					sessionManager.setTabState(sourceTag);
				}
				finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// 客服电话
		case R.id.tv_head_save:
			try {
				application.reportEvent("M.1.4-B");
				CallDialogHelper.showCallDialog(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// 平台协议
		case R.id.tv_activity_pay_agreement:
			Intent webViewIntent = new Intent(this, WebViewActivity.class);
			webViewIntent.putExtra("tag", 1);
			startActivity(webViewIntent);
			break;
		// 支付宝
		case R.id.ll_activity_pay_alipay:
			// payMethod 1 selects the Alipay branch under btn_pay, and payMethod 2 selects the
			// WeChat branch.
			payMethod = 1;
			alipayLayout.setBackgroundResource(R.drawable.bg_pay_click);
			weixinLayout.setBackgroundResource(R.drawable.bg_pay);
			break;
		// 微信
		case R.id.ll_activity_pay_weixin:
			payMethod = 2;
			alipayLayout.setBackgroundResource(R.drawable.bg_pay);
			weixinLayout.setBackgroundResource(R.drawable.bg_pay_click);
			break;
		// 确认
		case R.id.btn_pay:
			// 没有套餐时无法购买
			if (planAdapter == null) {
				break;
			}
			// Stored in static fields so that the static handlePayResult can build the
			// notification after the payment returns.
			planPrice = planAdapter.price;
			planId = planAdapter.planId;
			try {
				switch (payMethod) {
				// 支付宝支付
				case 1:
					if (!isFinishing()) {
						application.reportEvent("M.1.4-C");
						AlipayPayTask pay = new AlipayPayTask(PayActivity.this, planPrice,
								planId, paymentHandler);
						pay.start();
					}
					break;
				// 微信支付
				case 2:
					// application may be null if onCreate threw before assigning it, so it is
					// fetched again and given this context.
					if (application == null) {
						application = (MyApplication) getApplication();
						application.setContext(this);
					}
					MyApplication.wxPayStarted = false;
					application.startWxPay(planPrice, planId);
					break;
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Field initializers run before onCreate, so this handler already exists when refreshPlans and
	 * the pay click pass it on.
	 */
	private Handler paymentHandler = new PayActivityHandler(this);

	@Override
	protected void onDestroy() {
		// Requests tied to this activity are cancelled first, so a late plan response does not
		// update views of a destroyed screen.
		RequestManager.getInstance().cancelRequest(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handles the back key the same way as the return button and consumes the event.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (sourceTag == 4) {
				sessionManager.setTabState(sourceTag);
			}
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		// Checked before super.onResume, so a set flag closes this screen as soon as it comes back
		// to the front.
		if (MyApplication.exitOnResume) {
			finish();
		}
		super.onResume();
	}
}
