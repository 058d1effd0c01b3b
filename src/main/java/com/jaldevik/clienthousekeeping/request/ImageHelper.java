/*
 * Builds image URLs for the server's image action and loads images into views through
 * RequestManager's shared Volley ImageLoader. The URL getters wrap an id and an image type as
 * JSON, and buildImageUrl nests that JSON in a payload and appends the client id, device id and
 * token. The load methods start an asynchronous fetch whose listener sets the view's drawable.
 */
package com.jaldevik.clienthousekeeping.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.constants.ServerConfig;
import com.jaldevik.clienthousekeeping.network2.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取图片Url
 */
public final class ImageHelper {

	/**
	 * 按屏幕宽度等比缩放，内存不足时返回null
	 */
	public static Bitmap scaleBitmap(Context context, Bitmap bitmap) {
		Bitmap b = null;
		try {
			BitmapDrawable bmpDraw = new BitmapDrawable(bitmap);
			int width = DisplayUtils.getScreenWidth(context);
			// Height keeps the aspect ratio using integer math: a 400x300 bitmap on a 1080-wide
			// screen gives 300*1080/400 = 810. Only OutOfMemoryError is caught, in which case null
			// is returned.
			int height = bmpDraw.getIntrinsicHeight() * width
					/ bmpDraw.getIntrinsicWidth();
			b = Bitmap.createScaledBitmap(bitmap, width, height, false);
		} catch (OutOfMemoryError e) {
			e.fillInStackTrace();
		}
		return b;
	}

	/**
	 * 获取上半身照URL
	 */
	public static String getUpperBodyImageUrl(Context context, String id) {
		String p = "";
		try {
			JSONObject json = new JSONObject();
			json.put("id", id);
			json.put("imgType", "upperBodyImg");
			json.put("thumb", "1");
			p = buildImageUrl(context, json.toString());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return p;
	}

	/**
	 * 加载上半身照
	 */
	public static void loadUpperBodyImage(Context context, String id,
			ImageView imageView) {
		RequestManager.getInstance();
		RequestManager.getImageLoader()
				.get(getUpperBodyImageUrl(context, id), new ImageLoadListener(imageView, context));
	}

	/**
	 * 获取广告页Url
	 */
	public static String getAdImageUrl(Context context, String id) {
		String p = "";
		try {
			JSONObject json = new JSONObject();
			json.put("id", id);
			json.put("imgType", "ad");
			// "orgin" is sent as the number 1, whereas the upper-body URL sends "thumb" as the
			// string "1".
			json.put("orgin", 1);
			p = buildImageUrl(context, json.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return p;
	}

	/**
	 * 加载广告页
	 */
	public static void loadAdImage(Context context, String url,
			ImageView imageView) {
		// Takes a ready URL rather than an id; a null or empty URL starts no request.
		if (!TextUtils.isEmpty(url)) {
			RequestManager.getInstance();
			RequestManager.getImageLoader()
					.get(url, new ImageLoadListener(imageView, context));
		}
	}

	/**
	 * 图片请求URL
	 */
	private static String buildImageUrl(Context context, String param) {
		String p = "";
		try {
			JSONObject payload = new JSONObject();
			payload.put("bean", "Common");
			payload.put("action", "getImg");
			// param holds the inner JSON as a string, so it appears escaped inside the payload.
			payload.put("param", param);
			AppApplication.getInstance(context);
			String apiUrl;
			apiUrl = ServerConfig.getApiUrl(ServerConfig.pathType);
			String format = apiUrl + "?u=%1$s&i=%2$s&t=%3$s&p=%4$s";
			// Produces apiUrl?u=c<clientId>&i=<deviceId>&t=<token>&p=<payload JSON>; for example,
			// client id 42 gives u=c42. Any failure leaves the empty string.
			p = String.format(format, "c"
					+ AppApplication.getClientId(),
					AppUtils.getDeviceId(context),
					AppApplication.getToken(), payload);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return p;
	}
	
	/**
	 * 加载图片
	 */
	public static void loadImage(Context context, String url,ImageView imageView){
		if(!TextUtils.isEmpty(url)){
			RequestManager.getInstance();
			RequestManager.getImageLoader()
					.get(url, new ContextDrawableListener(imageView, context));
		}
	}
}
