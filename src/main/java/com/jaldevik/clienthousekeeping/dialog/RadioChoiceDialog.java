/*
 * Lets the user pick one of four amounts from a radio group. The confirm button stays disabled
 * until the first choice, and is then enabled and restyled once. Clicks on confirm go to the
 * caller's listener, which reads the choice through getSelectedAmount.
 */
package com.jaldevik.clienthousekeeping.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.jaldevik.clienthousekeeping.R;

/**
 * 单选对话框
 */
public class RadioChoiceDialog extends Dialog implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {
	private RadioGroup llGroup;
	private Button btnCancel;
	private Button btnConfirm;
	private View.OnClickListener mListener;
	/**
	 * True until the first check change, so the confirm button is restyled only once.
	 */
	private boolean isFirst;
	private int selectedAmount;
	private Context mContext;

	public RadioChoiceDialog(Context context, View.OnClickListener listener) {
		super(context, R.style.CustomDialog);
		mListener = listener;
		mContext = context;
		isFirst = true;
	}

	/**
	 * @return 所选项对应的数值，未选择时为0
	 */
	public int getSelectedAmount() {
		return selectedAmount;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (isFirst) {
			btnConfirm.setText(R.string.renew_confirm);
			btnConfirm.setBackgroundResource(R.drawable.btn_confirm_enabled);
			btnConfirm
					.setTextColor(mContext.getResources().getColor(R.color.text_dark));
			btnConfirm.setEnabled(true);
			isFirst = false;
		}
		// Maps each radio ID to its amount: checking rb3 gives 11 and rb4 gives 1. An unknown ID
		// keeps the previous amount.
		switch (checkedId) {
		case R.id.rb1:
			selectedAmount = 10;
			break;
		case R.id.rb2:
			selectedAmount = 5;
			break;
		case R.id.rb3:
			selectedAmount = 11;
			break;
		case R.id.rb4:
			selectedAmount = 1;
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnCancel: // 取消选择
			dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_radio_choice);
		setCanceledOnTouchOutside(true);

		llGroup = (RadioGroup) findViewById(R.id.llNrgCity);
		llGroup.setOnCheckedChangeListener(this);

		btnCancel = (Button) findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(this);
		btnConfirm = (Button) findViewById(R.id.renew_btn);
		// Disabled here and enabled in onCheckedChanged, so confirm cannot fire before any choice
		// is made.
		btnConfirm.setEnabled(false);
		btnConfirm.setOnClickListener(mListener);
	}
}
