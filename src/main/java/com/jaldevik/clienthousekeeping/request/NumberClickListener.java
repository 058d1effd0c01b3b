package com.jaldevik.clienthousekeeping.request;

import android.view.View;

/**
 * 指定号码的拨号点击事件回调
 */
final class NumberClickListener implements View.OnClickListener
{
    
    private final String number;
    
    NumberClickListener(String number)
    {
        this.number = number;
    }
    
    /**
     * Dials the number captured when the dialog was built, not a shared static.
     */
    @Override
    public final void onClick(View v)
    {
        if (CallDialogHelper.dialog != null)
        {
            CallDialogHelper.dialog.dismiss();
        }
        CallDialogHelper.callPhone(CallDialogHelper.context, number);
    }
    
}
