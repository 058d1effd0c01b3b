package com.jaldevik.clienthousekeeping.widget.dialog;

import android.content.Context;

import com.jaldevik.clienthousekeeping.dialog.PromptDialog;

/**
 * 一条提示的提示框
 */
public class TipDialog extends PromptDialog {
	private final int messageResId;

	public TipDialog(Context context, int messageResId, int tag) {
		super(context);
		this.messageResId = messageResId;
	}

	public void showDialog() {
		show();
		showErrorMessageResId(messageResId);
	}
}
