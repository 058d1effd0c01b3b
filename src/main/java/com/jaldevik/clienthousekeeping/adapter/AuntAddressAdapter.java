/*
 * Lists the address of each AuntHomeBean as one row, reading the list passed to the constructor by
 * reference. Rows use the same search-result layout as AddressAdapter and cache their views in an
 * AuntAddressHolder tag. The final row hides its divider.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.AuntHomeBean;

import java.util.List;

/**
 * 阿姨地址列表
 * 
 */
public final class AuntAddressAdapter extends BaseAdapter {

    private Context context;

    /**
     * May be null; getCount then returns zero, so the list view asks for no rows.
     */
    private List<AuntHomeBean> auntList;

    public AuntAddressAdapter(Context context, List<AuntHomeBean> auntList) {
        this.context = context;
        this.auntList = auntList;
    }

    @Override
    public int getCount() {
        return (null != auntList && auntList.size() > 0) ? auntList.size() : 0;
    }

    /**
     * Shared by getItem and getView; the position must lie between 0 and getCount() - 1, or
     * List.get throws.
     */
    private AuntHomeBean getAuntAt(int position) {
        return auntList.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getAuntAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AuntAddressHolder holder;
        if (convertView == null) {
            holder = new AuntAddressHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.layout_search_result_item,
                    null);
            holder.addressView = (TextView) convertView
                    .findViewById(R.id.search_address);
            holder.divider = convertView.findViewById(R.id.addresses_divider);
            convertView.setTag(holder);
        } else {
            holder = (AuntAddressHolder) convertView.getTag();
        }

        AuntHomeBean auntHomeBean = getAuntAt(position);
        String address = auntHomeBean.getAddress();
        // An aunt whose address is null or empty gets no text or tag set.
        if (null != address && !address.equals("")) {
            holder.addressView.setText(address);
            holder.addressView.setTag(address);
        }

        // getCount() - 1 marks the final row, which hides its divider; with three aunts, position
        // 2 hides it and positions 0 and 1 show it.
        if (getCount() - 1 == position) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
