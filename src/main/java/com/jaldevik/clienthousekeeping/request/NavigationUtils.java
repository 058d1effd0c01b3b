/*
 * Helpers for starting activities: a plain start, a start for result, and a neighbourhood entry
 * point. The neighbourhood entry routes by whether the stored client info has a community id.
 */
package com.jaldevik.clienthousekeeping.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jaldevik.clienthousekeeping.activity.NearUserActivity;
import com.jaldevik.clienthousekeeping.activity.SelectMyNeighborhoodActivity;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.prefs.ClientPrefs;

/**
 * 跳转Activity工具类
 */
public final class NavigationUtils {

    /**
     * 跳转到社区Activity
     *
     * @param context
     * @param intent
     */
    public static void startNeighborhoodActivity(Context context, Intent intent) {
        ClientPrefs.getInstance(context);
        ClientInfoBean dataClientInfoBean = ClientPrefs.getClientInfo();
        // A saved client with a non-empty community ID goes to NearUserActivity, carrying the bean
        // and the isMyNeighborhood flag. Without one, the user goes to the neighbourhood picker.
        if (dataClientInfoBean != null
                && !TextUtils.isEmpty(dataClientInfoBean.getCommunityID())) {
            intent.setClass(context, NearUserActivity.class);
            intent.putExtra("clientInfoBean", dataClientInfoBean);
            intent.putExtra("isMyNeighborhood", true);
        } else {
            intent.setClass(context, SelectMyNeighborhoodActivity.class);
        }
        // The caller's own intent is changed in place and started, so any extras or flags it
        // already held go along too.
        context.startActivity(intent);
    }

    /**
     * 跳转标准方法
     *
     * @param sourceContext
     *            源Context
     * @param targetClass
     *            目标Activity
     */
    public static void startActivity(Context sourceContext, Class<?> targetClass) {
        Intent intent = new Intent(sourceContext, targetClass);
        sourceContext.startActivity(intent);
    }

    /**
     * 跳转标准方法</br>
     * 带请求代码
     *
     * @param sourceContext
     *            源Context
     * @param targetClass
     *            目标Activity
     * @param requestCode
     *            请求代码
     */
    public static void startActivityForResult(Context sourceContext,
                                             Class<?> targetClass, int requestCode) {
        // sourceContext must be an Activity; any other Context makes the cast below throw
        // ClassCastException.
        Intent intent = new Intent(sourceContext, targetClass);
        ((Activity) sourceContext).startActivityForResult(intent, requestCode);
    }
}
