/*
 * Phone login dialog that also serves as a phone check before a consult, chosen by the
 * isVertifyLogin intent extra. Tapping get-code validates the phone, stores it as account and
 * sends LoginCodeRequest. Tapping login also needs the code and the agreement box, and it sends
 * LoginCredentialsRequest. handleLoginResult saves the returned client info, then finishes, opens
 * a profile screen, or posts the saved consult, whose reply handleOrderResult handles. The SMS
 * observer and smsWatcher live until onDestroy, which releases them and cancels requests under the
 * LoginDialogActivity tag.
 */
package com.jaldevik.clienthousekeeping.activity.dialog;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.activity.PersonalInformationActivity;
import com.jaldevik.clienthousekeeping.activity.WebViewActivity;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.verifycode.SendCodeClickListener;
import com.jaldevik.clienthousekeeping.request.KeyboardUtil;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;
import com.jaldevik.clienthousekeeping.request.ConsultMessagePoster;
import com.jaldevik.clienthousekeeping.request.PhoneValidator;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.prefs.ClientPrefs;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.service.SmsCodeObserver;
import com.jaldevik.clienthousekeeping.widget.ButtonAnimator;

/**
 * 类说明：登录注册界面
 */
public class LoginDialogActivity extends BaseActivity {
	private EditText phoneInput, codeInput;
	private CheckBox agreeCheckBox;
	private TextView loginButton, getCodeButton;
	private SmsCodeObserver smsObserver;
	/**
	 * Set from the launching intent in onCreate before onReload, which reads it to pick the
	 * layout.
	 */
	boolean isVerifyLogin = false;
	/**
	 * Filled from the inputs by validateInput; phone is also preset from the saved account.
	 */
	String phone, code;
	LoadingDialog loadingDialog;
	/**
	 * Built in onCreate after onReload, so it is null before then; handleSendCodeResult calls
	 * scheduleShow on it after a code is sent.
	 */
	SendCodeClickListener smsWatcher;

	/**
	 * Dismisses the loading dialog. Success toasts code_sent and calls smsWatcher.scheduleShow;
	 * failure shows the server message, or code_send_failed when it is empty. Nothing runs once
	 * the activity is finishing.
	 */
	static void handleSendCodeResult(LoginDialogActivity activity,
	    ResultBean result) {
		if (activity != null && !activity.isFinishing()) {
			if (activity.loadingDialog != null)
				activity.loadingDialog.dismiss();
			if (result != null) {
				if (result.isSuccess()) {
					ToastUtils.showCenterToast(activity, R.string.code_sent);
					activity.smsWatcher.scheduleShow();
				} else {
					String msg = result.getMsg();
					if (TextUtils.isEmpty(msg))
						ToastUtils.showCenterToast(activity, R.string.code_send_failed);
					else
						ToastUtils.showCenterToast(activity, msg);
				}
			}
		}
	}

	/**
	 * Trims both inputs into the fields, then checks the phone. Code and agreement are checked
	 * only for login and only after a valid phone, so at most one toast appears. Example: a valid
	 * phone with an empty code gives number_null and false; a valid phone and code with the box
	 * unchecked gives hint_agree_license and false.
	 */
	private boolean validateInput(boolean isLogin) {
		boolean legal = true;
		this.phone = this.phoneInput.getText().toString().trim();
		this.code = this.codeInput.getText().toString().trim();
		if (TextUtils.isEmpty(this.phone)
		    || !PhoneValidator
		        .isValid(this.phone)) {
			ToastUtils.showCenterToast(this,
			    R.string.phone_format_error);
			legal = false;
		}
		if (isLogin && legal) {
			if (TextUtils.isEmpty(this.code)) {
				ToastUtils.showCenterToast(this,
				    R.string.number_null);
				return false;
			}
			if (!this.agreeCheckBox.isChecked()) {
				ToastUtils.showCenterToast(this,
				    R.string.hint_agree_license);
				legal = false;
			}
		}
		return legal;
	}

