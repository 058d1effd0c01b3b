/*
 * Builds and submits a housekeeping service order. The user picks a start time in a dialog, an
 * address from an activity that returns a result, an hour count with plus and minus buttons, and
 * remarks, and may choose either a red envelope or a coupon. onCreate binds the views and reads
 * the unit price. It then branches on the intent's "status" extra to prefill the order: chosen
 * aunts, a repeat of an earlier order, a fixed reward, or a shared red-envelope campaign. The hour
 * count lives only as the text of timeShow, which totalPrice, refreshReward and submitOrder all
 * parse. serviceTime holds the chosen start in milliseconds, with 0 meaning none chosen.
 * Submitting needs a login, an idle progress bar and a chosen time, and may first go through
 * OrderRemindDialog, which gets mDetailHandler.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.MyApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.entity.BaseRewardListBean;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.RedEnvelopeBean;
import com.jaldevik.clienthousekeeping.entity.RewardBean;
import com.jaldevik.clienthousekeeping.entity.ServiceRecordBean;
import com.jaldevik.clienthousekeeping.request.builder.AuntCommentRequestBuilder;
import com.jaldevik.clienthousekeeping.request.builder.CommentRequestBuilder;
import com.jaldevik.clienthousekeeping.util.AppConfig;
import com.jaldevik.clienthousekeeping.request.FileCache;
import com.jaldevik.clienthousekeeping.request.KeyboardUtil;
import com.jaldevik.clienthousekeeping.util.LocationHelper;
import com.jaldevik.clienthousekeeping.util.MainTabNavigator;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.request.CounterUpdater;
import com.jaldevik.clienthousekeeping.request.StringUtils;
import com.jaldevik.clienthousekeeping.widget.ResizeView;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;
import com.jaldevik.clienthousekeeping.widget.TimeSelectDialog;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.widget.dialog.OrderRemindDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ServiceDetailActivity extends BaseActivity implements
		View.OnClickListener {

	ResizeView quickView;
	LinearLayout contentLayout;

	private TextView serviceAddress;
	private TextView topText;
	private ImageView minusButton;
	private ImageView addButton;
	private RelativeLayout serviceTimeLayout;
	private ImageView arrowImage;
	private TextView timeShow;
	private TextView auntTipText;

	private RelativeLayout timeLayout;
	private RelativeLayout addressLayout;
	private TextView timeText;
	TextView addressText;
	EditText remarkEdit;
	private Button submitButton;
	private MyApplication app;
	private AppConfig priceHelper;
	private CommonPrefs preferenceHelper;
	private ClientInfoBean clientInfo;

	private TimeSelectDialog timeDialog;

	/**
	 * Chosen start time in epoch milliseconds; 0 means unset. The submit click checks for 0,
	 * onResume resets it to 0 once the time is too close, and submitOrder sends it in seconds.
	 */
	private long serviceTime = 0;
	private TextView headTitle;
	ProgressBar progressBar;
	private String lastAddress = "";
	/**
	 * Always reset to 1 just before an order is submitted.
	 */
	private int serviceType = 1;
	/**
	 * Aunt ids sent with a normal order; they come from the intent for status "1" or are parsed
	 * from the service record for status "2".
	 */
	private String auntIds = "";
	private ServiceRecordBean serviceRecord;
	/**
	 * Stays blank unless a repeat order supplies a positive numeric id.
	 */
	private String orderId = "";
	private int auntNumber = 0;

	private String tag = "";

	private ArrayList<String> selectedRemarks = new ArrayList<String>();
	/**
	 * Price per hour from AppConfig; totalPrice multiplies the hour count by it, and status "2"
	 * divides a past price by it.
	 */
	private int unitPrice;
	List<RewardBean> rewards = new ArrayList<RewardBean>();

	LinearLayout redLayout;
	LinearLayout couponLayout;
	private ImageView redCheck;
	private ImageView couponCheck;
	private RewardBean selectedReward;
	private TextView couponText;
	TextView redText;
	/**
	 * Set only for status "3"; when it is non-blank, submitOrder sends it in place of the
	 * red-envelope and coupon choices.
	 */
	private String rewardId = "";
	private String rewardHour = "";
	private String rewardName = "";
	/**
	 * Entry type from the intent extra "status"; onCreate, submitOrder and onResume each branch on
	 * it.
	 */
	private String status;
	/**
	 * At most one of redSelected and couponSelected is true, because every click that sets one
	 * clears the other.
	 */
	private boolean redSelected = false;
	private boolean couponSelected = false;

	private CounterUpdater timeHelper;

	/**
	 * Passed to OrderRemindDialog when a reminder must be shown before submitting.
	 */
	Handler mDetailHandler = new ServiceDetailHandler(this);

	/**
	 * 显示可用的优惠券
	 */
	static void showRewardList(ServiceDetailActivity activity, BaseRewardListBean bean) {
		// A null bean leaves the coupon row untouched. A null or empty list replaces rewards but
		// keeps the row hidden.
		if (bean != null) {
			try {
				activity.rewards = bean.getY_list();
				if (activity.rewards != null && activity.rewards.size() > 0) {
					// Sorting must come before refreshReward, since that method picks by list
					// order.
					Collections.sort(activity.rewards, new RewardComparator(activity));
					activity.couponLayout.setVisibility(View.VISIBLE);
					activity.refreshReward();
				}
			} catch (NumberFormatException e) {
				// Any parse or other failure is swallowed here, so the coupon row may stay hidden
				// or keep its old text.
				e.getStackTrace();
			} catch (Exception e) {
				e.getStackTrace();
			}
		}
	}

	/**
	 * 显示可领取的红包
	 */
	static void showRedEnvelope(ServiceDetailActivity activity, RedEnvelopeBean bean) {
		// The row appears only for a positive balance; zero or a null bean leaves it hidden.
		if (bean != null && bean.getReceiveBalance() > 0.0) {
			activity.redLayout.setVisibility(View.VISIBLE);
			String balance = String.valueOf(bean.getReceiveBalance());
			// The balance fills both format slots, and the highlighted range is computed from its
			// length. For a balance of 5.0 the string is "5.0" (length 3), so characters 3 to 19
			// are colored theme orange.
			activity.redText.setText(StringUtils.highlight(String.format(
					activity.getString(R.string.red_envelope_tip_4), balance, balance),
					balance.length(), balance.length() + 16, activity.getResources().getColor(R.color.theme_orange)));
		}
	}

	/**
	 * 添加备注
	 *
	 * @param remarkContent
	 */
	private void appendRemark(String remarkContent) {
		StringBuilder builder = new StringBuilder();
		String remark = remarkEdit.getText().toString().trim();
		builder.append(remark);
		// The check is a substring match. Adding "B" to "A" gives "A，B", and adding "B" again
		// leaves the text unchanged; text already holding the tip inside a longer phrase is also
		// left unchanged.
		if (!remark.contains(remarkContent)) {
			if (!remark.equals("")) {
				// The full-width comma goes in only between items, never before the first.
				builder.append("，");
			}
			builder.append(remarkContent);
			remarkEdit.setText(builder.toString());
			// Moves the cursor to the end so further typing continues after the appended tip.
			remarkEdit.setSelection(remarkEdit.getText().length());
		}

	}

	/**
	 * 服务时长变化后对优惠券重新赋值
	 */
	final void refreshReward() {

		if (rewards != null) {
			try {
				// The current hour count; if it is not numeric, the catch leaves couponText as it
				// was.
				int hours = Integer.parseInt(timeShow.getText().toString()
						.trim());
				if (rewards.size() == 1) {
					selectedReward = rewards.get(0);
				} else {
					// The default is the last reward. The loop then takes the first reward, in
					// sorted order, whose hour value is at least the current hours. With rewards
					// of 2, 3 and 4 hours, 3 hours picks the 3-hour reward and 5 hours falls back
					// to the 4-hour one. Rewards with a blank hour value are skipped.
					selectedReward = rewards.get(rewards.size() - 1);
					for (int i = 0; i < rewards.size(); i++) {
						RewardBean reward = rewards.get(i);
						if (reward.getRL_ServiceHour() != null
								&& !reward.getRL_ServiceHour().equals("")) {
							if (Integer
									.parseInt(reward.getRL_ServiceHour()) == hours) {
								selectedReward = reward;
								break;
							} else if (Integer.parseInt(reward
									.getRL_ServiceHour()) > hours) {
								selectedReward = reward;
								break;
							}
						}

					}
				}
				// Shows the chosen reward's pay price, hours, name and expiry in the coupon row.
				couponText.setText(String.format(getString(R.string.red_envelope_tip_5),selectedReward.getRL_PayPrice()
						+ "",selectedReward.getRL_ServiceHour(),selectedReward.getRL_Name(),selectedReward.getRL_OverTime()));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.getStackTrace();
			}

		}
	}

    /**
     * 提交订单
     */
	final void submitOrder() {
		// The visible progress bar also blocks a second submit, because the submit click only
		// proceeds while the bar is GONE.
		progressBar.setVisibility(View.VISIBLE);
		String amount = String.valueOf(totalPrice());
		String address = addressText.getText().toString().trim();
		String remark = remarkEdit.getText().toString().trim();
		String serviceTimeStr = timeShow.getText().toString().trim();
		// The placeholder prompt counts as no address and is sent as an empty string.
		if (address.equals(getString(R.string.input_address))) {
			address = "";
		}

		AuntCommentRequestBuilder temporaryRequestBuilder = new AuntCommentRequestBuilder(
				ServiceDetailActivity.this);
		Map<String, String> temporaryParams;
		// There are three request shapes. A fixed reward (status "3") sends its id. The share
		// campaign (status "4") sends "Y" as the last argument. Any other order sends orderId and
		// auntIds plus the user's red-envelope or coupon choice.
		if (rewardId != null && !rewardId.equals("")) {
			temporaryParams = temporaryRequestBuilder.build(serviceTimeStr,"1", "", serviceTime / 1000L, address, amount,
					serviceType, remark, rewardId, "");
		} else if (status != null && status.equals("4")) {
			temporaryParams = temporaryRequestBuilder.build(serviceTimeStr,"1", "",
					serviceTime / 1000L, address, amount, serviceType, remark,
					"", "Y");
		} else {
			String is_R = "";
			// This local shadows the field rewardId, which is known to be blank in this branch; it
			// carries only the coupon choice.
			String rewardId = "";
			if (redSelected) {
				is_R = "Y";
			}
			if (couponSelected) {
				// Takes the id of the coupon that refreshReward last picked for the current hours.
				rewardId = selectedReward.getRL_ID();
			}

			temporaryParams = temporaryRequestBuilder.build(orderId, serviceTimeStr, auntIds,
					"1", "", serviceTime / 1000L, address, amount, serviceType,
					remark, is_R, rewardId);
		}

		// The first argument is null here, while loadOrderData passes the activity.
		new SubmitOrderListener(this).send(null, temporaryParams);

	}

    /**
     * 加载用户的红包和优惠券
     */
	private void loadOrderData() {
		// Nothing loads for anonymous users, so both rows stay hidden. Only statuses "1" and "2"
		// call this method.
		if (AppApplication.isLoggedIn()) {
			// 加载红包
			Map<String, String> temporaryParams2 = new CommentRequestBuilder (this).build("2");
			// Request type "2" fetches the red envelope and type "1" fetches the coupons, each
			// handled by its own listener.
			new RedEnvelopeResponseListener(this).send(this, temporaryParams2);

			// 加载优惠券
			Map<String, String> temporaryParams3 = new CommentRequestBuilder (this).build("1");
			new CouponResponseListener(this).send(this, temporaryParams3);

		}
	}

	/**
	 * 获取应付金额
	 */
	final int totalPrice() {
		// For example, 3 hours at a unit price of 25 gives 75. Non-numeric hour text throws
		// NumberFormatException.
		return Integer.parseInt(timeShow.getText().toString().trim())
				* unitPrice;
	}

	/**
	 * Hiding the progress bar lets the user tap submit again after a failed request; nothing
	 * happens once the activity is finishing.
	 */
	protected final void showNetworkError() {
		if (this != null && !isFinishing()) {
			progressBar.setVisibility(View.GONE);
			ToastUtils.showToast(ServiceDetailActivity.this, R.string.network_tip);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// 100 is the request code used when starting SelectServiceAddressActivity, and that screen
		// must also answer with result code 100 for the address to be taken.
		case 100:
			if (resultCode == 100) {
				if (data != null) {
					String address = data.getStringExtra("address");
					addressText.setText(address);
				}
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_head_return:
			// 返回
			app.reportEvent("D.1-A");
			finish();
			break;
		case R.id.tv_service_address:
			Intent intent = new Intent(ServiceDetailActivity.this, CityListActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_activity_select_service_activate:
			// 去激活，需登录
			if (!isFinishing()) {
				Intent intent2;
				if (AppApplication.isLoggedIn()) {
					intent2 = new Intent(ServiceDetailActivity.this, PayActivity.class);
					intent2.putExtra("noOrder", true);
				} else {
					intent2 = new Intent(ServiceDetailActivity.this, LoginActivity.class);
				}
				startActivity(intent2);
			}
			break;
		case R.id.rl_activity_select_service_time:
			// 服务时间
			if (!isFinishing()) {
				app.reportEvent("D.1-B");
				KeyboardUtil.hideKeyboard(ServiceDetailActivity.this, timeLayout);
				timeDialog.show(getString(R.string.service_time_half_hour_tip),timeLayout);
			}
			break;
		case R.id.rl_activity_select_service_address:
			// 服务地址
			if (!isFinishing()) {
				app.reportEvent("D.1-C");
				KeyboardUtil.hideKeyboard(ServiceDetailActivity.this, addressLayout);
				startActivityForResult(new Intent(ServiceDetailActivity.this,SelectServiceAddressActivity.class), 100);
			}
			break;
		// The plus and minus buttons start hidden, so the hours can only be changed after this row
		// is tapped.
		case R.id.rl_service_serviceTime:
			KeyboardUtil.hideKeyboard(ServiceDetailActivity.this, serviceTimeLayout);
			minusButton.setVisibility(View.VISIBLE);
			addButton.setVisibility(View.VISIBLE);
			arrowImage.setVisibility(View.GONE);
			app.reportEvent("D.1-D");

			break;
		case R.id.iv_service_time_minus:
			if (timeHelper == null) {
				timeHelper = new CounterUpdater();
			}
			// Minus passes 1 and plus passes 2 to updateCounter. refreshReward then follows so the
			// chosen coupon matches the new hour count.
			CounterUpdater.updateCounter(this, 1, addButton,
					minusButton, timeShow, timeShow, 0, 0);
			refreshReward();
			break;
		case R.id.iv_service_time_add:
			if (timeHelper == null) {
				timeHelper = new CounterUpdater();
			}
			CounterUpdater.updateCounter(this, 2, addButton, minusButton,
					timeShow, timeShow, 0, 0);
			refreshReward();
			break;
		case R.id.et_activity_select_service_content_remark:
			app.reportEvent("D.1-F");
			break;
		case R.id.btn_order_speech:
			MainTabNavigator.startSpeech(this, remarkEdit);
			break;
		case R.id.rl_service_content_tip1:
			appendRemark(getString(R.string.service_detail_aunt_tip1));
			break;
		case R.id.rl_service_content_tip2:
			appendRemark(getString(R.string.service_detail_aunt_tip2));
			break;
		case R.id.ll_red:
			// Choosing the red envelope clears the coupon choice; tapping it again just clears the
			// red envelope.
			if (!redSelected) {
				redSelected = true;
				couponSelected = false;
				redCheck.setImageResource(R.drawable.cb_coupon_select_on);
				couponCheck.setImageResource(R.drawable.cb_coupon_select);
			} else {
				redSelected = false;
				redCheck.setImageResource(R.drawable.cb_coupon_select);
			}
			break;
		case R.id.ll_coupon:
			// The mirror of the red-envelope toggle: choosing the coupon clears the red envelope.
			if (!couponSelected) {
				couponSelected = true;
				redSelected = false;
				couponCheck.setImageResource(R.drawable.cb_coupon_select_on);
				redCheck.setImageResource(R.drawable.cb_coupon_select);
			} else {
				couponSelected = false;
				couponCheck.setImageResource(R.drawable.cb_coupon_select);
			}
			break;
		case R.id.btn_activity_select_service_content_submit:
			// 下订单
			try {
				if (!isFinishing()) {
					KeyboardUtil.hideKeyboard(ServiceDetailActivity.this,submitButton);
					app.reportEvent("D.1-G");
					if (AppApplication.isLoggedIn()) {
						// A visible bar means a request is already in flight, so the tap is
						// ignored.
						if (progressBar.getVisibility() == View.GONE) {
							// With no time chosen, the time dialog opens again with a prompt
							// instead of submitting.
							if (serviceTime == 0) {
								timeDialog.show(getString(R.string.service_time_unselect_tip),timeLayout);
							} else {
								serviceType = 1;
								// The reminder dialog appears only when TimeSelectDialog reports
								// it is needed and the "hasOrderRemind" preference is not "1";
								// otherwise the order goes out at once.
								String hasOrderRemind = (String) CommonPrefs
										.getCommonValue("hasOrderRemind", "");
								if (TimeSelectDialog
										.isRemindNeeded()
										&& !hasOrderRemind.equals("1")) {
									new OrderRemindDialog(ServiceDetailActivity.this, mDetailHandler).show();
								} else {
									submitOrder();
								}
							}
						}
					} else {
						Intent intent3 = new Intent(ServiceDetailActivity.this, LoginActivity.class);
						startActivity(intent3);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.tv_select_time_dialog_finish:
			// Confirming the dialog copies both the shown text and the millisecond value, which
			// the submit check relies on.
			timeText.setText(timeDialog.getSelectedTimeText());
			serviceTime = timeDialog.getSelectedTime();
			timeDialog.dismiss();
			break;
		case R.id.tv_select_time_dialog_cancel:
			timeDialog.dismiss();
		default:
			break;
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_detail);
		try {
			// The dialog gets this activity as its click listener, so its finish and cancel
			// buttons arrive in onClick.
			timeDialog = new TimeSelectDialog(this,this);
			timeHelper = new CounterUpdater();
			app = (MyApplication) getApplication();
			app.setContext(ServiceDetailActivity.this);
			priceHelper = AppConfig.getInstance(this);
			// Reads cached client info from the file "client_info.ser".
			clientInfo = (ClientInfoBean) FileCache.readFile(ServiceDetailActivity.this, "client_info.ser");
			headTitle = (TextView) findViewById(R.id.tv_head_content);
			headTitle.setText(R.string.service_detail);
			quickView = (ResizeView) findViewById(R.id.rv_quick);
			quickView.setSizeListener(new ServiceDetailResizeListener(this));
			contentLayout = (LinearLayout) findViewById(R.id.ll_content);
			ImageView returnButton = (ImageView) findViewById(R.id.iv_head_return);
			returnButton.setVisibility(View.VISIBLE);
			returnButton.setOnClickListener(this);
			// 开启左右滑动
			SlidingLinearLayout slidingLinearLayout = (SlidingLinearLayout) findViewById(R.id.sll);
			slidingLinearLayout.setSlideListener(this);
			// 等待进度条
			progressBar = (ProgressBar) findViewById(R.id.pb_head_progressbar);
			// 选择时间
			timeLayout = (RelativeLayout) findViewById(R.id.rl_activity_select_service_time);
			timeText = (TextView) timeLayout .findViewById(R.id.tv_activity_select_service_content_time);
			// 选择地址
			serviceAddress = (TextView) findViewById(R.id.tv_service_address);
			addressLayout = (RelativeLayout) findViewById(R.id.rl_activity_select_service_address);
			addressText = (TextView) addressLayout.findViewById(R.id.tv_activity_select_service_content_address);
			addressText.setText(R.string.input_address);
			remarkEdit = (EditText) findViewById(R.id.et_activity_select_service_content_remark);
			remarkEdit.setOnClickListener(this);

			// 提交订单
			submitButton = (Button) findViewById(R.id.btn_activity_select_service_content_submit);
			// 服务时长
			serviceTimeLayout = (RelativeLayout) findViewById(R.id.rl_service_serviceTime);
			arrowImage = (ImageView) findViewById(R.id.iv_jiantou_4);
			timeShow = (TextView) findViewById(R.id.tv_service_time_show);
			minusButton = (ImageView) findViewById(R.id.iv_service_time_minus);
			addButton = (ImageView) findViewById(R.id.iv_service_time_add);
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.ll_service_tip_2);
			layout.setVisibility(View.VISIBLE);
			findViewById(R.id.tv_activity_select_service_activate).setOnClickListener(this);
			topText = (TextView) findViewById(R.id.tv_service_top);
			auntTipText = (TextView) findViewById(R.id.tv_select_aunt_tip);
			LinearLayout serviceTipLayout = (LinearLayout) findViewById(R.id.ll_service_tip);
			// The tip block and its divider start hidden, as do the plus and minus buttons, while
			// the arrow shows.
			serviceTipLayout.setVisibility(View.GONE);// 隐藏
			View serviceLine = findViewById(R.id.service_line);
			serviceLine.setVisibility(View.GONE);// 隐藏
			minusButton.setVisibility(View.GONE);
			addButton.setVisibility(View.GONE);
			arrowImage.setVisibility(View.VISIBLE);
			Button speechButton = (Button) findViewById(R.id.btn_order_speech);
			redLayout = (LinearLayout) findViewById(R.id.ll_red);
			couponLayout = (LinearLayout) findViewById(R.id.ll_coupon);
			redCheck = (ImageView) findViewById(R.id.iv_red);
			couponCheck = (ImageView) findViewById(R.id.iv_coupon);
			redText = (TextView) findViewById(R.id.tv_red);
			couponText = (TextView) findViewById(R.id.tv_coupon);
			RelativeLayout remarkLayout1 = (RelativeLayout) findViewById(R.id.rl_service_content_tip1);
			RelativeLayout remarkLayout2 = (RelativeLayout) findViewById(R.id.rl_service_content_tip2);
			redLayout.setOnClickListener(this);
			couponLayout.setOnClickListener(this);
			serviceAddress.setOnClickListener(this);
			remarkLayout1.setOnClickListener(this);
			remarkLayout2.setOnClickListener(this);
			serviceTimeLayout.setOnClickListener(this);
			minusButton.setOnClickListener(this);
			addButton.setOnClickListener(this);
			submitButton.setOnClickListener(this);
			timeLayout.setOnClickListener(this);
			addressLayout.setOnClickListener(this);
			speechButton.setOnClickListener(this);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs outside the try block. The unit price comes from the static AppConfig getter after
		// the instance is obtained.
		priceHelper = AppConfig.getInstance(this);
		unitPrice = AppConfig.getUnitPrice();
		preferenceHelper = CommonPrefs.getInstance(this);
		serviceTime = 0;
		if (AppApplication.isLoggedIn()) {
			// Logged-in users see their last saved address, or the placeholder when none is
			// stored.
			lastAddress = (String) CommonPrefs.getCommonValue("lastServiceAddress", "");
			if (!lastAddress.equals("")) {
				addressText.setText(lastAddress);
			} else {
				addressText.setText(R.string.input_address);
			}
		}

		// The count starts at 2 hours, and the minus button gets its unclickable image at that
		// value.
		timeShow.setText("2");
		if (Integer.parseInt(timeShow.getText().toString().trim()) == 2) {
			minusButton.setImageResource(R.drawable.btn_service_time_delete_unclick);
		}
		// 入口类型
		status = getIntent().getStringExtra("status");
		if (status != null && !status.equals("")) {
			if (status.equals("1")) {
				// 指定家政师
				auntIds = getIntent().getStringExtra("auntIDs");
				auntNumber = getIntent().getIntExtra("aunt_number", 0);
				auntTipText.setText(String.format(
						getString(R.string.has_select_aunt_num), auntNumber));
				loadOrderData();
			} else if (status.equals("2")) {
				// 再次预约
				serviceRecord = (ServiceRecordBean) getIntent()
						.getSerializableExtra("ServiceRecordBean");
				auntNumber = getIntent().getIntExtra("aunt_number", 0);
				tag = getIntent().getStringExtra("tag");
				auntTipText.setText(String.format(
						getString(R.string.has_select_aunt_num), auntNumber));
				try {
					if (serviceRecord != null) {
						addressText.setText(serviceRecord.getRO_Address());
						// Hours are derived by integer division of the old price. A price of 75 at
						// 25 per hour gives 3; 80 also gives 3.
						int hours = Integer.parseInt(serviceRecord
								.getRO_Price())
								/ unitPrice;
						timeShow.setText(String.valueOf(hours));
						orderId = serviceRecord.getRO_ID();
						// A non-numeric id throws before it can be cleared. The catch then keeps
						// it as read and skips the aunt parsing below.
						if (orderId == null || orderId.equals("")
								|| Integer.parseInt(orderId) <= 0) {
							orderId = "";
						}
						// For tag "1", only the first aunt is used, taken from a bracketed, quoted
						// list. For example, ["12","34"] loses its outer brackets to become
						// "12","34"; the first item "12" then loses its quotes to give 12. For tag
						// "2", the raw field is sent as is.
						if (tag.equals("1")) {
							String aunts = serviceRecord.getRO_AuntIDs();
							if (aunts != null && !aunts.equals("")
									&& !aunts.equals("null")) {
								String aunts2 = aunts.substring(1,
										aunts.length() - 1);
								if (aunts2 != null) {
									String[] aunt = aunts2.split(",");
									if (aunt != null && aunt.length > 0) {
										if (aunt[0] != null
												&& !aunt[0].equals("")) {
											auntIds = aunt[0].substring(1,
													aunt[0].length() - 1);
										}
									}
								}
							}
						} else if (tag.equals("2")) {
							auntIds = serviceRecord.getRO_AuntIDs();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				loadOrderData();
			} else if (status.equals("3")) {
				// Status "3": the reward fixes the hours. The hours row is made unclickable and
				// its arrow hidden so the count cannot change. No red envelope or coupon is
				// loaded.
				RewardBean reward = (RewardBean) getIntent().getSerializableExtra("rewardBean");
				if (reward != null) {
					rewardId = reward.getRL_ID();
					rewardHour = reward.getRL_ServiceHour();
					rewardName = reward.getRL_Name();
					timeShow.setText(rewardHour);
					auntTipText.setText(rewardName);
					serviceTimeLayout.setClickable(false);
					arrowImage.setVisibility(View.GONE);
				}
			} else if (status.equals("4")) {
				// 分享的红包活动
				auntTipText
						.setText(getString(R.string.share_red_paper));
			}
		}

		// 记录统计事件
		app.reportEvent("D.1");
	}

	@Override
	public void onDestroy() {
		// Hides a spinner still showing from an unfinished submit.
		if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
			progressBar.setVisibility(View.GONE);
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		long currentTime = System.currentTimeMillis();
		// Integer division truncates the hours left before 2 is subtracted. A time 1h59m away
		// gives 1-2 = -1 and is reset; 2h59m away gives 2-2 = 0 and is kept; a past time is always
		// reset.
		if (serviceTime > 0 && (int) ((serviceTime - currentTime) / 3600000 - 2) < 0) {
			serviceTime = 0;
			timeText.setText(R.string.go_home_time);
			timeDialog.show(getString(R.string.service_time_overtime_tip),timeLayout);
		}

		LocationHelper locationHelper = new LocationHelper(
				ServiceDetailActivity.this);
		LocationHelper.showLocation(serviceAddress);
		String location = locationHelper.getLocation();
		// The share campaign shows its own tip in the top text instead of the location.
		if ("4".equals(status)) {
			topText.setText(R.string.red_envelope_tip_3);
		} else {
			topText.setText(location);
		}
		// The joined selected remarks replace the field; with none, the typed remark stays.
		if (selectedRemarks != null && selectedRemarks.size() > 0) {
			remarkEdit.setText(setRemarks());
		}

		MyApplication.clearCache();
		// Resets the submit button background on every resume.
		submitButton.setBackgroundResource(R.drawable.btn_button_selector);
		super.onResume();
	}

	/**
	 * Joins the remarks with full-width commas, then cuts at the last comma: ["a","b"] becomes
	 * "a，b，" and then "a，b". An empty list would give index -1 and throw, so the caller checks
	 * size first.
	 */
	private String setRemarks() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < selectedRemarks.size(); i++) {
			sb.append(selectedRemarks.get(i) + "，");
		}
		return sb.toString().substring(0,
				sb.toString().lastIndexOf("，"));
	}


}
