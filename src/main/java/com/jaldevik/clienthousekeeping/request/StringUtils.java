package com.jaldevik.clienthousekeeping.request;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 字符串工具类
 */
public final class StringUtils
{
    
    /**
     * null转为空串
     */
    public static String nullToEmpty(String text)
    {
        return text == null ? "" : text;
    }
    
    /**
     * 为空时返回默认值
     */
    public static String defaultIfEmpty(String text, String defaultText)
    {
        return TextUtils.isEmpty(text) ? defaultText : text;
    }
    
    /**
     * 以字符串资源为格式填入一个值
     */
    public static String formatText(String pattern, String value)
    {
        return String.format(pattern, value);
    }
    
    /**
     * 去掉手机号中的空白
     */
    public static String formatPhone(String phone)
    {
        return phone.replaceAll("\\s", "");
    }
    
    /**
     * 给start到end之间的文字着色
     */
    public static SpannableStringBuilder highlight(CharSequence text, int start, int end, int color)
    {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
    
    /**
     * 是否为数字（可带小数）
     */
    public static boolean isNumeric(String text)
    {
        return text.matches("\\d+(\\.\\d+)?");
    }
    
}