	static void handleLoginResult(LoginDialogActivity activity,
	    ResultBean result) {
		if (activity != null && !activity.isFinishing()) {
			if (activity.loadingDialog != null)
				activity.loadingDialog.dismiss();
			if (result != null) {
				if (result.isSuccess()) {
					// Raises the app-wide login-changed flag before either mode's branch runs.
					AppApplication.loginChanged = true;
					ClientInfoBean clientInfo = (ClientInfoBean) result.getObject();
					ClientPrefs.getInstance(activity)
					    .saveClientInfo(clientInfo);
					// In verification mode, a missing name sends the user to finish their profile
					// first. Otherwise the saved consult is posted and this screen stays open
					// until its result.
					if (activity.isVerifyLogin) {
						if (TextUtils.isEmpty(clientInfo.getName())) {
							NavigationUtils.startActivity(activity,
							    FinishInformationDialogActivity.class);
							activity.finish();
						} else {
							ConsultMessagePoster.getInstance(activity)
							    .sendConsultMessage("LoginDialogActivity",
							        activity.buildRequest(2), null);
						}
					} else {
						// Normal login closes the dialog either way, first opening
						// PersonalInformationActivity when the name is empty.
						if (TextUtils.isEmpty(clientInfo.getName()))
							NavigationUtils.startActivity(activity,
							    PersonalInformationActivity.class);
						activity.finish();
					}
				} else {
					String msg = result.getMsg();
					if (!TextUtils.isEmpty(msg))
						ToastUtils.showCenterToast(activity, msg);
				}
			}
		}
	}

	/**
	 * Same consult-result handling as the profile dialog: success goes to the wait-reply screen.
	 */
	static void handleOrderResult(LoginDialogActivity activity,
	    ResultBean result) {
		if (result != null) {
			if (result.isSuccess()) {
				NavigationUtils.startActivity(activity,
				    WaitReplyDialogActivity.class);
				activity.finish();
			} else {
				String msg = result.getMsg();
				if (TextUtils.isEmpty(msg))
					ToastUtils.showCenterToast(activity, R.string.submit_failed);
				else
					ToastUtils.showCenterToast(activity, msg);
			}
		}
	}

	/**
	 * The same listener class serves all three requests: 0 send code, 1 log in, 2 post consult.
	 */
	@Override
	public final Response.Listener<String> buildRequest(int requestType) {
		return new LoginResponseListener(this, requestType);
	}

