/*
 * Lists LifeInformationBean entries using the item_discover_life_information layout. The adapter
 * holds the list by reference, and setBeans swaps it. getView inflates a row once and keeps its
 * views in a LifeInformationViewHolder tag. It fills the type name and title and shows the red dot
 * for new messages. It also attaches a LifeInformationClickListener that opens the entry's content
 * page.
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
import com.jaldevik.clienthousekeeping.entity.LifeInformationBean;

import java.util.List;

/** 生活资讯Adapter. */
public final class LifeInformationAdapter extends BaseAdapter {
    Context context;
    private List<LifeInformationBean> beans;

    public LifeInformationAdapter(final Context context, final List<LifeInformationBean> list) {
        this.context = context;
        this.beans = list;
    }

    /**
     * A null or empty list is ignored, so the current rows stay on screen.
     */
    public final void setBeans(final List<LifeInformationBean> infos) {
        if (infos != null && infos.size() > 0) {
            this.beans = infos;
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        // A null or empty list means zero rows.
        return this.beans == null || this.beans.size() == 0 ? 0 : this.beans.size();
    }

    @Override
    public final Object getItem(final int position) {
        // Reads the list directly, so callers must stay below getCount.
        return this.beans.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        LifeInformationViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.item_discover_life_information, parent, false);
            holder = new LifeInformationViewHolder(this);
            holder.typeNameText = (TextView) convertView.findViewById(R.id.text_lift_type);
            holder.titleText = (TextView) convertView.findViewById(R.id.text_life_title);
            holder.dateText = (TextView) convertView.findViewById(R.id.text_light_date);
            holder.newMessageDot = (ImageView) convertView.findViewById(R.id.img_red_point);
            convertView.setTag(holder);
        } else {
            holder = (LifeInformationViewHolder) convertView.getTag();
        }

        if (this.beans != null && this.beans.size() > 0) {
            final LifeInformationBean life = this.beans.get(position);
            if (life != null) {

                holder.typeNameText.setText(life.getSI_TypeName());
                holder.titleText.setText(life.getSI_Title());
                // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not
                // shift between new and read entries.
                if (life.isNewMessage()) {
                    holder.newMessageDot.setVisibility(View.VISIBLE);
                } else {
                    holder.newMessageDot.setVisibility(View.INVISIBLE);
                }

                // The listener is replaced on each bind, so a recycled row opens the bean it now
                // shows.
                convertView.setOnClickListener(new LifeInformationClickListener(this, life));
            }
        }
        return convertView;
    }
}
