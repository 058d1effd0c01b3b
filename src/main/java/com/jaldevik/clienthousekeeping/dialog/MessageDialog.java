/*
 * Shows a message with two buttons. By default the left button dismisses, and the right button
 * runs the listener given to the constructor. Every setter uses views found in onCreate, so it
 * works only after the dialog has been created, for example after show().
 */
package com.jaldevik.clienthousekeeping.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;

/**
 * 信息提示对话框
 */
public class MessageDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View.OnClickListener rightListener;
    private TextView tvMessage;
    private TextView btnLeft;
    private TextView btnRight;
    
    public MessageDialog(Context context, View.OnClickListener rightListener) {
        super(context, R.style.CustomDialog);
        this.rightListener = rightListener;
        this.context = context;
    }
    
    /**
     * Gives callers the right button so they can change more than its text; it returns null before
     * onCreate.
     */
    public TextView getRightButton() {
        return btnRight;
    }
    
    /**
     * Replaces the default dismiss handler, so the supplied listener must dismiss the dialog
     * itself if it should close.
     */
    public void setLeftClickListener(View.OnClickListener listener) {
        this.btnLeft.setOnClickListener(listener);
    }
    
    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setMessageResId(int resId) {
      
        setMessage(getContext().getResources().getString(resId));
    }

    public void setLeftTextResId(int resId) {
      
    	String resStr = getContext().getResources().getString(resId);
        btnLeft.setText(resStr);
    }
    
    public void setRightTextResId(int resId) {
    	
    	String resStr = getContext().getResources().getString(resId);
        btnRight.setText(resStr);
    }
    
    

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btnLeft:
            dismiss();
            break;
        default:
            break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        setCanceledOnTouchOutside(false);
        tvMessage = (TextView) findViewById(R.id.tvContent);
        btnLeft = (TextView) findViewById(R.id.btnLeft);
        btnRight = (TextView) findViewById(R.id.btnRight);
        
        btnLeft.setOnClickListener(this);
        // The right button is wired only to the caller's listener, so it never closes the dialog
        // by itself.
        btnRight.setOnClickListener(rightListener);
    }
    
}
