package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.EvaluateBean;

import java.util.List;

/**
 * 阿姨的评价：评价人、时间、评分、内容
 */
public final class EvaluateListAdapter extends BaseAdapter {
	private final Context context;
	private List<EvaluateBean> evaluates;

	public EvaluateListAdapter(Context context, List<EvaluateBean> evaluates) {
		this.context = context;
		this.evaluates = evaluates;
	}

	public void setData(List<EvaluateBean> evaluates) {
		this.evaluates = evaluates;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return evaluates == null ? 0 : evaluates.size();
	}

	@Override
	public Object getItem(int position) {
		return evaluates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.item_evaluate, parent, false);
		EvaluateBean evaluate = evaluates.get(position);
		((TextView) row.findViewById(R.id.tv_name)).setText(evaluate.getName());
		((TextView) row.findViewById(R.id.tv_time)).setText(evaluate.getAddTime());
		((TextView) row.findViewById(R.id.tv_price)).setText(evaluate.getEvaluation());
		((TextView) row.findViewById(R.id.tv_content)).setText(evaluate.getComment());
		return row;
	}
}
