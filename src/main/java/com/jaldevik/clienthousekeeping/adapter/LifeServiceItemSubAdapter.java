/*
 * Lists LifeServiceItemSubBean titles and marks the chosen one, reusing the item_life_service
 * layout. setSelectedItem stores the choice and redraws. getView gives the row whose bean equals
 * the choice the backg_buttom_dept drawable, and every other row the default background color.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.LifeServiceItemSubBean;

import java.util.List;

/** 生活服务二级Item. */
public final class LifeServiceItemSubAdapter extends BaseAdapter {
    private Context context;
    private List<LifeServiceItemSubBean> items;
    /**
     * Null until setSelectedItem is called; while it is null getView leaves every background
     * untouched.
     */
    private LifeServiceItemSubBean selectedItem;

    public LifeServiceItemSubAdapter(final Context context,
            final List<LifeServiceItemSubBean> list) {
        this.context = context;
        this.items = list;
    }

    private LifeServiceItemSubBean getBean(final int paramInt) {
        return this.items.get(paramInt);
    }

    public final void setSelectedItem(final LifeServiceItemSubBean bean) {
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
        LifeServiceItemSubViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_life_service,
                    null);
            holder = new LifeServiceItemSubViewHolder(this);
            holder.titleText = (TextView) convertView.findViewById(R.id.textview_title);
            convertView.setTag(holder);
        } else {
            holder = (LifeServiceItemSubViewHolder) convertView.getTag();
        }

        final LifeServiceItemSubBean item = getBean(position);

        holder.titleText.setText(item.getTitle());

        if (this.selectedItem != null) {
            // Here equals is called on the row's bean, not on the selection. Only the background
            // changes; the text color stays as the layout sets it.
            if (item.equals(this.selectedItem)) {
                holder.titleText.setBackgroundResource(R.drawable.backg_buttom_dept);
            } else {
                holder.titleText.setBackgroundColor(this.context.getResources().getColor(
                        R.color.default_background));
            }
        }
        return convertView;
    }
}
