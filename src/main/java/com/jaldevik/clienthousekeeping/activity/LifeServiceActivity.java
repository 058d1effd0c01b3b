/*
 * Shows the life services in a grid and opens the detail screen for a tapped entry. onCreate binds
 * the views, starts the loading animation and sends a request under className; onLifeServiceResult
 * fills the grid with a new adapter for a non-empty list, or shows the empty view with its tip.
 * Tapping an item sends its LifeServiceBean to LifeDetailActivity under the key "lifeServiceBean",
 * which that screen reads back.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.adapter.LifeServiceAdapter;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.entity.LifeServiceBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;

import java.util.List;

public class LifeServiceActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	GridView gridView;
	
	LinearLayout emptyView;
	/**
	 * 适配器
	 */
	LifeServiceAdapter adapter;

	/**
	 * 处理生活服务列表的返回结果
	 */
	@SuppressWarnings("unchecked")
	void onLifeServiceResult(ResultBean bean) {
		// A null bean, or one without an object, leaves the screen as it is, with the grid and
		// empty view unchanged.
		if (bean != null && bean.getObject() != null) {
			List<LifeServiceBean> list = (List<LifeServiceBean>) bean.getObject();
			if (list != null && list.size() > 0) {
				// Each answer builds a fresh adapter instead of updating the old one.
				adapter = new LifeServiceAdapter(this, list);
				gridView.setAdapter(adapter);
				emptyView.setVisibility(View.GONE);
			} else {
				emptyView.setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.tv_no_data_tip)).setText(R.string.life_service_empty);
			}
		}
	}
	
	@Override
	public final Response.Listener<String> buildRequest(int type) {
		return new LifeServiceResponseListener(this);
	}

	@Override
	public final void onReload() {
		gridView=(GridView) findViewById(R.id.data_grid);
		gridView.setOnItemClickListener(this);
		loadingImage=(ImageView) findViewById(R.id.animation_img);
		emptyView=(LinearLayout) findViewById(R.id.init_show_layout);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_life_service);
		onReload();
		showLoadingAnimation();
		RequestManager.getInstance().sendRequest(false, className,
				new LifeServiceRequest(this, buildRequest(0),createNetListener(false, null)));
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		LifeServiceBean item=(LifeServiceBean) arg0.getItemAtPosition(arg2);
		Intent intent=new Intent(LifeServiceActivity.this, LifeDetailActivity.class);
		// The key must match the one LifeDetailActivity reads, or that screen adds no fragment.
		intent.putExtra("lifeServiceBean", item);
		startActivity(intent);
	}
	
}
