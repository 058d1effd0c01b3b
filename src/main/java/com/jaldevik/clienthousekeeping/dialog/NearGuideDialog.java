/*
 * Guides the user from a nearby prompt either to the neighbourhood screen or to the date picker.
 * It logs an event through UpdateHelper when created and again on each button. The close and order
 * buttons both open DatePickerActivity and differ only in the event name they log.
 */
package com.jaldevik.clienthousekeeping.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.activity.DatePickerActivity;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;
import com.jaldevik.clienthousekeeping.request.UpdateHelper;

public class NearGuideDialog extends Dialog implements View.OnClickListener {

	private Context mContext;
	private Button btnOrder,btnClose,btnNearby;
	
	public NearGuideDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
    }

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		// Each case logs, then navigates, then dismisses. Closing still leads on to the date
		// picker rather than back to the caller.
		case R.id.btnClose:
			UpdateHelper.onEvent(mContext, "NearGuide_close");
			NavigationUtils.startActivity(mContext, DatePickerActivity.class);
			dismiss();
			break;
		case R.id.btnNearby:
			UpdateHelper.onEvent(mContext, "NearGuide_Nearby");
			NavigationUtils.startNeighborhoodActivity(mContext, new Intent());
			dismiss();
			break;
		case R.id.btnOrder:
			UpdateHelper.onEvent(mContext, "NearGuide_order");
			NavigationUtils.startActivity(mContext, DatePickerActivity.class);
			dismiss();
			break;
		default:
			break;
		}
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_near_guide);
        setCanceledOnTouchOutside(true);
        // This event fires in onCreate, when the dialog is first shown, before any button is
        // wired.
        UpdateHelper.onEvent(mContext, "NearGuide");
        btnNearby = (Button) findViewById(R.id.btnNearby);
        btnOrder = (Button) findViewById(R.id.btnOrder);
        btnClose = (Button) findViewById(R.id.btnClose);
        
        btnClose.setOnClickListener(this);
        btnNearby.setOnClickListener(this);
        btnOrder.setOnClickListener(this);
	}
}
