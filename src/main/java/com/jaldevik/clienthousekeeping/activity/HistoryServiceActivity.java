/*
 * Lists the user's past orders in a pull-to-refresh list. onCreate binds the views, then shows the
 * empty view when the user is not logged in, or else calls loadOrders. loadOrders queues a
 * HistoryServiceRequest tagged with this class's simple name. handleHistoryResult takes the
 * ResultBean, adds each non-empty page to orderDetails and gives the list to the adapter.
 * m_loadMode ties each request to how its result is merged.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.adapter.OrderDetailAdapter;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.entity.OrderDetailBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;
import com.jaldevik.clienthousekeeping.widget.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HistoryServiceActivity extends BaseActivity {
  
	protected Activity activity;
  /**
   * Starts at 1, goes up after each non-empty page and is reset to 1 by onLoadMore.
   */
  int pageIndex = 1;
  /**
   * 滑动加载模式
   */
  int m_loadMode = -1;
  OrderDetailAdapter adapter;
  List<OrderDetailBean> orderDetails = new ArrayList<OrderDetailBean>();
  
  
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    activity = this;
    setContentView(R.layout.activity_history_service);
    onReload();
    AppApplication app = AppApplication.getInstance(this);
    if (!app.isLoggedIn()) {
    	showEmptyView();
    } else {
    	loadOrders();
    }
  }
  
  @Override
  public void onReload() {
    
    TextView title = (TextView) findViewById(R.id.action_bar_title);
    title.setText(R.string.history_service);
    ImageView top_back = (ImageView) findViewById(R.id.left_img);
    SlidingLinearLayout slide = (SlidingLinearLayout) findViewById(R.id.mainLayout);
    refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
    ListView listView = (ListView) findViewById(R.id.history_service_list);
    adapter = new OrderDetailAdapter(this);
    listView.setAdapter(adapter);
    top_back.setOnClickListener(this);
    slide.setSlideListener(this);
    // This activity is registered both as the load listener and as the back callback of the
    // refresh layout.
    refreshLayout.setOnLoadListener(this);
    refreshLayout.setBackCallback(this);
  }
  
  /**
   * 加载订单信息
   */
  private void loadOrders() {
    // Only the first load, with mode still -1, shows the full loading view.
    if (m_loadMode == -1) {
      showLoading(HistoryServiceActivity.this, R.id.history_service_loading);
    }
    // The tag matches the cancel in onDestroy, and the retry listener receives the current mode.
    RequestManager.getInstance().sendRequest(true, HistoryServiceActivity.class.getSimpleName(),
        new HistoryServiceRequest(HistoryServiceActivity.this, buildRequest(0), createRetryListener(HistoryServiceActivity.this, m_loadMode)));
  }
  
  /**
   * 处理历史订单返回结果
   * 
   * @param bean 返回结果
   */
  void handleHistoryResult(ResultBean bean) {
    // The loading view is hidden and the refresh for this mode ends before any other check, so
    // they run even when the result is then dropped.
    hideLoading();
    sendRefreshMessage(m_loadMode);
    // The list is released at finish, and a late answer is dropped.
    if (orderDetails == null) {
      return;
    }
    if (bean != null && bean.getObject() != null) {
      // The raw list is added to the typed list unchecked, so its items must be OrderDetailBean.
      List object = (List) bean.getObject();
      if (object != null && object.size() > 0) {
        // 刷新时清空旧数据
        if (m_loadMode == 0) {
          orderDetails.clear();
          adapter.notifyDataSetChanged();
        }
        pageIndex++;
        orderDetails.addAll(object);
        adapter.setOrders(orderDetails);
      } else if (m_loadMode == 1) {
        ToastUtils.showToast(this, R.string.last_page);
      }
      // showEmptyView acts only on an empty list, so after a non-empty page it does nothing.
      showEmptyView();
    } else {
      showEmptyView();
    }
  }
  
  /**
   * 显示空页面
   */
  void showEmptyView() {
    // The null check covers calls after finish. An empty list hides the refresh layout and shows
    // the history_service_fail text with the no_history image in the content area.
    if (orderDetails == null || orderDetails.size() <= 0) {
      refreshLayout.setVisibility(View.GONE);
      showErrorView(HistoryServiceActivity.this, R.id.history_service_content, R.string.history_service_fail, R.drawable.no_history);
      
    }
  }
  
  @Override
  public void onLoadMore() {
    super.onLoadMore();
    // Mode 0 with pageIndex back at 1 makes the result replace the list.
    m_loadMode = 0;
    pageIndex = 1;
    loadOrders();
  }
  
  @Override
  public void onRefreshStart() {
    super.onRefreshStart();
    // Mode 1 keeps pageIndex and appends the result to the list.
    m_loadMode = 1;
    loadOrders();
  }
  
  @Override
  public com.android.volley.Response.Listener<String> buildRequest(int pageIndex) {
    return new HistoryServiceResponseListener(HistoryServiceActivity.this);
  }
  
  @Override
  public void onClick(View view) {
    super.onClick(view);
    switch (view.getId()) {
      case R.id.left_img:
        finish();
        break;
      default:
        break;
    }
    
  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
    RequestManager.getInstance().cancelRequest(HistoryServiceActivity.class.getSimpleName());
  }
  
  @Override
  public void finish() {
    super.finish();
    // The list is released on finish, so a later callback sees null and returns.
    orderDetails = null;
  }

}
