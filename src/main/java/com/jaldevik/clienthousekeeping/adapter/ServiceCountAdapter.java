package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.ServiceCountBean;

import java.util.List;

/**
 * 阿姨简历的服务记录：服务类别与次数
 */
public final class ServiceCountAdapter extends BaseAdapter {
	private final Context context;
	private final List<ServiceCountBean> counts;

	public ServiceCountAdapter(Context context, List<ServiceCountBean> counts) {
		this.context = context;
		this.counts = counts;
	}

	@Override
	public int getCount() {
		return counts.size();
	}

	@Override
	public Object getItem(int position) {
		return counts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.item_service_count, parent, false);
		ServiceCountBean count = counts.get(position);
		((TextView) row.findViewById(R.id.tv_name)).setText(count.getServiceName());
		((TextView) row.findViewById(R.id.tv_service_count)).setText(count.getServiceCount());
		return row;
	}
}
