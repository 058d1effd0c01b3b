package com.jaldevik.clienthousekeeping.request;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.umeng.analytics.MobclickAgent;

import java.math.BigInteger;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * 应用工具
 */
public final class AppUtils
{

    /**
     * Type codes collected by reportInstalledApps, in scan order; this static list is never
     * cleared here, so repeated calls keep appending.
     */
    private static List<Integer> installedTypes = new ArrayList<Integer>();

    /**
     * Returns the first non-loopback IPv4 address over all interfaces, or "" if there is none or
     * enumeration throws.
     */
    public static String getLocalIp()
    {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Runs MobclickAgent.onEvent at most once per install: a boolean preference named sp_name is set after the
     * first call and checked before every later one.
     */
    private static void recordOnce(Context context, String sp_name, String umeng_name)
    {
        CommonPrefs.getInstance(context);
        if (!((Boolean) CommonPrefs.getCommonValue(sp_name, false)).booleanValue())
        {
            MobclickAgent.onEvent(context, umeng_name);
            CommonPrefs.putCommonValue(sp_name, true);
        }
    }

    /**
     * Matches each installed package label against a fixed list of substrings, records each match
     * once, and sends the matched type codes as a comma-joined string.
     */
    public static void reportInstalledApps(Context context)
    {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++)
        {
            PackageInfo packageInfo = packages.get(i);
            String appName = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
            // The branches are tested in order and the first substring found wins, so a label
            // containing two of them yields only the earlier code.
            if (appName.contains("懒人家政"))
            {
                installedTypes.add(Integer.valueOf(1));
                recordOnce(context, "lanren", "app_lanren");
            }
            else if (appName.contains("e家洁"))
            {
                installedTypes.add(Integer.valueOf(2));
                recordOnce(context, "ejiajie", "app_ejiajie");
            }
            else if (appName.contains("云家政"))
            {
                installedTypes.add(Integer.valueOf(3));
                recordOnce(context, "yunjiazheng", "app_yunjiazheng");
            }
            else if (appName.contains("阿姨来了"))
            {
                installedTypes.add(Integer.valueOf(6));
                recordOnce(context, "ayilaile", "app_ayilaile");
            }
            else if (appName.contains("阿姨帮"))
            {
                installedTypes.add(Integer.valueOf(5));
                recordOnce(context, "ayibang", "app_ayibang");
            }
            else if (appName.contains("58同城"))
            {
                // This match is recorded once but adds no type code, so on its own it does not
                // trigger the request.
                recordOnce(context, "58tongcheng", "app_58");
            }
            else if (appName.contains("58到家"))
            {
                installedTypes.add(Integer.valueOf(7));
                recordOnce(context, "58daojia", "app_58daojia");
            }
            else if (appName.contains("家政帮"))
            {
                installedTypes.add(Integer.valueOf(4));
                recordOnce(context, "jiazhengbang", "app_jiazhengbang");
            }
        }
        List<Integer> typesList = installedTypes;
        StringBuffer typesBuffer = new StringBuffer();
        // Nothing is sent when no code was collected.
        if (typesList == null || typesList.equals("") || typesList.size() <= 0)
            return;
        // Joins with commas and no trailing separator, e.g. [1, 5, 7] gives "1,5,7".
        for (int i = 0; i < typesList.size() - 1; i++)
        {
            typesBuffer.append(typesList.get(i));
            typesBuffer.append(",");
        }
        typesBuffer.append(typesList.get(typesList.size() - 1));
        RequestHelper.reportCompetingProducts(context, typesBuffer.toString());
    }
    
