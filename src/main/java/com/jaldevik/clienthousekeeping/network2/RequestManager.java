/*
 * Holds the single Volley request queue and image loader that requests go through. init must run
 * before sendRequest, cancelRequest or getImageLoader. It creates the queue from the application
 * context and builds the image loader over it with a BitmapLruCache. An optional tag on each
 * request lets a caller cancel all of its own requests at once.
 */
package com.jaldevik.clienthousekeeping.network2;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * 请求管理类，添加请求到请求队列
 */
public class RequestManager {
    /**
     * 图片加载
     */
    private static ImageLoader imageLoader;

    /**
     * 单例
     */
    private static volatile RequestManager instance = null;
    /**
     * 请求队列
     */
    private RequestQueue requestQueue = null;

    private RequestManager() {

    }

    /**
     * 请求管理类get方法：单例
     *
     * @return RequestManager instance
     */
    public static RequestManager getInstance() {
        // Double-checked locking; the volatile field makes the created instance visible to other
        // threads.
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    public static ImageLoader getImageLoader() {
        if (imageLoader != null) {
            return imageLoader;
        } else {
            throw new IllegalStateException("ImageLoader not initialized");
        }
    }

    /**
     * 绑定context
     */
    public final void init(Context context) {
        // Calling init again replaces both the queue and the static image loader. Requests already
        // added stay on the old queue.
        this.requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        imageLoader = new ImageLoader(this.requestQueue, new BitmapLruCache());
    }

    /**
     * 取消活动请求通过tag
     */
    public final void cancelRequest(Object tag) {
        // Null tags are skipped, since Volley's cancelAll rejects a null tag.
        if (tag != null) {
            requestQueue.cancelAll(tag);
        }
    }

    /**
     * 发送请求通过volley
     */
    public final void sendRequest(boolean shouldCache, Object tag, Request<?> request) {
        if (tag != null) {
            request.setTag(tag);
        }

        // Caching and the retry policy are set on every request, overriding the caller's settings.
        // After each failed try Volley adds the current timeout times the multiplier, so the four
        // attempts get 10000, 20000, 40000 and 80000 ms.
        request.setShouldCache(shouldCache);
        // 超时3次,10秒,1倍递增
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));

        // Sending before init throws here.
        if (this.requestQueue == null) {
            throw new NullPointerException();
        } else {
            this.requestQueue.add(request);
        }

    }
}
