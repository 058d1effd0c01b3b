/*
 * Dialog-style screen where a client leaves a call-service note or phones the hotline. On confirm
 * it builds the note from the text input and, while the toggle is on, the aunt name and ID from
 * the launching intent. It then sends CallServiceRequest under the tag CallServiceDialogActivity,
 * which onDestroy cancels. The reply listener comes from buildRequest, and handleCallServiceResult
 * turns a parsed result into toasts and closing the screen. A touch outside the window closes it.
 */
package com.jaldevik.clienthousekeeping.activity.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.CallDialogHelper;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

/**
 * 类说明：来电服务
 */
public class CallServiceDialogActivity extends BaseActivity {
	/**
	 * Its right-hand drawable mirrors toggled: ic_choose while aunt details will be appended,
	 * ic_fault while not.
	 */
	private TextView toggleView;
	private boolean toggled;
	private EditText contentInput;
	LoadingDialog loadingDialog;
	private String auntId, auntName;
	String content = "";

	/**
	 * Dismisses the loading dialog first. Success toasts appoint_success and finishes; failure
	 * shows the server message, or submit_failed when that is empty. A null result only dismisses
	 * the dialog.
	 */
	static void handleCallServiceResult(CallServiceDialogActivity activity,
	    ResultBean result) {
		if (activity.loadingDialog != null)
			activity.loadingDialog.dismiss();
		if (result != null) {
			if (result.isSuccess()) {
				ToastUtils.showCenterToast(activity, R.string.appoint_success);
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
	 * requestType is ignored; each call returns a new CallServiceResponseListener for this
	 * activity.
	 */
	@Override
	public final Response.Listener<String> buildRequest(int requestType) {
		return new CallServiceResponseListener(this);
	}

	@Override
	public final void onReload() {
		this.loadingDialog = new LoadingDialog(this);
		this.toggleView = (TextView)findViewById(R.id.toggle);
		this.toggleView.setOnClickListener(this);
		this.contentInput = (EditText)findViewById(R.id.call_service_content_input);
		TextView confirmBtn = (TextView) findViewById(R.id.confirm);
		TextView callBtn = (TextView)findViewById(R.id.to_call);
		confirmBtn.setOnClickListener(this);
		callBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.toggle:
				// The drawable set here is the one for the state after the flip below: from
				// toggled true it shows ic_fault, and toggled becomes false.
				if (this.toggled)
					this.toggleView.setCompoundDrawablesWithIntrinsicBounds(null,
					    null,
					    getResources().getDrawable(R.drawable.ic_fault), null);
				else
					this.toggleView.setCompoundDrawablesWithIntrinsicBounds(null,
					    null,
					    getResources().getDrawable(R.drawable.ic_choose),
					    null);
				this.toggled = !this.toggled;
				break;
			case R.id.confirm:
				if (loadingDialog != null)
					loadingDialog.show();
				this.content = this.contentInput.getText()
				    .toString()
				    .trim();
				// An empty note is replaced by the has_none string, so content is never sent
				// empty.
				if (TextUtils.isEmpty(this.content))
					this.content = this.getString(R.string.has_none);
				if (this.toggled) {
					// Example: note "late", toggle text "Aunt", name "A" and ID "7" give
					// "late,Aunt:A ID7"; a missing intent extra appears as the text null.
					this.content +=  "," + this.toggleView.getText()
					    .toString()
					    .trim() + ":" + this.auntName + " ID" + this.auntId;
					if (AppConstants.debug);
				}
				RequestManager.getInstance()
				    .sendRequest(true,
				        "CallServiceDialogActivity",
				        new CallServiceRequest(this,
				            buildRequest(0),
				            createNetListener(true,
				                this)));
				break;
			case R.id.to_call:
				CallDialogHelper.callPhone(this,
				    AppConstants.hotline);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog_call_service);
		this.auntId = getIntent().getStringExtra("auntID");
		this.auntName = getIntent().getStringExtra("auntName");
		onReload();
		// Set after onReload, which assigns toggleView, so the dialog opens with the toggle on and
		// ic_choose shown.
		this.toggled = true;
		this.toggleView.setCompoundDrawablesWithIntrinsicBounds(null, null,
		    getResources().getDrawable(R.drawable.ic_choose), null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		RequestManager.getInstance()
		  .cancelRequest("CallServiceDialogActivity");
	}

	/**
	 * Only touches that no view consumed arrive here. An ACTION_DOWN more than the window touch
	 * slop outside the decor view finishes the dialog: with slop 16 and width 600, x = -20 or 617
	 * closes it, but x = -10 does not.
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
