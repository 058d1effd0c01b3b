/*
 * Shows RedEnvelopListInfoBean entries with an amount, a title, an expiry line and a status stamp.
 * The list starts empty and is replaced through setEnvelopes, which also redraws; a null list
 * shows no rows. Rows are recycled through a RedEnvelopViewHolder stored as the view's tag.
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
import com.jaldevik.clienthousekeeping.entity.RedEnvelopListInfoBean;

import java.util.ArrayList;
import java.util.List;

public final class RedEnvelopAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<RedEnvelopListInfoBean> envelopes;

    public RedEnvelopAdapter(Context context) {
        this.context = context;
        envelopes = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    public final void setEnvelopes(List<RedEnvelopListInfoBean> envelopes) {
        this.envelopes = envelopes;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // A null list counts as zero rows.
        return envelopes == null ? 0 : envelopes.size();
    }

    @Override
    public final Object getItem(int position) {
        return envelopes.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        RedEnvelopViewHolder p;

        if (convertView == null) {
            p = new RedEnvelopViewHolder(this, null);
            convertView = inflater.inflate(R.layout.item_redenvelop, parent, false);
            p.amountView = (TextView) convertView.findViewById(R.id.txt_price);
            p.titleView = (TextView) convertView.findViewById(R.id.txt_title);
            p.timeView = (TextView) convertView.findViewById(R.id.txt_time);
            p.statusIcon = (ImageView) convertView.findViewById(R.id.ico_pass);
            convertView.setTag(p);
        } else {
            p = (RedEnvelopViewHolder) convertView.getTag();
        }

        // Only rows of a non-empty list are bound; null entries are skipped below.
        if (envelopes != null && envelopes.size() > 0) {
            RedEnvelopListInfoBean redEnvelopListInfoBean = envelopes.get(position);

            if (redEnvelopListInfoBean != null) {
                // isUse picks the amount background, either the usable or the unusable drawable.
                if (redEnvelopListInfoBean.isUse()) {
                    p.amountView.setBackgroundResource(R.drawable.bg_red_envelope_usable);
                } else {
                    p.amountView.setBackgroundResource(R.drawable.bg_red_envelope_unusable);
                }
                // Example: a price of 5 shows as "+5".
                p.amountView.setText("+" + redEnvelopListInfoBean.getPrice());
                p.titleView.setText(redEnvelopListInfoBean.getTitle());
                // The string resource text is put in front of the over-time value.
                p.timeView.setText(context.getString(R.string.xsyt_two_str174) + redEnvelopListInfoBean.getOverTime());

                // Used is checked before expired, so an envelope that is both shows the used
                // stamp.
                if (redEnvelopListInfoBean.isHasBeenUsed()) {
                    p.statusIcon.setImageResource(R.drawable.tag_icon_yong);
                } else if (redEnvelopListInfoBean.isExpired()) {
                    p.statusIcon.setImageResource(R.drawable.tag_icon_guo);
                } else {
                    // The transparent image clears any stamp left on a recycled row.
                    p.statusIcon.setImageResource(android.R.color.transparent);
                }
            }
        }
        return convertView;
    }
}