	@Override
	public final void onReload() {
		this.loadingDialog = new LoadingDialog(this);
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.login_layout);
		this.phoneInput = (EditText)findViewById(R.id.phone_input);
		this.codeInput = (EditText)findViewById(R.id.code_input);
		this.getCodeButton = (TextView)findViewById(R.id.get_code);
		this.loginButton = (TextView)findViewById(R.id.login);
		this.agreeCheckBox = (CheckBox)findViewById(R.id.agree);
		TextView licenseView = (TextView)findViewById(R.id.license);
		// The cast expects the account value to be a String, which is how get-code and login store
		// it.
		this.phone = (String)CommonPrefs.getInstance(this)
		    .getCommonValue("account", "");
		this.phoneInput.setText(this.phone);
		// Verification mode picks the background from isSexMan, shows the hint, hides the login
		// information layout and relabels the button.
		if (this.isVerifyLogin) {
			boolean isSex = (boolean)CommonPrefs.getInstance(this)
			    .getCommonValue("isSexMan",
			        false);
			if (isSex) {
				layout.setBackgroundResource(R.drawable.bg_login_man);
			} else {
				layout.setBackgroundResource(R.drawable.bg_login_woman);
			}
			TextView hintView = (TextView)findViewById(R.id.hint);
			LinearLayout mLayout = (LinearLayout)findViewById(R.id.login_information_layout);
			hintView.setVisibility(View.VISIBLE);
			mLayout.setVisibility(View.GONE);
			this.loginButton.setText(R.string.vertify_phone);
		}
		this.getCodeButton.setOnClickListener(this);
		this.loginButton.setOnClickListener(this);
		licenseView.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Clicks are handled here alone; BaseActivity.onClick is not called, unlike the other two
		// dialogs.
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.license:
				NavigationUtils.startActivity(LoginDialogActivity.this,
				    WebViewActivity.class);
				break;
			case R.id.get_code:
				// With false only the phone is checked, so no code or agreement is needed to
				// request one.
				if (validateInput(false)) {
					CommonPrefs.getInstance(this)
					    .putCommonValue(
					        "account",
					        this.phone);
					ButtonAnimator.getInstance(getCodeButton,
					    R.drawable.selector_button_earn,
					    R.drawable.selector_button_goto)
					    .start();
					// Shown before sending; handleSendCodeResult dismisses it.
					this.loadingDialog.show();
					RequestManager.getInstance()
					    .sendRequest(
					        true,
					        "LoginDialogActivity",
					        new LoginCodeRequest(this,
					          this
					            .buildRequest(0),
					            this.createDialogListener(this,
					              this.loadingDialog)));
				}
				// Runs even when validation fails. The first tap registers one observer on the SMS
				// store, and it is kept for onDestroy.
				if (this.smsObserver == null) {
					this.smsObserver = new SmsCodeObserver(this,
					    new Handler(), this.codeInput);
					getContentResolver().registerContentObserver(
					    Uri.parse("content://sms/"), true,
					    this.smsObserver);
				}
				break;
			case R.id.login:
				// The keyboard is hidden before validation, so this happens even when the input is
				// rejected.
				KeyboardUtil.hideKeyboard(this, loginButton);
				if (validateInput(true)) {
					CommonPrefs.getInstance(this)
					    .putCommonValue(
					        "account",
					        this.phone);
					this.loadingDialog.show();
					// The same loading dialog is reused and relabelled with the logining string;
					// handleLoginResult dismisses it.
					this.loadingDialog
					    .setMessageResId(R.string.logining);
					RequestManager
					    .getInstance()
					    .sendRequest(
					        true,
					        "LoginDialogActivity",
					        new LoginCredentialsRequest(
					            this,
					            this
					              .buildRequest(1),
					              this.createDialogListener(this,
					                this.loadingDialog)));
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog_login);
		// The extra key is read as isVertifyLogin and defaults to false, which gives the normal
		// login layout.
		this.isVerifyLogin = getIntent().getBooleanExtra("isVertifyLogin",
		    false);
		onReload();
		this.smsWatcher = new SendCodeClickListener(this,
		    this.phoneInput);
	}

	@Override
	protected void onDestroy() {
		// released is set before the superclass teardown. The SMS observer is unregistered only if
		// a get-code tap registered it, and requests under this activity's tag are cancelled last.
		this.smsWatcher.released = true;
		super.onDestroy();
		if (this.smsObserver != null)
			getContentResolver().unregisterContentObserver(
			    this.smsObserver);
		RequestManager.getInstance().cancelRequest(
		    "LoginDialogActivity");
	}

	/**
	 * Same outside-touch rule: with slop 16 and a 600-pixel-wide window, an ACTION_DOWN at x = 620
	 * closes the dialog, while one at x = 610 falls through to the default handling.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = true;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				int x = (int)event.getX();
				int y = (int)event.getY();
				int slop = ViewConfiguration.get(this)
				    .getScaledWindowTouchSlop();
				View decorView = getWindow().getDecorView();
				int outside = x < -slop || y < -slop
				    || x > (decorView.getWidth() + slop)
				    || y > (decorView.getHeight() + slop) ? 1
				    : 0;
				if (outside != 0) {
					finish();
					return handled;
				}
				// a touch inside the window gets the default handling
			default:
				handled = super.onTouchEvent(event);
		}
		return handled;
	}
}
