/*
 * Only sets the activity_life_service_detail layout; onReload is empty, so no view is bound and no
 * data is loaded.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;

public class LifeServiceDetailActivity extends BaseActivity {

	@Override
	public final void onReload() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_life_service_detail);
	}
}
