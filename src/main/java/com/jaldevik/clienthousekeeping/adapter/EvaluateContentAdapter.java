/*
 * Shows the names of a list of AuntEvaluateContentBean, one text row each, using
 * layout_evaluate_content_item. An EvaluateContentHolder is cached in each row view's tag. The
 * data come only from the constructor's list, which is read by reference.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.AuntEvaluateContentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价内容列表
 * 
 */
public final class EvaluateContentAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    /**
     * The constructor replaces this empty list with its argument, which may be null; getCount
     * treats null as zero rows.
     */
    private List<AuntEvaluateContentBean> evaluateContents = new ArrayList<AuntEvaluateContentBean>();

    public EvaluateContentAdapter(Context context,
            List<AuntEvaluateContentBean> evaluateContents) {
        this.context = context;
        this.evaluateContents = evaluateContents;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero, so getView is never reached for it.
        return (null != evaluateContents && evaluateContents.size() > 0) ? evaluateContents.size(): 0;
    }

    @Override
    public Object getItem(int position) {
        return this.evaluateContents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        EvaluateContentHolder holder;
        if (convertView == null) {
            holder = new EvaluateContentHolder();
            // Passing parent with false takes layout params from the parent without attaching the
            // view.
            convertView = inflater.inflate(R.layout.layout_evaluate_content_item, parent, false);
            holder.contentView = (TextView) convertView.findViewById(R.id.evaluate_content);
            convertView.setTag(holder);
        } else {
            holder = (EvaluateContentHolder) convertView.getTag();
        }

        // Matches the rule in getCount: a null or empty list never reaches get().
        if (null != evaluateContents && evaluateContents.size() > 0) {
            AuntEvaluateContentBean bean = evaluateContents.get(position);
            holder.contentView.setText(bean.getName());
        }
        return convertView;
    }
}
