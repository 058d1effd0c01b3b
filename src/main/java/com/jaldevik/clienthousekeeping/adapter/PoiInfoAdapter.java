/*
 * Lists Baidu map PoiInfo results with a name and an address per row, recycling rows through a
 * PoiInfoViewHolder kept as the view's tag. setPoiList swaps in a new list and asks the list view
 * to redraw. A null list shows no rows.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.jaldevik.clienthousekeeping.R;

import java.util.List;

public final class PoiInfoAdapter extends BaseAdapter {
    private List<PoiInfo> poiList;
    private LayoutInflater inflater;

    public PoiInfoAdapter(Context context, List<PoiInfo> poiList) {
        this.poiList = poiList;
        inflater = LayoutInflater.from(context);
    }

    public final void setPoiList(List<PoiInfo> poiList) {
        this.poiList = poiList;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // A null list counts as zero rows, so getView is not called for it.
        return poiList == null ? 0 : poiList.size();
    }

    @Override
    public final Object getItem(int position) {
        return poiList.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PoiInfoViewHolder holder;
        if (convertView == null) {
            // Built through the package-visible constructor, which hands off to the private one.
            holder = new PoiInfoViewHolder(this, null);
            convertView = inflater.inflate(R.layout.activity_poi_list_item, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.poi_text_name);
            holder.addressView = (TextView) convertView.findViewById(R.id.poi_text_address);
            convertView.setTag(holder);
        } else {
            holder = (PoiInfoViewHolder) convertView.getTag();
        }

        PoiInfo info = poiList.get(position);
        // Null or empty names and addresses become an empty string, so each bind overwrites the
        // text a recycled row showed before.
        holder.nameView.setText(TextUtils.isEmpty(info.name) ? "" : info.name);
        holder.addressView.setText(TextUtils.isEmpty(info.address) ? "" : info.address);
        return convertView;
    }
}
