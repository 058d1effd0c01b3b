/*
 * Shows and edits the client's name and gender, prefilled from ClientPrefs, and sends changes to
 * the server. onCreate reads two intent flags and calls onReload, which binds the views and click
 * handlers. Submit checks the name and sends PersonalInfoUpdateRequest, whose result reaches
 * handleUpdateResult. On success that method sends PersonalInfoCheckRequest, whose result
 * handleClientInfoResult saves to ClientPrefs, and it opens ImmediatePaymentActivity when the
 * screen came from the completion flow. The "logout" view becomes a save button when isUpdateInfo
 * is set and opens a confirmation dialog handled by clickListener.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;
import com.jaldevik.clienthousekeeping.dialog.MessageDialog;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.prefs.ClientPrefs;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;

public class PersonalInformationActivity extends BaseActivity{
	/**
	 * Set to this instance in onCreate and used as the context for toasts and dialogs.
	 */
	protected Activity activity;
	private EditText nameInput;
	private ImageView maleCheck, femaleCheck;
	/**
	 * Starts as "F" until stored data or a tap changes it; selectMale and selectFemale keep it in
	 * step with the visible check image.
	 */
	String gender = "F";
	String name;
	boolean isFromComplete = false;//是否是从完善信息界面中获取本界面的值
	MessageDialog infoDialog;
	LoadingDialog loadingDialog;
	private boolean isUpdateInfo = false;	//为true时显示保存按钮
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.operation_personal_info);
		
		// Read before onReload, which uses isUpdateInfo to turn the logout view into a save
		// button.
		isUpdateInfo = getIntent().getBooleanExtra("isUpdateInfo", false);
		isFromComplete = getIntent().getBooleanExtra("isFromComplete", false);
		onReload();
	}
	
	@Override
	public final void onReload() {
		TextView title = (TextView) findViewById(R.id.title_content);
		title.setText(R.string.personal_info);
		SlidingLinearLayout slidingLayout = (SlidingLinearLayout) findViewById(R.id.root);
		ImageView back = (ImageView) findViewById(R.id.title_left_img);
		TextView logout = (TextView) findViewById(R.id.logout);
		if (isUpdateInfo) {
			logout.setText(R.string.save);
			logout.setVisibility(View.VISIBLE);
		}
		nameInput = (EditText) findViewById(R.id.name_input);
		LinearLayout female = (LinearLayout) findViewById(R.id.personal_info_female);
		LinearLayout male = (LinearLayout) findViewById(R.id.personal_info_male);
		femaleCheck = (ImageView) findViewById(R.id.male_check);
		maleCheck = (ImageView) findViewById(R.id.female_check);
		TextView submit = (TextView) findViewById(R.id.submit);
		
		ClientPrefs.getInstance(this);
		ClientInfoBean bean = ClientPrefs.getClientInfo();
		// With no stored info the name stays blank and neither selection method runs, so gender
		// keeps its default "F".
		if (bean != null) {
			nameInput.setText(bean.getName());
			// Any stored gender other than "f", case-insensitive, selects male. A null gender
			// selects male too.
			if ("f".equalsIgnoreCase(bean.getGender())) {
				selectFemale();
			} else {
				selectMale();
			}
		}
		
		back.setOnClickListener(this);
		logout.setOnClickListener(this);
		female.setOnClickListener(this);
		male.setOnClickListener(this);
		submit.setOnClickListener(this);
		slidingLayout.bindActivity(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_left_img:
			finish();
			break;
		case R.id.logout:	//保存用户信息
			// A new dialog is built on each tap; its buttons report to clickListener.
			infoDialog = new MessageDialog(this, clickListener);
			infoDialog.show();
			infoDialog.setMessageResId(R.string.update_info_prompt);
			infoDialog.setLeftTextResId(R.string.cancel);
			infoDialog.setRightTextResId(R.string.confirm);
			break;
		case R.id.personal_info_female:
			// Tapping the option that is already selected does nothing.
			if (femaleCheck.getVisibility() == View.GONE) {
				selectFemale();
			}
			break;
		case R.id.personal_info_male:
			if (maleCheck.getVisibility() == View.GONE) {
				selectMale();
			}
			break;
		case R.id.submit:
			// The name is trimmed, so a name made only of spaces counts as empty and is rejected.
			name = nameInput.getText().toString().trim();
			boolean flag = true;
			if (TextUtils.isEmpty(name)) {
				ToastUtils.showCenterToast(activity, R.string.name_hint);
				flag = false;
			}
			if (flag) {
				loadingDialog = new LoadingDialog(activity);
				loadingDialog.show();
				// Built with code 0; the loading dialog is passed to the error listener as well.
				RequestManager.getInstance().sendRequest(false, "PersonalInformationActivity",
						new PersonalInfoUpdateRequest(this, buildRequest(0), createDialogListener(this, loadingDialog)));
			}
			break;
		default:
			break;
		}
	}
	private void selectMale() {
		maleCheck.setVisibility(View.VISIBLE);
		femaleCheck.setVisibility(View.GONE);
		gender = "M";
	}
	private void selectFemale() {
		femaleCheck.setVisibility(View.VISIBLE);
		maleCheck.setVisibility(View.GONE);
		gender = "F";
	}

	@Override
	public final com.android.volley.Response.Listener<String> buildRequest(int where) {
		return new PersonalInfoResponseListener(this, where);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	//更新个人信息的结果
	static void handleUpdateResult(PersonalInformationActivity activity, ResultBean bean) {
		// Responses that arrive while the activity is finishing are ignored.
		if (activity != null && !activity.isFinishing()) {
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			if (bean != null) {
				if (bean.isSuccess()) {
					// Sent just before finish(); its handler, handleClientInfoResult, uses the
					// activity only as the context for ClientPrefs.
					RequestManager.getInstance().sendRequest(true, "PersonalInformationActivity",
							new PersonalInfoCheckRequest(activity, activity.buildRequest(1), activity.createNetListener(false, activity)));
					// The completion flow continues to ImmediatePaymentActivity; any other caller
					// just returns.
					if (activity.isFromComplete) {
						NavigationUtils.startActivity(activity, ImmediatePaymentActivity.class);
					}
					activity.finish();
				} else {
					String msg = bean.getMsg();
					if (!TextUtils.isEmpty(msg)) {
						ToastUtils.showCenterToast(activity.activity, msg);
					}
				}
			}
		}
	}

	/**
	 * Sends LogoutRequest with listener code 2, using the stored activity as the listener's
	 * context.
	 */
	static void sendSaveRequest(PersonalInformationActivity activity) {
		RequestManager.getInstance().sendRequest(false, "PersonalInformationActivity",
				new LogoutRequest(activity, activity.buildRequest(2), activity.createNetListener(false, activity.activity)));
	}

	//保存获取到的用户信息
	static void handleClientInfoResult(PersonalInformationActivity activity, ResultBean bean) {
		// Saves only when the response succeeded and carries an object.
		if (bean != null && bean.getObject() != null && bean.isSuccess()) {
			ClientInfoBean clientInfo = (ClientInfoBean) bean.getObject();
			if (clientInfo != null) {
				ClientPrefs.getInstance(activity);
				ClientPrefs.saveClientInfo(clientInfo);
			}
		}
	}
	
	//信息更新提示对话框的点击事件
	View.OnClickListener clickListener = new LogoutClickListener(this);
}
