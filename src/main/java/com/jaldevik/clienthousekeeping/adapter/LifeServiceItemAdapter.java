/*
 * Lists LifeServiceItemBean titles in the item_life_service layout and highlights one chosen
 * entry. setSelectedItem stores the choice and redraws. getView compares each row's bean to the
 * choice with equals. The matching row gets selected_blue behind default_background text, and
 * every other row gets a default_background fill with dark_gray text.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.LifeServiceItemBean;

import java.util.List;

/** 生活服务Item适配器. */
public final class LifeServiceItemAdapter extends BaseAdapter {
    private Context context;
    private List<LifeServiceItemBean> items;
    /**
     * Null until setSelectedItem is first called; while it is null getView sets no colors at all.
     */
    private LifeServiceItemBean selectedItem;

    public LifeServiceItemAdapter(final Context context, final List<LifeServiceItemBean> list) {
        this.context = context;
        this.items = list;
    }

    private LifeServiceItemBean getBean(final int paramInt) {
        return this.items.get(paramInt);
    }

    /**
     * Storing the choice and then notifying makes every visible row rebind against the new
     * selection.
     */
    public final void setSelectedItem(final LifeServiceItemBean bean) {
        this.selectedItem = bean;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // The list must not be null, since its size is read directly.
        return this.items.size();
    }

    @Override
    public final Object getItem(final int paramInt) {
        return getBean(paramInt);
    }

    @Override
    public final long getItemId(final int paramInt) {
        return paramInt;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        LifeServiceItemViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_life_service,
                    null);
            holder = new LifeServiceItemViewHolder(this);
            holder.titleText = (TextView) convertView.findViewById(R.id.textview_title);
            convertView.setTag(holder);
        } else {
            holder = (LifeServiceItemViewHolder) convertView.getTag();
        }

        final LifeServiceItemBean item = getBean(position);
        holder.titleText.setText(item.getTitle());

        // Both the background and the text color are set in each branch, so a recycled row does
        // not carry the highlight over to another entry.
        if (this.selectedItem != null) {
            if (this.selectedItem.equals(item)) {
                holder.titleText.setBackgroundColor(this.context.getResources().getColor(
                        R.color.selected_blue));
                holder.titleText.setTextColor(this.context.getResources().getColor(
                        R.color.default_background));
            } else {
                holder.titleText.setBackgroundColor(this.context.getResources().getColor(
                        R.color.default_background));
                holder.titleText.setTextColor(this.context.getResources().getColor(
                        R.color.dark_gray));
            }
        }
        return convertView;
    }
}
