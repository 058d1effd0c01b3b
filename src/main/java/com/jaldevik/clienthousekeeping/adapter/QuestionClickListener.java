/*
 * Saves the neighbour client's gender flag and id to common preferences, then opens the question
 * dialog, so both values are stored before the dialog starts.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.jaldevik.clienthousekeeping.activity.dialog.QuestionDialogActivity;
import com.jaldevik.clienthousekeeping.entity.ClientOfAuntInfoBean;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;

import java.util.Locale;

final class QuestionClickListener implements OnClickListener {
	final AuntListAdapter parent;
	private final ClientOfAuntInfoBean client;

	QuestionClickListener(AuntListAdapter parent, ClientOfAuntInfoBean client) {
		this.parent = parent;
		this.client = client;
	}

	@Override
	public final void onClick(View v) {
		CommonPrefs.getInstance(parent.context);
		// Gender "M" or "m" stores true and any other value stores false. A null gender throws.
		CommonPrefs.putCommonValue("isSexMan", client.getClientGender().toLowerCase(Locale.getDefault()).equals("m"));
		CommonPrefs.getInstance(parent.context);
		CommonPrefs.putCommonValue("consultClientID", client.getClientID());
		NavigationUtils.startActivity(parent.context, QuestionDialogActivity.class);
	}
}
