package com.jaldevik.clienthousekeeping.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * 删除长按的候选阿姨
 */
final class DeleteDialogClickListener implements View.OnClickListener {
	private final CandidateListActivity activity;
	private final int position;
	private final AlertDialog dialog;

	DeleteDialogClickListener(CandidateListActivity activity, int position, AlertDialog dialog) {
		this.activity = activity;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.auntList.remove(position);
		activity.candidateManager.saveCandidates(activity.auntList);
		activity.messageHandler.sendEmptyMessage(0);
	}
}
