package com.jaldevik.clienthousekeeping.request;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * 剪贴板工具类
 */
public final class ClipboardHelper
{
    
    /**
     * Holds the context from the latest getInstance; copyToClipboard needs it set first.
     */
    private static ClipboardHelper clipboardHelper;
    private static Context context;
    
    private ClipboardHelper()
    {
        // Nothing to do
    }
    
    public static ClipboardHelper getInstance(Context appContext)
    {
        context = appContext;
        if (clipboardHelper == null)
        {
            clipboardHelper = new ClipboardHelper();
        }
        return clipboardHelper;
    }
    
    /**
     * 把字符串复制到剪贴板
     * @param text 要复制的字符串
     * @return 是否复制成功
     */
    @SuppressWarnings("deprecation")
    public static boolean copyToClipboard(String text)
    {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text);
        return !TextUtils.isEmpty(cmb.getText().toString().trim());
    }
    
}
