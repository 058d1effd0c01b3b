/*
 * Shows a list of MessageBean rows, inflating list_item_message only when no recycled view is
 * given and caching its child views in a ViewHolder stored as the view's tag. setMessages swaps in
 * a new list only when it is non-null and non-empty, so it cannot clear the list. Each row shows
 * an action link and divider when the message has a non-empty article URL or order id, and an
 * unread marker when it is unread.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.MessageBean;

import java.util.List;

public final class MessageAdapter extends BaseAdapter {

	private Context context;
	private List<MessageBean> messages;
	
	public MessageAdapter(Context context, List<MessageBean> messages) {
		this.context = context;
		this.messages = messages;
	}
	
	/**
	 * A null or empty argument is ignored and the old list stays displayed.
	 */
	public final void setMessages(List<MessageBean> messages) {
		if((null != messages) && (messages.size() > 0)) {
			this.messages = messages;
			notifyDataSetChanged();
		}
	}
	
	@Override
	public final int getCount() {
		if((null != messages) && (messages.size() != 0)) {
			return messages.size();
		}
		else {
			return 0;
		}
	}

	@Override
	public final Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Lookups run once per inflated view; recycled views reuse the holder from their tag.
		if(null == convertView) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_message, parent, false);
			holder = new ViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.tvMessage_title);
			holder.contentView = (TextView) convertView.findViewById(R.id.tvMessage_content);
			holder.timeView = (TextView) convertView.findViewById(R.id.tvMessage_send_time);
			holder.actionView = (TextView) convertView.findViewById(R.id.tvMessage_action);
			holder.unreadView = (ImageView) convertView.findViewById(R.id.ivMessage_unread);
			holder.dividerView = (View) convertView.findViewById(R.id.vwMessage_divider);
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Both branches of each check set visibility, because a recycled view still carries the
		// state of the row it showed before.
		if((null != messages) && (messages.size() > 0)) {
			MessageBean message = messages.get(position);
			if(null != message) {
				holder.titleView.setText(message.getTitle());
				holder.contentView.setText(message.getContent());
				holder.timeView.setText(message.getCreateTime());
				if(((null != message.getArticleUrl()) && (!message.getArticleUrl().equals("")))
						|| ((null != message.getOrderID()) && (!message.getOrderID().equals("")))) {
					holder.actionView.setVisibility(View.VISIBLE);
					holder.dividerView.setVisibility(View.VISIBLE);
				}
				else {
					holder.actionView.setVisibility(View.GONE);
					holder.dividerView.setVisibility(View.GONE);
				}
				if(message.isRead()) {
					// INVISIBLE keeps the marker's space, so read and unread rows stay aligned.
					holder.unreadView.setVisibility(View.INVISIBLE);
				}
				else {
					holder.unreadView.setVisibility(View.VISIBLE);
				}
			}
		}
		return convertView;
	}
}
