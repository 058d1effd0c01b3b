package com.jaldevik.clienthousekeeping.request;

import android.content.Context;

/**
 * 城市列表缓存
 */
public final class CityCache extends FileCache
{
    
    /**
     * Static state: the context given to the latest getInstance call is used by the static read
     * and write methods.
     */
    private static CityCache instance;
    private static Context appContext;
    
    private CityCache()
    {
        // Nothing to do
    }
    
    public static synchronized CityCache getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new CityCache();
        }
        appContext = context;
        return instance;
    }
    
    /**
     * Returns null when the file is missing or cannot be deserialized; getInstance must have been
     * called first.
     */
    public static Object readCityList()
    {
        Object result = null;
        try
        {
            result = CityCache.readFile(appContext, "city_list.ser");
        }
        catch (Exception e)
        {
            e.toString();
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * Returns true once writeFile returns, even if writeFile itself reported false.
     */
    public static boolean writeCityList(Object cityList)
    {
        boolean result = false;
        try
        {
            CityCache.writeFile(appContext, cityList, "city_list.ser");
            result = true;
        }
        catch (Exception e)
        {
            e.toString();
            e.printStackTrace();
        }
        return result;
    }
    
}
