package com.jaldevik.clienthousekeeping;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图片加载完成后显示到 ImageView
 */
final class ImageLoadListener extends SimpleImageLoadingListener {
	private final ImageView imageView;

	ImageLoadListener(MyApplication application, ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		imageView.setImageBitmap(loadedImage);
	}
}
