/*
 * Shows aunts from a list of SelectTimeAuntBean as tappable heads, each with a name and an
 * upper-body avatar. getView binds each row and attaches an AuntDateClickListener, which opens
 * DatePickerActivity for that aunt. The listener starts the activity through this adapter's
 * package-visible context. Views are cached in an AuntDateHolder tag.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.SelectTimeAuntBean;
import com.jaldevik.clienthousekeeping.request.ImageHelper;
import com.jaldevik.clienthousekeeping.widget.rhythm.RoundedImageView;

import java.util.List;

/**
 * 阿姨档期Adapter
 * 
 */
public final class AuntDateAdapter extends BaseAdapter {

    private List<SelectTimeAuntBean> auntList;

    /**
     * Package-visible so that AuntDateClickListener can build and start its Intent from it.
     */
    Context context;

    public AuntDateAdapter(Context context, List<SelectTimeAuntBean> auntList) {
        this.context = context;
        this.auntList = auntList;
    }

    @Override
    public int getCount() {
        // The list must not be null, because size() is called on it directly.
        return auntList.size();
    }

    private SelectTimeAuntBean getAuntAt(int position) {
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
        AuntDateHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.text_aunt_date_head, null);
            holder = new AuntDateHolder();
            holder.container = (LinearLayout) convertView
                    .findViewById(R.id.container_view);
            holder.avatarView = (RoundedImageView) convertView
                    .findViewById(R.id.avatar_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.head_name_view);
            convertView.setTag(holder);
        } else {
            holder = (AuntDateHolder) convertView.getTag();
        }
        SelectTimeAuntBean bean = getAuntAt(position);
        if (null != bean) {
            // A null or empty name sets no text.
            if (!TextUtils.isEmpty(bean.getAuntName())) {
                holder.nameView.setText(bean.getAuntName());
            }
            // An aunt id of "0" gets the fixed ic_my_set drawable as its background, while any
            // other id loads its image through ImageHelper; a null id throws here.
            if (bean.getAuntID().equals("0")) {
                holder.avatarView.setBackgroundResource(R.drawable.ic_my_set);
            } else {
                ImageHelper.loadUpperBodyImage(context, bean.getAuntID(), holder.avatarView);
            }
            // A new listener is made on every bind, so a recycled container always opens the aunt
            // it currently shows.
            holder.container.setOnClickListener(new AuntDateClickListener(this, bean));
        }
        return convertView;
    }
}
