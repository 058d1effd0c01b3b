/*
 * Shows the owner's delayed view on any message, whatever its what value. It runs on the looper of
 * the thread that created it.
 */
package com.jaldevik.clienthousekeeping.verifycode;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 显示隐藏控件handler
 */
final class ShowViewHandler extends Handler {
    final SendCodeClickListener owner;

    /**
     * 构造方法
     *
     * @param owner 外部引用
     */
    ShowViewHandler(SendCodeClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        owner.delayedView.setVisibility(View.VISIBLE);
    }
}
