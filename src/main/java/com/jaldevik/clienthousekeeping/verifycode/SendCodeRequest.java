package com.jaldevik.clienthousekeeping.verifycode;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.clienthousekeeping.net.user.AccountService;

import java.util.Map;

/**
 * 发送短信
 */
final class SendCodeRequest extends y {
    /**
     * The owner gives access to the activity used to build the request parameters.
     */
    final SendCodeClickListener owner;
    private final String phone;

    /**
     * 构造方法
     *
     * @param owner           外部引用
     * @param listener        成功listener
     * @param errorListener   错误listener
     * @param phone           手机号码
     */
    SendCodeRequest(SendCodeClickListener owner, x listener, w errorListener, String phone) {
        super(listener, errorListener);
        this.owner = owner;
        this.phone = phone;
    }

    @Override
    protected final Map<String, String> l() {
        // The request parameters are built only when the request asks for them, using the phone
        // number captured at click time.
        return AccountService.getInstance(owner.activity).sendVoiceCode(phone);
    }
}
