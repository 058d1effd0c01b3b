/*
 * Shows a title, a message, a stop text and a confirm label, all passed in at construction. The
 * confirm button only dismisses the dialog, and touches outside do not close it.
 */
package com.jaldevik.clienthousekeeping.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;

/**
 * 通用信息提示对话框
 * 
 * 
 */
public class InfoDialog extends Dialog implements View.OnClickListener {

	private String title;
	private String message;
	private String stop;
	private String confirm;

	/**
	 * message fills the message view and stop fills the stop view.
	 */
	public InfoDialog(Context context, String title, String message,
			String stop, String confirm) {
		super(context, R.style.CustomDialog);
		this.title = title;
		this.message = message;
		this.stop = stop;
		this.confirm = confirm;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The confirm button is the only view with a listener, so this case is the dialog's own
		// way of closing.
		case R.id.btnConfirm:
			dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_info);
		setCanceledOnTouchOutside(false);
		TextView tvTitle = (TextView) findViewById(R.id.tvInfoTitle);
		TextView tvMessage = (TextView) findViewById(R.id.tvInfoMessage);
		TextView tvStop = (TextView) findViewById(R.id.tvStop);
		TextView btnConfirm = (TextView) findViewById(R.id.btnConfirm);

		// The strings are kept in fields and applied here because the views exist only after
		// setContentView.
		tvTitle.setText(title);
		tvMessage.setText(message);
		tvStop.setText(stop);
		btnConfirm.setText(confirm);

		btnConfirm.setOnClickListener(this);
	}
}
