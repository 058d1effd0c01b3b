/*
 * Lists PoiInfo search results by name and address, and makes each row open the next screen of
 * PickerServiceAddressActivity when tapped. Each bind attaches a new PoiSearchClickListener that
 * holds that row's PoiInfo. The listener reads the adapter's context, finishOnPick and
 * closeAfterPick fields, so the context given here must be a PickerServiceAddressActivity.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.request.StringUtils;

import java.util.List;

public final class PoiSearchAdapter extends BaseAdapter {
    Context context;
    /**
     * If either this flag or closeAfterPick is true, the click listener finishes the activity
     * after starting the next screen.
     */
    boolean finishOnPick;
    boolean closeAfterPick;
    private List<PoiInfo> poiList;
    private boolean compact;
    private boolean showNames;

    public PoiSearchAdapter(List<PoiInfo> poiList, Context context, boolean compact, boolean finishOnPick, boolean closeAfterPick, boolean showNames) {
        this.poiList = poiList;
        this.context = context;
        this.compact = compact;
        this.finishOnPick = finishOnPick;
        this.closeAfterPick = closeAfterPick;
        this.showNames = showNames;
    }

    private PoiInfo getPoiAt(int position) {
        return poiList.get(position);
    }

    public final void setPoiList(List<PoiInfo> poiList) {
        this.poiList = poiList;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // A null list counts as zero rows.
        return poiList == null ? 0 : poiList.size();
    }

    @Override
    public final Object getItem(int position) {
        return getPoiAt(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PoiSearchViewHolder holder;

        if (convertView == null) {
            holder = new PoiSearchViewHolder(this, null);
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_address_search_item, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.poi_name);
            holder.addressView = (TextView) convertView.findViewById(R.id.poi_address);
            convertView.setTag(holder);
        } else {
            holder = (PoiSearchViewHolder) convertView.getTag();
        }

        PoiInfo poi = getPoiAt(position);
        // Null entries are skipped; only non-null results get text and a click listener.
        if (poi != null) {
            holder.nameView.setText(StringUtils.nullToEmpty(poi.name));
            holder.addressView.setText(StringUtils.nullToEmpty(poi.address));
            // A new listener per bind, so a recycled row opens the result it now shows rather than
            // its earlier one.
            convertView.setOnClickListener(new PoiSearchClickListener(this, poi));
        }

        return convertView;
    }
}
