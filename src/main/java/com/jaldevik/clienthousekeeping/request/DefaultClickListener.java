package com.jaldevik.clienthousekeeping.request;

import android.view.View;

import com.jaldevik.clienthousekeeping.constants.AppConstants;

/**
 * 默认的拨号点击事件回调
 */
final class DefaultClickListener implements View.OnClickListener
{
    
    /**
     * Dismisses the dialog first, then dials the fixed service number from AppConstants.
     */
    @Override
    public final void onClick(View v)
    {
        if (CallDialogHelper.dialog != null)
        {
            CallDialogHelper.dialog.dismiss();
        }
        CallDialogHelper.callPhone(CallDialogHelper.context, AppConstants.hotline);
    }
    
}
