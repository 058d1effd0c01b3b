/*
 * Shows past clients as tappable heads, each with a name and a gender icon, reusing the
 * text_aunt_date_head layout that AuntDateAdapter uses. Tapping a head runs a
 * HistoryClientClickListener, which stores the client's gender and id in CommonPrefs and opens
 * QuestionDialogActivity. Views are cached in a HistoryClientHolder tag. The context field is
 * package-visible for that listener.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.HistoryClientBean;

import java.util.List;

/**
 * 历史客户列表Adapter
 *
 */
public final class HistoryClientAdapter extends BaseAdapter {

    Context context;

    private List<HistoryClientBean> historyClients;

    public HistoryClientAdapter(Context context, List<HistoryClientBean> historyClients) {
        this.context = context;
        this.historyClients = historyClients;
    }

    @Override
    public int getCount() {
        // The list must not be null, because size() is called on it directly.
        return historyClients.size();
    }

    @Override
    public Object getItem(int position) {
        return historyClients.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HistoryClientHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.text_aunt_date_head,
                    null);
            holder = new HistoryClientHolder();
            holder.container = (LinearLayout) convertView.findViewById(R.id.container_view);
            // The layout's avatar image view is reused here to show the gender icon.
            holder.genderIcon = (ImageView) convertView.findViewById(R.id.avatar_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.head_name_view);
            convertView.setTag(holder);
        } else {
            holder = (HistoryClientHolder) convertView.getTag();
        }

        if (historyClients != null && historyClients.size() > 0) {
            HistoryClientBean bean = historyClients.get(position);
            if (bean != null) {
                // A client with no name shows the text_luxury_man string instead, so the name view
                // is set for every client.
                if (!TextUtils.isEmpty(bean.getName())) {
                    holder.nameView.setText(bean.getName());
                } else {
                    holder.nameView.setText(R.string.text_luxury_man);
                }

                // isGenderMan picks between the man and woman icons, so any client not marked as a
                // man gets the woman icon.
                if (bean.isGenderMan()) {
                    holder.genderIcon.setImageResource(R.drawable.ic_help_man);
                } else {
                    holder.genderIcon.setImageResource(R.drawable.ic_help_women);
                }
                // A new listener is made on every bind, so the container is tied to the client in
                // this row even after recycling.
                holder.container.setOnClickListener(new HistoryClientClickListener(this, bean));
            }
        }
        return convertView;
    }
}
