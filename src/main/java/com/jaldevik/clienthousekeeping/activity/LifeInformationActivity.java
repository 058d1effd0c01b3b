/*
 * Shows life information in a pull-to-refresh list that can be refreshed from the start or
 * extended. onCreate binds the views through onReload and then calls loadData, which sends a
 * request tagged "LifeInformationActivity" carrying the last read time kept in prefs.
 * onLifeInformationResult handles a result and merges its items into informationList, the same
 * list the adapter shows. The page field is set by the refresh callbacks before each load and
 * decides both whether the loading view appears and how a result is merged. Requests with that tag
 * are cancelled in onDestroy.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.adapter.LifeInformationAdapter;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.entity.LifeInformationBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;
import com.jaldevik.clienthousekeeping.widget.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LifeInformationActivity extends BaseActivity {

	private ListView listView;
	/**
	 * 适配器
	 */
	 LifeInformationAdapter adapter;
	/**
	 * 加载方式：-1 首次，0 刷新，1 加载更多
	 */
	int page = -1;
	/**
	 * 页面号码
	 */
	int pageNum = 1;

	/**
	 * 生活信息
	 */
	List<LifeInformationBean> informationList = new ArrayList<LifeInformationBean>();

	/**
	 * 处理生活信息的返回结果
	 */
	@SuppressWarnings("unchecked")
	void onLifeInformationResult(ResultBean bean) {
		hideLoading();
		// hideLoading and sendRefreshMessage run before any check, so they are reached on every
		// answer, including a null bean or one that arrives after finish.
		sendRefreshMessage(page);
		// The list is released at finish, and a late answer is dropped.
		if (informationList == null) {
			return;
		}
		if (bean != null) {
			if (bean.isSuccess()) {
				CommonPrefs.getInstance(this);
				// The read time is stored in seconds, not milliseconds, and only on success;
				// loadData sends it with the next request.
				CommonPrefs.putCommonValue("lastReadLifeTime",
						Long.valueOf(System.currentTimeMillis() / 1000L));
				List<LifeInformationBean> list = (List<LifeInformationBean>) bean.getObject();
				if (list != null && list.size() > 0) {
					// Only mode 0 replaces the list; modes -1 and 1 append to what is shown. An
					// empty page in mode 1 shows the no-more-data toast instead.
					if (page == 0) {
						informationList.clear();
						adapter.notifyDataSetChanged();
					}
					pageNum++;
					informationList.addAll(list);
					adapter.setBeans(informationList);
				} else if (page == 1) {
					ToastUtils.showCenterToast(this, R.string.no_more_data);
				}
			}
			// With a non-null bean, whether it succeeded or not, a still-empty list hides the
			// refresh layout and shows the no-data view in its place; a null bean skips this.
			if (informationList == null || informationList.size() <= 0) {
				refreshLayout.setVisibility(View.GONE);
				showErrorView(this, R.id.viewstub_no_life_information, R.string.no_data, R.drawable.icon_no_data);
			}
		}
	}

	/**
	 * 发送请求
	 */
	private void loadData() {
		// The loading view is shown only for the first load (mode -1); the refresh modes do not
		// show it.
		if (page == -1) {
			showLoading(this, R.id.life_information_loading_viewstub);
		}
		CommonPrefs.getInstance(this);
		// Defaults to 0 when no successful answer has stored a time yet.
		long time = (Long) CommonPrefs.getCommonValue("lastReadLifeTime", 0L);
		
		RequestManager.getInstance().sendRequest(true, "LifeInformationActivity",
				new LifeInformationRequest(this, buildRequest(0)
						, createRetryListener(this, page), time));
	}

	@Override
	public final Response.Listener<String> buildRequest(int type) {
		return new LifeInformationResponseListener(this);
	}

	@Override
	public final void onReload() {
		((TextView) findViewById(R.id.headline_txt)).setText(R.string.life_info);
		findViewById(R.id.back_button).setOnClickListener(this);
		SlidingLinearLayout layout = (SlidingLinearLayout) findViewById(R.id.sliding_layout);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_layout);
		listView = (ListView) findViewById(R.id.data_list);
		// The adapter is built on informationList itself, so changes to that list are what the
		// adapter shows.
		adapter = new LifeInformationAdapter(this, informationList);
		listView.setAdapter(adapter);
		layout.bindActivity(this);
		refreshLayout.setOnLoadListener(this);
		refreshLayout.setBackCallback(this);
  
	}

	@Override
	public final void onRefreshStart() {
		super.onRefreshStart();
		// Pull-up sets mode 1, which appends; pull-down (onLoadMore) sets mode 0, which clears and
		// restarts at page 1.
		page = 1;
		loadData();
	}

	@Override
	public final void onLoadMore() {
		super.onLoadMore();
		page = 0;
		pageNum = 1;
		loadData();
	}

	@Override
	public void finish() {
		super.finish();
		// Nulled after finish; a late callback sees null and returns without touching the list.
		informationList = null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_life_information);
		onReload();
		loadData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		RequestManager.getInstance().cancelRequest("LifeInformationActivity");
	}

}
