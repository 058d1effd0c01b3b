/*
 * Sends a reply to a consult inquiry through the shared request queue. sendConsultMessage shows
 * the loading dialog and copies the consult id, client id and message from the locally saved
 * PostConsultMsgBean into this singleton's fields. It then queues a ConsultRequest, which reads
 * those fields when it builds its POST parameters. Failures go to a ConsultErrorListener.
 */
package com.jaldevik.clienthousekeeping.request;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;
import com.jaldevik.clienthousekeeping.entity.PostConsultMsgBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;

/**
 * 提交询价回复信息
 */
public final class ConsultMessagePoster {
    /**
     * 询问ID
     */
    String consultId;
    /**
     * 询问人ID
     */
    String consultClientId;
    /**
     * 回复内容
     */
    String message;

    static Context context;

    private static ConsultMessagePoster instance;

    public static ConsultMessagePoster getInstance(Context context) {

        // Every call replaces the static context, whether or not an instance exists.
        // ConsultRequest and the error listener use this context, so the latest caller's context
        // wins.
        ConsultMessagePoster.context = context;

        if (instance == null) {

            instance = new ConsultMessagePoster();
        }

        return instance;
    }

    /**
     * 回复询价
     *
     * @param requestTag
     *            VolleyRequestTag
     * @param listener
     *            成功回调
     * @param dialog
     *            loadingDialog
     */
    public final void sendConsultMessage(String requestTag,
                                         Response.Listener<String> listener, final LoadingDialog dialog) {

        if (dialog != null) {
            dialog.show();
            dialog.setMessageResId(R.string.consult_posting);
        }

        PostConsultMsgBean tempBean = new PostConsultMsgBean();
        tempBean = tempBean.getData(context);
        // If no saved bean comes back, the fields keep the values from the previous send.
        if (tempBean != null) {

            consultClientId = tempBean.getConsultClientID();
            message = tempBean.getMessage();
            consultId = tempBean.getConsultID();

        }

        // The stored context is cast to Activity here, so getInstance must have been given an
        // Activity, or this throws ClassCastException.
        ConsultErrorListener errorListener = new ConsultErrorListener(this,
                dialog, (Activity) context);

        RequestManager.getInstance().sendRequest(true,
                requestTag,
                new ConsultRequest(this, listener, errorListener));

    }


}
