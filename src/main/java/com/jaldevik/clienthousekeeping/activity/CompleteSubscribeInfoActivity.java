/*
 * Shows the recruit_complete layout and, in onReload, stores two labels and two containers in
 * fields without setting text or listeners on them.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;

public class CompleteSubscribeInfoActivity extends BaseActivity {

	private TextView tvFirst;
	private TextView tvSecond;
	private RelativeLayout layoutFirst;
	private RelativeLayout layoutSecond;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recruit_complete);

		onReload();
	}


	/**
	 * Called once from onCreate after setContentView, since findViewById needs that layout.
	 */
	@Override
	public final void onReload() {

		layoutFirst = (RelativeLayout) findViewById(R.id.layout_first);
		layoutSecond = (RelativeLayout) findViewById(R.id.layout_second);
		tvFirst = (TextView) findViewById(R.id.tv_first);
		tvSecond = (TextView) findViewById(R.id.tv_second);

	}

}
