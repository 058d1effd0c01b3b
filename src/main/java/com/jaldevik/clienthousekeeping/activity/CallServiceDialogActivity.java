/*
 * Shows a dialog-style screen where the user sends a service request, or dials the hotline.
 * Tapping the type view toggles `checked` and swaps its right-hand drawable. The call button then
 * builds `message` and queues a request tagged "CallServiceDialogActivity". `onDestroy` cancels
 * requests with that tag. The listener from `createListener` carries the response, and
 * `onCallServiceResult` is the handler for it. A touch outside the window, beyond the slop, closes
 * the screen.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.graphics.drawable.Drawable;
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
import com.jaldevik.clienthousekeeping.net.RequestManager;
import com.jaldevik.clienthousekeeping.request.CallDialogHelper;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

public class CallServiceDialogActivity extends BaseActivity
{

	private EditText contentInput;
	LoadingDialog loadingDialog;
	private TextView serviceTypeView;

	/**
	 * Holds the text built by the last call-button tap, kept package-visible rather than local.
	 */
	String message = "";

	/**
	 * Mirrors the type view's selected look: false shows the normal drawable, true the pressed
	 * one.
	 */
	private boolean checked = false;

	// Handles the server response of the call-service request
	static void onCallServiceResult(CallServiceDialogActivity activity, ResultBean bean)
	{
		if (activity.loadingDialog != null)
		{
			activity.loadingDialog.dismiss();
		}
		if (bean != null)
		{
			if (bean.isSuccess())
			{
				ToastUtils.showToast(activity, 2131165319);
				activity.finish();
			}
			else
			{
				String msg = bean.getMsg();
				if (TextUtils.isEmpty(msg))
				{
					ToastUtils.showToast(activity, 2131165320);
				}
				else
				{
					ToastUtils.showToast(activity, msg);
				}
			}
		}
	}

	@Override
	public final Response.Listener<String> createListener(int what)
	{
		// The `what` code is ignored, since this screen sends only one kind of request.
		return new CallServiceListener(this);
	}

	@Override
	public final void initViews()
	{
		loadingDialog = new LoadingDialog(this);

		serviceTypeView = (TextView) findViewById(R.id.dialog_call_service_type_view);
		serviceTypeView.setOnClickListener(this);

		contentInput = (EditText) findViewById(R.id.dialog_call_service_content_input);

		TextView serviceBtn = (TextView) findViewById(R.id.dialog_call_service_call_btn);
		TextView phoneBtn = (TextView) findViewById(R.id.dialog_call_service_phone_btn);

		serviceBtn.setOnClickListener(this);
		phoneBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		switch (v.getId())
		{
			case R.id.dialog_call_service_type_view:
				// The drawable is chosen from the old state and the flag is flipped afterwards, so
				// the icon and `checked` always agree.
				if (checked)
				{
					Drawable drawable = getResources().getDrawable(R.drawable.selector_single_bg_normal);
					serviceTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
				}
				else
				{
					Drawable drawable = getResources().getDrawable(R.drawable.selector_single_bg_press);
					serviceTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
				}
				checked = !checked;
				break;
			case R.id.dialog_call_service_phone_btn:
				CallDialogHelper.callPhone(this, AppConstants.hotline);
				break;
			case R.id.dialog_call_service_call_btn:

				if (loadingDialog != null)
				{
					// The dialog is shown before the message is built and stays up until
					// `onCallServiceResult` dismisses it.
					loadingDialog.show();
				}

				message = contentInput.getText().toString().trim();
				// Blank or whitespace-only input falls back to the stock tip text, so the message
				// is never empty.
				if (TextUtils.isEmpty(message))
				{
					message = getString(R.string.service_tips_msg);
				}

				// When checked, the type label and the intent's name and ID extras are appended.
				// For example, "tip" becomes "tip,Type:Name ID7". Missing extras become the text
				// "null".
				if (checked)
				{
					String auntID = getIntent().getStringExtra("auntID");
					String autntName = getIntent().getStringExtra("auntName");
					message += "," + serviceTypeView.getText().toString() + ":" + autntName + " ID" + auntID;
					String string = message;
					if (AppConstants.debug)
					{

					}
				}

				// The class-name tag is what `onDestroy` passes to `cancelAll`.
				RequestManager.getInstance().addRequest(true, "CallServiceDialogActivity", new CallServiceCallback(this, createListener(0), createErrorListener(true, this)));

				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_call_service);
		initViews();
		this.setFinishOnTouchOutside(true);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		RequestManager.getInstance().cancelAll("CallServiceDialogActivity");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		boolean outOfBounds = false;
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			int x = (int) event.getX();
			int y = (int) event.getY();
			// Slop widens the window bounds. With slop 16 and width 600, x = -20 counts as outside
			// and closes the screen, while x = -10 or 610 does not.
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
