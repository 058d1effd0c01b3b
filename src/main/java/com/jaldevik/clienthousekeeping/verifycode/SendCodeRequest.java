/*
 * The Volley request behind the send-code button. It carries the phone number and its owner so it
 * can build its parameters when Volley asks for them.
 */
package com.jaldevik.clienthousekeeping.verifycode;

import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.net.user.AccountService;

import java.util.Map;

/**
 * 发送短信
 */
final class SendCodeRequest extends ApiRequest {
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
    SendCodeRequest(SendCodeClickListener owner, Response.Listener listener, Response.ErrorListener errorListener, String phone) {
        super(listener, errorListener);
        this.owner = owner;
        this.phone = phone;
    }

    @Override
    protected final Map<String, String> getParams() {
        // Parameters come from AccountService for the stored phone, with the owner's activity as
        // context. They are built at send time, not in the constructor.
        return AccountService.getInstance(owner.activity).sendVoiceCode(phone);
    }
}
