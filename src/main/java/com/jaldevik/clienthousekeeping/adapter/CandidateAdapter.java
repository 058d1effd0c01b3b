package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.AuntBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 候选阿姨列表，勾选的阿姨一起下单；勾选框的 tag 是该行是否选中
 */
public final class CandidateAdapter extends BaseAdapter {
	private final Context context;
	private final List<AuntBean> aunts;
	private final List<Boolean> selected = new ArrayList<Boolean>();
	public int selectedNumber = 0;

	public CandidateAdapter(Context context, List<AuntBean> aunts) {
		this.context = context;
		this.aunts = aunts;
		for (int i = 0; i < aunts.size(); i++) {
			selected.add(false);
		}
	}

	public void setSelected(int position, boolean isSelected) {
		selected.set(position, isSelected);
		selectedNumber = 0;
		for (boolean s : selected) {
			selectedNumber += s ? 1 : 0;
		}
		notifyDataSetChanged();
	}

	/** 选中阿姨的编号，逗号分隔 */
	public String getSelectedIds() {
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < aunts.size(); i++) {
			if (selected.get(i)) {
				String id = aunts.get(i).getAuntID();
				ids.append(ids.length() > 0 ? "," : "").append(id == null || id.equals("") ? aunts.get(i).getAB_ID() : id);
			}
		}
		return ids.toString();
	}

	@Override
	public int getCount() {
		return aunts.size();
	}

	@Override
	public Object getItem(int position) {
		return aunts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.item_candidate, parent, false);
		AuntBean aunt = aunts.get(position);
		((TextView) row.findViewById(R.id.tv_aunt_list_item_name)).setText(aunt.getAB_Name());
		((TextView) row.findViewById(R.id.tv_aunt_list_item_age))
				.setText(context.getString(R.string.format_age_tip, aunt.getAB_Age()));
		((TextView) row.findViewById(R.id.tv_aunt_list_item_province)).setText(aunt.getAB_Origin());
		CheckBox check = (CheckBox) row.findViewById(R.id.cb_select_candidate);
		check.setChecked(selected.get(position));
		check.setTag(selected.get(position));
		return row;
	}
}
