/*
 * Binds a list of neighbourhood aunts to rows. Each row shows an avatar, name, age and origin,
 * skill icons, a class badge and the neighbour client who hired her. getView inflates
 * item_aunt_list only for new views, caches its children in an AuntViewHolder, then refills every
 * part from the bean at that position. Each bind attaches a fresh AuntDetailClickListener to the
 * row and a QuestionClickListener to the client name. Those listeners read context, aunts and
 * communityId straight from this adapter, so these fields are state shared with them.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.ClientOfAuntInfoBean;
import com.jaldevik.clienthousekeeping.entity.NeighborBestAuntBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.DateUtils;
import com.jaldevik.clienthousekeeping.request.ImageHelper;
import com.jaldevik.clienthousekeeping.request.StringUtils;

import java.util.List;

/**
 * 附近用户列表适配器类
 * 
 */
public final class AuntListAdapter extends BaseAdapter {
	Context context;
	/**
	 * AuntDetailClickListener forwards this same list object to the detail screen.
	 */
	List<NeighborBestAuntBean> aunts;
	/**
	 * AuntDetailClickListener sends this as the communityID extra.
	 */
	String communityId;

	public AuntListAdapter(Context context, List<NeighborBestAuntBean> aunts, String communityId) {
		this.context = context;
		this.aunts = aunts;
		this.communityId = communityId;
	}

	/**
	 * 设置阿姨信息的列表
	 * 
	 * @param aunts
	 */
	public final void setAunts(List<NeighborBestAuntBean> aunts) {
		// A null or empty list is ignored and the old rows stay on screen, so this method cannot
		// clear the list.
		if (aunts != null && aunts.size() > 0) {
			this.aunts = aunts;
			notifyDataSetChanged();
		}
	}

	@Override
	public final int getCount() {
		// A null list counts as empty, so the list view can be shown before data arrives.
		return aunts == null ? 0 : aunts.size();
	}

