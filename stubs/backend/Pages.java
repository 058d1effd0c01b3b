package backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The plain pages the app opens from the base address, and the placeholder image. */
final class Pages {
    private static byte[] png;

    static synchronized byte[] placeholderPng() throws IOException {
        if (png == null) {
            try (InputStream in = Pages.class.getResourceAsStream("placeholder.png")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                png = out.toByteArray();
            }
        }
        return png;
    }

    static byte[] page(Store store, String path, String query) {
        String title = path.substring(path.lastIndexOf('/') + 1);
        String body = "";
        if (path.endsWith("clientAgreement.html")) {
            title = "用户服务协议";
            body = "使用本应用预约家政服务，即表示您同意按订单约定的时间与价格接受服务并付款；"
                    + "您的手机号码仅用于登录与服务联系。";
        } else if (path.endsWith("download.html")) {
            title = "下载客户端";
            body = "家政服务客户端：预约钟点工、保姆、育婴师，在线支付，评价阿姨。";
        } else if (path.endsWith("auntResume.php") && query != null && query.matches("auntID=\\w+.*")) {
            synchronized (store) {
                JsonObject a = store.aunt(query.replaceAll("auntID=(\\w+).*", "$1"));
                if (a != null) {
                    title = Store.str(a, "name");
                    body = Store.str(a, "age") + "岁，" + Store.str(a, "origin") + "人";
                }
            }
        } else if (path.endsWith("article.html") && query != null && query.startsWith("id=")) {
            synchronized (store) {
                JsonObject a = store.find("articles", "SI_ID", query.substring(3));
                if (a != null) {
                    title = Store.str(a, "SI_Title");
                    body = Store.str(a, "content");
                }
            }
        }
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
