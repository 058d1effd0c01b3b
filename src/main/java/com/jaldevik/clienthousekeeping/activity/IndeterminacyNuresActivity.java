/*
 * Static info screen that sets its title, and it finishes on a tap of either the consult button or
 * the back arrow.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;

public class IndeterminacyNuresActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_indeterminacy_nures);
		onReload();
	}

	@Override
	public final void onReload() {
		findViewById(R.id.consult_bt).setOnClickListener(this);		
		findViewById(R.id.ivBackLeft).setOnClickListener(this);
		TextView titleTV=(TextView)findViewById(R.id.tvTitle);
		titleTV.setText(R.string.indeterminacy_nures_item_title);
	}

	@Override
	public void onClick(View v) {
		// Both registered views end up finishing the activity, so the consult case behaves the
		// same as the default.
		switch (v.getId()) {
		case R.id.consult_bt:
			this.finish();
			break;
		default:
			this.finish();
			break;
		}
	}

}
