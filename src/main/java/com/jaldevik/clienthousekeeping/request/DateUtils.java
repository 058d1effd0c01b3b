package com.jaldevik.clienthousekeeping.request;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类；服务器的时间均为秒级时间戳字符串
 */
public final class DateUtils
{
    
    private static String format(String pattern, long millis)
    {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
    
    private static long toMillis(String seconds)
    {
        try
        {
            return Long.parseLong(seconds) * 1000L;
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }
    
    /**
     * 秒 → yyyy-MM-dd
     */
    public static String formatDate(String seconds)
    {
        return format("yyyy-MM-dd", toMillis(seconds));
    }
    
    /**
     * yyyy-MM-dd → 秒；无法解析时为空串
     */
    public static String parseDate(String date)
    {
        try
        {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime() / 1000L + "";
        }
        catch (Exception e)
        {
            return "";
        }
    }
    
    /**
     * 秒 → HH:mm
     */
    public static String formatTime(String seconds)
    {
        return formatTime(toMillis(seconds));
    }
    
    /**
     * 毫秒 → HH:mm
     */
    public static String formatTime(long millis)
    {
        return format("HH:mm", millis);
    }
    
    /**
     * 秒 → yyyy-MM-dd HH:mm
     */
    public static String formatDateTime(String seconds)
    {
        return format("yyyy-MM-dd HH:mm", toMillis(seconds));
    }
    
    /**
     * 秒 → MM月dd日
     */
    public static String formatDateLabel(String seconds)
    {
        return format("MM月dd日", toMillis(seconds));
    }
    
    /**
     * 秒 → 星期几
     */
    public static String formatDayName(String seconds)
    {
        return format("EEEE", toMillis(seconds));
    }
    
    /**
     * 秒 → 上午/下午
     */
    public static String getDayPeriod(String seconds)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(toMillis(seconds));
        return calendar.get(Calendar.HOUR_OF_DAY) < 12 ? "上午" : "下午";
    }
    
    /**
     * 时间是否已过
     */
    public static boolean isPast(String seconds)
    {
        return toMillis(seconds) < System.currentTimeMillis();
    }
    
    /**
     * 距现在多久：N天/小时/分钟 + 后/前
     */
    public static String getTimeStatus(String seconds)
    {
        long diff = toMillis(seconds) - System.currentTimeMillis();
        long minutes = Math.abs(diff) / 60000L;
        String text = minutes >= 1440 ? minutes / 1440 + "天" : minutes >= 60 ? minutes / 60 + "小时" : minutes + "分钟";
        return text + (diff > 0 ? "后" : "前");
    }
    
    /**
     * 从秒级时间至今的时长：N个月 / N年
     */
    public static String getWorkDuration(String seconds)
    {
        long months = (System.currentTimeMillis() - toMillis(seconds)) / (30L * 24 * 3600 * 1000);
        return months < 12 ? months + "个月" : months / 12 + "年";
    }
    
}