    /**
     * 跳转到应用市场
     * @param context
     */
    public static void openMarket(Context context)
    {
        try
        {
            String packageName = context.getPackageName();
            // Builds a market URI for this app's own package; failures such as no handling
            // activity are caught and printed.
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets this start from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * 获取设备号或Mac地址
     * @param context
     * @return
     */
    public static String getDeviceId(Context context)
    {
        String result = "";
        try
        {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            result = telephonyManager.getDeviceId();
            if (result == null || result.equals(""))
            {
                result = getMacAddress(context);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            result = getMacAddress(context);
        }
        return result;
    }
    
    /**
     * 获取VersionName
     * @param context
     * @return
     */
    public static String getVersionName(Context context)
    {
        String versionName = null;
        try
        {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        }
        catch (NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return versionName;
    }
    
    /**
     * 获取VersionCode
     * @param context
     * @return
     */
    public static int getVersionCode(Context context)
    {
        int versionCode = 0;
        try
        {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        }
        catch (NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return versionCode;
    }
    
    /**
     * 获取渠道标识
     * @param context
     * @return
     */
    public static String getInstallChannel(Context context)
    {
        String InstallChannel;
        try
        {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            InstallChannel = applicationInfo.metaData.getString("InstallChannel");
            if (InstallChannel != null && !InstallChannel.equals("") && InstallChannel.contains("client"))
            {
                return InstallChannel.substring("client".length() > 0 ? InstallChannel.indexOf("client") + "client".length() : 0, InstallChannel.length());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 根据账号（无账号时用设备号）生成校验码
     * @param context
     * @return
     */
    public static String getAccountCode(Context context)
    {
        CommonPrefs.getInstance(context);
        String account = (String) CommonPrefs.getCommonValue("account", "");
        if (TextUtils.isEmpty(account))
        {
            account = getDeviceId(context);
        }
        String origin = "5sTXy8RPhsGDy8Ep" + account;
        // Picks 8 fixed positions (1, 4, 7, 12, 13, 16, 20, 23) of the MD5 string; requires a
        // digest of at least 24 characters.
        char[] array = Md5Util.md5(origin).toCharArray();
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(array[1]);
        stringBuffer.append(array[4]);
        stringBuffer.append(array[7]);
        stringBuffer.append(array[12]);
        stringBuffer.append(array[13]);
        stringBuffer.append(array[16]);
        stringBuffer.append(array[20]);
        stringBuffer.append(array[23]);
        return stringBuffer.toString();
    }
    
    /**
     * 是否有主Activity在运行
     * @param context
     * @return
     */
    public static boolean isMainActivityRunning(Context context)
    {
        boolean isRunning = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = manager.getRunningTasks(2);
        for (ActivityManager.RunningTaskInfo info : list)
        {
            if (info.baseActivity != null && !TextUtils.isEmpty(info.baseActivity.getClassName()) && info.baseActivity.getClassName().equals("com.jaldevik.clienthousekeeping.main.MainActivity"))
            {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }
    
    /**
     * Compares version names part by part, numerically for digit parts and case-insensitively
     * otherwise; returns false if either version is null or empty.
     */
    public static boolean isVersionOlder(Context context, String version)
    {
        boolean result = false;
        String curVersion = getVersionName(context);
        if (curVersion == null || curVersion.equals("") || version == null || version.equals(""))
            return result;
        int compareResult = compareVersionNames(curVersion, version);
        if (compareResult <= 0 && compareResult < 0)
        {
            result = true;
        }
        return result;
    }

    private static int compareVersionNames(String a, String b)
    {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++)
        {
            String x = i < pa.length ? pa[i].trim() : "0";
            String y = i < pb.length ? pb[i].trim() : "0";
            int c;
            if (x.matches("\\d+") && y.matches("\\d+"))
                c = new BigInteger(x).compareTo(new BigInteger(y));
            else
                c = x.compareToIgnoreCase(y);
            if (c != 0)
                return c;
        }
        return 0;
    }

    /**
     * Returns the Wi-Fi MAC, or "" if the lookup throws.
     */
    private static String getMacAddress(Context context)
    {
        String result = "";
        try
        {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            return wifiManager.getConnectionInfo().getMacAddress();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

}
