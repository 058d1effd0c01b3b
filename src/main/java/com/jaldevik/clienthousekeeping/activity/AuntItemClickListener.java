package com.jaldevik.clienthousekeeping.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击附加资料的图片时把它移到画廊中间
 */
final class AuntItemClickListener implements AdapterView.OnItemClickListener {

	AuntItemClickListener(AuntResumeDetailActivity activity) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		parent.setSelection(position);
	}
}
