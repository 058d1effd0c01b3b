package com.jaldevik.clienthousekeeping.request;

import android.content.Context;

/**
 * 小区列表缓存
 */
public final class CommunityCache extends FileCache
{
    
    /**
     * Static state: the context given to the latest getInstance call is used by the static read
     * and write methods.
     */
    private static CommunityCache instance;
    private static Context appContext;
    
    private CommunityCache()
    {
        // Nothing to do
    }
    
    public static synchronized CommunityCache getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new CommunityCache();
        }
        appContext = context;
        return instance;
    }
    
    /**
     * Returns null when the file is missing or cannot be deserialized; getInstance must have been
     * called first.
     */
    public static Object readCommunityList()
    {
        Object result = null;
        try
        {
            result = CommunityCache.readFile(appContext, "community_list.ser");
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
    public static boolean writeCommunityList(Object communityList)
    {
        boolean result = false;
        try
        {
            CommunityCache.writeFile(appContext, communityList, "community_list.ser");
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
