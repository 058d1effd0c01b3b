/*
 * Acts on an order row's button according to an action code fixed at construction, not the clicked
 * view's id. Code 2 opens interview setup for the order's request and aunt group. Code 3 calls the
 * client manager's mobile. Any other code does nothing.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.jaldevik.clienthousekeeping.activity.SettingAuntInterviewActivity;
import com.jaldevik.clienthousekeeping.entity.MainAuntListBean;
import com.jaldevik.clienthousekeeping.request.CallDialogHelper;

final class OrderClickListener implements OnClickListener {
	final MainListAdapter parent;
	private final MainAuntListBean listBean;
	private final String auntGroup;
	private final int action;

	OrderClickListener(MainListAdapter parent, int action, MainAuntListBean listBean, String auntGroup) {
		this.parent = parent;
		this.action = action;
		this.listBean = listBean;
		this.auntGroup = auntGroup;
	}

	@Override
	public final void onClick(View v) {
		Intent intent;

		switch (action) {
		case 2:
			intent = new Intent(parent.context, SettingAuntInterviewActivity.class);
			intent.putExtra("requestID", listBean.getRequestID());
			intent.putExtra("auntGroup", auntGroup);
			parent.context.startActivity(intent);
			break;
		case 3:
			// The bean must have client manager info, or this call throws.
			CallDialogHelper.showCallDialogWithNumber(parent.context, listBean.getClientManagerInfo().getMobile());
			break;
		default:
			break;
		}
	}
}
