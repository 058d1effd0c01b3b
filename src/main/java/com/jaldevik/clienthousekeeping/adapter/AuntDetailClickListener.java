/*
 * Opens the detail screen for one aunt when her row is clicked. AuntListAdapter binds a new
 * instance per row with that aunt and her position. The adapter's whole aunt list, the community
 * id and fixed flags go along as extras.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.jaldevik.clienthousekeeping.activity.AuntMienDetailActivity;
import com.jaldevik.clienthousekeeping.entity.NeighborBestAuntBean;

import java.io.Serializable;

final class AuntDetailClickListener implements OnClickListener {
	final AuntListAdapter parent;
	private final NeighborBestAuntBean aunt;
	private final int position;

	AuntDetailClickListener(AuntListAdapter parent, NeighborBestAuntBean aunt, int position) {
		this.parent = parent;
		this.aunt = aunt;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// An empty, zero or negative id makes the click do nothing. A non-numeric id makes
		// parseInt throw NumberFormatException.
		if (!TextUtils.isEmpty(aunt.getId()) && Integer.parseInt(aunt.getId()) > 0) {
			Intent intent = new Intent(parent.context, AuntMienDetailActivity.class);
			// The cast holds only if the adapter's list object is Serializable at runtime.
			intent.putExtra("NeighborBestAuntBeans", (Serializable) parent.aunts);
			intent.putExtra("auntID", aunt.getId());
			intent.putExtra("position", position);
			intent.putExtra("auntName", aunt.getAuntName());
			intent.putExtra("isDatePicker", false);
			intent.putExtra("isNearUser", true);
			intent.putExtra("communityID", parent.communityId);
			parent.context.startActivity(intent);
		}
	}
}
