/*
 * Shows the address strings of a ServiceAddressBean as list rows, one text row per address, with a
 * divider under every row except the last. The constructor keeps the bean's list as it is given.
 * getCount leaves out a trailing entry that is blank after trimming, and getView uses that count
 * to decide which row hides its divider. Rows reuse their views through an AddressHolder stored as
 * the row view's tag.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.ServiceAddressBean;

import java.util.List;

public final class AddressAdapter extends BaseAdapter {

    private Context context;

    /**
     * Stays null when the constructor gets a null bean, and getCount then reports zero rows.
     */
    private List<String> addresses;

    public AddressAdapter(Context context, ServiceAddressBean serviceAddressBean) {
        this.context = context;
        if (null != serviceAddressBean) {
            addresses = serviceAddressBean.getAddress();
        }
    }

    @Override
    public int getCount() {
        // Only the last entry is tested, so for ["A", "B", " "] the count is 2, while a blank
        // entry in the middle still counts as a row.
        int count = 0;
        if (null != addresses && addresses.size() > 0) {
            int size = addresses.size();
            String lastAddress = addresses.get(size - 1).trim();
            if (null == lastAddress || lastAddress.equals("")) {
                count = size - 1;
            } else {
                count = addresses.size();
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        String address = null;
        if (null != addresses && addresses.size() > 0) {
            // Returns null for an empty entry, so callers must check the item before using it;
            // unlike getCount this test does not trim, so an entry of spaces is returned as given.
            if (null == addresses.get(position)
                    || addresses.get(position).equals("")) {
                address = null;
            } else {
                address = addresses.get(position);
            }
        }
        return address;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AddressHolder holder;
        // The row is inflated once and its views are cached in a holder, so recycled rows skip the
        // findViewById lookups.
        if (convertView == null) {
            holder = new AddressHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.layout_search_result_item,
                    null);
            holder.addressView = (TextView) convertView
                    .findViewById(R.id.search_address);
            holder.divider = convertView.findViewById(R.id.addresses_divider);
            convertView.setTag(holder);
        } else {
            holder = (AddressHolder) convertView.getTag();
        }

        String address = addresses.get(position).trim();
        // The trimmed address also becomes the text view's tag, so it can be read back from the
        // view itself.
        if (null != address && !address.equals("")) {
            holder.addressView.setText(address);
            holder.addressView.setTag(address);
        }

        // The row at getCount() - 1 hides its divider; when a blank tail entry is dropped, this is
        // the last address actually shown.
        if (getCount() - 1 == position) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
