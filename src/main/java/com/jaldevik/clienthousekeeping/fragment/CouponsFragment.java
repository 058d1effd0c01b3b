/*
 * Shows the user's coupons in a pull-to-refresh list. onCreateView binds views through onReload,
 * then loads only when the user is logged in; otherwise it goes straight to the empty state.
 * loadCoupons sends a CouponRequest, and its CouponResponseListener writes results back into
 * coupons, page and the adapter. refreshMode, set before each load, tells the listener whether to
 * replace the list or append to it. All requests share one tag, and onDestroy cancels them with
 * it.
 */
package com.jaldevik.clienthousekeeping.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.adapter.CouponDetailAdapter;
import com.jaldevik.clienthousekeeping.base.BaseFragment;
import com.jaldevik.clienthousekeeping.entity.ClientCouponsInfoBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.widget.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public final class CouponsFragment extends BaseFragment {

	CouponDetailAdapter adapter;
	List<ClientCouponsInfoBean> coupons = new ArrayList<ClientCouponsInfoBean>();

	/**
	 * Next page to request: it starts at 1, onLoadMore resets it to 1, and CouponResponseListener
	 * advances it after each non-empty page.
	 */
	int page = 1;
	// -1: first load, 0: pull to refresh, 1: load more
	int refreshMode = -1;

	private View rootView;

	private ImageView emptyImage;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_coupons, container, false);
		tag = "CouponsFragment";
		// onReload binds emptyImage and refreshLayout, so it must run before updateEmptyView
		// touches them.
		onReload();
		AppApplication.getInstance(getActivity());
		if (AppApplication.isLoggedIn())
			loadCoupons();
		else
			updateEmptyView();
		return rootView;
	}

	private void loadCoupons() {
		// Only the first load, mode -1, shows the loading icon.
		if (refreshMode == -1)
			showLoading(rootView, R.id.id_loading_icon);

		// The retry listener captures refreshMode as it is when the request is sent.
		CouponRequest request = new CouponRequest(this, buildRequest(0),
				createRetryListener(getActivity(), refreshMode));

		RequestManager.getInstance().sendRequest(true, tag, request);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		RequestManager.getInstance().cancelRequest(tag);
	}

	@Override
	public com.android.volley.Response.Listener<String> buildRequest(int type) {
		return new CouponResponseListener(this);
	}

	void updateEmptyView() {
		if (coupons != null && coupons.size() > 0)
			emptyImage.setVisibility(View.VISIBLE);
		else {
			emptyImage.setVisibility(View.GONE);
			refreshLayout.setVisibility(View.GONE);
			showErrorView(rootView, R.id.id_error_view, R.string.no_coupon, R.drawable.coupan_empty);
		}
	}

	@Override
	public void onReload() {
		emptyImage = (ImageView) rootView.findViewById(R.id.id_empty_image);
		refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.refresh_view);
		ListView listView = (ListView) rootView.findViewById(R.id.mListView);

		adapter = new CouponDetailAdapter(getActivity());

		listView.setAdapter(adapter);
		refreshLayout.setOnLoadListener(this);
		refreshLayout.setBackCallback(this);

		listView.setOnItemClickListener(new CouponItemClickListener(this));
	}

	@Override
	public void onRefreshStart() {
		super.onRefreshStart();
		// Mode 1 makes the listener append the next page and show a toast when that page comes
		// back empty; page is left unchanged.
		refreshMode = 1;
		loadCoupons();
	}

	@Override
	public void onLoadMore() {
		super.onLoadMore();
		// Restarting at page 1 with mode 0 makes the listener clear the old list before adding the
		// fresh first page.
		refreshMode = 0;
		page = 1;
		loadCoupons();
	}
}
