package com.jaldevik.clienthousekeeping.activity;

import android.view.View;

/**
 * Right button of the "app id copied" dialog: closes the dialog.
 */
final class CityListDismissListener implements View.OnClickListener {

	final CityListActivity activity;

	CityListDismissListener(CityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.cityPicker.dismiss();
	}
}
