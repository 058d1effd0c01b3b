/*
 * Activity that adds no behavior of its own; both creation and reload only defer to BaseActivity.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;

import com.jaldevik.clienthousekeeping.base.BaseActivity;

public class AuntResumeListActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	/**
	 * Declared final, so subclasses cannot change how this screen reloads.
	 */
	@Override
	public final void onReload() {
		
		super.onReload();
	}
}
