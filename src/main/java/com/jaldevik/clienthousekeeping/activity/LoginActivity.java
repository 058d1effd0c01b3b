/*
 * Signs a client in with a phone number and an SMS verification code. The send-code button
 * validates only the phone, saves it as "account" and sends a code request, and it also sets up an
 * SMS observer given passwordEdit. The login button validates phone, code and agreement and sends
 * the login request. Both requests go through buildRequest, whose type (0 for the code, 1 for
 * login) is given to the response listener, and onSendCodeResult and onLoginResult handle the
 * results. Requests are tagged "LoginActivity" and, with the SMS observer, released in onDestroy.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.verifycode.SendCodeClickListener;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.KeyboardUtil;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;
import com.jaldevik.clienthousekeeping.request.PhoneValidator;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.prefs.ClientPrefs;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.service.SmsCodeObserver;
import com.jaldevik.clienthousekeeping.widget.ButtonAnimator;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;

public class LoginActivity extends BaseActivity {

	/**
	 * 手机号码
	 */
	private EditText phoneEdit;
	/**
	 * 验证码
	 */
	private EditText passwordEdit;
	/**
	 * 获取验证码按钮
	 */
	private TextView sendCodeView;
	/**
	 * 登录按钮
	 */
	private TextView loginView;
	/**
	 * 同意按钮
	 */
	private CheckBox agreeCheckBox;
	
	/**
	 * 短信内容监听器
	 */
	private SmsCodeObserver smsObserver;

	/**
	 * Set by checkInput from the trimmed text of the two fields; the click handlers save phone as
	 * "account" once it passes.
	 */
	String phone;
	String password;
	
	LoadingDialog loadingDialog;
	
	SendCodeClickListener smsHelper;

	/**
	 * 处理发送验证码的返回结果
	 */
	void onSendCodeResult(ResultBean bean) {
		loadingDialog.dismiss();
		if (bean != null) {
			if (bean.isSuccess()) {
				ToastUtils.showCenterToast(this, R.string.code_sent);
				// Only a successful send hands over to smsHelper; a failure shows the server
				// message, or a stock text when that message is empty.
				smsHelper.scheduleShow();
			} else {
				String msg = bean.getMsg();
				if (TextUtils.isEmpty(msg)) {
					ToastUtils.showCenterToast(this, R.string.code_send_failed);
				} else {
					ToastUtils.showCenterToast(this, msg);
				}
			}
		}
	}

	/**
	 * Returns true only when the input is complete for the action. Checks run in order and only
	 * the first failure is toasted: an empty or invalid phone, then, for login only, an empty
	 * code, then an unchecked agreement. For sending a code a valid phone is enough.
	 */
	private boolean checkInput(boolean isLogin) {
		boolean value = false;
		phone = phoneEdit.getText().toString().trim();
		password = passwordEdit.getText().toString().trim();

		if (TextUtils.isEmpty(phone) || !PhoneValidator.isValid(phone)) {
			ToastUtils.showCenterToast(this, R.string.login_phone_hint);
		} else {
			if (isLogin) {
				if (TextUtils.isEmpty(password)) {
					ToastUtils.showCenterToast(this, R.string.login_captcha_hint);
				} else if (!agreeCheckBox.isChecked()) {
					ToastUtils.showCenterToast(this, R.string.must_agree_tips);
				} else {
					value = true;
				}
			} else {
				value = true;
			}
		}
		return value;
	}

	/**
	 * 处理登录的返回结果
	 */
	void onLoginResult(ResultBean bean) {
		// The dialog is dismissed first, so it closes even for a null bean.
		loadingDialog.dismiss();
		// A success without a payload is ignored; a failure never carries one and shows its message.
		if (bean != null && (bean.getObject() != null || !bean.isSuccess())) {
			if (bean.isSuccess()) {
				ClientInfoBean clientInfo = (ClientInfoBean) bean.getObject();
				ClientPrefs.getInstance(this);
				ClientPrefs.saveClientInfo(clientInfo);
				// A client without a name is sent on to fill in personal information; the login
				// screen finishes in both cases.
				if (TextUtils.isEmpty(clientInfo.getName())) {
					NavigationUtils.startActivity(this, PersonalInformationActivity.class);
				}
				finish();
			} else {
				String msg = bean.getMsg();
				if (!TextUtils.isEmpty(msg)) {
					ToastUtils.showCenterToast(this, msg);
				} else {
					ToastUtils.showCenterToast(this, R.string.request_failed);
				}
			}
		}
	}

	@Override
	public final Response.Listener<String> buildRequest(int type) {
		return new LoginResponseListener(this, type);
	}

	@Override
	public final void onReload() {
		SlidingLinearLayout layout = (SlidingLinearLayout) findViewById(R.id.sliding_layout);
		ImageView backView = (ImageView) findViewById(R.id.back_button);
		((TextView) findViewById(R.id.headline_txt)).setText(R.string.login_sign_in);
		loadingDialog = new LoadingDialog(this);
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		passwordEdit = (EditText) findViewById(R.id.pwd_edit);
		sendCodeView = (TextView) findViewById(R.id.send_code_txt);
		loginView = (TextView) findViewById(R.id.login_txt);
		agreeCheckBox = (CheckBox) findViewById(R.id.agree_check);
		TextView agreementView = (TextView) findViewById(R.id.agreement_txt);

		findViewById(R.id.call_button).setOnClickListener(this);

		CommonPrefs.getInstance(this);
		// Prefills the last phone saved on send-code or login, or nothing on first use.
		phone = (String) CommonPrefs.getCommonValue("account", "");
		phoneEdit.setText(phone);

		layout.bindActivity(this);
		backView.setOnClickListener(this);
		sendCodeView.setOnClickListener(this);
		loginView.setOnClickListener(this);
		agreementView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.call_button:
			Intent intent = new Intent(this, ContactServiceActivity.class);
			intent.putExtra("type", 2);
			intent.putExtra("isPutPhone", true);
			// The raw field text is passed, untrimmed and unvalidated.
			intent.putExtra("phone", phoneEdit.getText().toString());
			startActivity(intent);
			break;

		case R.id.back_button:
			finish();
			break;
		case R.id.send_code_txt:
			if (checkInput(false)) {
				CommonPrefs.getInstance(this);
				CommonPrefs.putCommonValue("account", phone);

				ButtonAnimator.getInstance(sendCodeView, R.drawable.send_code_nor, R.drawable.send_code_press).start();
				loadingDialog.show();
				RequestManager.getInstance().sendRequest(true, "LoginActivity", 
						new LoginCodeRequest(this, buildRequest(0), createDialogListener(this, loadingDialog)));
			}
			// 只保留一个短信监听器
			if (smsObserver != null) {
				getContentResolver().unregisterContentObserver(smsObserver);
			}
			// This registration runs whether or not the phone passed checkInput, so each tap on
			// send-code replaces the observer; it watches the SMS content URI and its descendants.
			smsObserver = new SmsCodeObserver(this, new Handler(), passwordEdit);
			getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
			break;
		case R.id.agreement_txt:
			NavigationUtils.startActivity(this, WebViewActivity.class);
			break;
		case R.id.login_txt:
			KeyboardUtil.hideKeyboard(this, loginView);
			if (checkInput(true)) {
				CommonPrefs.getInstance(this);
				CommonPrefs.putCommonValue("account", phone);
				loadingDialog.show();
				loadingDialog.setMessageResId(R.string.successful_login);
				RequestManager.getInstance().sendRequest(true, "LoginActivity",
						new LoginCredentialRequest(this, buildRequest(1), createDialogListener(this, loadingDialog)));
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		onReload();
		// Created after onReload, because it needs phoneEdit, which onReload finds.
		smsHelper = new SendCodeClickListener(this, phoneEdit);
	}

	@Override
	protected void onDestroy() {
		// Cleanup runs before super.onDestroy: smsHelper is flagged as released, the SMS observer,
		// if any, is unregistered, and requests tagged "LoginActivity" are cancelled.
		smsHelper.released = true;
		
		if (smsObserver!=null) {
			getContentResolver().unregisterContentObserver(smsObserver);
		}
		
		RequestManager.getInstance().cancelRequest("LoginActivity");
		
		super.onDestroy();
	}
}
