/*
 * Completes a client's registration: the account field is prefilled from CommonPrefs, the resend
 * button asks for a verification code, and submit sends the account and code once the agreement
 * box is ticked. Both requests go through RequestManager under the tag
 * "CompleteInformationActivity". Their response listener comes from buildRequest, with operation 0
 * for the code request and 1 for the submit. The static handleSendCodeResult and
 * handleSubmitResult act on a ResultBean for each request. An SMS content observer registered on
 * the first resend tap is removed in onDestroy along with pending requests.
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

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;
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
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;

public class CompleteInformationActivity extends BaseActivity {

	private EditText accountInput;

	private TextView resendView;

	private EditText emailCodeInput;

	private CheckBox readyCheckBox;

	private TextView submitButton;

	/**
	 * Trimmed copies of the inputs taken in validateInput; email holds the account text and is
	 * stored as "account" on submit.
	 */
	String email, emailCode;

	SendCodeClickListener mCodeHelper;

	LoadingDialog loadingDialog;

	/**
	 * Created on the first resend tap and unregistered in onDestroy; stays null if resend is never
	 * tapped.
	 */
	private SmsCodeObserver mObserver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.complete_email_layout);

		onReload();

		// Built after onReload because it needs accountInput, which onReload assigns.
		mCodeHelper = new SendCodeClickListener(this, accountInput);
	}
	
	@Override
	public final void onReload() {

		SlidingLinearLayout  contentLayout = (SlidingLinearLayout) findViewById(R.id.sliding_layout);

		ImageView backIcon = (ImageView) findViewById(R.id.back_icon);
		TextView title = (TextView) findViewById(R.id.tv_custom_title);
		title.setText(R.string.tv_complete_register_info);
		backIcon.setImageResource(R.drawable.title_back_button);

		loadingDialog = new LoadingDialog(this);

		accountInput = (EditText) findViewById(R.id.edit_email);
		emailCodeInput = (EditText) findViewById(R.id.edit_email_code);
		resendView = (TextView) findViewById(R.id.btn_resend_email);
		submitButton = (TextView) findViewById(R.id.btn_complete_register);
		readyCheckBox = (CheckBox) findViewById(R.id.ck_agree);
		TextView emailView = (TextView) findViewById(R.id.tv_agree_email);
		
		CommonPrefs.getInstance(this);
		// Prefills the account stored by an earlier submit, or "" when nothing is stored.
		accountInput.setText((String) CommonPrefs.getCommonValue("account", ""));//读取保存的账号

		contentLayout.bindActivity(this);

		backIcon.setOnClickListener(this);
		resendView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		emailView.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_resend_email:
			// Resend checks only the account through validateInput(false), so the code field and
			// agreement box may still be empty.
			if(validateInput(false)){
				ButtonAnimator.getInstance(resendView, R.drawable.btn_gray_normal, R.drawable.btn_gray_pressed).start();
				// Operation 0 marks this as the code request in the listener from buildRequest.
				RequestManager.getInstance().sendRequest(true, "CompleteInformationActivity",
						new CompleteInfoCodeRequest(this, buildRequest(0), createNetListener(true, this)));
			}
			// 注册短信内容观察者
			if(mObserver == null){
				mObserver = new SmsCodeObserver(this, new Handler(), emailCodeInput);
				getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, mObserver);
			}
			break;
		case R.id.back_icon:
			finish();
			break;
		case R.id.btn_complete_register:
			KeyboardUtil.hideKeyboard(this, submitButton);//隐藏输入键盘

			if(validateInput(true)){
				CommonPrefs.getInstance(CompleteInformationActivity.this);
				// The account is stored before the request is sent, so it is kept even if the
				// submit fails.
				CommonPrefs.putCommonValue("account", email);
				loadingDialog.show();
				// The message is set after show, on the dialog already showing.
				loadingDialog.setMessageResId(R.string.dm_completing_info);
				RequestManager.getInstance().sendRequest(true, "CompleteInformationActivity",
						new CompleteInfoSubmitRequest(this, buildRequest(1), createDialogListener(this, loadingDialog)));
			}

			break;
		case R.id.tv_agree_email:
			NavigationUtils.startActivity(this, WebViewActivity.class);
			break;
		default:
			break;
		}
	}

	/**
	 * 
	* @MethodName: validateInput
	* @Description: 验证输入数据的合法性
	* @param @param validateCode 是否验证验证码为空
	* @return boolean    true：验证通过; false: 验证不通过
	 */
	private boolean validateInput(boolean validateCode) {
		boolean validate = false;

		email = accountInput.getText().toString().trim();
		emailCode = emailCodeInput.getText().toString().trim();

		// The account must be non-empty and pass PhoneValidator; only the first failing check
		// shows a toast, and the method then returns false.
		if(TextUtils.isEmpty(email) || !PhoneValidator.isValid(email)){

			ToastUtils.showCenterToast(this, R.string.validate_account_empty);

		}else{
			// With validateCode set, the code is checked before the agreement box, so an empty
			// code hides the agreement toast.
			if(validateCode){
				if(TextUtils.isEmpty(emailCode)){

					ToastUtils.showCenterToast(this, R.string.validate_verification_code_empty);

				}else if(!readyCheckBox.isChecked()){
					ToastUtils.showCenterToast(this, R.string.validate_agreement);
	
				}else{
					validate = true;
				}
			}else{
				validate = true;
			}
		}
		return validate;
	}

	//处理发送验证码的返回结果
	static void handleSendCodeResult(CompleteInformationActivity activity, ResultBean bean) {
		// A null bean is ignored with no toast.
		if(bean != null){
			if(bean.isSuccess()){
				ToastUtils.showCenterToast(activity, R.string.code_sent);
				// A successful send calls mCodeHelper.scheduleShow after the toast.
				activity.mCodeHelper.scheduleShow();
			}else{
				String msg = bean.getMsg();
				// Falls back to code_send_failed when the server sent no message.
				if(TextUtils.isEmpty(msg)){
					ToastUtils.showCenterToast(activity, R.string.code_send_failed);
				}else{
					ToastUtils.showCenterToast(activity, msg);
				}
			}
		}
	}

	//处理提交资料的返回结果
	static void handleSubmitResult(CompleteInformationActivity activity, ResultBean bean) {
		// Dismissed first so the loading dialog closes on every outcome, including a null bean.
		activity.loadingDialog.dismiss();
		// A successful result with a null object does nothing beyond the dismiss, since the cast
		// and getName below need a ClientInfoBean.
		if(bean != null && (bean.getObject() != null || !bean.isSuccess())){
			if(bean.isSuccess()){
				ClientInfoBean clientInfo = (ClientInfoBean) bean.getObject();
				ClientPrefs.getInstance(activity);
				ClientPrefs.saveClientInfo(clientInfo);
				// An empty name leads to PersonalInformationActivity with isFromComplete true;
				// otherwise the client goes straight to ImmediatePaymentActivity.
				if(TextUtils.isEmpty(clientInfo.getName())){
					Intent intent = new Intent(activity, PersonalInformationActivity.class);
					intent.putExtra("isFromComplete", true);
					activity.startActivity(intent);
				}else{
					NavigationUtils.startActivity(activity, ImmediatePaymentActivity.class);
				}
				// This screen is finished after the next one starts, so back does not return to
				// it.
				activity.finish();
			}else{
				String msg = bean.getMsg();
				// A failure with no message shows nothing.
				if(!TextUtils.isEmpty(msg)){
					ToastUtils.showCenterToast(activity, msg);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		// mCodeHelper is marked released before the rest of the teardown.
		mCodeHelper.released = true;
		super.onDestroy();
		if(mObserver != null){
			// Only unregistered if the resend button created the observer.
			getContentResolver().unregisterContentObserver(mObserver);
		}
		RequestManager.getInstance().cancelRequest("CompleteInformationActivity");
	}

	@Override
	public final com.android.volley.Response.Listener<String> buildRequest(int operation) {
		// The operation value (0 for the code, 1 for the submit in the calls above) is handed to
		// the listener unchanged.
		return new CompleteInfoResponseListener(this, operation);
	}

}
