package com.jaldevik.clienthousekeeping.util.image;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片加载的显示选项
 */
public class ImageOptions {

	/**
	 * 缓存到内存和磁盘
	 */
	public DisplayImageOptions defaultOptions() {
		return new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
	}
}
