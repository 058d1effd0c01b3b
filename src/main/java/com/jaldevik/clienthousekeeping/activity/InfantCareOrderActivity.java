/*
 * Collects an infant-care order and sends it to the server. Contact name and phone are prefilled
 * from stored client info and the saved account, and a default service address is requested in
 * onCreate. onServiceAddressLoaded applies that default only while hasAddress is true, and
 * onNewIntent takes a user-chosen address and clears that flag. The date and weekday popups are
 * built on first tap and reused, and both are anchored to the submit button. Submit checks the
 * fields in a fixed order and, only if all pass, shows a progress dialog and sends the order
 * request, which onDestroy cancels by TAG.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.dialog.BackToMainDialog;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;
import com.jaldevik.clienthousekeeping.dialog.PromptDialog;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.ServiceAddressBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.PhoneValidator;
import com.jaldevik.clienthousekeeping.request.StringUtils;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.prefs.ClientPrefs;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.widget.PickerView;
import com.jaldevik.clienthousekeeping.widget.PopupWindowHelper;
import com.jaldevik.clienthousekeeping.widget.range.RangeBar;
import com.jaldevik.clienthousekeeping.widget.range.RangeChangeListener;
import com.jaldevik.clienthousekeeping.widget.wheel.DateTimePicker;
import com.jaldevik.clienthousekeeping.widget.wheel.TimePickerWheel;

import java.util.Calendar;

public class InfantCareOrderActivity extends BaseActivity {

	private final static String TAG = InfantCareOrderActivity.class
			.getSimpleName();

	/**
	 * 联系人姓名
	 */
	private EditText nameEdit;

	/**
	 * 联系人
	 */
	private EditText contactEdit;
	/**
	 * 电话
	 */
	private EditText phoneEdit;
	TextView addressText;
	/**
	 * 宝宝年龄
	 */
	TextView ageText;
	/**
	 * 宝宝年纪RangeBar
	 */
	private RangeBar ageRangeBar;
	/**
	 * Listener on the age range bar. It takes this activity, so it can update ageText and the age
	 * fields.
	 */
	RangeChangeListener ageRangeListener = new InfantCareAgeRangeListener(this);
	private Button submitButton;

	TextView dateText;
	private PopupWindowHelper datePicker;
	private DateTimePicker dateWheel;

	private RangeBar serviceTimeRange;
	RangeChangeListener timeRangeListener = new InfantCarePriceRangeListener(
			this);

	private PickerView[] weekdayPickers;
	private TextView timeText;
	TimePickerWheel timeWheel;
	Button weekdayButton;
	PopupWindowHelper addressPicker;

	String startAge;
	String endAge;
	/**
	 * 服务地址
	 */
	String addressValue;
	/**
	 * True while no address has been chosen here, which lets a server default fill the address;
	 * onNewIntent sets it from whether the returned address is empty.
	 */
	boolean hasAddress;
	BackToMainDialog loadingView;

	LoadingDialog progressDialog;

	private String cachedName;
	private String cachedPhone;


	View.OnClickListener popupClickListener = new InfantCareClickListener(this);
	PromptDialog addressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_infant_care_order);
		onReload();
		// Loads a default service address with request key 1; submission uses key 0.
		RequestManager.getInstance()
				.sendRequest(
						true,
						TAG,
						new InfantCareSimpleRequest(this,
								buildRequest(1),
								createNetListener(true, this)));
	}

	@Override
	protected void onDestroy() {
		RequestManager.getInstance().cancelRequest(TAG);
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		addressValue = intent.getStringExtra("address");
		// A non-empty returned address sets hasAddress to false, so a later server default cannot
		// overwrite the user's choice.
		hasAddress = TextUtils.isEmpty(addressValue);
		addressText.setText(StringUtils.nullToEmpty(addressValue));
		addressText.setTextColor(getResources().getColor(R.color.black));
	}

	/**
	 * 服务地址加载完成.
	 * 
	 * @param activity
	 *            当前页面
	 * @param bean
	 *            服务地址
	 */
	static void onServiceAddressLoaded(InfantCareOrderActivity activity,
			ServiceAddressBean bean) {
		// Only the first server address is used, and only while no address has been chosen.
		if (activity.hasAddress && bean.getAddress() != null
				&& bean.getAddress().size() > 0) {
			activity.addressValue = bean.getAddress().get(0);
			activity.addressText.setText(StringUtils
					.nullToEmpty(activity.addressValue));
		}
	}

	@Override
	public final void onReload() {

		ImageView backImage = (ImageView) findViewById(R.id.ivBackLeft);
		backImage.setOnClickListener(this);

		TextView titleText = (TextView) findViewById(R.id.tvTitle);
		titleText.setText(R.string.infant_care_title);
		TextView introTextView = (TextView) findViewById(R.id.tvRight);
		introTextView.setText(R.string.detail_help);
		introTextView.setVisibility(View.VISIBLE);
		introTextView.setTextColor(getResources().getColor(R.color.orange));
		introTextView.setOnClickListener(this);

		nameEdit = (EditText) findViewById(R.id.name_et);

		contactEdit = (EditText) findViewById(R.id.contact_et);
		phoneEdit = (EditText) findViewById(R.id.phone_et);
		addressText = (TextView) findViewById(R.id.address_tv);
		addressText.setOnClickListener(this);
		ageText = (TextView) findViewById(R.id.age_range_text);
		ageRangeBar = (RangeBar) findViewById(R.id.age_range_bar);
		// Age bar bounds are 5 to 20. startAge and endAge are set separately below to "35" and
		// "50".
		ageRangeBar.setRange(5, 20);
		ageRangeBar.setOnRangeChangeListener(ageRangeListener);
		timeText = (TextView) findViewById(R.id.time_text);
		timeText.setOnClickListener(this);

		dateText = (TextView) findViewById(R.id.date_text);
		serviceTimeRange = (RangeBar) findViewById(R.id.time_range_bar);
		serviceTimeRange
				.setRange(16, 36);
		serviceTimeRange.setOnRangeChangeListener(timeRangeListener);
		startAge = "35";
		endAge = "50";
		weekdayButton = (Button) findViewById(R.id.weekday_bt);
		weekdayButton.setOnClickListener(this);
		hasAddress = true;

		ClientPrefs.getInstance(this);
		ClientInfoBean bean = ClientPrefs.getClientInfo();
		addressDialog = new PromptDialog(this);
		// 设置联系人姓名
		String name = "";
		if (bean != null) {
			name = bean.getName();
		}
		contactEdit.setText(name);
		// 设置联系人手机号
		CommonPrefs.getInstance(this);
		String account = (String) CommonPrefs.getCommonValue("account",
				"");
		phoneEdit.setText(account);
		submitButton = (Button) findViewById(R.id.submit_bt);
		submitButton.setOnClickListener(this);
		this.loadingView = new BackToMainDialog(this);
		this.progressDialog = new LoadingDialog(this);

		// The cached hint is shown in the name field only when both cachedName and cachedPhone are
		// non-empty.
		if (!TextUtils.isEmpty(cachedName) && !TextUtils.isEmpty(cachedPhone)) {
			nameEdit.setText(String.format(getString(R.string.cached_hint),
					cachedPhone, cachedName));
		}

		addressDialog.listener = new InfantCareCloseListener(this);

		weekdayPickers = new PickerView[] {
				(PickerView) findViewById(R.id.weekday1_picker),
				(PickerView) findViewById(R.id.weekday2_picker) };

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.time_text:
			// The date popup and its wheel are created once and reused. The wheel starts at
			// today's date, with the month in Calendar's zero-based form.
			if (datePicker == null) {
				View view = getLayoutInflater().inflate(
						R.layout.date_time_wheel, null);
				datePicker = new PopupWindowHelper(this, submitButton, view);
				dateWheel = new DateTimePicker(this, view);
				Calendar calendar = Calendar.getInstance();
				dateWheel.init(calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH));
				// 点击确定
				view.findViewById(R.id.date_wheel_confirm_button)
						.setOnClickListener(this);
				// 取消
				view.findViewById(R.id.date_wheel_cancel_button)
						.setOnClickListener(this);
				view.findViewById(R.id.date_wheel_root)
						.setOnClickListener(this);
			}
			datePicker.show();
			break;
		case R.id.date_wheel_confirm_button:
			datePicker.dismiss();
			// The picked timestamp goes into timeText, which submit later checks and sends as the
			// weekday value.
			timeText.setText(dateWheel.getTimestamp());
			break;
		case R.id.date_wheel_cancel_button:
			datePicker.dismiss();
			break;
		case R.id.weekday_bt:
			// The weekday popup is also built once. Its confirm and cancel buttons go to
			// popupClickListener rather than this onClick, and the wheel is bound to
			// weekdayButton.
			if (addressPicker == null) {
				View view = getLayoutInflater().inflate(
						R.layout.price_range_wheel, null);
				view.findViewById(R.id.date_wheel_confirm_button)
						.setOnClickListener(popupClickListener);
				view.findViewById(R.id.date_wheel_cancel_button)
						.setOnClickListener(popupClickListener);
				TextView defaultTextView = (TextView) view
						.findViewById(R.id.default_text);
				defaultTextView.setText("\u9009\u62e9\u963f\u59e8\u7c4d\u8d2f");
				timeWheel = new TimePickerWheel(this, view);
				timeWheel.bindButton(weekdayButton);
				addressPicker = new PopupWindowHelper(this, submitButton, view);
			}
			addressPicker.show();
			break;
		case R.id.ivBackLeft:
			finish();
			break;
		case R.id.tvRight:
			// The help link opens BecomeVIPActivity with type 1.
			Intent intent5 = new Intent(this, BecomeVIPActivity.class);
			intent5.putExtra("type", 1);
			startActivity(intent5);
			break;
		case R.id.address_tv:
			// 选择服务地址
			Intent intent = new Intent(this, SelectServiceAddressActivity.class);
			// The chosen address comes back through onNewIntent in the "address" extra.
			intent.putExtra("isInfant", true);
			startActivity(intent);
			break;
		// Checks run in this order: contact name, phone (non-empty and accepted by
		// PhoneValidator), the timeText value, and the address. Each failure shows a toast and
		// returns before the progress dialog appears.
		case R.id.submit_bt:
			// 姓名
			String linkman = nameEdit.getText().toString();
			// 联系人
			String contactName = contactEdit.getText().toString();
			if (TextUtils.isEmpty(contactName)) {
				ToastUtils.showCenterToast(this, R.string.order_error_contact);
				return;
			}
			String startTime = dateText.getText().toString();
			// 联系人电话
			String contactPhone = phoneEdit.getText().toString();
			if (TextUtils.isEmpty(contactPhone)
					|| !PhoneValidator.isValid(contactPhone)) {
				ToastUtils.showCenterToast(this,
						R.string.order_error_contact_phone);
				return;
			}

			// Builds the 1-based indexes of the checked weekday pickers. Both checked give
			// "[1,2]", only the second gives "[2]", and none gives an empty string. The trailing
			// comma is removed before the closing bracket.
			StringBuffer weekdayBuffer = new StringBuffer();
			if (weekdayPickers[0].isChecked()
					|| weekdayPickers[1].isChecked()) {
				weekdayBuffer.append("[");
				for (int index = 0; index < weekdayPickers.length; index++) {
					if (weekdayPickers[index].isChecked()) {
						weekdayBuffer.append(index + 1).append(
								",");
					}
				}
				weekdayBuffer.deleteCharAt(weekdayBuffer.length() - 1);
				weekdayBuffer.append("]");
			}

			String weekday = timeText.getText().toString();
			// Rejects an empty value and the "unselected" placeholder text.
			if (TextUtils.isEmpty(weekday)
					|| weekday.equals(getString(R.string.infant_day_unselected))) {
				ToastUtils.showCenterToast(this,
						R.string.infant_day_unselected);
				return;
			}

			// 服务地址
			if (TextUtils.isEmpty(addressValue)) {
				ToastUtils.showCenterToast(this, R.string.order_error_address);
				return;
			}
			String address = addressValue;
			String workTime = weekdayBuffer.toString();
			// The dialog is shown just before the request. Errors go to InfantCareErrorListener,
			// and the response goes to the listener built with key 0.
			progressDialog.show();
			RequestManager.getInstance().sendRequest(
					false,
					TAG,
					new InfantCareOrderRequest(this,
							buildRequest(0),
							new InfantCareErrorListener(this), linkman,
							contactName, contactPhone, address, startTime,
							weekday, workTime));
			break;
		default:
			break;
		}
	}

	// 创建一个响应
	@Override
	public final Response.Listener<String> buildRequest(int key) {
		// The key marks the request type: 0 for order submission and 1 for the default-address
		// load.
		return new InfantCareResponseListener(this, key);
	}

}
