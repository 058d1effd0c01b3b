/*
 * Reacts to a failed send-code request with a server-error toast and re-enables the send button,
 * unless the owning listener has been released.
 */
package com.jaldevik.clienthousekeeping.verifycode;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

/**
 * 发送短信失败
 */
final class SendCodeErrorListener implements Response.ErrorListener {
    final SendCodeClickListener owner;

    /**
     * 构造方法
     *
     * @param owner 外部引用
     */
    SendCodeErrorListener(SendCodeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (!owner.released) {

            // Every Volley error is handled the same way; the error details are not examined.
            ToastUtils.showCenterToast(owner.activity, R.string.toast_server_error);
            owner.sendButton.setEnabled(true);
        }
    }
}
