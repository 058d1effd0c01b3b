/*
 * Lists communities with each one's user count and shows a refresh icon on every row but the last.
 * Each row's layout gets a CommunityClickListener bound with that row's bean and position. Views
 * are inflated once and reused through a CommunityUserViewHolder stored in their tag, and each
 * call refills the row from its bean.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.ClientCommunityInfoBean;

import java.util.List;

public final class CommunityUserAdapter extends BaseAdapter {
	Context context;
	private List<ClientCommunityInfoBean> communities;

	public CommunityUserAdapter(Context context, List<ClientCommunityInfoBean> communities) {
		this.context = context;
		this.communities = communities;
	}

	@Override
	public final int getCount() {
		// A null list shows no rows.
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
		CommunityUserViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.community_list_item, null);
			holder = new CommunityUserViewHolder(this);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.community_list_item_layout);
			holder.nameView = (TextView) convertView.findViewById(R.id.community_list_item_name);
			holder.addressView = (TextView) convertView.findViewById(R.id.community_list_item_address);
			holder.iconView = (ImageView) convertView.findViewById(R.id.aunt_list_item_refresh_icon);
			convertView.setTag(holder);
		} else {
			holder = (CommunityUserViewHolder) convertView.getTag();
		}

		if (communities != null && communities.size() > 0) {
			ClientCommunityInfoBean bean = communities.get(position);

			if (bean != null) {
				holder.nameView.setText(bean.getCommunityName());
				// An empty user count clears the address text of a recycled row.
				if (!TextUtils.isEmpty(bean.getUserNum())) {
					String num = String.format(context.getString(R.string.community_user_count), bean.getUserNum());
					holder.addressView.setText(num);
				} else {
					holder.addressView.setText("");
				}
				// The icon is reset to visible first, because a recycled view may come from the
				// last row. With three communities, only position 2 hides its icon. INVISIBLE
				// keeps the icon's space, so rows stay aligned.
				holder.iconView.setVisibility(View.VISIBLE);
				if (position == communities.size() - 1) {
					holder.iconView.setVisibility(View.INVISIBLE);
				}
				// A new listener on each bind keeps the click tied to this row's community after
				// the view is reused.
				holder.layout.setOnClickListener(new CommunityClickListener(this, bean, position));
			}
		}
		return convertView;
	}
}
