package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.ServiceRecordBean;

import java.util.List;

/**
 * 历史订单：服务时间、阿姨、地址、金额
 */
public final class RecordListAdapter extends BaseAdapter {
	private final Context context;
	private List<ServiceRecordBean> records;

	public RecordListAdapter(Context context, List<ServiceRecordBean> records) {
		this.context = context;
		this.records = records;
	}

	public void setData(List<ServiceRecordBean> records) {
		this.records = records;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return records == null ? 0 : records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.item_service_record, parent, false);
		ServiceRecordBean record = records.get(position);
		((TextView) row.findViewById(R.id.tv_time)).setText(record.getRO_ServiceTime());
		((TextView) row.findViewById(R.id.tv_name)).setText(record.getRO_AuntName());
		((TextView) row.findViewById(R.id.tv_address)).setText(record.getRO_Address());
		((TextView) row.findViewById(R.id.tv_price)).setText(record.getRO_Price());
		return row;
	}
}
