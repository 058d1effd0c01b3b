package com.jaldevik.clienthousekeeping.request;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.dialog.MessageDialog;

/**
 * 打电话对话框工具类
 */
public final class CallDialogHelper
{
    
    /**
     * Shared with the click listeners: the context and dialog from the last dialog shown, so
     * opening a new dialog replaces both.
     */
    static Context context;
    static MessageDialog dialog;
    static View.OnClickListener defaultClickListener = new DefaultClickListener();
    
    /**
     * 显示固定电话的对话框
     * 
     * @param context
     */
    public static void showCallDialog(Context context)
    {
        try
        {
            CallDialogHelper.context = context;
            // show() runs before the setters, so text is set on a dialog that is already visible.
            dialog = new MessageDialog(context, defaultClickListener);
            dialog.show();
            dialog.setMessage(context.getString(R.string.home_call_phone) + AppConstants.hotline);
            dialog.setLeftTextResId(R.string.common_cancel);
            dialog.setRightTextResId(R.string.home_call_now);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * 拨打电话
     * 
     * @param context
     *            上下文
     * @param phoneNumber
     *            电话号码
     */
    public static void callPhone(Context context, String phoneNumber)
    {
        try
        {
            context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * 显示指定电话的对话框
     * 
     * @param context
     * @param phone
     *            电话号码
     */
    public static void showCallDialogWithNumber(Context context, String phone)
    {
        try
        {
            CallDialogHelper.context = context;
            dialog = new MessageDialog(context, new NumberClickListener(phone));
            dialog.show();
            dialog.setMessage(context.getString(R.string.home_ordering_call_phone) + phone);
            dialog.setLeftTextResId(R.string.common_cancel);
            dialog.setRightTextResId(R.string.home_call_now);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
