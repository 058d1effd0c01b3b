/*
 * Handles the send-code button on a phone verification screen. On click it checks the entered
 * number, disables the button and queues a SendCodeRequest. The request's success and error
 * listeners report back through this object. Those listeners and ShowViewHandler read the
 * activity, button, delayed view and released flag directly, and skip UI changes once released is
 * true. Separately, scheduleShow makes the delayed view visible after ten seconds.
 */
package com.jaldevik.clienthousekeeping.verifycode;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.PhoneValidator;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

/**
 * 发送短信监听
 */
public class SendCodeClickListener implements View.OnClickListener {

    private static final String TAG = SendCodeClickListener.class.getSimpleName();
    Activity activity;
    private EditText phoneEdit;
    Button sendButton;
    /**
     * 延迟显示的view
     */
    View delayedView;
    /**
     * 是否回收标志
     */
    public boolean released;

    /**
     * 显示控件的handler
     */
    Handler handler = new ShowViewHandler(this);

    /**
     * 构造方法
     *
     * @param activity  当前Activity
     * @param phoneEdit 输入
     */
    public SendCodeClickListener(Activity activity, EditText phoneEdit) {
        this.activity = activity;
        released = false;
        this.phoneEdit = phoneEdit;

        // The activity layout must contain listenSms and sendCode, because the button is cast and
        // used right away.
        delayedView = activity.findViewById(R.id.listenSms);
        sendButton = (Button) activity.findViewById(R.id.sendCode);
        sendButton.setOnClickListener(this);
    }

    /**
     * 显示延迟控件
     */
    public final void scheduleShow() {
        // 10000 ms. ShowViewHandler ignores the what value 0.
        handler.sendEmptyMessageDelayed(0, 10000L);
    }

    @Override
    public void onClick(View view) {
        String mobile = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(mobile) || !PhoneValidator.isValid(mobile)) {
            ToastUtils.showCenterToast(activity, R.string.toast_mobile_number);
        } else {
            // The button stays disabled until an error or a failed result re-enables it; a
            // successful send leaves it disabled.
            view.setEnabled(false);

            // Tagged with the class simple name, so every pending send-code request can be
            // cancelled together through RequestManager.cancelRequest(TAG).
            RequestManager.getInstance().sendRequest(false, TAG,
                    new SendCodeRequest(this, new SendCodeSuccessListener(this), new SendCodeErrorListener(this), mobile));
        }

    }
}
