/*
 * Receives the QQ SDK's share callbacks and shows a centred toast for cancel, success or error. It
 * uses the Context passed to the latest getInstance call, and one shared instance serves every
 * share.
 */
package com.jaldevik.clienthousekeeping.share;

import android.content.Context;

import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * QQ分享监听器
 * 
 */
public final class QqShareListener implements IUiListener {

    private static Context context;

    private static QqShareListener instance;

    /**
     * 构造
     */
    private QqShareListener() {
    }

    /**
     * getInstance
     * 
     * @param mContext context
     * @return QqShareListener
     */
    public static synchronized QqShareListener getInstance(Context mContext) {
        if (instance == null) {
            instance = new QqShareListener();
        }
        // Every call replaces the Context, so toasts appear through whichever Context was passed
        // most recently.
        context = mContext;
        return instance;
    }

    @Override
    public void onCancel() {
        ToastUtils.showCenterToast(context, "分享取消");
    }

    @Override
    public void onComplete(Object response) {
        // The response is ignored, so any completion shows the success toast.
        ToastUtils.showCenterToast(context, "分享成功");
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtils.showCenterToast(context, "分享失败");
    }

}
