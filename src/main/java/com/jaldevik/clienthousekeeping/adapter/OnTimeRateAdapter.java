package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.OnTimeRateBean;

import java.util.List;

/**
 * 评价页的问题，勾选的问题编号作为答案
 */
public final class OnTimeRateAdapter extends BaseAdapter {
	private final Context context;
	private final List<OnTimeRateBean> questions;
	private final boolean[] answers;

	public OnTimeRateAdapter(Context context, List<OnTimeRateBean> questions) {
		this.context = context;
		this.questions = questions;
		this.answers = new boolean[questions.size()];
	}

	/** 勾选的问题编号，逗号分隔 */
	public String getAnswers() {
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < questions.size(); i++) {
			if (answers[i]) {
				ids.append(ids.length() > 0 ? "," : "").append(questions.get(i).getId());
			}
		}
		return ids.toString();
	}

	@Override
	public int getCount() {
		return questions.size();
	}

	@Override
	public Object getItem(int position) {
		return questions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CheckBox question = (CheckBox) LayoutInflater.from(context).inflate(R.layout.item_on_time_rate, parent, false);
		question.setText(questions.get(position).getContent());
		question.setChecked(answers[position]);
		question.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton button, boolean checked) {
				answers[position] = checked;
			}
		});
		return question;
	}
}
