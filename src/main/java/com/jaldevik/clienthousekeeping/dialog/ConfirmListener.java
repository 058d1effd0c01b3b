/*
 * Callback that PromptDialog runs after its confirm button has dismissed the dialog.
 */
package com.jaldevik.clienthousekeeping.dialog;

/** 
 * 确认框回调
 *
 */
public interface ConfirmListener {
    public void onConfirm();
}
