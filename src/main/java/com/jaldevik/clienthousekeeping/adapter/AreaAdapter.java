package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;

/**
 * 筛选条件的单选格子（年龄段、籍贯），第一项"不限"选中时条件为空
 */
public final class AreaAdapter extends BaseAdapter implements View.OnClickListener {
	private final Context context;
	private final String[] items;
	private String selected;

	public AreaAdapter(Context context, String[] items, int type, String selected) {
		this.context = context;
		this.items = items;
		this.selected = selected == null ? "" : selected;
	}

	/** 选中的条件，"不限"为空串 */
	public String getSelected() {
		return selected;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView item = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.item_area, parent, false));
		String value = position == 0 ? "" : items[position];
		item.setText(items[position]);
		item.setTag(value);
		item.setSelected(value.equals(selected));
		item.setOnClickListener(this);
		return item;
	}

	@Override
	public void onClick(View v) {
		selected = (String) v.getTag();
		notifyDataSetChanged();
	}
}
