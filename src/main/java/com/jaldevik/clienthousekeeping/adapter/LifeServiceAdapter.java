/*
 * Shows LifeServiceBean entries as icon tiles using the item_life_service_icons layout. getView
 * inflates a tile once and keeps its image and title in a LifeServiceViewHolder tag. On each bind
 * it sets the title and hands the image URL to ImageHelper.loadAdImage to fill the icon.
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
import com.jaldevik.clienthousekeeping.entity.LifeServiceBean;
import com.jaldevik.clienthousekeeping.request.ImageHelper;

import java.util.List;

/** 生活服务Adapter. */
public final class LifeServiceAdapter extends BaseAdapter {
    private Context context;
    private List<LifeServiceBean> items;

    public LifeServiceAdapter(final Context context, final List<LifeServiceBean> list) {
        this.context = context;
        this.items = list;
    }

    private LifeServiceBean getBean(final int paramInt) {
        return this.items.get(paramInt);
    }

    @Override
    public final int getCount() {
        // The list must not be null, since its size is read directly, and it cannot be replaced
        // after construction.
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
        LifeServiceViewHolder holder;

        if (convertView == null) {
            // The tile is inflated without a parent, so the layout params on the XML root are not
            // applied.
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.item_life_service_icons, null);
            holder = new LifeServiceViewHolder(this);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.image);
            holder.titleText = (TextView) convertView.findViewById(R.id.text_title);
            convertView.setTag(holder);
        } else {
            holder = (LifeServiceViewHolder) convertView.getTag();
        }

        final LifeServiceBean item = getBean(position);

        holder.titleText.setText(item.getTitle());
        // The image request runs on every bind, so a recycled tile gets the icon of its new entry.
        ImageHelper.loadAdImage(this.context, item.getImageUrl(), holder.iconImage);
        return convertView;
    }
}
