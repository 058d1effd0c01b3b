package com.jaldevik.clienthousekeeping.request;

import android.content.Context;

import com.tencent.stat.h;
import com.umeng.a.b_2;
import com.umeng.update.c;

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
        c.a(false);
        c.a(new UpdateListener(context));
        c.a(context);
    }
    
    /**
     * The listener is replaced only when showTip is true; otherwise the one set by initUpdate
     * stays.
     */
    public static void checkUpdate(Context context, boolean showTip)
    {
        try
        {
            c.a(true);
            c.b(context);
            if (showTip)
            {
                c.a(new ManualUpdateListener(context));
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
            b_2.a(context, event);
            h.a(context, event, new Properties());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
}
