/*
 * Shows client reviews of an aunt, each with the client's name, the formatted comment time, the
 * comment text and a score on a RatingBar. setEvaluateList swaps the list and refreshes the view.
 * The last row gets a rounded white background and hides its divider, and every other row gets the
 * plain white title background with a visible divider. Views are cached in an AuntEvaluateHolder
 * tag.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.AuntEvaluateBean;
import com.jaldevik.clienthousekeeping.request.DateUtils;

import java.util.List;

/**
 * 阿姨评价列表
 * 
 */
public final class AuntEvaluateAdapter extends BaseAdapter {

    private Context context;

    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;

    private List<AuntEvaluateBean> evaluateList;

    public AuntEvaluateAdapter(Context context, List<AuntEvaluateBean> evaluateList) {
        this.context = context;
        this.evaluateList = evaluateList;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so the list view asks getCount
     * again and rebinds its rows; a null list shows zero rows.
     */
    public void setEvaluateList(List<AuntEvaluateBean> evaluateList) {
        this.evaluateList = evaluateList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (null != evaluateList) ? evaluateList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No null or range check is made, so callers must stay within getCount().
        return this.evaluateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AuntEvaluateHolder holder;
        if (convertView == null) {
            holder = new AuntEvaluateHolder();
            // Passing parent with false takes layout params from the parent without attaching the
            // view, which the list view does itself.
            convertView = inflater.inflate(R.layout.layout_aunt_evaluate_item, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_view);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.client_rate_bar);
            holder.contentView = (TextView) convertView.findViewById(R.id.evaluate_comment);
            holder.divider = convertView.findViewById(R.id.evaluate_divider);
            holder.timeView = (TextView) convertView.findViewById(R.id.evaluate_time_view);
            convertView.setTag(holder);
        } else {
            holder = (AuntEvaluateHolder) convertView.getTag();
        }

        AuntEvaluateBean bean = evaluateList.get(position);
        if (null != bean) {
            holder.nameView.setText(bean.getClientName());
            String time = DateUtils.formatDateTime(bean.getCommentTime());
            holder.timeView.setText(time);
            holder.contentView.setText(bean.getComment());
            // The score is set as raw progress, so the number of stars it fills depends on the
            // maximum set on the RatingBar in the layout.
            holder.ratingBar.setProgress(bean.getScore());
        }

        // Both branches set the background and the divider, because a recycled view may come from
        // the last row or from any other row.
        if (position == getCount() - 1) {
            convertView.setBackgroundResource(R.drawable.bg_rounded_corner_white);
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            convertView.setBackgroundResource(R.drawable.bg_title_white);
            holder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
