/*
 * Lets the user pick a prepaid plan or enter a top-up amount, pay it through Alipay, WeChat or
 * UnionPay, and then moves on to a success screen. onCreate reads the intent flags and the saved
 * channel, binds views in onReload, and either fetches plan data or fills the plan list from
 * cached data. Submitting checks the amount, asks for confirmation at 2000 or more, and
 * submitPayment starts the chosen channel. Results come back through the handler, the listeners
 * and onActivityResult into the static handle methods, which may submit an order, request defaults
 * and send a callback request. The static flags isPayBalance, isCreateOrderNowPay and
 * isPaySuccessPending carry state between these steps and other screens.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.adapter.PayPlanAdapter;
import com.jaldevik.clienthousekeeping.alipay.AlipayPayTask;
import com.jaldevik.clienthousekeeping.alipay.PayResult;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;
import com.jaldevik.clienthousekeeping.dialog.PromptDialog;
import com.jaldevik.clienthousekeeping.entity.CreateOrderBackBean;
import com.jaldevik.clienthousekeeping.entity.PayPlanInfoBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.entity.SystemInfoBean;
import com.jaldevik.clienthousekeeping.entity.UnionpayTNBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.AssessDataCache;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;
import com.jaldevik.clienthousekeeping.request.OrderHelper;
import com.jaldevik.clienthousekeeping.request.PlaceholderUtil;
import com.jaldevik.clienthousekeeping.request.StringUtils;
import com.jaldevik.clienthousekeeping.request.SystemInfoStorage;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.wxapi.WXPayEntryActivity;
import com.jaldevik.clienthousekeeping.security.WxPayTask;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.List;

public class PaymentActivity extends BaseActivity implements View.OnFocusChangeListener,CompoundButton.OnCheckedChangeListener{
	/**
	 * Taken from AssessDataCache in onReload and replaced by handleSystemInfoResult; its plan list
	 * is what refreshPlanList shows.
	 */
	SystemInfoBean systemInfo;
	private PayPlanAdapter planAdapter;
	private LinearLayout planLayout,planFooter;
	private TextView expandToggle;
	ListView planList;
	private LinearLayout balanceLayout;
	EditText amountInput;
	CheckBox balanceCheck;
	private ImageView alipayCheck,wxpayCheck,unionPayCheck;
	private CheckBox agreementCheck;
	LoadingDialog loadingDialog;
	/**
	 * An empty planId marks a balance top-up rather than a plan purchase; it is set on submit or
	 * when the balance row is tapped.
	 */
	String planId = "";
	/**
	 * Kept as text; it is checked with StringUtils.isNumeric before use, and it is also copied
	 * into the "price" extra of the success screen.
	 */
	String payAmount ="";
	private String payBalance;//用户从我的余额提取过来的值，更新“充值余额”栏
	/**
	 * Static, so it outlives this instance; onCreate overwrites it from the intent and
	 * handleCreateOrderResult clears it after a successful order.
	 */
	public static boolean isPayBalance = false;//paybalance支付结束之后要提交订单
	public static boolean isCreateOrderNowPay = false;//是否马上支付
	private PromptDialog largeAmountDialog ;
	/**
	 * Restored from CommonPrefs in onCreate and written back at the start of submitPayment.
	 */
	private int payStyle = 0;//默认为0支付宝；1微信 2银联，
	/**
	 * Passed to the plan adapter and the Alipay task so they can post their results back to this
	 * activity.
	 */
	private Handler paymentHandler = new PaymentHandler(this);
	
	/**
	 * Static; onResume checks it and clears it before navigating, so the jump happens once.
	 */
	public static boolean isPaySuccessPending = false;//为true时在onResume中跳转到支付成功界面

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.operation_pay);
		// The intent values must be read before onReload, because onReload checks isPayBalance.
		payBalance = getIntent().getStringExtra("payBalance");
		isPayBalance = getIntent().getBooleanExtra("isPayBalance", false);
		isCreateOrderNowPay = getIntent().getBooleanExtra("isCreateOrderNowPay", false);
		
		CommonPrefs.getInstance(this);
		// The cast expects an Integer under "payStyle"; the default of 0 selects Alipay on first
		// use.
		payStyle = (Integer) CommonPrefs.getCommonValue("payStyle", Integer.valueOf(0));
		
		// Must run before the image updates below, because onReload is what assigns alipayCheck,
		// wxpayCheck and unionPayCheck.
		onReload();
		if (payStyle == 0)
		{
			this.alipayCheck.setImageResource(R.drawable.bir_choice_sel);
	        this.wxpayCheck.setImageResource(R.drawable.bir_choice);
	        this.unionPayCheck.setImageResource(R.drawable.bir_choice);
		}
		else if (payStyle == 1)
		{
			this.alipayCheck.setImageResource(R.drawable.bir_choice);
	        this.wxpayCheck.setImageResource(R.drawable.bir_choice_sel);
	        this.unionPayCheck.setImageResource(R.drawable.bir_choice);
		}
		else if (payStyle == 2)
		{
			this.alipayCheck.setImageResource(R.drawable.bir_choice);
	        this.wxpayCheck.setImageResource(R.drawable.bir_choice);
	        this.unionPayCheck.setImageResource(R.drawable.bir_choice_sel);
		}
		
		// Plan data is fetched only when the cache has no plans; the listener is built with code
		// 0, and the fetched data is shown by handleSystemInfoResult.
		if (systemInfo == null || systemInfo.getPlan() == null || !(systemInfo.getPlan().size() > 0))
		{
			RequestManager.getInstance().sendRequest(true, "PayActivity", new PaymentOrderRequest(this, buildRequest(0), createNetListener(false, this), ""));			
		}
		else
		{
			refreshPlanList();
		}
	}
	
	@Override
	public final void onReload() {
		AssessDataCache.getInstance(this);
		// Re-read from the cache on each reload, so it may be null until a fetch succeeds.
		systemInfo = AssessDataCache.getSystemInfo();
		ImageView back = (ImageView) findViewById(R.id.title_left_img);
		TextView title = (TextView) findViewById(R.id.title_content);
		title.setText(R.string.operation_pay);
		back.setVisibility(View.VISIBLE);
		back.setImageResource(R.drawable.back_bg);
		
		TextView amount = (TextView) findViewById(R.id.payment_amount);
		balanceLayout = (LinearLayout) findViewById(R.id.payment_balance_layout);
		balanceCheck = (CheckBox) findViewById(R.id.payment_balance_check);
		amountInput = (EditText) findViewById(R.id.payment_amount_input);
		amountInput.setOnFocusChangeListener(this);
		CommonPrefs.getInstance(this);
		// Shows the "account" string stored in CommonPrefs, or an empty string when none is
		// stored.
		amount.setText((String) CommonPrefs.getCommonValue("account", ""));
		balanceCheck.setOnCheckedChangeListener(this);
		((TextView)findViewById(R.id.payment_plan_title)).setText(R.string.payment_plan_title);
		planList = (ListView) findViewById(R.id.payment_plan_list);
		
		RelativeLayout alipay = (RelativeLayout) findViewById(R.id.payment_alipay_check_container);
		alipayCheck = (ImageView) findViewById(R.id.payment_alipay_check);
		expandToggle = (TextView) findViewById(R.id.payment_plan_expand);
		planLayout = (LinearLayout) findViewById(R.id.payment_plan_layout);
		LinearLayout wxpay = (LinearLayout) findViewById(R.id.payment_wxpay_check_container);
		planFooter = (LinearLayout) findViewById(R.id.payment_plan_footer);
		unionPayCheck = (ImageView) findViewById(R.id.payment_check_unionpay);
		wxpayCheck =  (ImageView) findViewById(R.id.payment_check_wxpay);
		TextView submit = (TextView) findViewById(R.id.payment_submit);
		agreementCheck = (CheckBox) findViewById(R.id.agreement_check);
		TextView agreement = (TextView) findViewById(R.id.agreement);
		
		back.setOnClickListener(this);
		alipay.setOnClickListener(this);
		expandToggle.setOnClickListener(this);
		wxpay.setOnClickListener(this);
		planFooter.setOnClickListener(this);
		submit.setOnClickListener(this);
		agreement.setOnClickListener(this);
		balanceLayout.setOnClickListener(this);
		// Coming from the balance screen: checking the box fires onCheckedChanged (its listener is
		// already set), which refreshes the plans with none preselected. The input is then locked
		// to the carried-over amount.
		if (isPayBalance) {
			// Created here so that OrderHelper.submitOrder later receives a dialog.
			loadingDialog = new LoadingDialog(this);
			balanceCheck.setChecked(true);
			amountInput.setEnabled(false);
			amountInput.setText(payBalance);
		}
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
            // "success" shows pay_success, "cancel" shows pay_cancel, and "fail" or any other
            // value keeps pay_faild.
            String status = data.getExtras().getString("pay_result");
            int stringId = R.string.pay_faild;
            if (status.equalsIgnoreCase("success")) {//支付成功
                stringId = R.string.pay_success;
                //提交订单
                if (isPayBalance) {//从我的余额进入的支付跳转
		        	// The order is submitted with listener code 1 and this screen's loading
		        	// dialog.
		        	OrderHelper.submitOrder(this, "PayActivity" , buildRequest(1), loadingDialog);
                }
                
                //马上支付
                if (isCreateOrderNowPay)
                {
                	// Cleared before the request so that a later success does not repeat
                	// requestDefault.
                	isCreateOrderNowPay = false;
                	OrderHelper.requestDefault(this, buildRequest(-1));
                }
                
                // Sent on every success, whatever the two flags above are.
                RequestManager.getInstance().sendRequest(false, "",
						new UnionPayCallbackRequest(PaymentActivity.this, buildRequest(-1), createNetListener(false, this)));
                
            } else if (!status.equalsIgnoreCase("fail")) {//银联中途取消支付
                if (status.equalsIgnoreCase("cancel")) {
                	stringId = R.string.pay_cancel;
                }
            }
            ToastUtils.showCenterToast(this, stringId);
        }
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// A checked box stops taking clicks, so tapping cannot uncheck it. Checking also rebuilds
		// the list so that no plan stays highlighted.
		if (isChecked) {
			buttonView.setClickable(false);
			refreshPlanList();
		} else {
			buttonView.setClickable(true);
		}
	}
	
	/**
	 * Does nothing when there are no plans. Otherwise it builds a new adapter and gives the
	 * ListView a fixed height equal to the sum of the row heights plus the dividers, so all rows
	 * are laid out at once.
	 */
	final void refreshPlanList() {
		List<PayPlanInfoBean> plans = systemInfo == null ? null : systemInfo.getPlan();
		if (plans != null && plans.size() > 0) {
			if (!balanceCheck.isChecked()) {
				// In plan mode the server's default plan is preselected; in balance mode an empty
				// id preselects none.
				planAdapter = new PayPlanAdapter(this, plans, systemInfo.getDefaultPlanID(), paymentHandler);
			} else {
				planAdapter = new PayPlanAdapter(this, plans, "", paymentHandler);
			}
			new PlaceholderUtil();
			//按所有子项的高度设置列表高度
			BaseAdapter adapter = planAdapter;
			int totalHeight = 0;
			for (int index = 0; index < adapter.getCount(); index++) {
				View item = adapter.getView(index, null, planList);
				// Measuring with 0, 0 uses unspecified specs, so each row reports its natural
				// height.
				item.measure(0, 0);
				totalHeight += item.getMeasuredHeight();
			}
			// For example, rows of 120 px each with a 2 px divider and a count of 3 give 3 × 2 +
			// 360 = 366 px.
			int listHeight = planList.getDividerHeight() * planList.getCount() + totalHeight;
			ViewGroup.LayoutParams layoutParams = planList.getLayoutParams();
			layoutParams.height = listHeight;
			planList.setLayoutParams(layoutParams);
			planList.setAdapter(planAdapter);
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_left_img://返回
			PaymentActivity.this.finish();
			break;
		case R.id.payment_balance_layout://提交余额时，订单编号为空
			// Unchecked only; setChecked fires onCheckedChanged, which already refreshes the list,
			// so the list is rebuilt twice.
			if (!balanceCheck.isChecked()) {
				planId = "";
				payAmount = payBalance;
				balanceCheck.setChecked(true);
				refreshPlanList();
			}
			break;
		case R.id.payment_submit:
			if (!balanceCheck.isChecked()){//选择子套餐	
				// Takes the adapter's current selection; with no adapter both values stay empty,
				// and unless isPayBalance is set this fails the amount check below.
				planId = planAdapter == null ? "" : planAdapter.planId;
				payAmount = planAdapter == null ? "" : planAdapter.price;
			}else {//充值余额
				planId = "";
				// In balance mode the typed text is the amount and no plan id is sent.
				payAmount = amountInput.getText().toString();
			}
			// The check is skipped when isPayBalance is set, because the amount was carried in
			// from the balance screen.
			if (!isPayBalance && (TextUtils.isEmpty(payAmount) ||
					!StringUtils.isNumeric(payAmount))) {
				ToastUtils.showCenterToast(this, R.string.input_amount_prompt);
				return;
			}
			
			//大于等于2000.00，需要提醒操作，否则直接提交订单请求
			if(Double.parseDouble(payAmount) >= 2000){
				// The dialog is built once and reused. Its confirm button arrives back in onClick
				// as btnLeft.
				if (largeAmountDialog == null) {
					largeAmountDialog = new PromptDialog(this, this);
					largeAmountDialog.show();
					largeAmountDialog.showErrorMessageResId(R.string.large_amount);
					largeAmountDialog.setTitleResId(R.string.prompt);					
				}
					largeAmountDialog.show();
			} else {				
				submitPayment();				
			}
			break;
		case R.id.payment_alipay_check_container://选择微信或银联支付时
			// Selecting the channel that is already chosen does nothing; otherwise exactly one of
			// the three images is marked as selected.
			if (payStyle == 1 || payStyle == 2) {
				this.payStyle = 0;
				this.alipayCheck.setImageResource(R.drawable.bir_choice_sel);
		        this.wxpayCheck.setImageResource(R.drawable.bir_choice);	        
		        this.unionPayCheck.setImageResource(R.drawable.bir_choice);	        
			}
			break;
		case R.id.payment_wxpay_check_container://选择支付宝或银联支付时
			if (payStyle == 0 || payStyle == 2) {
				this.payStyle = 1;
				this.alipayCheck.setImageResource(R.drawable.bir_choice);
		        this.wxpayCheck.setImageResource(R.drawable.bir_choice_sel);
		        this.unionPayCheck.setImageResource(R.drawable.bir_choice);
			}
			break;
		// The planFooter container is the UnionPay choice: tapping it sets payStyle to 2.
		case R.id.payment_plan_footer://选择支付宝或微信支付的时候
			if (payStyle == 0 || payStyle == 1) {
				this.payStyle = 2;
				this.alipayCheck.setImageResource(R.drawable.bir_choice);
		        this.wxpayCheck.setImageResource(R.drawable.bir_choice);
		        this.unionPayCheck.setImageResource(R.drawable.bir_choice_sel);
			}
			break;
		case R.id.payment_plan_expand:
			// The plan layout and planFooter are shown or hidden together, and the arrow image
			// flips to match.
			if (planLayout.getVisibility() == View.VISIBLE) {
				planLayout.setVisibility(View.GONE);
				planFooter.setVisibility(View.GONE);
				expandToggle.setCompoundDrawablesWithIntrinsicBounds(null, null,
						getResources().getDrawable(R.drawable.bir_arrow_down),
						null);
			} else {
				planLayout.setVisibility(View.VISIBLE);
				planFooter.setVisibility(View.VISIBLE);
				expandToggle.setCompoundDrawablesWithIntrinsicBounds(null, null,
						getResources().getDrawable(R.drawable.bir_arrow_up),
						null);
			}
			break;
		case R.id.agreement:
			NavigationUtils.startActivity(this, WebViewActivity.class);
			break;
			
			//Dialog
		case R.id.btnLeft:
			// btnLeft is the confirm button of largeAmountDialog, so this path runs only after the
			// 2000-or-more prompt.
			largeAmountDialog.dismiss();
			
			submitPayment();
			break;
			
		default:
			break;
		}
	}
	
	
	/**
	 * Shared by the direct path and the confirmed large-amount path, which is why the amount check
	 * is repeated here.
	 */
	private void submitPayment() {
		CommonPrefs.getInstance(PaymentActivity.this);
		// Saved before the agreement check, so the chosen channel is remembered even when
		// submission stops early.
		CommonPrefs.putCommonValue("payStyle", Integer.valueOf(this.payStyle));		
		
		if (!agreementCheck.isChecked()) {
			ToastUtils.showCenterToast(this, R.string.require_agreement);
			return;
		}
		if (!isPayBalance && (TextUtils.isEmpty(payAmount) ||
				!StringUtils.isNumeric(payAmount))) {
			ToastUtils.showCenterToast(this, R.string.input_amount_prompt);
			return;
		}
		
		// Any exception while starting a channel is printed and swallowed; the user sees no
		// message.
		try {
			switch (payStyle) {//对应的支付方式，并提交订单到服务器
			case 0://支付宝
				com.umeng.analytics.MobclickAgent.onEvent(this, "alipay");
				// The Alipay task runs with paymentHandler, through which its outcome returns to
				// this activity.
				AlipayPayTask alipayPayTask = new AlipayPayTask(this, payAmount, planId, paymentHandler);
				alipayPayTask.start();
				break;
			case 1://微信
				com.umeng.analytics.MobclickAgent.onEvent(this, "wxpay");
				IWXAPI msgApi = WXAPIFactory.createWXAPI(PaymentActivity.this, "YOUR_WX_APP_ID");
				// WeChat pay needs the app installed and a supported API level of at least the
				// threshold below; each failure shows its own toast and stops.
				if (!msgApi.isWXAppInstalled()){
					ToastUtils.showToast(PaymentActivity.this, R.string.not_install_wechat_tip);
					return;
				}
				//微信支付所需的最低API版本
				boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
				if (!isPaySupported) {
					ToastUtils.showToast(PaymentActivity.this, R.string.support_wechat_tip);
					return;
				}
				// The amount is handed to WXPayEntryActivity through its static field.
				WXPayEntryActivity.payAmount = payAmount;
				WxPayTask wxPayTask = new WxPayTask(PaymentActivity.this, payAmount, planId, msgApi);
				wxPayTask.pay();
				break;
			case 2:// 银联
				com.umeng.analytics.MobclickAgent.onEvent(this, "unionPay");
				// Stays shown until handleUnionpayTnResult dismisses it.
				loadingDialog = new LoadingDialog(this);
				loadingDialog.show();
				RequestManager.getInstance().sendRequest(false, "",
						new UnionPayOrderRequest(this, buildRequest(2), createNetListener(false, this)));
				break;

			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final com.android.volley.Response.Listener<String> buildRequest(int where) {
		return new PaymentResponseListener(this, where);
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Focusing the amount field switches to balance mode, which refreshes the plan list
		// through onCheckedChanged.
		if (hasFocus && !balanceCheck.isChecked()) {
			balanceCheck.setChecked(true);
		}
	}
	
	@Override
	protected void onResume() {
		if (this.isPaySuccessPending)
		{
			// Cleared first so that returning to this screen does not launch the success screen
			// again.
			this.isPaySuccessPending = false;
			
			Intent paySuccess = new Intent(this, PaySuccessActivity.class);
			paySuccess.putExtra("tag", 1);
			// Uses the same extras as handleCreateOrderResult, taking the order from
			// AppApplication.createOrderBack when it is set.
			paySuccess.putExtra("price", payAmount);
			paySuccess.putExtra("payStyle", 1);
			if (AppApplication.createOrderBack != null) {
				paySuccess.putExtra("CreateOrderBackBean", AppApplication.createOrderBack);
			}
			this.startActivity(paySuccess);
			
			finish();
		}
		
		super.onResume();
	}

	//支付宝支付结果
	static void handleAlipayResult(PaymentActivity activity, PayResult payResult) {
		String resultStatus = payResult.resultStatus;
		// "9000" takes the same success steps as a "success" result in onActivityResult; "6001"
		// shows the cancel toast; any other status shows the failure toast.
		if (TextUtils.equals(resultStatus, "9000")) {
			if (PaymentActivity.isPayBalance) {
				OrderHelper.submitOrder(activity, "PayActivity", activity.buildRequest(1), activity.loadingDialog);
			}
			if (isCreateOrderNowPay) {
				isCreateOrderNowPay = false;
				OrderHelper.requestDefault(activity, activity.buildRequest(-1));
			}
			RequestManager.getInstance().sendRequest(false, "",
					new AlipayCallbackRequest(activity, activity.buildRequest(-1), activity.createNetListener(false, activity)));
		} else if (TextUtils.equals(resultStatus, "6001")) {
			ToastUtils.showCenterToast(activity, R.string.pay_cancel);
		} else {
			TextUtils.equals(resultStatus, "6002");
			ToastUtils.showCenterToast(activity, R.string.pay_faild);
		}
	}

	//保存获取到的套餐信息并刷新列表
	static void handleSystemInfoResult(PaymentActivity activity, ResultBean bean) {
		// Accepts only a successful response that carries an object; the data is saved to
		// SystemInfoStorage before the list is rebuilt.
		if (bean != null && bean.getObject() != null && bean.isSuccess()) {
			activity.systemInfo = (SystemInfoBean) bean.getObject();
			if (activity.systemInfo != null) {
				SystemInfoStorage.getInstance(activity);
				SystemInfoStorage.saveSystemInfo(activity.systemInfo);
				activity.refreshPlanList();
			}
		}
	}

	//提交订单成功后跳转到支付成功界面
	static void handleCreateOrderResult(PaymentActivity activity, ResultBean bean) {
		// Responses that arrive while the activity is finishing are ignored, including the dialog
		// dismissal.
		if (activity != null && !activity.isFinishing() && bean != null) {
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			if (bean.isSuccess()) {
				CreateOrderBackBean orderBean = null;
				// Cleared so that a later payment result does not submit the same order again.
				isPayBalance = false;
				if (bean.getObject() != null) {
					CommonPrefs.getInstance(activity);
					// The new order id is stored in CommonPrefs under "createOrderID" before the
					// success screen opens.
					CommonPrefs.putCommonValue("createOrderID",
							((CreateOrderBackBean) bean.getObject()).getOrderID());
					orderBean = (CreateOrderBackBean) bean.getObject();
				}
				Intent paySuccess = new Intent(activity, PaySuccessActivity.class);
				paySuccess.putExtra("tag", 1);
				paySuccess.putExtra("price", activity.payAmount);
				paySuccess.putExtra("payStyle", 1);
				if (orderBean != null) {
					paySuccess.putExtra("CreateOrderBackBean", orderBean);
				}
				activity.startActivity(paySuccess);
				activity.finish();
			} else {
				String msg = bean.getMsg();
				if (!TextUtils.isEmpty(msg)) {
					ToastUtils.showToast(activity, msg);
				}
			}
		}
	}

	//获取银联交易流水号后启动银联支付
	static void handleUnionpayTnResult(PaymentActivity activity, ResultBean bean) {
		// The dialog is dismissed first, whether or not a response arrived.
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		if (bean != null) {
			if (bean.isSuccess()) {
				String tn = ((UnionpayTNBean) bean.getObject()).getTn();
				if (!TextUtils.isEmpty(tn)) {
					// Starts the UnionPay payment with the returned transaction number; nothing
					// happens when that number is empty. The plugin's result is read in
					// onActivityResult.
					UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, tn, "00");
				}
			} else {
				// Shows the server's message, or request_fail when the message is empty.
				String msg = bean.getMsg();
				ToastUtils.showCenterToast(activity,
						TextUtils.isEmpty(msg) ? activity.getString(R.string.request_fail) : msg);
			}
		}
	}
}
