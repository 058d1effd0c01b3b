/*
 * Handler that opens the fragment's order dialogs from row messages: what 1 shows the cancel
 * dialog and what 2 the renew dialog, each storing the row's request id for the later button tap.
 */
package com.jaldevik.clienthousekeeping.main;

import android.os.Handler;
import android.os.Message;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.MainAuntListBean;

final class HomeOrderFragmentHandler extends Handler {
	final HomeOrderFragment fragment;

	HomeOrderFragmentHandler(HomeOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			MainAuntListBean bean = (MainAuntListBean) msg.obj;
			fragment.cancelDialog.show();
			fragment.cancelDialog.setMessageResId(R.string.repair_order_tips);
			fragment.cancelDialog.setLeftTextResId(R.string.repair_matching);
			fragment.cancelDialog
					.setRightTextResId(R.string.make_call_company);
			fragment.cancelDialog.setLeftClickListener(fragment);
			// Stored after the dialog is shown; onClick reads it when the left button is tapped.
			fragment.pendingCancelId = bean.getRequestID();
			break;
		case 2:
			MainAuntListBean bean2 = (MainAuntListBean) msg.obj;
			fragment.renewDialog.show();
			fragment.pendingOrderId = bean2.getRequestID();
			break;
		default:
			break;
		}
	}
}
