/*
 * Lists three fixed server environment options and marks the one whose 1-based number equals
 * ServerConfig.pathType. The constructor computes the flags once, and getView reads them to choose
 * the selected or unselected icon. Each bound row gets an EnvironmentClickListener carrying its
 * position.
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
import com.jaldevik.clienthousekeeping.constants.ServerConfig;

import java.util.Vector;

/**
 * 环境设置列表适配器
 * 
 */
public final class EnvironmentAdapter extends BaseAdapter {
	Context context;
	/**
	 * Index i corresponds to pathType i + 1, the same mapping EnvironmentClickListener uses when
	 * it writes pathType back.
	 */
	private String[] options = { "线上正式", "线上测试", "线下测试" };
	private Vector<Boolean> selected = new Vector<Boolean>();

	/** 构造方法 */
	public EnvironmentAdapter(Context context) {
		this.context = context;
		for (int i = 0; i < options.length; i++) {
			selected.add(false);
			// For example, pathType 2 marks index 1 only, and a pathType outside 1 to 3 marks
			// none.
			if (ServerConfig.pathType == (i + 1)) {
				selected.set(i, true);
			}
		}
	}

	@Override
	public int getCount() {
		return (options != null && options.length > 0) ? options.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return (options != null && options.length > 0) ? options[position] : "";
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		EnvironmentViewHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.environment_item_layout, null);
			holder = new EnvironmentViewHolder(this);
			holder.icon = (ImageView) view.findViewById(R.id.img);
			holder.label = (TextView) view.findViewById(R.id.content);
			view.setTag(holder);
		} else {
			holder = (EnvironmentViewHolder) view.getTag();
		}

		// Binding errors, such as a bad position, are printed rather than thrown.
		try {
			if (options != null && options.length > 0) {
				String option = options[position];
				holder.label.setText(option);

				ImageView iconView = holder.icon;
				if (selected.get(position) == true) {
					iconView.setImageResource(R.drawable.selected_icon);
				} else {
					iconView.setImageResource(R.drawable.un_selected_icon);
				}

				// 设置点击事件
				view.setOnClickListener(new EnvironmentClickListener(this,
						position));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

}
