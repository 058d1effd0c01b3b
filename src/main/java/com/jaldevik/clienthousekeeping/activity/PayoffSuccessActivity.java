/*
 * Confirms a finished salary payment. It takes the month and the salary from the static fields of
 * PayoffActivity, so it depends on that screen having been created first. Leaving with the back
 * key sets MyApplication.vipFlag, which makes PayoffActivity return result 100 and close when it
 * resumes.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.MyApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;

public class PayoffSuccessActivity extends BaseActivity {

	private TextView titleText;
	private TextView tipText;
	private TextView rightText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payoff_succeed);
		titleText = (TextView) findViewById(R.id.tv_head_content);
		rightText = (TextView) findViewById(R.id.tv_head_save);
		rightText.setVisibility(View.VISIBLE);
		SlidingLinearLayout sll = (SlidingLinearLayout) findViewById(R.id.sll);
		sll.setSlideListener(this);
		rightText.setOnClickListener(new PayoffSuccessBackListener(this));
		titleText.setText(R.string.payoff_succeed);
		rightText.setText(R.string.colse);
		tipText = (TextView) findViewById(R.id.tv_tip_payoff);
		String month = "";
		// Same month rule as PayoffActivity: the month after lastMonth, with 12 wrapping to 1, so
		// "12" gives "1".
		if (PayoffActivity.lastMonth != null
				&& !PayoffActivity.lastMonth.equals("")) {
			int m = Integer.parseInt(PayoffActivity.lastMonth);
			month = m == 12 ? "1" : String.valueOf(m + 1);
		}
		String str = String.format(getString(R.string.payoff_content), month,
				PayoffActivity.salary);
		tipText.setText(str);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Set on key up, before the default handling finishes this screen, so that
			// PayoffActivity sees the flag in its onResume.
			MyApplication.vipFlag = true;
		}
		return super.onKeyUp(keyCode, event);
	}

}
