/*
 * Shows the user's red envelopes with a total amount, loading pages through RedEnvelopeRequest
 * only when a user is logged in and showing the empty view otherwise. RedEnvelopeRequest reads
 * pageIndex from this fragment, and callback advances it, so loadType and pageIndex must be set
 * before each loadEnvelopes call. callback updates the total, merges the page into envelopeList
 * and then switches between content and empty view.
 */
package com.jaldevik.clienthousekeeping.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.adapter.RedEnvelopAdapter;
import com.jaldevik.clienthousekeeping.base.BaseFragment;
import com.jaldevik.clienthousekeeping.entity.RedEnvelopListInfoBean;
import com.jaldevik.clienthousekeeping.entity.RedEnvelopeBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.widget.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的红包
 * 
 *  功能——显示红包
 *
 */
public final class RedEnvelopeFragment extends BaseFragment {
	
	private View rootView;
	RedEnvelopAdapter redEnvelopeAdapter;
	TextView totalMoneyText;
	private LinearLayout contentLayout;
	private LinearLayout footerLayout;
	
	/**
	 * Accumulates all pages received and is the same list handed to the adapter on each update.
	 */
	List<RedEnvelopListInfoBean> envelopeList = new ArrayList<RedEnvelopListInfoBean>();
	/**分页专用参数：请求页码，例如1，2，3*/
	int pageIndex = 1;
	/**分页专用参数：请求类型*/
	/**首次加载：-1；刷新：0；加载更多：1；*/
	int loadType = -1;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_red_envelope,
                container, false);
		onReload();
		// getInstance is called before the static login check.
		AppApplication.getInstance(getActivity());
		if (AppApplication.isLoggedIn()) {
			loadEnvelopes();
		} else {
			showEmptyView();
		}
		return rootView;
	}
	@Override
	public void onReload() {
		refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.pullRefreshLayout);
		totalMoneyText = (TextView) rootView.findViewById(R.id.tv_total_budget);
		ListView redEnvelopList = (ListView) rootView.findViewById(R.id.redEnvelopList);
		contentLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);
		footerLayout = (LinearLayout) rootView.findViewById(R.id.ll_footer_rule);
		
		redEnvelopeAdapter = new RedEnvelopAdapter(getActivity());
		redEnvelopList.setAdapter(redEnvelopeAdapter);
		
		refreshLayout.setOnLoadListener(this);
		refreshLayout.setBackCallback(this);
		redEnvelopList.setOnItemClickListener(new RedEnvelopeItemClickListener(this));
	}

	/** 处理红包请求的结果*/
	void callback(ResultBean bean) {
		hideLoading();
		sendRefreshMessage(loadType);
		// A missing bean or object resets the total to "0.00" and leaves the list as it was.
		if (bean != null && bean.getObject() != null) {
			RedEnvelopeBean envelope = (RedEnvelopeBean) bean.getObject();
			// The total is refreshed for the first load and for loadType 0, not for loadType 1.
			if (loadType == -1 || loadType == 0) {
				totalMoneyText.setText(String.format(getString(R.string.red_envelope_total), envelope.getTotalMoney()));
			}
			List<RedEnvelopListInfoBean> list = envelope.getList();
			if (list != null && list.size() > 0) {
				// The list is cleared and the adapter notified before the new page is appended, so
				// loadType 0 replaces the contents.
				if (loadType == 0 && envelopeList != null && envelopeList.size() > 0) {
					envelopeList.clear();
					redEnvelopeAdapter.notifyDataSetChanged();
				}
				// Example: a first page of 10 items leaves pageIndex 2, so the next request asks
				// for page 2.
				pageIndex++;
				envelopeList.addAll(list);
				redEnvelopeAdapter.setEnvelopes(envelopeList);
			} else if (loadType == 1) {
				ToastUtils.showToast(getActivity(), R.string.no_more_data);
			}
		} else {
			totalMoneyText.setText("0.00");
		}
		// Runs after every result, so an empty list at this point hides the content and shows the
		// no-envelope view.
		showEmptyView();
	}

	private void loadEnvelopes() {
		if (loadType == -1) {
			showLoading(rootView, R.id.red_envelope_loading_viewstub);
		}
		// The fixed tag here is the same one onDestroy cancels.
		RequestManager.getInstance().sendRequest(true, "RedEnvelopeFragment",
				new RedEnvelopeRequest(this, buildRequest(0), createRetryListener(getActivity(), loadType)));
	}


    final void showEmptyView() {
        if (envelopeList != null && envelopeList.size() > 0) {
            contentLayout.setVisibility(View.VISIBLE);
            footerLayout.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
            showErrorView(rootView, R.id.no_coupon,
                    R.string.error_empty_redenvelope, R.drawable.load_remind);
        }
    }
	
	@Override
    public Response.Listener<String> buildRequest(int requestCode) {
        return new RedEnvelopeResponseListener(this);
    }
    
    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // loadType 1 appends the returned page, keeps the shown total and toasts when the page is
        // empty.
        loadType = 1;
        loadEnvelopes();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // pageIndex 1 with loadType 0 fetches the first page again and replaces both list and
        // total.
        loadType = 0;
        pageIndex = 1;
        loadEnvelopes();
    }


	@Override
	public void onClick(View v) {
		v.getId();
	}

    @Override
	public void onDestroy() {
		super.onDestroy();
        // Cancels under the same fixed tag used in loadEnvelopes.
        RequestManager.getInstance().cancelRequest("RedEnvelopeFragment");
		
	}
	
}
