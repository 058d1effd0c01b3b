/*
 * Shows conversation messages with sender name, text, formatted time and a reply status, and opens
 * a reply dialog when a row is tapped. setMessages swaps the list and notifies the list view.
 * getView inflates item_message only for new views, caches their children in a MessageViewHolder
 * and refills them for the current message. Each bind attaches a ReplyClickListener that reads
 * this adapter's context.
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
import com.jaldevik.clienthousekeeping.entity.MyNearMessageBean;
import com.jaldevik.clienthousekeeping.request.DateUtils;

import java.util.List;

/**
 * 消息列表适配器类
 * 
 */
public final class MessageListAdapter extends BaseAdapter {
	Context context;
	private List<MyNearMessageBean> messages;

	public MessageListAdapter(Context context, List<MyNearMessageBean> messages) {
		this.context = context;
		this.messages = messages;
	}

	/**
	 * 设置对话消息列表
	 * 
	 * @param messages
	 */
	public final void setMessages(List<MyNearMessageBean> messages) {
		// Null or empty input is ignored, and the old messages stay.
		if (messages != null && messages.size() > 0) {
			this.messages = messages;
			notifyDataSetChanged();
		}
	}

	@Override
	public final int getCount() {
		// A null list and an empty list both give 0 rows.
		if (messages == null || messages.size() == 0) {
			return 0;
		} else {
			return messages.size();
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
		MessageViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
			holder = new MessageViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.txt_message_name);
			holder.contentView = (TextView) convertView.findViewById(R.id.txt_message_content);
			holder.timeView = (TextView) convertView.findViewById(R.id.txt_message_time);
			holder.statusView = (TextView) convertView.findViewById(R.id.txt_message_status);
			holder.newMarker = (ImageView) convertView.findViewById(R.id.img_message_unread);
			holder.replyMarker = (ImageView) convertView.findViewById(R.id.img_message_status);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}

		if (messages != null && messages.size() > 0) {
			MyNearMessageBean message = messages.get(position);

			if (message != null) {
				holder.nameView.setText(message.getCC_Name());
				holder.contentView.setText(message.getCC_Message());
				String time = DateUtils.formatTime(message.getCC_AddTime());
				holder.timeView.setText(time);

				// The new-message flag wins over the reply flag. A new message shows the unread
				// marker and the waiting text. Otherwise the marker is hidden but keeps its space,
				// and the text says received if replied or shows the initial state if not.
				if (message.isNewMessage()) {
					holder.newMarker.setVisibility(View.VISIBLE);
					holder.statusView.setText(R.string.message_state_wait);
				} else {
					holder.newMarker.setVisibility(View.INVISIBLE);
					if (message.isReply()) {
						holder.statusView.setText(R.string.message_state_received);
					} else {
						holder.statusView.setText(R.string.message_state_initial);
					}
				}
				// A fresh listener on each bind makes the tap open the message now shown in this
				// row, not one from an earlier use of the view.
				convertView.setOnClickListener(new ReplyClickListener(this, message));
			}
		}
		return convertView;
	}
}
