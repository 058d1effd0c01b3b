/*
 * Lists service demand entries as title and value pairs, one DemandItemBean per row, reusing rows
 * through DemandViewHolder tags. All reads of the list go through getDemandItem.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.DemandItemBean;
import com.jaldevik.clienthousekeeping.request.StringUtils;

import java.util.List;

/**
 * 服务需求适配器
 *
 */
public final class DemandAdapter extends BaseAdapter {
	private List<DemandItemBean> demands;
	private Context context;

	/** 构造方法  */
	public DemandAdapter(Context context, List<DemandItemBean> demands) {
		// The list reference is kept as given, so the caller's later changes to it show up in this
		// adapter.
		this.context = context;
		this.demands = demands;
	}

	/** 根据条目位置获取对象  */
	private DemandItemBean getDemandItem(int position) {
		return demands.get(position);
	}

	@Override
	public int getCount() {
		// There is no null check, so the list given to the constructor must not be null.
		return demands.size();
	}

	@Override
	public Object getItem(int pos) {
		return getDemandItem(pos);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DemandViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.demand_list_item_layout, null);
			holder = new DemandViewHolder(this);
			holder.valueView = (TextView) convertView.findViewById(R.id.info_text);
			holder.titleView = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		} else {
			holder = (DemandViewHolder) convertView.getTag();
		}

		DemandItemBean demandItem = getDemandItem(position);
		// A null title or value becomes empty text through nullToEmpty before setText.
		String value = StringUtils.nullToEmpty(demandItem.getValue());
		String title = StringUtils.nullToEmpty(demandItem.getTitle());
		holder.valueView.setText(value);
		holder.titleView.setText(title);
		return convertView;
	}
}
