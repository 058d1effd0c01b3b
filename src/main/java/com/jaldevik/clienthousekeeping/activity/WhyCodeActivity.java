/*
 * Shows a static page titled by the why_input_code string. It reports event S.1.1.1 when the page
 * opens and S.1.1.1-A when the header back button is tapped, then finishes. Setup errors are
 * caught and only logged.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.MyApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;

/**
 * 验证码说明
 */
public class WhyCodeActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Assigned in onCreate; onClick relies on it being set before the back button can be tapped.
	 */
	private MyApplication app=null;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_head_return:
			// 返回按钮
			app.reportEvent("S.1.1.1-A");
			finish();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_why_code);
		try {
			app = (MyApplication) getApplication();
			app.setContext(this);

			TextView titleText = (TextView) findViewById(R.id.tv_head_content);
			titleText.setText(R.string.why_input_code);

			ImageView toLeft = (ImageView) findViewById(R.id.iv_head_return);
			toLeft.setVisibility(View.VISIBLE);
			toLeft.setOnClickListener(this);
			
			app.reportEvent("S.1.1.1");
			
			
			// Sliding the root layout is handled by the activity itself as a second way back.
			SlidingLinearLayout activityRoot = (SlidingLinearLayout)this.findViewById(R.id.sll);
			activityRoot.setSlideListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


}
