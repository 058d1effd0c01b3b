package com.jaldevik.clienthousekeeping.request;

import android.content.Context;

import com.jaldevik.clienthousekeeping.R;
import com.umeng.update.c;
import com.umeng.update.l;
import com.umeng.update.p;

/**
 * 版本更新回调
 */
final class UpdateListener implements l
{
    
    private final Context context;
    
    UpdateListener(Context context)
    {
        this.context = context;
    }
    
    /**
     * Statuses 0 and 2 pass the info on to c.a, 1 and 3 show centred tips, any other value is
     * ignored.
     */
    @Override
    public final void a(int updateStatus, p updateInfo)
    {
        switch (updateStatus)
        {
            case 0:
            case 2:
                c.a(context, updateInfo);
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
