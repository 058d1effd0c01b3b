package com.jaldevik.clienthousekeeping.request;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast工具类
 */
public final class ToastUtils
{
    
    /**
     * 正常显示Toast
     * @param context
     * @param text
     */
    public static void showToast(Context context, String text)
    {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Resolves the string resource, then shows a short toast.
     */
    public static void showToast(Context context, int resId)
    {
        showToast(context, context.getText(resId).toString());
    }
    
    /**
     * Toast居中显示
     * @param context
     * @param text
     */
    public static void showCenterToast(Context context, String text)
    {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    
    public static void showCenterToast(Context context, int resId)
    {
        showCenterToast(context, context.getText(resId).toString());
    }
    
}
