/*
 * On a message row tap, stores the sender's gender flag in common preferences, then opens
 * ReplyDialogActivity with the message as an extra.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.jaldevik.clienthousekeeping.activity.dialog.ReplyDialogActivity;
import com.jaldevik.clienthousekeeping.entity.MyNearMessageBean;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;

final class ReplyClickListener implements OnClickListener {
	final MessageListAdapter parent;
	private final MyNearMessageBean message;

	ReplyClickListener(MessageListAdapter parent, MyNearMessageBean message) {
		this.parent = parent;
		this.message = message;
	}

	@Override
	public final void onClick(View v) {
		CommonPrefs.getInstance(parent.context);
		CommonPrefs.putCommonValue("isSexMan", message.isSexMan());

		Intent intent = new Intent(parent.context, ReplyDialogActivity.class);
		// The message travels in the intent, so MyNearMessageBean must be Serializable or
		// Parcelable.
		intent.putExtra("MyNearMessageBean", message);
		parent.context.startActivity(intent);
	}
}
