/*
 * Shares a link to QQ through the Tencent SDK. shareToQq fills a Bundle with title, summary,
 * target URL and app name, and saveShareImage copies a raw resource to external storage to provide
 * a local image path. The bundle is then passed to Tencent.shareToQQ together with the
 * QqShareListener singleton. Both static methods use the Context stored by the last getInstance
 * call, and shareToQq needs that Context to be an Activity.
 */
package com.jaldevik.clienthousekeeping.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 分享到QQ
 * 
 */
public final class QqShareHelper {

    /**
     * Set by getInstance and read by both static methods. shareToQq casts it to Activity.
     */
    private static Context context;

    private static QqShareHelper instance;

    /**
     * 构造
     */
    private QqShareHelper() {
        super();
    }

    /**
     * getInstance
     * 
     * @param mContext context
     * @return QqShareHelper
     */
    public static synchronized QqShareHelper getInstance(Context mContext) {
        if (instance == null) {
            instance = new QqShareHelper();
        }
        context = mContext;
        return instance;
    }

    /**
     * 保存分享图片
     * 
     * @param id id
     * @return 图片路径
     */
    private static String saveShareImage(int id) {
        String absolutePath = "";
        // An id of 0 skips the copy and returns the path as initialised, so no file is written.
        if (id != 0) {
            try {
                // When storage is not mounted, the ternary gives null and toString throws
                // NullPointerException. The catch below handles it, and absolutePath has not been
                // assigned yet.
                String strSDCardPath =
                        new StringBuilder(String.valueOf((Environment
                                .getExternalStorageState().equals(
                                        Environment.MEDIA_MOUNTED) ? Environment
                                .getExternalStorageDirectory() : null).toString()))
                                .toString();
                String dirPath = strSDCardPath + "/pic/";
                // The file name is fixed, so each share overwrites the image left by the previous
                // one.
                absolutePath = dirPath + "qq_share_pic.png";
                File dir = new File(dirPath);

                // 如果文件不存在.
                if (!dir.exists()) {
                    if (AppConstants.debug) {
                    }
                }
                // 创建文件夹
                dir.mkdirs();
                if (AppConstants.debug) {
                }
                InputStream inputStream =
                        context.getResources().openRawResource(id);
                if (AppConstants.debug) {
                }
                // absolutePath was assigned before this point, so a failure from here on still
                // returns that path.
                FileOutputStream fos = new FileOutputStream(absolutePath);
                byte[] buffer = new byte[8192];
                int count = 0;
                // 开始复制图片
                while ((count = inputStream.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.close();
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return absolutePath;
    }

    /**
     * 分享到QQ
     *
     * @param api    api
     * @param text   text
     * @param url    url
     * @param fileId 图像
     */
    public static void shareToQq(Tencent api, String text,
                                 String url, int fileId) {
        Bundle bundle = new Bundle();

        bundle.putInt("req_type", 1);

        bundle.putString("title",
                context.getString(R.string.app_name));

        bundle.putString("summary", text);

        bundle.putString("targetUrl", url);

        // The image is copied on the calling thread before the bundle is complete.
        bundle.putString("imageUrl", saveShareImage(fileId));

        bundle.putString("appName",
                context.getString(R.string.app_name));

        bundle.putInt("cflag", 1);
        // A Context that is not an Activity causes a ClassCastException here. The listener is
        // fetched with the same stored Context.
        api.shareToQQ((Activity) context, bundle,
                QqShareListener.getInstance(context));

    }

}
