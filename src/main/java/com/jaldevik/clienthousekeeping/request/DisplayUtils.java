/*
 * Reads metrics of the default display: density dpi through an activity's window manager, and
 * width and height in pixels through the context's window service.
 */
package com.jaldevik.clienthousekeeping.request;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕显示相关的工具方法
 */
final public class DisplayUtils {

    /**
     * 获取窗口密度dp-i
     *
     * @param activity
     * @return
     */
    public static float getDensityDpi(Activity activity) {
        // 获取窗口密度dp-i
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // densityDpi is an int dots-per-inch bucket such as 160 or 480, widened to float here.
        return dm.densityDpi;
    }

    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Values are in the current orientation, so width and height swap when the device rotates.
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
}
