package com.jaldevik.clienthousekeeping.request;

import android.content.Context;

import com.jaldevik.clienthousekeeping.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * 版本更新回调
 */
final class UpdateListener implements UmengUpdateListener
{
    
    private final Context context;
    
    UpdateListener(Context context)
    {
        this.context = context;
    }
    
    /**
     * Statuses 0 and 2 pass the info on to showUpdateDialog, 1 and 3 show centred tips, any other value is
     * ignored.
     */
    @Override
    public final void onUpdateReturned(int updateStatus, UpdateResponse updateInfo)
    {
        switch (updateStatus)
        {
            case 0:
            case 2:
                UmengUpdateAgent.showUpdateDialog(context, updateInfo);
                break;
            case 1:
                ToastUtils.showCenterToast(context, R.string.tip_update_none);
                break;
            case 3:
                ToastUtils.showCenterToast(context, R.string.tip_update_timeout);
                break;
            default:
                break;
        }
    }
    
}
