/*
 * Shows a waiting message in a dialog that touches outside don't close; the message defaults to
 * the loading_message resource.
 */
package com.jaldevik.clienthousekeeping.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;

/**
 * 加载等待对话框
 *
 */
public class LoadingDialog extends AlertDialog {

	private String message = null;
    private TextView tvMessage;
    
    public LoadingDialog(Context context) {
        super(context);
        
        message = getContext().getResources().getString(R.string.loading_message);
    }
    
    /**
     * Must be called after onCreate, because tvMessage is null until then.
     */
    public void setMessageResId(int resId) {
        
        this.message = getContext().getResources().getString(resId);
        tvMessage.setText(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        tvMessage = (TextView) findViewById(R.id.tvLoadingMessage);
        tvMessage.setText(message);
    }

}
