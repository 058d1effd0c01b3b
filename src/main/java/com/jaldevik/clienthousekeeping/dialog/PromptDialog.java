/*
 * Shows a title, an optional message and one confirm button. With the one-argument constructor,
 * the button dismisses and then calls the public listener field, if it is set. With a click
 * listener passed in, that listener replaces this behaviour entirely. The setters need onCreate to
 * have run, since the views are found there.
 */
package com.jaldevik.clienthousekeeping.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;

/**
 * 提示框
 */
public class PromptDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View.OnClickListener confirmListener;
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView btnConfirm;
    /**
     * Set directly by callers; it is consulted only when no confirmListener was given.
     */
    public ConfirmListener listener;
    
    public PromptDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }
    
    public PromptDialog(Context context, View.OnClickListener confirmListener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.confirmListener = confirmListener;
    }
    
    /**
     * 显示错误信息
     */
    public void showErrorMessageResId(int resId) {
        // Both message setters make the view visible first, whatever its visibility in the layout.
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText(resId);
    }

    /**
     * 显示提示信息
     */
    public void setMessage(String message) {
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText(message);
    }

    /**
     * 设置标题文案
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 设置标题文案
     */
    public void setTitleResId(int resId) {
        tvTitle.setText(resId);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btnLeft:
            // Dismiss comes before the callback, so the listener runs with the dialog already
            // closing.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
            break;
   
        default:
            break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prompt);
        setCanceledOnTouchOutside(false);
        tvTitle = (TextView) findViewById(R.id.tvContent);
        tvMessage = (TextView) findViewById(R.id.tvErrorMessage);
        
        btnConfirm = (TextView) findViewById(R.id.btnLeft);
        btnConfirm.setOnClickListener(confirmListener != null ? confirmListener : this);
        
    }
    
}
