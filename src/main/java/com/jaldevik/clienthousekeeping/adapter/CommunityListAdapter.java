/*
 * Shows the user's communities as rows with name and distance. Inflated item_community views are
 * reused through a CommunityViewHolder stored in each view's tag. The list can be swapped with
 * setCommunities or emptied with clear, and both notify the list view so it redraws.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.ClientCommunityInfoBean;

import java.util.List;

/**
 * 小区列表适配器类
 * 
 */
public final class CommunityListAdapter extends BaseAdapter {
	private Context context;
	private List<ClientCommunityInfoBean> communities;

	public CommunityListAdapter(Context context, List<ClientCommunityInfoBean> communities) {
		this.context = context;
		this.communities = communities;
	}

	/**
	 * 清空列表
	 */
	public final void clear() {
		if (communities != null && communities.size() > 0) {
			// This empties the stored list object itself, so a caller that passed this list in
			// sees it emptied too. A null or already empty list triggers no redraw.
			communities.clear();
			notifyDataSetChanged();
		}
	}

	/**
	 * 设置该用户所在小区列表
	 * 
	 * @param communities
	 */
	public final void setCommunities(List<ClientCommunityInfoBean> communities) {
		// Null or empty input is ignored, so use clear to empty the view.
		if (communities != null && communities.size() > 0) {
			this.communities = communities;
			notifyDataSetChanged();
		}
	}

	@Override
	public final int getCount() {
		return communities == null ? 0 : communities.size();
	}

	@Override
	public final Object getItem(int position) {
		return communities.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CommunityViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_community, null);
			holder = new CommunityViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.txt_community_name);
			holder.addressView = (TextView) convertView.findViewById(R.id.txt_community_addr);
			holder.distanceView = (TextView) convertView.findViewById(R.id.txt_community_distance);
			convertView.setTag(holder);
		} else {
			holder = (CommunityViewHolder) convertView.getTag();
		}

		if (communities != null && communities.size() > 0) {
			ClientCommunityInfoBean bean = communities.get(position);

			if (bean != null) {
				holder.nameView.setText(bean.getCommunityName());
				holder.distanceView.setText(bean.getDistance());
				// The row's bean is kept as the name view's tag, where code holding that view can
				// fetch it with getTag.
				holder.nameView.setTag(bean);
			}
		}
		return convertView;
	}
}
