/*
 * Singleton entry point for loading a remote image into an ImageView through the image loader held
 * by RequestManager; a BitmapImageListener sets the result.
 */
package com.jaldevik.clienthousekeeping.request;

import android.content.Context;
import android.widget.ImageView;

import com.jaldevik.clienthousekeeping.network2.RequestManager;

public final class ImageLoaderManager {
    private static Context appContext;

    private static ImageLoaderManager instance;

    public static synchronized ImageLoaderManager getInstance(Context context) {
        // The static context is replaced on every call, even when an instance already exists.
        appContext = context;
        if (instance == null) {
            instance = new ImageLoaderManager();
        }
        return instance;
    }

    /**
     * 加载图片函数
     *
     * @param uriString
     *            小图 图片路径
     * @param imageView
     *            所要显示的位置
     */
    public final void loadImage(String uriString, ImageView imageView) {
        try {
            RequestManager.getInstance();
            RequestManager.getImageLoader().get(uriString, new BitmapImageListener(this,
                    imageView));
        } catch (OutOfMemoryError e) {
            // An OutOfMemoryError thrown while starting the load is printed and swallowed, and the
            // view keeps its image.
            e.printStackTrace();
        }
    }

    
}
