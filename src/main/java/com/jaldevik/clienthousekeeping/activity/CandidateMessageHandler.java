package com.jaldevik.clienthousekeeping.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jaldevik.clienthousekeeping.adapter.CandidateAdapter;

/**
 * what 0：按当前候选阿姨刷新列表，没有候选时显示提示
 */
final class CandidateMessageHandler extends Handler {
	private final CandidateListActivity activity;

	CandidateMessageHandler(CandidateListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 0 || activity.isFinishing()) {
			return;
		}
		if (activity.auntList != null && activity.auntList.size() > 0) {
			activity.candidateAdapter = new CandidateAdapter(activity, activity.auntList);
			activity.candidateListView.setAdapter(activity.candidateAdapter);
			activity.candidateListView.setVisibility(View.VISIBLE);
			activity.noCandidateTip.setVisibility(View.GONE);
		} else {
			activity.candidateListView.setVisibility(View.GONE);
			activity.noCandidateTip.setVisibility(View.VISIBLE);
		}
	}
}
