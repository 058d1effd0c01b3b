/*
 * Shows a list of CityBean rows, each with its short name and a selected or unselected icon. The
 * constructor builds a flag list parallel to the cities, marking each city whose short name
 * appears inside the global AppConstants.cityName. getView reads those flags to pick the icon.
 * Each bound row gets a CityClickListener, which reaches this adapter's context and flags through
 * package access.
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
import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.entity.CityBean;

import java.util.List;
import java.util.Vector;

/**
 * 城市列表适配器
 *
 */
public final class CityAdapter extends BaseAdapter {
	/**
	 * Package access lets CityClickListener cast this to an Activity, so a tap only works when the
	 * adapter was built with an Activity.
	 */
	Context context;
	private List<CityBean> cities;
	/**
	 * One flag per city, at the same index as cities; only the constructor fills it, once.
	 */
	Vector<Boolean> selected = new Vector<Boolean>();

	/** 构造方法  */
	public CityAdapter(Context context, List<CityBean> data) {
		this.context = context;
		this.cities = data;
		initSelection();	
	}

	/** 初始化默认选择 */
	private void initSelection() {
		// A city is marked when cityName contains its short name, e.g. cityName "Hangzhou City"
		// marks the row "Hangzhou". Several rows can be marked if more than one name matches.
		if (cities != null && cities.size() > 0) {
			for (int i = 0; i < cities.size(); i++) {
				selected.add(false);
				if (AppConstants.cityName != null
						&& !AppConstants.cityName.equals("")
						&& AppConstants.cityName.contains(cities.get(i).getCityShortName())) {
					selected.set(i, true);
				}
			}
		}
	}

	@Override
	public int getCount() {
		return (cities != null && cities.size() > 0) ? cities.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return (cities != null && cities.size() > 0) ? cities.get(position) : "";
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CityViewHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.edit_item_layout, null);
			holder = new CityViewHolder(this);
			holder.icon = (ImageView) view.findViewById(R.id.img);
			holder.nameView = (TextView) view.findViewById(R.id.content);
			view.setTag(holder);
		} else {
			holder = (CityViewHolder) view.getTag();
		}

		try {
			// Binding errors are printed rather than thrown, for example a position past the end
			// of the flag list.
			if (cities != null && cities.size() > 0) {
				CityBean item = cities.get(position);
				holder.nameView.setText(item.getCityShortName());

				ImageView iconView = holder.icon;
				if (selected.get(position) == true) {
					iconView.setImageResource(R.drawable.selected_icon);
				} else {
					iconView.setImageResource(R.drawable.un_selected_icon);
				}

				//设置点击事件
				view.setOnClickListener(new CityClickListener(this, position, item));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

}
