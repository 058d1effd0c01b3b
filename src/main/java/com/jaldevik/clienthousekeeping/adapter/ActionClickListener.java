/*
 * Routes clicks from the main list's rows and dialogs to phone calls, screens or handler messages,
 * choosing the action by the clicked view's id. Each case reads its input from the view's tag, so
 * the binding code must store the matching type there: a phone number string, a MainAuntListBean
 * or a Double balance. Other state comes from the owning MainListAdapter: its context, handler,
 * tip dialog and client info. No row-specific field is kept here, so one instance can serve every
 * row.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.activity.BecomeVIPActivity;
import com.jaldevik.clienthousekeeping.activity.ContactServiceActivity;
import com.jaldevik.clienthousekeeping.activity.IndeterminacyNuresActivity;
import com.jaldevik.clienthousekeeping.activity.PaymentActivity;
import com.jaldevik.clienthousekeeping.activity.ReadNurseActivity;
import com.jaldevik.clienthousekeeping.entity.MainAuntListBean;
import com.jaldevik.clienthousekeeping.request.CallDialogHelper;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;

import java.util.Calendar;

/**
 * Action点击相关处理
 * 
 */
final class ActionClickListener implements OnClickListener {
	final MainListAdapter parent;

	ActionClickListener(MainListAdapter parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		Intent intent;
		String telNum;

		switch (v.getId()) {
		case R.id.iv_customer_manager_head: // 拨打电话
		case R.id.tvContract_aunt_call:
			telNum = (String) v.getTag();
			CallDialogHelper.showCallDialogWithNumber(parent.context, telNum);
			break;
		case R.id.btn_item_order_short:
		case R.id.btnRight:
			// parent.tipDialog must already exist when these ids are clicked. It is closed before
			// ContactServiceActivity opens with type 2.
			parent.tipDialog.dismiss();
			intent = new Intent(parent.context, ContactServiceActivity.class);
			intent.putExtra("type", 2);
			parent.context.startActivity(intent);
			break;
		case R.id.btn_item_order_a:
		case R.id.btnMainRequestList_error:
			MainAuntListBean bean1 = (MainAuntListBean) v.getTag();

			Message msg1 = Message.obtain();
			// Code 2 carries the whole bean. The re-match case below uses code 1 with the raw tag
			// instead.
			msg1.what = 2;
			msg1.obj = bean1;
			parent.handler.sendMessage(msg1);
			break;
		case R.id.btnMainRequestList_change: // 重新匹配
			parent.handler.sendMessage(parent.handler.obtainMessage(1, v.getTag()));
			break;
		case R.id.btn_item_order_b: // 阿姨信息
		case R.id.tvRequestList_manger_more:
			MainAuntListBean bean2 = (MainAuntListBean) v.getTag();

			// Status 2 opens ReadNurseActivity for that request. Any other status opens
			// IndeterminacyNuresActivity with no extras.
			if (bean2.getStatus() == 2) {
				intent = new Intent(parent.context, ReadNurseActivity.class);
				intent.putExtra("requestID", bean2.getRequestID());
			} else {
				intent = new Intent(parent.context, IndeterminacyNuresActivity.class);
			}
			parent.context.startActivity(intent);
			break;
		case R.id.txt_item_balance_b:
		case R.id.btnMainContractList_pay:
			// The tag must be a non-null Double, because unboxing a null tag throws.
			double balance = (Double) v.getTag();

			intent = new Intent(parent.context, PaymentActivity.class);
			// Only a negative balance is passed on. A balance of -120.5 sends payBalance -120.5
			// and isPayBalance true, while 0 or 30 opens the payment screen with no extras.
			if (balance < 0) {
				intent.putExtra("payBalance", balance);
				intent.putExtra("isPayBalance", true);
			}
			parent.context.startActivity(intent);
			break;
		case R.id.txt_item_order_a: // hotline
		case R.id.txt_item_order_b:
		case R.id.ivRequestList_manger_img:
		case R.id.llRequestList_manger_call:
			telNum = (String) v.getTag();
			int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
			// Only the hour is compared, so 9:00 through 18:59 counts as working time. At 19:05 or
			// 8:40 the tip dialog shows instead of the call dialog.
			boolean isWorkingTime = hour <= 18 && hour >= 9;

			if (isWorkingTime) {
				CallDialogHelper.showCallDialogWithNumber(parent.context, telNum);
			} else {
				MainListAdapter.showTipDialog(parent);
			}
			break;
		case R.id.txt_item_tip_b:
		case R.id.tvMainRequestList_info_vip:
			// A missing clientInfo is treated as non-VIP and leads to the VIP signup screen.
			if (parent.clientInfo != null && parent.clientInfo.isVIP()) {
				telNum = (String) v.getTag();
				CallDialogHelper.showCallDialogWithNumber(parent.context, telNum);
			} else {
				NavigationUtils.startActivity(parent.context, BecomeVIPActivity.class);
			}
			break;
		default:
			break;
		}
	}
}
