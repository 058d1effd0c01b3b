/*
 * Shows one account entry's date, amount and remark in a dialog that closes on its close button or
 * on a touch outside. The dialog must have been created (shown) before bindAccount is called,
 * because the text views are looked up only in onCreate.
 */
package com.jaldevik.clienthousekeeping.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.AccountInquireBean;
import com.jaldevik.clienthousekeeping.request.StringUtils;

/**
 * 账目详情
 */
public class AccountDetailDialog extends Dialog implements View.OnClickListener {
	
	private Context mContext;
	private TextView tvMark,tvDate,tvMoney;

	public AccountDetailDialog(Context context) {
		super(context, R.style.CustomDialog);
		this.mContext=context;
	}

	/**
	 * A null bean leaves the fields as the layout set them. A null date or remark becomes empty
	 * text, and the price is formatted into the account_amount string resource.
	 */
	public void bindAccount(AccountInquireBean bean){
		 
		if (bean != null) {
			tvDate.setText(StringUtils.nullToEmpty(bean.getDate())); 
			tvMoney.setText(StringUtils.formatText(getContext().getString(R.string.account_amount), bean.getPrice()));
			tvMark.setText(StringUtils.nullToEmpty(bean.getRemark()));
		}
	}
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.btnDetailClose:
			dismiss();
			break;
		default:
			break;
		}
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_account_detail);
        setCanceledOnTouchOutside(true);
        tvMark = (TextView) findViewById(R.id.tvMark); 
        tvDate = (TextView) findViewById(R.id.tvDate); 
        tvMoney = (TextView) findViewById(R.id.tvMoney); 
        findViewById(R.id.btnDetailClose).setOnClickListener(this);
	}
}
