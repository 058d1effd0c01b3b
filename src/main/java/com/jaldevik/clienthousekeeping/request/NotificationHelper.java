/*
 * Builds and posts a status-bar notification for a push message. The message type picks what a tap
 * opens: "article" opens WebViewActivity on the message URL, and "neighborMessage" opens
 * MessageActivity. Any other type may run an intent URI taken from openUrl, held to this app's
 * package. Notification ids cycle through six values, so a newer notification replaces an older
 * one with the same id.
 */
package com.jaldevik.clienthousekeeping.request;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.activity.MessageActivity;
import com.jaldevik.clienthousekeeping.activity.WebViewActivity;
import com.jaldevik.clienthousekeeping.service.PushMessage;

import java.net.URISyntaxException;

final public class NotificationHelper {

    /**
     * 解析openURL的Intent对象
     *
     * @param openURL
     * @return
     */
    private static Intent parseIntentUri(String openURL) {
        StringBuffer toUri = new StringBuffer(openURL);
        int temp = toUri.indexOf("\\");

        while (temp != -1) {
            toUri.deleteCharAt(temp);
            temp = toUri.indexOf("\\");
        }
        Intent intent = null;
        try {
            // Flag 1 is Intent.URI_INTENT_SCHEME, so the text is parsed as an "intent:" URI,
            // including its extras and component.
            intent = Intent.parseUri(toUri.toString(), 1);
            intent.putExtra("isPush", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.toString();
        } catch (URISyntaxException e) {
            e.printStackTrace();
            // A malformed URI yields an empty Intent, without the isPush extra or the task flags.
            intent = new Intent();
        }
        return intent;
    }

    /**
     * 显示消息
     *
     * @param context
     * @param msg
     */
    public static void showNotification(Context context, PushMessage msg) {

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // 可以灵活设置中间内容区域样式的通知
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context);
        // 设置标题 和 内容
        builder.setContentTitle(msg.title).setContentText(msg.content);

        // 设置intent
        String type = msg.type;
        PendingIntent pendingIntent = null;
        Intent intent = new Intent();
        // 设置是否是推送状态
        intent.putExtra("isPush", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // msg.type must not be null, or equals throws NullPointerException.
        if (type.equals("article")) {
            // 资讯文章
            intent.setClass(context, WebViewActivity.class);
            intent.putExtra("tag", 2);
            // 添加URL
            intent.putExtra("isWebUrl", true);
            intent.putExtra("webContentUrl", msg.openUrl);

        } else if (type.equals("neighborMessage")) {
            intent.setClass(context, MessageActivity.class);
            intent.putExtra("isNewMessage", true);
            // 社区

        } else {
            // 自定义跳转
            // 执行openURL的Intent
            if (!TextUtils.isEmpty(msg.openUrl)) {
                // Only URLs containing "intent" are parsed. Any other URL, or an empty one, leaves
                // the plain intent with isPush and flags but no target class.
                if (msg.openUrl.contains("intent")) {
                    intent = parseIntentUri(msg.openUrl);
                    // Clearing the selector, pinning the package to this app and dropping a
                    // component from another package keep the parsed intent inside this
                    // application.
                    intent.setSelector(null);
                    intent.setPackage(context.getPackageName());
                    if (intent.getComponent() != null
                            && !context.getPackageName().equals(
                                    intent.getComponent().getPackageName())) {
                        intent.setComponent(null);
                    }
                }
            }

        }
        // 设置点击后的响应动作
        pendingIntent = PendingIntent.getActivity(context,
                AppApplication.notificationIndex < 5 ? AppApplication.notificationIndex + 1 : 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // The PendingIntent above uses FLAG_UPDATE_CURRENT, so an earlier one with the same
        // request code has its extras replaced by this intent's.
        builder.setContentIntent(pendingIntent)
                // 设置状态栏中的文字
                .setTicker(msg.title)
                // 设置notification发生的时间
                .setWhen(System.currentTimeMillis())
                // 设置是否为常驻通知
                .setOngoing(false)

                // 添加声音,闪灯
                .setDefaults(Notification.DEFAULT_ALL)
                // 设置通知图标
                .setLargeIcon(BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.ic_notification))

                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(msg.content));

        // 生成通知对象
        Notification notification = builder.build();
        // 点击后自动清除
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        // The flags were assigned outright just above, so any flags the builder set are replaced
        // by auto-cancel alone.
        notification.icon = R.drawable.ic_notification;
        // 设置led指引灯颜色
        notification.ledARGB = 0x00000004;
        // 栏目序号的更新
        if (AppApplication.notificationIndex < 5) {
            AppApplication.notificationIndex++;
        } else {
            AppApplication.notificationIndex = 0;
        }

        // After the update, the index equals the request code used above: from 2 both become 3,
        // and from 5 both become 0. Ids therefore run from 0 to 5.
        notificationManager.notify(AppApplication.notificationIndex, notification);

    }
}