	@Override
	public final Object getItem(int position) {
		return aunts.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AuntViewHolder holder;
		NeighborBestAuntBean bean;

		if (convertView == null) {
			// The row is inflated against the parent without attaching, so its layout parameters
			// resolve while the list itself adds the view.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_aunt_list, parent, false);
			// The findViewById lookups happen only for new views. A recycled view gets its holder
			// back from its tag.
			holder = new AuntViewHolder(this);
			holder.avatar = (NetworkImageView) convertView.findViewById(R.id.img_item_aunt_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.txt_item_aunt_name);
			holder.infoView = (TextView) convertView.findViewById(R.id.txt_item_aunt_info);
			holder.clientNameView = (TextView) convertView.findViewById(R.id.txt_item_aunt_client_name);
			holder.countView = (TextView) convertView.findViewById(R.id.txt_item_aunt_client_count);
			holder.classView = (TextView) convertView.findViewById(R.id.txt_item_aunt_label);
			holder.classIcon = (ImageView) convertView.findViewById(R.id.img_item_aunt_label);
			holder.clientLayout = (LinearLayout) convertView.findViewById(R.id.layout_item_aunt_client);
			holder.skillsLayout = (LinearLayout) convertView.findViewById(R.id.layout_item_aunt_skills);
			convertView.setTag(holder);
		} else {
			holder = (AuntViewHolder) convertView.getTag();
		}

		if (aunts != null && aunts.size() > 0) {
			bean = aunts.get(position);

			if (bean != null) {
				holder.nameView.setText(bean.getAuntName());
				holder.infoView.setText(bean.getAge() + "岁  " + bean.getOrigin());
				String url = ImageHelper.getUpperBodyImageUrl(context, bean.getId());
				NetworkImageView avatar = holder.avatar;
				RequestManager.getInstance();
				avatar.setImageUrl(url, RequestManager.getImageLoader());
				LinearLayout skillsLayout = holder.skillsLayout;
				List<Integer> skills = bean.getAuntSkill();

				// A recycled row's icons are cleared first, so a worker with no skills shows none.
				skillsLayout.removeAllViews();
				if (skills != null && skills.size() != 0) {
					// All icons added in this bind share one params object.
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					// Each code from 3 to 7 adds at most one icon, in code order rather than list
					// order, because contains ignores duplicates. For example, skills [7, 3, 3]
					// show the code 3 icon, then the code 7 icon. Codes outside 3 to 7 show
					// nothing.
					if (skills.contains(3)) {
						ImageView icon = new ImageView(context);
						icon.setLayoutParams(params);
						icon.setImageResource(R.drawable.icon_skill_old);
						skillsLayout.addView(icon);
					}
					if (skills.contains(4)) {
						ImageView icon = new ImageView(context);
						icon.setLayoutParams(params);
						icon.setImageResource(R.drawable.icon_skill_maternity);
						skillsLayout.addView(icon);
					}
					if (skills.contains(5)) {
						ImageView icon = new ImageView(context);
						icon.setLayoutParams(params);
						icon.setImageResource(R.drawable.icon_skill_month);
						skillsLayout.addView(icon);
					}
					if (skills.contains(6)) {
						ImageView icon = new ImageView(context);
						icon.setLayoutParams(params);
						icon.setImageResource(R.drawable.icon_skill_yuyingshi);
						skillsLayout.addView(icon);
					}
					if (skills.contains(7)) {
						ImageView icon = new ImageView(context);
						icon.setLayoutParams(params);
						icon.setImageResource(R.drawable.icon_skill_earlyeducation);
						skillsLayout.addView(icon);
					}
				}

				ClientOfAuntInfoBean client = bean.getClientInfo();

				// The neighbour row shows only when the client info names a neighbour; without it the row takes no space.
				if (client != null) {
					// If client info exists but has an empty ClientID, the row is hidden, but its
					// labels below are still filled.
					holder.clientLayout.setVisibility(TextUtils.isEmpty(client.getClientID()) ? View.GONE : View.VISIBLE);
					int auntClass = bean.getAuntClass();
					ImageView imgView = holder.classIcon;
					TextView labelView = holder.classView;
					// Class 1 shows family count, 2 work duration, 3 current client count; other
					// classes clear the icon and the label.
					switch (auntClass) {
					case 1:
						imgView.setImageResource(R.drawable.icon_aunt_diamond);
						labelView.setText(String.format(context.getString(R.string.label_aunt_full_time), client.getServiceFamilyNum()));
						break;
					case 2:
						imgView.setImageResource(R.drawable.icon_aunt_gold);
						labelView.setText(String.format(context.getString(R.string.label_aunt_work_time), "" + DateUtils.getWorkDuration(client.getOnlineTime())));
						break;
					case 3:
						imgView.setImageResource(R.drawable.icon_aunt_silver);
						// The formatted label must be at least four characters long, or the
						// highlight start falls below zero.
						String label = String.format(context.getString(R.string.label_aunt_client_count), client.getCurClientCount());
						// 高亮最后四个字符
						CharSequence span = StringUtils.highlight(label, label.length() - 4, label.length(),
								context.getResources().getColor(R.color.color_major_tonesort));
						labelView.setText(span);
						break;
					default:
						imgView.setImageDrawable(null);
						labelView.setText("");
						break;
					}
					holder.clientNameView.setText(client.getClientName());
					// The paint flags are set to underline, marking the name that the listener
					// below makes clickable.
					holder.clientNameView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
					// A count of 3 shows as 3次.
					holder.countView.setText(client.getNum() + "次");
					// A new listener on each bind ties the click to this row's current client, not
					// to one from an earlier use of the view.
					holder.clientNameView.setOnClickListener(new QuestionClickListener(this, client));
				} else {
					// With no client info, the whole neighbour row is hidden.
					holder.clientLayout.setVisibility(View.GONE);
				}
				// The position goes with the click, and the detail screen receives it alongside
				// the full list.
				convertView.setOnClickListener(new AuntDetailClickListener(this, bean, position));
			}
		}
		return convertView;
	}
}
