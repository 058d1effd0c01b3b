/*
 * Interprets the send-code response by parsing the body as a result. On success it confirms that
 * the voice code is playing; otherwise it reports a server error and re-enables the button. It
 * does neither once the owner is released.
 */
package com.jaldevik.clienthousekeeping.verifycode;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

/**
 * 发送短信成功
 */
final class SendCodeSuccessListener implements Response.Listener {
    final SendCodeClickListener owner;

    /**
     * 构造方法
     *
     * @param owner 外部引用
     */
    SendCodeSuccessListener(SendCodeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast assumes the request delivers its body as a String.
        String json = (String) response;
        ResultBean result = ResultParser.getInstance(owner.activity).parseQuietly(json);
        // An unparsable body yields null and nothing happens, so the button stays disabled.
        if (result != null) {
            if (result.isSuccess()) {
                if (!owner.released) {
                    ToastUtils.showCenterToast(owner.activity, R.string.toast_open_voice_listen);
                    // Only the text changes; the button stays disabled after success.
                    owner.sendButton.setText(R.string.yi_bo_fang);
                }
            } else {
                if (!owner.released) {
                    ToastUtils.showCenterToast(owner.activity, R.string.toast_server_error);
                    owner.sendButton.setEnabled(true);
                }
            }
        }
    }
}
