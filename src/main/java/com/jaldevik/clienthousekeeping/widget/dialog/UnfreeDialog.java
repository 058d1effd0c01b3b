package com.jaldevik.clienthousekeeping.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jaldevik.clienthousekeeping.dialog.MessageDialog;
import com.jaldevik.clienthousekeeping.request.CallDialogHelper;

/**
 * 解约提示：标题与说明，左键关闭，右键联系客服
 */
public class UnfreeDialog extends MessageDialog {
	private final Context context;
	private final int titleResId;
	private final int messageResId;
	private final int leftResId;
	private final int rightResId;

	public UnfreeDialog(Context context, int titleResId, int messageResId, int leftResId, int rightResId, int tag) {
		super(context, null);
		this.context = context;
		this.titleResId = titleResId;
		this.messageResId = messageResId;
		this.leftResId = leftResId;
		this.rightResId = rightResId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setMessage(context.getString(titleResId) + "\n" + context.getString(messageResId));
		setLeftTextResId(leftResId);
		setRightTextResId(rightResId);
		getRightButton().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == getRightButton()) {
			dismiss();
			CallDialogHelper.showCallDialog(context);
		}
	}
}
