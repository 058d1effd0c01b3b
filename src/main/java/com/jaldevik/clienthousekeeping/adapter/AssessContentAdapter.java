/*
 * Shows a list of AssessContentBean texts as checkable rows and tracks which ones the user picked.
 * It shares two pieces of state with AssessContentClickListener. checkStates holds one Boolean per
 * position, and selectedIds holds the ids of checked beans in the order they were checked. getView
 * draws each row's icon from checkStates and attaches a listener that toggles both. getSelectedIds
 * joins the collected ids into one comma-separated string.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.AssessContentBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/** 评价内容适配器. */
public final class AssessContentAdapter extends BaseAdapter {
    private Context context;
    private List<AssessContentBean> contents;
    /**
     * Package-visible so the click listener can add and remove ids in the order they were checked.
     */
    List<String> selectedIds;
    /**
     * Indexed by row position and sized once, from the list given to the constructor; every flag
     * starts unchecked.
     */
    Vector<Boolean> checkStates;

    public AssessContentAdapter(final Context context, final List<AssessContentBean> list) {
        this.selectedIds = new ArrayList<String>();
        this.checkStates = new Vector<Boolean>();
        this.context = context;
        this.contents = list;
        // A null or empty list leaves checkStates empty, which matches getCount returning zero.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                this.checkStates.add(false);
            }
        }
    }

    /**
     * Picks the selected or unselected drawable from the flag at this position.
     */
    final void updateCheckIcon(final ImageView checkIcon, final int position) {
        if (this.checkStates.get(position)) {
            checkIcon.setImageResource(R.drawable.ic_address_selected);
            return;
        } else {
            checkIcon.setImageResource(R.drawable.ic_address_unselected);
            return;
        }
    }

    /**
     * Joins the ids with commas and drops the trailing one: ids "4" and "9" build "4,9," and
     * return "4,9". With no ids the result is the empty string. Any exception is printed and also
     * yields the empty string.
     */
    public final String getSelectedIds() {
        String ids = "";
        try {
            final StringBuilder sb = new StringBuilder();
            if (this.selectedIds == null || this.selectedIds.size() <= 0) {
                return ids;
            }
            for (final String id : this.selectedIds) {
                sb.append(new StringBuilder(String.valueOf(id)).append(",").toString());
            }

            if (sb.toString() != null && !sb.toString().equals("")) {
                return sb.toString().substring(0, sb.toString().lastIndexOf(","));
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return ids;
    }

    @Override
    public final int getCount() {
        return this.contents != null && this.contents.size() > 0 ? this.contents.size() : 0;
    }

    @Override
    public final Object getItem(final int position) {
        // Returns an empty string instead of a bean when there are no contents.
        return this.contents != null && this.contents.size() > 0 ? this.contents.get(position) : "";
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        AssessContentViewHolder holder;
        if (convertView == null) {
            holder = new AssessContentViewHolder(this);
            // The row is inflated with a null parent, so the layout params on the XML root are not
            // applied.
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.item_assess_content, null);
            holder.container = (LinearLayout) convertView.findViewById(R.id.item_container);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.imageview_icon);
            holder.contentText = (TextView) convertView.findViewById(R.id.textview_content);
            convertView.setTag(holder);
        } else {
            holder = (AssessContentViewHolder) convertView.getTag();
        }
        if (this.contents != null && this.contents.size() > 0) {
            final AssessContentBean bean = this.contents.get(position);
            holder.contentText.setText(bean.getContent());
            // The icon is refreshed on each bind because a recycled row keeps the previous row's
            // image.
            this.updateCheckIcon(holder.checkIcon, position);

            // A new listener is made on every bind, so it carries this row's position, bean and
            // icon.
            holder.container.setOnClickListener(new AssessContentClickListener(this, position,
                    bean, holder.checkIcon));
        }
        return convertView;
    }
}
