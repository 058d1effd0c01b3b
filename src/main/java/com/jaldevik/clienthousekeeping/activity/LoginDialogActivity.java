/*
 * Runs a dialog-style login by phone number, where a code requested by SMS goes into the password
 * field. `validateInput` gates both requests, and both are tagged "LoginDialogActivity" so
 * `onDestroy` can cancel them. The `what` code passed to `createListener` tells the requests
 * apart: 0 for the code request, 1 for login. The static `onSmsCodeResult` and `onLoginResult`
 * dismiss the shared `progressDialog` and report the outcome. An SMS content observer is
 * registered while the screen lives and is unregistered on destroy.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.net.RequestManager;
import com.jaldevik.clienthousekeeping.service.SmsCodeObserver;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;
import com.jaldevik.clienthousekeeping.util.KeyboardUtil;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.request.PhoneValidator;
import com.jaldevik.clienthousekeeping.prefs.ClientPrefs;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.widget.ButtonAnimator;

public class LoginDialogActivity extends BaseActivity
{

	private EditText accountEdit;
	private EditText passwordEdit;

	private TextView sendCodeButton;
	private TextView loginButton;

	private CheckBox agreementCheckBox;

	/**
	 * Refreshed from the inputs by every `validateInput` call, and read when the account is saved.
	 */
	String accountName;
	String password;

	private SmsCodeObserver smsObserver;
	LoadingDialog progressDialog;

	// Handles the server response of the verification code request
	static void onSmsCodeResult(LoginDialogActivity activity, ResultBean bean)
	{
		// No null check is needed because `initViews` always creates this dialog before any
		// request can be sent.
		activity.progressDialog.dismiss();
		if (bean != null)
		{
			if (bean.isSuccess())
			{
				ToastUtils.showToast(activity, 2131165402);
			}
			else
			{
				String msg = bean.getMsg();
				if (TextUtils.isEmpty(msg))
				{
					ToastUtils.showToast(activity, 2131165446);
				}
				else
				{
					ToastUtils.showToast(activity, msg);
				}
			}
		}
	}

	/**
	 * Checks in a fixed order and toasts only the first failure: a valid phone number, then (when
	 * `checkPsw` is true) a non-empty password, then the agreement box. With `checkPsw` false, as
	 * for the code request, only the phone is checked. Both fields are trimmed and stored in the
	 * fields first.
	 */
	private boolean validateInput(boolean checkPsw)
	{
		boolean isOK = false;

		accountName = accountEdit.getText().toString().trim();
		password = passwordEdit.getText().toString().trim();

		if (TextUtils.isEmpty(accountName) || !PhoneValidator.isValid(accountName))
		{
			ToastUtils.showToast(this, R.string.input_correct_phone_number);
		}
		else
		{
			if (checkPsw)
			{
				if (TextUtils.isEmpty(password))
				{
					ToastUtils.showToast(this, R.string.input_psw_all);
				}
				else if (!agreementCheckBox.isChecked())
				{
					ToastUtils.showToast(this, R.string.check_agreement_input_tips);
				}
				else
				{
					isOK = true;
				}
			}
			else
			{
				isOK = true;
			}
		}

		return isOK;
	}

	// Handles the server response of the login request
	static void onLoginResult(LoginDialogActivity activity, ResultBean bean)
	{
		activity.progressDialog.dismiss();
		// A successful response with a null object is handled like a failure.
		if (bean != null)
		{
			// The response object is cast to `ClientInfoBean`, so a successful login must carry
			// one.
			if (bean.isSuccess() && bean.getObject() != null)
			{
				AppApplication.loginChanged = true;
				ClientInfoBean info = (ClientInfoBean) bean.getObject();
				ClientPrefs.getInstance(activity);
				ClientPrefs.saveClientInfo(info);
				// A profile with no name sends the user to `PersonalInformationActivity` before
				// this dialog closes.
				if (TextUtils.isEmpty(info.getName()))
				{
					NavigationUtils.startActivity(activity, PersonalInformationActivity.class);
				}
				activity.finish();
			}
			else
			{
				String msg = bean.getMsg();
				// Unlike `onSmsCodeResult`, a failure with an empty message shows no toast.
				if (!TextUtils.isEmpty(msg))
				{
					ToastUtils.showToast(activity, msg);
				}
			}
		}
	}

	@Override
	public final Response.Listener<String> createListener(int what)
	{
		return new LoginResponseListener(this, what);
	}

	@Override
	public final void initViews()
	{
		progressDialog = new LoadingDialog(this);

		accountEdit = (EditText) findViewById(R.id.login_dialog_account_edit);
		passwordEdit = (EditText) findViewById(R.id.login_dialog_password_edit);
		sendCodeButton = (TextView) findViewById(R.id.login_dialog_get_code_btn);
		loginButton = (TextView) findViewById(R.id.login_dialog_login_btn);
		agreementCheckBox = (CheckBox) findViewById(R.id.login_activity_agreement_tv);

		TextView agreementView = (TextView) findViewById(R.id.login_activity_show_agreement);

		CommonPrefs.getInstance(this);
		// Prefills the account that the last login attempt that passed validation stored under
		// "account", or an empty string the first time.
		String ac = (String) CommonPrefs.getCommonValue("account", "");

		accountName = ac;
		accountEdit.setText(accountName);

		sendCodeButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		agreementView.setOnClickListener(this);
		findViewById(R.id.close_login_dialog_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.login_dialog_login_btn:

			KeyboardUtil.hide(this, loginButton);

			if (validateInput(true))
			{
				// save account name
				CommonPrefs.getInstance(this);
				CommonPrefs.putCommonValue("account", accountName);

				progressDialog.show();
				progressDialog.setMessageResId(R.string.do_login_tip);

				RequestManager.getInstance().addRequest(true, "LoginDialogActivity", new LoginCallback(this, createListener(1), createDialogErrorListener(this, progressDialog)));
			}

			break;
		case R.id.login_dialog_get_code_btn:
			if (validateInput(false))
			{
				// The button animation and request start only after the phone number is accepted.
				ButtonAnimator.getInstance(sendCodeButton, R.drawable.round_button_bg_ch, R.drawable.round_button_bg_click).start();
				progressDialog.show();
				RequestManager.getInstance().addRequest(true, "LoginDialogActivity", new SmsCodeCallback(this, createListener(0), createDialogErrorListener(this, progressDialog)));
			}

			// The observer setup runs whether or not validation passed. Unregistering the old
			// observer first keeps at most one registered across repeated taps.
			if (smsObserver != null)
			{
				getContentResolver().unregisterContentObserver(smsObserver);
			}
			// The observer receives the password field, which is where the code is entered.
			smsObserver = new SmsCodeObserver(this, new Handler(), passwordEdit);
			getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);

			break;

		case R.id.login_activity_show_agreement:
			NavigationUtils.startActivity(this, WebViewActivity.class);
			break;
		case R.id.close_login_dialog_btn:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_login);
		initViews();
		this.setFinishOnTouchOutside(true);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// `smsObserver` is null if the code button was never tapped.
		if (smsObserver != null)
		{
			getContentResolver().unregisterContentObserver(smsObserver);
		}
		RequestManager.getInstance().cancelAll("LoginDialogActivity");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		boolean outOfBounds = false;
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			int x = (int) event.getX();
			int y = (int) event.getY();
			// This uses the same slop-widened bounds test as the call-service dialog, so small
			// misses just past the edge do not close the screen.
			int slop = ViewConfiguration.get(this).getScaledWindowTouchSlop();
			final View decorView = getWindow().getDecorView();
			outOfBounds = (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop)) || (y > (decorView.getHeight() + slop));
			if (outOfBounds)
			{
				finish();
				return true;
			}
		}

		return super.onTouchEvent(event);
	}

}
