/*
 * Shares web pages to WeChat through its SDK and can open the WeChat app. getInstance must run
 * first, because it stores the Context and creates the IWXAPI that every static method uses. The
 * two share methods build the same WXWebpageObject message, with an optional PNG thumbnail, and
 * differ only in req.scene: 0 in shareWebpageToFriend and 1 in shareWebpageToTimeline. When WeChat
 * is not installed, each share shows a toast and still sends, while openWeixin returns early.
 */
package com.jaldevik.clienthousekeeping.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 分享到微信
 * 
 */
public final class ShareHelper {

    private static Context context;

    /**
     * Created anew on each getInstance call. It stays null until then, so a static call made
     * earlier throws NullPointerException.
     */
    private static IWXAPI api;

    private static ShareHelper instance;

    /**
     * 构造
     */
    private ShareHelper() {
        super();
    }

    /**
     * getInstance
     * 
     * @param mContext context
     * @return ShareHelper
     */
    public static synchronized ShareHelper getInstance(Context mContext) {
        if (instance == null) {
            instance = new ShareHelper();
        }
        context = mContext;
        api = WXAPIFactory.createWXAPI(context,
                "YOUR_WEIXIN_APP_ID");
        return instance;
    }

    /**
     * appendTimestamp
     * 
     * @param str str
     * @return string
     */
    private static String appendTimestamp(String str) {
        // Builds a transaction id. For example, " " becomes a space followed by the current
        // millisecond count, and null becomes the count alone. Two calls within the same
        // millisecond produce the same id.
        return str == null ? String.valueOf(System.currentTimeMillis())
                : new StringBuilder(String.valueOf(str)).append(
                        System.currentTimeMillis()).toString();
    }

    /**
     * 打开微信
     */
    public static void openWeixin() {
        // ensureWeixinInstalled only shows a toast, so the launch is skipped here when not installed.
        ensureWeixinInstalled();
        if (!api.isWXAppInstalled()) {
            return;
        }
        Intent intent = new Intent();
        // 打开微信
        ComponentName cmp =
                new ComponentName("com.tencent.mm",
                        "com.tencent.mm.ui.LauncherUI");
        // Builds a launcher intent aimed directly at WeChat's LauncherUI activity.
        // FLAG_ACTIVITY_NEW_TASK is needed when the stored Context is not an Activity.
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        context.startActivity(intent);
    }

    /**
     * 压缩图片
     * 
     * @param bitmap 源图像
     * @return PNG 字节数据
     */
    private static byte[] compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream localByteArrayOutputStream =
                new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value. The thumbnail's byte size follows
        // directly from the resource's pixel dimensions.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100,
                localByteArrayOutputStream);
        return localByteArrayOutputStream.toByteArray();
    }

    /**
     * 未安装微信时提示
     */
    private static void ensureWeixinInstalled() {
        if (!api.isWXAppInstalled()) {
            ToastUtils.showCenterToast(context,
                    R.string.toast_weixin_not_installed);
        }
    }

    /**
     * 分享Web页到微信朋友
     *
     * @param url      链接
     * @param sb       str
     * @param fileName 缩略图资源 id
     */
    public static void shareWebpageToFriend(String url, String sb,
                                            int fileName) {
        // This only shows a toast. Building and sending the request continue either way.
        ensureWeixinInstalled();
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = sb;
        msg.description = sb;
        // A resource id of 0 means the message carries no thumbnail.
        if (fileName != 0) {
            Bitmap bmp =
                    BitmapFactory.decodeResource(context.getResources(),
                            fileName);
            msg.thumbData = compressBitmap(bmp);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = appendTimestamp(" ");
        req.message = msg;
        // Scene 0 is the only difference between this method and shareWebpageToTimeline, which
        // sets 1.
        req.scene = 0;
        // The app is registered on the API immediately before every send, not once in getInstance.
        api.registerApp("YOUR_WEIXIN_APP_ID");
        api.sendReq(req);
    }

    /**
     * 分享Web页到微信朋友圈
     *
     * @param url      链接
     * @param sb       str
     * @param fileName 缩略图资源 id
     */
    public static void shareWebpageToTimeline(String url,
                                              String sb, int fileName) {
        ensureWeixinInstalled();
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = sb;
        msg.description = sb;
        if (fileName != 0) {
            Bitmap bmp =
                    BitmapFactory.decodeResource(context.getResources(),
                            fileName);
            msg.thumbData = compressBitmap(bmp);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = appendTimestamp(" ");
        req.message = msg;
        // Scene 1 is the only difference between this method and shareWebpageToFriend, which sets
        // 0.
        req.scene = 1;
        api.registerApp("YOUR_WEIXIN_APP_ID");
        api.sendReq(req);
    }

}
