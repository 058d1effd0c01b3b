package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.RelevantBean;
import com.jaldevik.clienthousekeeping.request.ImageHelper;
import com.jaldevik.clienthousekeeping.util.image.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 阿姨简历的附加资料图片
 */
public final class RelevantAdapter extends BaseAdapter {
	private final Context context;
	private final List<RelevantBean> items;

	public RelevantAdapter(Context context, List<RelevantBean> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = (ImageView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.item_aunt_gallery, parent, false));
		ImageLoader.getInstance().displayImage(ImageHelper.getAdImageUrl(context, items.get(position).getAR_ID()),
				image, new ImageOptions().defaultOptions());
		return image;
	}
}
