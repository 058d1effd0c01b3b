package com.jaldevik.clienthousekeeping.activity;

import android.widget.CompoundButton;

import com.jaldevik.clienthousekeeping.R;

/**
 * 简历页的"加入候选"勾选
 */
final class ResumeCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final AuntResumeActivity activity;

	ResumeCheckListener(AuntResumeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.selected = isChecked;
		activity.selectText.setText(isChecked ? R.string.cancel_select : R.string.add_candidate);
	}
}
