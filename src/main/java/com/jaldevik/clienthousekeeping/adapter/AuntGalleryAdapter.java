package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.AuntBean;
import com.jaldevik.clienthousekeeping.request.ImageHelper;
import com.jaldevik.clienthousekeeping.util.image.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 阿姨详情页的照片画廊
 */
public final class AuntGalleryAdapter extends BaseAdapter {
	private final Context context;
	private List<AuntBean> aunts;

	public AuntGalleryAdapter(Context context, List<AuntBean> aunts) {
		this.context = context;
		this.aunts = aunts;
	}

	public void setData(List<AuntBean> aunts) {
		this.aunts = aunts;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return aunts == null ? 0 : aunts.size();
	}

	@Override
	public Object getItem(int position) {
		return aunts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView photo = (ImageView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.item_aunt_gallery, parent, false));
		AuntBean aunt = aunts.get(position);
		String id = aunt.getAuntID() == null || aunt.getAuntID().equals("") ? aunt.getAB_ID() : aunt.getAuntID();
		ImageLoader.getInstance().displayImage(ImageHelper.getUpperBodyImageUrl(context, id), photo,
				new ImageOptions().defaultOptions());
		return photo;
	}
}
