/*
 * Dialog where a client completes their profile, giving a name and a gender, before a consult is
 * submitted. Commit sends FinishInformationRequest with the listener from buildRequest(0). After a
 * successful save, handleSaveInfoResult queues a client-info refresh with buildRequest(1) and
 * posts the consult with buildRequest(2). handleClientInfoResult saves a refreshed profile, and
 * handleOrderResult opens the wait-reply screen after a successful consult. Requests sent through
 * RequestManager use the tag FinishInformationDialogActivity, which onDestroy cancels; a touch
 * outside the window closes the dialog.
 */
package com.jaldevik.clienthousekeeping.activity.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;
import com.jaldevik.clienthousekeeping.request.ConsultMessagePoster;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.prefs.ClientPrefs;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;

/**
 * 类说明：完善信息
 */
public class FinishInformationDialogActivity extends BaseActivity {
	private EditText nameInput;
	private ImageView femaleIcon, maleIcon;
	LoadingDialog loadingDialog;
	/**
	 * gender is only ever "F" or "M" and starts at "F"; name is read from the input on commit.
	 */
	String gender = "F", name;

	/**
	 * Runs after the profile save. On success it sends a client-info refresh and then submits the
	 * saved consult, both tied to this activity.
	 */
	static void handleSaveInfoResult(FinishInformationDialogActivity activity,
	    ResultBean result) {
		// A finishing activity skips all work here, including dismissing the dialog.
		if (activity != null && !activity.isFinishing()) {
			if (activity.loadingDialog != null)
				activity.loadingDialog.dismiss();
			if (result != null) {
				if (result.isSuccess()) {
					// The refresh gets createNetListener(false, ...) as its error listener, unlike
					// the save, which used the dialog listener.
					RequestManager.getInstance()
					    .sendRequest(
					        true,
					        "FinishInformationDialogActivity",
					        new FinishInformationFetchRequest(
					            activity,
					            activity.buildRequest(1),
					            activity.createNetListener(false,
					                activity)));
					// Submitted right after the refresh is queued, without waiting for it; the
					// consult does not depend on the refreshed info.
					ConsultMessagePoster.getInstance(activity)
					    .sendConsultMessage("FinishInformationDialogActivity",
					        activity.buildRequest(2), null);
				} else {
					String msg = result.getMsg();
					if (!TextUtils.isEmpty(msg))
						ToastUtils.showCenterToast(activity, msg);
				}
			}
		}
	}

	/**
	 * Stores the profile only for a successful result with a non-null object. Nothing is shown
	 * either way, and a null or failed result is ignored.
	 */
	static void handleClientInfoResult(FinishInformationDialogActivity activity,
	    ResultBean result) {
		if (result != null && result.getObject() != null
		    && result.isSuccess()) {
			ClientInfoBean clientInfo = (ClientInfoBean) result.getObject();
			if (clientInfo != null) {
				ClientPrefs.getInstance(activity)
				    .saveClientInfo(clientInfo);
			}
		}
	}

	/**
	 * A null result does nothing. Success opens the wait-reply dialog and closes this one; failure
	 * shows the server message, or submit_failed when it is empty.
	 */
	static void handleOrderResult(FinishInformationDialogActivity activity,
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
	 * The visible check icon and the gender field change together; selectFemale is the mirror
	 * case.
	 */
	private void selectMale() {
		this.maleIcon.setVisibility(View.VISIBLE);
		this.femaleIcon.setVisibility(View.GONE);
		this.gender = "M";
	}

	/**
	 * One listener class serves all three requests, told apart by requestType: 0 save, 1 refresh,
	 * 2 consult, as used in this class.
	 */
	@Override
	public final Response.Listener<String> buildRequest(int requestType) {
		return new FinishInformationResponseListener(this,
		    requestType);
	}

	@Override
	public final void onReload() {
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.finish_information_layout);
		// isSexMan defaults to false, so when nothing is stored the woman background is used.
		if ((boolean)CommonPrefs.getInstance(this)
		    .getCommonValue("isSexMan", false))
			layout.setBackground(getResources().getDrawable(
			    R.drawable.bg_login_man));
		else
			layout.setBackground(getResources().getDrawable(
			    R.drawable.bg_login_woman));
		this.nameInput = (EditText)findViewById(R.id.name);
		LinearLayout femaleLayout = (LinearLayout)findViewById(R.id.female_layout);
		LinearLayout maleLayout = (LinearLayout)findViewById(R.id.male_layout);
		this.femaleIcon = (ImageView)findViewById(R.id.female_icon);
		this.maleIcon = (ImageView)findViewById(R.id.male_icon);
		TextView commitBtn = (TextView)findViewById(R.id.commit);
		commitBtn.setText(R.string.confirm_information);
		ClientInfoBean clientInfo = ClientPrefs.getInstance(this)
		    .getClientInfo();
		// Any saved gender other than f in either case, such as "M" or "x", selects male. With no
		// saved info the icons keep their layout state, and gender stays "F".
		if (clientInfo != null) {
			this.nameInput.setText(clientInfo.getName());
			if (clientInfo.getGender()
			    .toLowerCase()
			    .equals("f"))
				selectFemale();
			else
				selectMale();
		}
		femaleLayout.setOnClickListener(this);
		maleLayout.setOnClickListener(this);
		commitBtn.setOnClickListener(this);
	}

	private void selectFemale() {
		this.femaleIcon.setVisibility(View.VISIBLE);
		this.maleIcon.setVisibility(View.GONE);
		this.gender = "F";
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.back:
				finish();
				return;
			// Tapping the option already shown as selected changes nothing.
			case R.id.female_layout:
				if (this.femaleIcon.getVisibility() == View.GONE)
					selectFemale();
				return;
			case R.id.male_layout:
				if (this.maleIcon.getVisibility() == View.GONE)
					selectMale();
				return;
			case R.id.commit:
				this.name = this.nameInput.getText()
				    .toString()
				    .trim();
				boolean isLegal = true;
				// An empty trimmed name shows the hint toast, and nothing is sent.
				if (TextUtils.isEmpty(this.name)) {
					ToastUtils
					    .showCenterToast(this, R.string.name_hint);
					isLegal = false;
				}
				if (isLegal) {
					// A new dialog is made on every commit; handleSaveInfoResult dismisses
					// whichever one this field holds at that time.
					this.loadingDialog = new LoadingDialog(
					    this);
					this.loadingDialog.show();
					RequestManager.getInstance()
					    .sendRequest(
					        false,
					        "FinishInformationDialogActivity",
					        new FinishInformationRequest(
					            this,
					            buildRequest(0),
					            createDialogListener(
					                this,
					                loadingDialog)));
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog_finish_information);
		onReload();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The tag covers both the save and the refresh, since both are sent under it.
		RequestManager.getInstance()
		  .cancelRequest("FinishInformationDialogActivity");
	}

	/**
	 * Same outside-touch rule as the call-service dialog: an ACTION_DOWN beyond the scaled window
	 * touch slop around the decor view closes the dialog, and anything else gets the default
	 * handling.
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
