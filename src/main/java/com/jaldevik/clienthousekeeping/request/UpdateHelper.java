package com.jaldevik.clienthousekeeping.request;

import android.content.Context;

import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.Properties;

/**
 * 版本更新
 */
public final class UpdateHelper
{
    
    /**
     * Registers UpdateListener so results reach it; call before checkUpdate.
     */
    public static void initUpdate(Context context)
    {
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new UpdateListener(context));
        UmengUpdateAgent.update(context);
    }
    
    /**
     * The listener is replaced only when showTip is true; otherwise the one set by initUpdate
     * stays.
     */
    public static void checkUpdate(Context context, boolean showTip)
    {
        try
        {
            UmengUpdateAgent.setUpdateAutoPopup(true);
            UmengUpdateAgent.forceUpdate(context);
            if (showTip)
            {
                UmengUpdateAgent.setUpdateListener(new UpdateListener(context));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Sends the same event to two tracking calls; any exception is printed and dropped.
     */
    public static void onEvent(Context context, String event)
    {
        try
        {
            MobclickAgent.onEvent(context, event);
            StatService.trackCustomKVEvent(context, event, new Properties());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
}
