package com.jaldevik.clienthousekeeping.request;

import android.content.Context;

import com.jaldevik.clienthousekeeping.entity.CityBean;

import java.util.List;

/**
 * 城市管理器
 */
public final class CityManager
{
    
    private static CityManager instance;
    private static Context appContext;
    
    /**
     * appContext is replaced on every call and used by the static list methods.
     */
    public static CityManager getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new CityManager();
        }
        appContext = context;
        return instance;
    }
    
    /**
     * Returns null when no cache exists; the unchecked cast assumes the file holds a List of
     * CityBean.
     */
    public static List<CityBean> getCityList()
    {
        CityCache.getInstance(appContext);
        return (List<CityBean>) CityCache.readCityList();
    }
    
    /**
     * Null or empty lists are ignored, so an existing cache is never overwritten with nothing.
     */
    public static void saveCityList(List<CityBean> cityList)
    {
        if (cityList != null && cityList.size() > 0)
        {
            CityCache.getInstance(appContext);
            CityCache.writeCityList(cityList);
        }
    }

}
