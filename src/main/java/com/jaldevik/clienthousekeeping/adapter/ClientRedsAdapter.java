/*
 * Shows ClientRedsInfoBean titles, one per row, with a divider image under every row except the
 * last. Rows are recycled through a ClientRedsViewHolder kept as the row's tag. setClientReds
 * replaces the list and refreshes only when the new list is non-empty, so passing null or an empty
 * list keeps the current rows on screen.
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
import com.jaldevik.clienthousekeeping.entity.ClientRedsInfoBean;

import java.util.ArrayList;
import java.util.List;

public final class ClientRedsAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this initial empty list with its argument, which may be null;
     * getCount then reports zero.
     */
    private List<ClientRedsInfoBean> clientReds = new ArrayList<>();


    public ClientRedsAdapter(Context context, List<ClientRedsInfoBean> clientReds) {
        this.context = context;
        this.clientReds = clientReds;
        inflater = LayoutInflater.from(context);
    }

    public final void setClientReds(List<ClientRedsInfoBean> clientReds) {
        if (clientReds != null && clientReds.size() > 0) {
            this.clientReds = clientReds;
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        // Null and empty lists both give zero, so the list view asks for no rows.
        return clientReds != null && clientReds.size() > 0 ? clientReds.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return clientReds.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ClientRedsViewHolder holder = null;

        if (convertView == null) {
            holder = new ClientRedsViewHolder(this);
            convertView = inflater.inflate(R.layout.layout_clientreds_listitem, parent, false);
            holder.leftIcon = (ImageView) convertView.findViewById(R.id.mClientRedsLiscitemLeftImg);
            holder.dividerView = (ImageView) convertView.findViewById(R.id.mClientRedsLiscitemDiverImg);
            holder.titleView = (TextView) convertView.findViewById(R.id.mClientRedsLiscitemTitleTv);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.mClientRedsLiscitemRightArrowsImg);
            convertView.setTag(holder);
        } else {
            holder = (ClientRedsViewHolder) convertView.getTag();
        }

        // Repeats getCount's check, so only rows of a non-empty list are bound.
        if (clientReds != null && clientReds.size() > 0) {
            ClientRedsInfoBean clientRedsInfoBean = clientReds.get(position);
            holder.titleView.setText(clientRedsInfoBean.getTitle());

            // Example: with 3 items, position 2 hides the divider while positions 0 and 1 show it.
            // The else branch matters because a recycled row may come from the last position.
            if (position == clientReds.size() - 1) {
                // INVISIBLE rather than GONE keeps the divider's space, so the last row keeps the
                // same height.
                holder.dividerView.setVisibility(View.INVISIBLE);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }
}
