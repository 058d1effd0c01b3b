/*
 * Asks the user to return to the home screen. Its confirm button starts MainActivity, dismisses
 * the dialog and finishes the activity that opened it, and touches outside do not close it.
 */
package com.jaldevik.clienthousekeeping.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.main.MainActivity;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;

/**
 * 返回首页提示
 */
public class BackToMainDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView tvTitle;
    private TextView btnConfirm;
    private TextView tvMessage;
    
    public BackToMainDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btnLeft:
            // The order is: start the main screen, dismiss, then finish. The cast below requires
            // the constructor's context to be an Activity, otherwise a ClassCastException is
            // thrown.
            NavigationUtils.startActivity(context, MainActivity.class);
            dismiss();
            ((Activity) context).finish();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_back_to_main);
        setCanceledOnTouchOutside(false);
        tvTitle = (TextView) findViewById(R.id.tvContent);
        btnConfirm = (TextView) findViewById(R.id.btnLeft);
        tvMessage = (TextView) findViewById(R.id.tvSubMessage);
        
        btnConfirm.setOnClickListener(this);
        
    }
    
}
