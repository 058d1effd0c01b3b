/*
 * Activity that only runs BaseActivity's creation and sets no layout of its own.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;

import com.jaldevik.clienthousekeeping.base.BaseActivity;

public class SubmitSucceedActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
