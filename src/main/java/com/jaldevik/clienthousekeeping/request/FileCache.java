package com.jaldevik.clienthousekeeping.request;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 文件缓存器
 */
public class FileCache
{
    
    protected FileCache()
    {
        // Nothing to do
    }
    
    /**
     * Reads one Java-serialized object from app-private storage; returns null if the file is
     * absent or any step throws.
     */
    public static Object readFile(Context context, String fileName)
    {
        Object result = null;
        try
        {
            if (fileExists(context, fileName))
            {
                FileInputStream inputStream = context.openFileInput(fileName);
                ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
                result = objectInputStream.readObject();
                objectInputStream.close();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * Overwrites the whole file in private mode with one serialized object; returns false on any
     * exception.
     */
    public static boolean writeFile(Context context, Object obj, String fileName)
    {
        boolean result = false;
        try
        {
            FileOutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
            objectOutputStream.writeObject(obj);
            objectOutputStream.close();
            result = true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }
    
    private static FileCache sharedInstance;
    
    public static synchronized FileCache getSharedInstance()
    {
        if (sharedInstance == null)
        {
            sharedInstance = new FileCache();
        }
        return sharedInstance;
    }
    
    /**
     * Returns false if the file did not exist or deletion threw.
     */
    public static boolean deleteFile(Context context, String fileName)
    {
        boolean result = false;
        try
        {
            result = context.deleteFile(fileName);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * Matches fileName against each stored name lowercased, so fileName must be lowercase to
     * match; a null context gives false.
     */
    public static boolean fileExists(Context context, String fileName)
    {
        boolean result = false;
        if (context != null)
        {
            try
            {
                String[] files = context.fileList();
                for (String filename : files)
                {
                    if (fileName.equals(filename.toLowerCase()))
                    {
                        result = true;
                        break;
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return result;
    }
    
}
