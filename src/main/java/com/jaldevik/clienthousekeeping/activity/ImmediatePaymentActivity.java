/*
 * Shows the payment step of an order: it reads the saved order details, loads the client's red
 * envelopes and coupons, lets the user apply at most one of them, and recomputes the amount due
 * against the stored available balance. onCreate must call onReload before attaching the list
 * listeners, because onReload is where every view field is looked up. The payStatus field is
 * shared by the click handlers, refreshPayAmountState and updatePayStatusView. It decides which
 * payment rows are shown and what the pay button says, and the pay button's text in turn picks
 * between opening PaymentActivity and submitting the order. The static onRewardDataLoaded,
 * onRedEnvelopeSelected and onOrderSubmitted methods take the activity as an argument and drive
 * the same private state from outside an instance.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.adapter.ClientRedsAdapter;
import com.jaldevik.clienthousekeeping.adapter.CouponAdapter;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;
import com.jaldevik.clienthousekeeping.entity.ClientCouponsInfoBean;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.ClientRedsInfoBean;
import com.jaldevik.clienthousekeeping.entity.CommitOrderInfoBean;
import com.jaldevik.clienthousekeeping.entity.CreateOrderBackBean;
import com.jaldevik.clienthousekeeping.entity.OrderRewardDataBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.DisplayUtils;
import com.jaldevik.clienthousekeeping.request.OrderHelper;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.prefs.ClientPrefs;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class ImmediatePaymentActivity extends BaseActivity {

	/**
	 * 零值
	 */
	private static int ZERO_VALUE = 0;

	/**
	 * Request key used when the pay button submits the order directly through OrderHelper.
	 */
	private static int PAY_TYPE_BALANCE = 1;

	private TextView hourCountText;
	TextView payAmountText;

	// 红包Layout
	LinearLayout rewardLayout;
	// 红包列表
	private ListView redList;
	// 优惠券列表
	private ListView couponList;

	LinearLayout redLayout;
	LinearLayout couponLayout;

	private ImageView redArrowIcon;
	private ImageView couponArrowIcon;

	private ImageView redCheckIcon;
	private ImageView couponCheckIcon;

	private TextView redTitle;
	private TextView couponTitle;

	private TextView balanceText;
	private TextView balanceHintText;

	private ImageView payStatusIcon1;
	private ImageView payStatusIcon2;

	private TextView payModeText;

	private TextView payHintText;

	private TextView payButton;

	// 阿姨Id
	private String auntId;
	// 到家基本单价
	private double currentPrice;
	// 订单总价
	private String servicePrice;
	// 红包金额
	private String redPrice;
	// 优惠券金额
	private String couponPrice;
	// 预计时长
	String serviceHour;
	// 优惠券时长
	private String couponServiceHour;
	// 可用余额
	private String balance;

	/**
	 * Starts as balance payment, but onCreate replaces it with the value saved in CommonPrefs, and
	 * refreshPayAmountState may then change it to BALANCE_ENOUGH or back to BALANCE.
	 */
	int payStatus = PayStatus.PAY_STATUS_BALANCE;

	// 阿姨是否有其他的活动单子
	private boolean auntBusy = false;

	// 红包使用状态, true: 选中, false: 未选中
	boolean redSelected = false;
	// 优惠券使用状态, true: 选中, false:未选中
	boolean couponSelected = false;

	// 红包本次使用价格
	private String redUsedPrice = "0";
	// 选中的红包id
	private String redRewardId;
	// 用户选中的优惠券id
	private String couponRewardId;
	// 选中的优惠id
	private String selectedRewardIdValue = "";

	// 用户的红包列表
	List<ClientRedsInfoBean> redEnvelopes = new ArrayList<ClientRedsInfoBean>();
	// 用户的优惠券列表
	List<ClientCouponsInfoBean> coupons = new ArrayList<ClientCouponsInfoBean>();

	// 选中的红包
	private ClientRedsInfoBean selectedRed;
	// 选中的优惠券
	private ClientCouponsInfoBean selectedCoupon;

	// 红包列表适配器
	private ClientRedsAdapter redAdapter;
	// 优惠券列表适配器
	private CouponAdapter couponAdapter;

	// 数据加载框
	LoadingDialog loadingDialog;

	/**
	 * Loads the order and the saved pay mode, renders the screen, then fetches reward data if the
	 * network is up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_immediate_payment);

		// The CommonPrefs instance is set up with this context before its static accessors are
		// used, the same order followed wherever prefs are read or written here.
		CommonPrefs.getInstance(this);
		// The value is stored as an int by the pay button, so a pay mode chosen on an earlier
		// visit is restored here.
		payStatus = (Integer) CommonPrefs.getCommonValue("payStatus",
				PayStatus.PAY_STATUS_BALANCE);

		// 获取订单信息
		CommitOrderInfoBean information = new CommitOrderInfoBean();
		// Fills the bean from the saved order. servicePrice and serviceHour stay strings and are
		// parsed later by parsePrice and parseIntOrZero.
		information.getSaveData(this);
		servicePrice = information.getServicePrice();
		serviceHour = information.getServiceHour();
		currentPrice = information.getCurrentPrice();
		auntId = information.getAuntID();
		auntBusy = information.isAuntBusy();

		// Must run before the two setOnItemClickListener calls, since redList and couponList are
		// still null until onReload looks them up.
		onReload();
		redList.setOnItemClickListener(new ImmediatePaymentItemClickListener(
				this));
		couponList
				.setOnItemClickListener(new ImmediatePaymentSpinnerClickListener(
						this));

		AppApplication.getInstance(this);
		// Without a network no reward request is made, so both lists stay empty and rewardLayout
		// keeps the visibility set in the layout.
		if (AppApplication.isNetworkAvailable()) {
			RequestManager.getInstance().sendRequest(
					true,
					"ImmediatePaymentActivity",
					new ImmediatePaymentRequest(this,
							buildRequest(ZERO_VALUE), createNetListener(true,
									this)));
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The balance and cash rows only switch between BALANCE and CASH; when payStatus is
		// BALANCE_ENOUGH neither branch changes anything.
		switch (v.getId()) {
		// 返回
		case R.id.ivBackLeft:
			ImmediatePaymentActivity.this.finish();
			break;
		// 使用账户余额支付
		case R.id.balancePayLayout:
			if (payStatus == PayStatus.PAY_STATUS_CASH) {
				payStatus = PayStatus.PAY_STATUS_BALANCE;
				updatePayStatusView();
			}
			break;
		case R.id.cashPayLayout:
			if (payStatus == PayStatus.PAY_STATUS_BALANCE) {
				payStatus = PayStatus.PAY_STATUS_CASH;
				updatePayStatusView();
				MobclickAgent.onEvent(this, "selectCashPay");
			}
			break;
		// 优惠订单并且支付
		case R.id.payButton:
			// The chosen reward id (empty when none is selected) and the pay mode are persisted
			// before either pay path runs, so both paths see the same choice.
			CommitOrderInfoBean information = new CommitOrderInfoBean(
					selectedRewardIdValue);
			information.saveReward(this);
			CommonPrefs.getInstance(this);
			CommonPrefs.putCommonValue("payStatus", payStatus);

			String payString = getString(R.string.order_detail_confirm_pay);
			// The button reads the confirm-pay text only in balance mode with a shortfall, and in
			// that case the shortfall is paid in PaymentActivity. For example, a total of 120 and
			// a balance of 50 send payBalance "70.00". Any other text submits the order directly.
			if (payButton.getText().toString().equals(payString)) {
				// The displayed texts are the source here, so the amount reflects the last
				// updatePayAmount result rather than servicePrice.
				double totalPrice = parsePrice(payAmountText.getText().toString()
						.trim());
				double balance = parsePrice(balanceText.getText().toString()
						.trim());

				NumberFormat format = new DecimalFormat("0.00");
				Intent intent = new Intent(this, PaymentActivity.class);
				intent.putExtra("payBalance",
						format.format(totalPrice - balance));
				intent.putExtra("isPayBalance", true);
				startActivity(intent);
				return;
			}

			// 提交订单.
			OrderHelper.submitOrder(ImmediatePaymentActivity.this,
					"ImmediatePaymentActivity", buildRequest(PAY_TYPE_BALANCE),
					loadingDialog);
			break;
		// 不使用红包
		case R.id.redCheckIcon:
			// Selecting a red envelope also deselects any coupon. Deselecting clears the reward
			// id, and updatePayAmount then falls back to the full service price.
			if (!redSelected) {// 未选中设置为选中状态
				selectRedReward();
			} else {// 选中设置为未选中状态
				redSelected = false;
				selectedRewardIdValue = "";
				redCheckIcon.setImageResource(R.drawable.ic_radio_unchecked);
			}
			updatePayAmount();
			break;
		// 不使用优惠券
		case R.id.couponCheckIcon:
			// Mirrors the red-envelope toggle; selecting a coupon deselects the red envelope.
			if (!couponSelected) {
				selectCouponReward();
			} else {
				couponSelected = false;
				selectedRewardIdValue = "";
				couponCheckIcon.setImageResource(R.drawable.ic_radio_unchecked);
			}
			updatePayAmount();
			break;
		// 显示红包列表
		case R.id.redLayout:
			// Collapses the coupon list if it is open, then opens or closes the red list.
			toggleList(couponList, couponArrowIcon, redList, redArrowIcon);
			MobclickAgent
					.onEvent(ImmediatePaymentActivity.this, "selectPaymentRedList");
			break;
		// 显示优惠券列表
		case R.id.couponLayout:
			toggleList(redList, redArrowIcon, couponList, couponArrowIcon);
			MobclickAgent.onEvent(ImmediatePaymentActivity.this,
					"selectPaymentCouponList");
			break;
		default:
			break;
		}
	}

	/**
	 * 选中红包.
	 */
	final void selectRedReward() {
		// The red envelope and the coupon are mutually exclusive. redRewardId stays null if no
		// envelope with a positive price has been chosen by selectRedEnvelope.
		redSelected = true;
		couponSelected = false;
		selectedRewardIdValue = redRewardId;
		redCheckIcon.setImageResource(R.drawable.ic_radio_checked);
		couponCheckIcon.setImageResource(R.drawable.ic_radio_unchecked);
	}

	/**
	 * 选中优惠券.
	 */
	final void selectCouponReward() {
		couponSelected = true;
		redSelected = false;
		selectedRewardIdValue = couponRewardId;
		couponCheckIcon.setImageResource(R.drawable.ic_radio_checked);
		redCheckIcon.setImageResource(R.drawable.ic_radio_unchecked);
	}

	/**
	 * 选择红包.
	 * 
	 * @param position
	 *            红包位置
	 */
	private void selectRedEnvelope(int position) {
		// A null or empty list leaves every view untouched.
		if (redEnvelopes == null || redEnvelopes.size() <= 0) {
			return;
		}
		// After the first load, the previously chosen envelope is put back at the end of the list
		// before the tapped one is taken out. With [A, B] shown and C chosen, tapping position 1
		// gives [A, B, C], picks B and leaves [A, C]. Positions before the end still match what
		// the adapter showed.
		if (redAdapter != null) {
			redEnvelopes.add(selectedRed);
		}

		selectedRed = redEnvelopes.get(position);
		if (selectedRed != null) {
			String price = selectedRed.getPrice();
			// The price is read as a whole number, and zero or less hides the red row.
			if (parseIntOrZero(price) > 0) {
				redLayout.setVisibility(View.VISIBLE);
				redPrice = price;
				// The amount used is capped at the order price. A 50 envelope on a 30 order uses
				// 30, so 0 is left to pay.
				if (parsePrice(redPrice) >= parsePrice(servicePrice)) {
					redUsedPrice = servicePrice;
				} else {
					redUsedPrice = redPrice;
				}
				redTitle.setText(selectedRed.getTitle());
				redRewardId = selectedRed.getRewardID();
			} else {
				redLayout.setVisibility(View.GONE);
			}
		} else {
			redLayout.setVisibility(View.GONE);
		}

		// The chosen envelope is removed so the dropdown lists only the alternatives, and the
		// arrow stays hidden when none are left.
		redEnvelopes.remove(selectedRed);
		redArrowIcon.setVisibility(View.INVISIBLE);
		if (redEnvelopes == null || redEnvelopes.size() <= 0) {
			return;
		}
		// With more than two alternatives the list height is fixed by setListHeight instead of
		// growing with its items.
		if (redEnvelopes.size() > 2) {
			setListHeight(redList);
		}
		redArrowIcon.setVisibility(View.VISIBLE);

		// The first call creates the adapter. Later calls refresh its data and collapse the list
		// after a pick.
		if (redAdapter == null) {
			redAdapter = new ClientRedsAdapter(this, redEnvelopes);
			redList.setAdapter(redAdapter);
		} else {
			redAdapter.setClientReds(redEnvelopes);
			redList.setVisibility(View.GONE);
			redArrowIcon.setImageResource(R.drawable.ic_arrow_down);
		}
	}

	/**
	 * 选择优惠券.
	 * 
	 * @param position
	 *            优惠券位置
	 */
	final void selectCoupon(int position) {
		// Uses the same put-back, pick and remove pattern as selectRedEnvelope, but a coupon row
		// is shown whenever the entry is non-null, whatever its price.
		if (coupons == null || coupons.size() <= 0) {
			return;
		}
		if (couponAdapter != null) {
			coupons.add(selectedCoupon);
		}
		selectedCoupon = coupons.get(position);
		if (selectedCoupon == null) {
			couponLayout.setVisibility(View.GONE);
		} else {
			couponLayout.setVisibility(View.VISIBLE);
			couponRewardId = selectedCoupon.getRewardID();
			// The pay price is normalised to two decimals (for example "99" becomes "99.00").
			// couponServiceHour is the number of hours the coupon covers in updatePayAmount.
			couponPrice = selectedCoupon.getPayPrice();
			couponPrice = formatPrice(couponPrice);

			couponServiceHour = selectedCoupon.getServiceHour();

			couponTitle.setText(selectedCoupon.getTitle());
		}

		coupons.remove(selectedCoupon);
		couponArrowIcon.setVisibility(View.INVISIBLE);
		if (coupons == null || coupons.size() <= 0) {
			return;
		}
		if (coupons.size() > 2) {
			setListHeight(couponList);
		}
		couponArrowIcon.setVisibility(View.VISIBLE);

		if (couponAdapter == null) {
			couponAdapter = new CouponAdapter(this, coupons);
			couponList.setAdapter(couponAdapter);
		} else {
			couponAdapter.setCoupons(coupons);
			couponList.setVisibility(View.GONE);
			couponArrowIcon.setImageResource(R.drawable.ic_arrow_down);
		}
	}

	/**
	 * 设置列表的高度.
	 * 
	 * @param list
	 *            列表
	 */
	private void setListHeight(ListView list) {
		// Sets the list to 80 dp in pixels, scaling by density dpi over 160. At 480 dpi this is 80
		// × 3 = 240 px.
		ViewGroup.LayoutParams params = list.getLayoutParams();
		float density = DisplayUtils.getDensityDpi(this);
		params.height = (int) (80.0F * (density / 160.0F));
		list.setLayoutParams(params);
	}

	/**
	 * 显示或者隐藏列表.
	 * 
	 * @param closeList
	 *            关闭列表
	 * @param closeDrawable
	 *            关闭icon
	 * @param openList
	 *            打开列表
	 * @param openDrawable
	 *            打开icon
	 */
	private static void toggleList(ListView closeList, ImageView closeDrawable,
			ListView openList, ImageView openDrawable) {
		// Closes the other list first, so at most one of the two lists is open after the call.
		if (closeList.getVisibility() == View.VISIBLE) {
			closeList.setVisibility(View.GONE);
			closeDrawable.setImageResource(R.drawable.ic_arrow_down);
		}
		if (openList.getVisibility() == View.GONE) {
			openDrawable.setImageResource(R.drawable.ic_arrow_up);
			openList.setVisibility(View.VISIBLE);
		} else {
			openDrawable.setImageResource(R.drawable.ic_arrow_down);
			openList.setVisibility(View.GONE);
		}
	}

	/**
	 * 选择红包列表中的一项.
	 * 
	 * @param activity
	 *            当前页面
	 * @param position
	 *            红包位置
	 */
	static void onRedEnvelopeSelected(ImmediatePaymentActivity activity,
			int position) {
		activity.selectRedEnvelope(position);
	}

	/**
	 * 红包、优惠券数据加载完成.
	 * 
	 * @param activity
	 *            当前页面
	 * @param bean
	 *            返回结果
	 */
	static void onRewardDataLoaded(ImmediatePaymentActivity activity,
			ResultBean bean) {
		// A null or failed result leaves the lists and views as they were.
		if (bean != null && bean.isSuccess()) {
			OrderRewardDataBean rewardData = (OrderRewardDataBean) bean
					.getObject();
			if (rewardData != null) {
				// The lists are replaced by the server's, and the first entry of each is
				// pre-chosen. On this first call the adapters are null, so nothing is put back.
				// The choice fills the row but does not set redSelected or couponSelected.
				activity.redEnvelopes = rewardData.getRedEnvelopes();
				activity.coupons = rewardData.getDiscountInfo();
				activity.selectRedEnvelope(0);
				activity.selectCoupon(0);
				// The whole reward section is hidden only when neither a red row nor a coupon row
				// ended up visible.
				if (activity.redLayout.getVisibility() == View.GONE
						&& activity.couponLayout.getVisibility() == View.GONE) {
					activity.rewardLayout.setVisibility(View.GONE);
				} else {
					activity.rewardLayout.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * 提交订单完成.
	 * 
	 * @param activity
	 *            当前页面
	 * @param bean
	 *            返回结果
	 */
	static void onOrderSubmitted(ImmediatePaymentActivity activity,
			ResultBean bean) {
		// A null result does nothing, and the loading dialog is not dismissed.
		if (bean != null) {
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			// On success the new order id is saved, ConfirmOrderActivity and then
			// PaySuccessActivity are started, and this screen finishes. On failure, the server
			// message is shown as a toast only if it is non-empty.
			if (bean.isSuccess()) {
				CreateOrderBackBean backBean = null;
				if (bean.getObject() != null) {
					CommonPrefs.getInstance(activity);
					CommonPrefs.putCommonValue("createOrderID",
							((CreateOrderBackBean) bean.getObject())
									.getOrderID());
					backBean = (CreateOrderBackBean) bean.getObject();
				}
				Intent intent = new Intent();
				intent.setClass(activity, ConfirmOrderActivity.class);
				intent.putExtra("isFinish", true);
				activity.startActivity(intent);
				Intent successIntent = new Intent(activity,
						PaySuccessActivity.class);
				successIntent.putExtra("tag", 0);
				// The success screen gets the amount as displayed here and the current payStatus
				// as its pay style.
				successIntent.putExtra("price", activity.payAmountText
						.getText().toString().trim());
				successIntent.putExtra("payStyle", activity.payStatus);
				if (backBean != null) {
					successIntent.putExtra("CreateOrderBackBean", backBean);
				}
				activity.startActivity(successIntent);
				activity.finish();
			} else {
				String msg = bean.getMsg();
				if (!TextUtils.isEmpty(msg)) {
					ToastUtils.showToast(activity, msg);
				}
			}
		}
	}

	@Override
	public final void onReload() {

		// Binds all views, shows the base price and the balance, and sets the pay state. It runs
		// from onCreate before any reward data exists.
		loadingDialog = new LoadingDialog(this);

		ImageView backImage = (ImageView) findViewById(R.id.ivBackLeft);
		TextView titleText = (TextView) findViewById(R.id.tvTitle);
		titleText.setText(R.string.order_detail_payment_title);
		backImage.setImageResource(R.drawable.ic_common_back);

		// 获取客户余额
		ClientPrefs.getInstance(this);
		ClientInfoBean clientInfoBean = ClientPrefs.getClientInfo();
		// With no stored client info the balance is "0.00". Otherwise the available balance is
		// reformatted to two decimals.
		if (clientInfoBean == null) {
			balance = "0.00";
		} else {
			balance = clientInfoBean.getAvailableBalance();
			balance = formatPrice(balance);
		}

		// 预计时长
		hourCountText = (TextView) findViewById(R.id.hourCountText);
		// 订单金额
		payAmountText = (TextView) findViewById(R.id.payAmountText);
		// 红包Layout
		rewardLayout = (LinearLayout) findViewById(R.id.rewardLayout);
		// 红包列表
		redList = (ListView) findViewById(R.id.redLis);
		// 优惠券列表
		couponList = (ListView) findViewById(R.id.couponList);

		redLayout = (LinearLayout) findViewById(R.id.redLayout);
		couponLayout = (LinearLayout) findViewById(R.id.couponLayout);

		redArrowIcon = (ImageView) findViewById(R.id.redarrowdown_icon);
		couponArrowIcon = (ImageView) findViewById(R.id.couponarrowdown_icon);

		redCheckIcon = (ImageView) findViewById(R.id.redCheckIcon);
		couponCheckIcon = (ImageView) findViewById(R.id.couponCheckIcon);

		redTitle = (TextView) findViewById(R.id.redTitle);
		couponTitle = (TextView) findViewById(R.id.couponTitle);

		balanceText = (TextView) findViewById(R.id.balanceText);
		balanceHintText = (TextView) findViewById(R.id.balanceHintText);

		LinearLayout balancePayLayout = (LinearLayout) findViewById(R.id.balancePayLayout);
		payStatusIcon1 = (ImageView) findViewById(R.id.payStatusIcon1);
		payModeText = (TextView) findViewById(R.id.payModeText);
		cashPayLayout = (LinearLayout) findViewById(R.id.cashPayLayout);
		payStatusIcon2 = (ImageView) findViewById(R.id.payStatusIcon2);
		payHintText = (TextView) findViewById(R.id.payHintText);

		payButton = (TextView) findViewById(R.id.payButton);

		// 设置预计服务时长
		hourCountText.setText(String.format(
				getString(R.string.dotoset_service_hourcount),
				parseIntOrZero(serviceHour)));
		// 设置支付金额
		payAmountText.setText(servicePrice);

		// 设置余额
		balanceText.setText(balance);
		// 刷新数据
		refreshPayAmountState();
		updatePayStatusView();

		redCheckIcon.setOnClickListener(this);
		couponCheckIcon.setOnClickListener(this);
		redLayout.setOnClickListener(this);
		couponLayout.setOnClickListener(this);
		backImage.setOnClickListener(this);
		balancePayLayout.setOnClickListener(this);
		cashPayLayout.setOnClickListener(this);
		payButton.setOnClickListener(this);
	}

	// 现金支付Layout
	private LinearLayout cashPayLayout;

	/**
	 * 计算支付金额.
	 */
	final void updatePayAmount() {
		// Recomputes the displayed amount from the current reward choice and then refreshes the
		// pay state. String.valueOf on a double gives texts like "70.0", not two-decimal amounts.
		if (redSelected) {
			// Red envelope: order price minus the capped amount used. For example, 100 − 30 shows
			// "70.0".
			double priceValue = parsePrice(servicePrice);
			double redUsedPriceValue = parsePrice(redUsedPrice);
			payAmountText.setText(String
					.valueOf(priceValue - redUsedPriceValue));
		} else if (couponSelected) {

			int serviceHourValue = parseIntOrZero(serviceHour);
			int couponServiceHourValue = parseIntOrZero(couponServiceHour);

			// Coupon: if the order needs no more hours than the coupon covers, only the coupon
			// price is paid. Otherwise the extra hours are charged at currentPrice. For example, 4
			// h against a 3 h coupon at 99.00 with a unit price of 35 gives 1 × 35 + 99 = "134.0".
			if (serviceHourValue <= couponServiceHourValue) {
				payAmountText.setText(couponPrice);
			} else if (serviceHourValue > couponServiceHourValue) {

				double serviceHourDouble = serviceHourValue
						- couponServiceHourValue;
				double serviceHourPriceDouble = serviceHourDouble * currentPrice;
				double couponPriceDouble = parsePrice(couponPrice);

				payAmountText.setText(String.valueOf(serviceHourPriceDouble
						+ couponPriceDouble));
			}
		} else if (!redSelected || !couponSelected) {
			payAmountText.setText(servicePrice);
		}
		refreshPayAmountState();
	}

	/**
	 * Decides the pay mode from the displayed balance and amount. A balance of 100 against 70
	 * gives BALANCE_ENOUGH and hides the cash row. A balance of 50 against 70 falls to the
	 * shortfall branch.
	 */
	private void refreshPayAmountState() {
		double balanceValue = parsePrice(balanceText.getText().toString()
				.trim());// 余额
		double payAmountValue = parsePrice(payAmountText.getText().toString()
				.trim());// 支付金额
		if (balanceValue >= payAmountValue) {
			payModeText.setText(R.string.order_detail_payment_use_balance);
			payButton.setText(R.string.order_detail_payment);
			cashPayLayout.setVisibility(View.GONE);
			payStatus = PayStatus.PAY_STATUS_BALANCE_ENOUGH;
		} else {
			// BALANCE_ENOUGH can no longer hold, so it drops to BALANCE. A CASH choice is kept
			// unless the worker is busy.
			if (payStatus == PayStatus.PAY_STATUS_BALANCE_ENOUGH) {
				payStatus = PayStatus.PAY_STATUS_BALANCE;// 余额不足以全额支付
			}
			payModeText.setText(R.string.order_detail_payment_use_cash);
			payHintText.setText(String.format(
					getString(R.string.order_detail_payment_use_cash_hint),
					payAmountText.getText().toString().trim()));
			// When the worker has another active order, cash is not offered and balance payment is
			// forced.
			if (auntBusy) {
				payStatus = PayStatus.PAY_STATUS_BALANCE;
				cashPayLayout.setVisibility(View.GONE);
			} else {
				cashPayLayout.setVisibility(View.VISIBLE);
			}
			if (payStatus == PayStatus.PAY_STATUS_BALANCE) {
				payButton.setText(R.string.order_detail_confirm_pay);
			} else {
				payButton.setText(R.string.order_detail_check_order_title);
			}
		}
	}

	/**
	 * 更新按钮的显示.
	 */
	private void updatePayStatusView() {
		// Renders the radio icons, button text and hint for payStatus. In BALANCE_ENOUGH the cash
		// icon is left as it was, because the cash row is hidden.
		if (payStatus == PayStatus.PAY_STATUS_BALANCE) {
			payButton.setText(R.string.order_detail_confirm_pay);
			payStatusIcon1.setImageResource(R.drawable.ic_radio_checked);
			payStatusIcon2.setImageResource(R.drawable.ic_radio_unchecked);
			balanceHintText.setVisibility(View.GONE);
		} else if (payStatus == PayStatus.PAY_STATUS_CASH) {
			payButton.setText(R.string.order_detail_check_order_title);
			payStatusIcon1.setImageResource(R.drawable.ic_radio_unchecked);
			payStatusIcon2.setImageResource(R.drawable.ic_radio_checked);
			// The hint under the balance row is shown for cash payment only when the order has a
			// positive integer worker id.
			if (parseIntOrZero(auntId) > 0) {
				balanceHintText.setVisibility(View.VISIBLE);
			} else {
				balanceHintText.setVisibility(View.GONE);
			}
		} else if (payStatus == PayStatus.PAY_STATUS_BALANCE_ENOUGH) {
			payButton.setText(R.string.order_detail_payment);
			payStatusIcon1.setImageResource(R.drawable.ic_radio_checked);
		}
	}

	/**
	 * 格式化价格.
	 * 
	 * @param price
	 *            价格
	 * @return 格式化后的价格
	 */
	private static String formatPrice(String price) {
		// For example, "12.5" gives "12.50", and an empty or null input gives "0.00".
		double priceValue = parsePrice(price);
		return new DecimalFormat("0.00").format(priceValue);
	}

	/**
	 * 解析Double.
	 * 
	 * @param source
	 *            字符串
	 * @return double
	 */
	private static double parsePrice(String source) {
		// An empty or null input yields 0. Any other text goes to Double.parseDouble, which throws
		// NumberFormatException on non-numeric input.
		double value = 0.00;
		if (!TextUtils.isEmpty(source)) {
			value = Double.parseDouble(source);
		}
		return value;
	}

	/**
	 * 解析Integer.
	 * 
	 * @param source
	 *            字符串
	 * @return int
	 */
	private static int parseIntOrZero(String source) {
		// Only positive integers are returned; for example, "0" and "-3" both give 0. The text is
		// parsed with Integer.parseInt, so a decimal such as "5.00" throws instead of returning 0.
		int value = 0;
		if (!TextUtils.isEmpty(source) && Integer.parseInt(source) > 0) {
			value = Integer.parseInt(source);
		}
		return value;
	}

	/**
	 * 创建请求.
	 * 
	 * @param key
	 *            请求标识
	 * @return 请求
	 */
	@Override
	public final Response.Listener<String> buildRequest(int key) {
		// The key tells the returned listener which request it answers: 0 for reward data, 1 for
		// order submission.
		return new ImmediatePaymentResponseListener(this, key);
	}

	/**
	 * The three values are stored in prefs and passed to PaySuccessActivity. BALANCE_ENOUGH is set
	 * only by refreshPayAmountState when the balance covers the amount.
	 */
	private static class PayStatus {
		/**
		 * 余额足够全额支付
		 */
		private static final int PAY_STATUS_BALANCE_ENOUGH = 0;
		/**
		 * 余额支付
		 */
		private static final int PAY_STATUS_BALANCE = 1;
		/**
		 * 现金支付
		 */
		private static final int PAY_STATUS_CASH = 2;
	}
}
