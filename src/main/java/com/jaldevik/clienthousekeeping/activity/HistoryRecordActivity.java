/*
 * Lists the user's past service orders page by page, with pull-to-refresh, a load-more footer and
 * a tap-through to order details. loadRecords builds parameters for the current pageIndex and
 * hands them to RecordLoadCallback. The static onRecordsLoaded then applies the response: it
 * clears the list when page 1 comes back with data, appends the rows and advances pageIndex. First
 * creation, refresh and a return from login reset pageIndex to 1, while scrolling to the footer
 * requests the next page, guarded by loadingMore. When the user is not logged in or no rows exist,
 * an empty view with shortcuts to main tabs replaces the list.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.MyApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.adapter.RecordListAdapter;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.entity.ServiceRecordBean;
import com.jaldevik.clienthousekeeping.util.MainTabNavigator;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 历史订单界面
 */
public class HistoryRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
                View.OnClickListener, View.OnTouchListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

        /** 应用application对象 */
        MyApplication application;

        /** 顶部进度条 */
        ProgressBar progressBar;

        /**
         * Page number for the next request. It starts at 1, is set back to 1 before every refresh
         * or reload, and grows by one only when a response brings at least one row, so an empty or
         * failed page is requested again next time.
         */
        int pageIndex = 1;

        /** 最后一个可见的item对应的position */
        private int lastVisibleItem = 0;

        /** 数据列表集合 */
        List<ServiceRecordBean> records = new ArrayList<ServiceRecordBean>();

        /** 页面数据适配器 */
        RecordListAdapter adapter;

        /**
         * Used by the empty-view buttons to jump to main tabs 0 and 2.
         */
        private MainTabNavigator mainTabNavigator;

        /** 要动态加载的页面 */
        LinearLayout blankProgressLayout;

        /** 下拉刷新整个界面 */
        SwipeRefreshLayout swipeRefreshLayout;

        /** 滑动返回整个界面 */
        SlidingLinearLayout slidingLayout;

        /** 数据列表区域 */
        private ListView listView;

        /** 下拉刷新头部 */
        View refreshTopLayout;

        /** 数据为空 */
        private LinearLayout emptyLayout;

        /** 加载更多 */
        LinearLayout loadMoreLayout;

        /** 正在加载更多数据 */
        boolean loadingMore = false;

        /**正在返回*/
        private boolean returnPending = false;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_service_record);
                application = (MyApplication) getApplication();
                application.setContext(this);
                mainTabNavigator = MainTabNavigator.getInstance(this);
                blankProgressLayout = (LinearLayout) findViewById(R.id.activity_blank_progressbar);
                slidingLayout = (SlidingLinearLayout) findViewById(R.id.activity_history_record_layout);
                slidingLayout.bindActivity(this);
                TextView textTitle = (TextView) findViewById(R.id.tv_head_content);
                textTitle.setText(getString(R.string.history_order));
                ImageView imageReturn = (ImageView) findViewById(R.id.iv_head_return);
                imageReturn.setVisibility(View.VISIBLE);
                imageReturn.setOnClickListener(this);
                // 网络请求数据时显示的进度条
                progressBar = (ProgressBar) findViewById(R.id.pb_head_progressbar);
                ViewStub stub = (ViewStub) findViewById(R.id.historyorder_xiala_refresh_top_layout);
                // The refresh header comes from a ViewStub; inflating replaces the stub, so this
                // can run only once and the returned view is kept for later toggling.
                refreshTopLayout = stub.inflate();
                swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.service_record_swip);
                swipeRefreshLayout.setColorScheme(R.color.holo_blue_light,
                                R.color.holo_green_light, R.color.holo_orange_light,
                                R.color.holo_red_light);
                listView = (ListView) findViewById(R.id.lv_service_record_listview);
                emptyLayout = (LinearLayout) findViewById(R.id.ll_no_serivce_record);
                Button btnNoSeekAunt = (Button) findViewById(R.id.btn_now_seek_aunt);
                Button btnNoQuick = (Button) findViewById(R.id.btn_quick_appointment);
                View view = LayoutInflater.from(HistoryRecordActivity.this).inflate(
                                R.layout.more_list_layout, null);
                loadMoreLayout = (LinearLayout) view
                                .findViewById(R.id.ll_more_list_layout);
                // The footer sits at position adapter.getCount(), which onScrollStateChanged
                // compares with the last visible position to detect that the end of the list was
                // reached.
                listView.addFooterView(view);
                registerForContextMenu(listView);
                loadMoreLayout.setVisibility(View.GONE);
                adapter = new RecordListAdapter(this, records);
                listView.setAdapter(adapter);
                listView.setSelection(0);
                btnNoSeekAunt.setOnClickListener(this);
                btnNoQuick.setOnClickListener(this);
                listView.setOnScrollListener(this);
                listView.setOnItemClickListener(this);
                swipeRefreshLayout.setOnRefreshListener(this);
                loadMoreLayout.setOnClickListener(this);
                // Logged-out users get no request: the blank progress and the list are hidden, and
                // the empty view with its two shortcut buttons shows instead.
                if (AppApplication.isLoggedIn()) {
                        // 初始化列表页面
                        pageIndex = 1;
                        loadRecords();
                } else {
                        blankProgressLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                }
        }

        @Override
        public void onDestroy() {
                if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                        progressBar.setVisibility(View.GONE);
                }
                // Asks RequestManager to cancel requests for this activity before super.onDestroy;
                // any callback that still arrives is ignored because onRecordsLoaded checks
                // isFinishing.
                RequestManager.getInstance().cancelRequest(this);
                super.onDestroy();
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight onto records because no header view is added; the
                // detail screen is started for a result with request code 200.
                if (records != null && records.size() > 0) {
                        ServiceRecordBean record = records.get(position);
                        if (record != null) {
                                Intent intent = new Intent(this, OrderDetailActivity.class);
                                intent.putExtra("order", record);
                                // the detail screen loads an order by its id (orderID) when told so (isMian)
                                intent.putExtra("orderID", record.getRO_ID()).putExtra("isMian", true);
                                startActivityForResult(intent, 200);
                        }
                }
        }

        @Override
        public void onRefresh() {
                refreshTopLayout.setVisibility(View.VISIBLE);
                // Clearing loadingMore lets a later scroll to the end trigger load-more again even
                // if an earlier one never reset it; page 1 is reloaded, and onRecordsLoaded
                // replaces the old rows once data arrives.
                loadingMore = false;
                pageIndex = 1;
                loadRecords();
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                        int visibleItemCount, int totalItemCount) {
                // Example: with position 10 as the first visible row and 6 rows visible, the last
                // visible position is 10 + 6 - 1 = 15.
                lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
        }

        @Override
        protected void onResume() {
                super.onResume();
                // loginFlag is a static flag consumed here: it is cleared before page 1 is
                // reloaded, so each time it is set triggers exactly one reload.
                if (MyApplication.loginFlag) {
                        MyApplication.loginFlag = false;
                        pageIndex = 1;
                        loadRecords();
                }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling stops with the footer as the last visible row.
                // Example: 15 records put the footer at position 15; first visible 8 with 8
                // visible gives 8 + 8 - 1 = 15, so the next page loads.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                                && lastVisibleItem == adapter.getCount()) {
                        // loadingMore is cleared by a response with rows, showNetworkError,
                        // resetLoadingMore or onRefresh; an empty load-more page leaves it set,
                        // and until it is cleared further scroll stops send no request.
                        if (!loadingMore) {
                                loadMoreLayout.setVisibility(View.VISIBLE);
                                loadingMore = true;
                                loadRecords();
                        }
                }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
                // Returns false so a touch passed here is never consumed and reaches the view's
                // normal handling.
                return false;
        }

        @Override
        public void onClick(View v) {
                switch (v.getId()) {
                case R.id.iv_head_return:
                        // finish only schedules destruction, so the event reports after it still
                        // run.
                        this.finish();
                        application.reportEvent("");
                        if (returnPending) {
                                application.reportEvent("");
                        }
                        break;
                case R.id.btn_now_seek_aunt:
                        application.reportEvent("");
                        mainTabNavigator.switchTab(0);
                        break;
                case R.id.btn_quick_appointment:
                        application.reportEvent("");
                        mainTabNavigator.switchTab(2);
                        break;
                default:
                        break;
                }
        }

        /**
         * 服务记录
         */
        private void loadRecords() {
                // The header progress bar shows for every request and is hidden again in
                // onRecordsLoaded or showNetworkError.
                progressBar.setVisibility(View.VISIBLE);
                com.jaldevik.clienthousekeeping.request.builder.AuntCommentRequestBuilder builder = new com.jaldevik.clienthousekeeping.request.builder.AuntCommentRequestBuilder(
                                this);
                // Parameters are built from the current pageIndex, so callers set it first (1 for
                // a fresh list); the response comes back through RecordLoadCallback.
                Map<String, String> params = builder.buildParams(9, pageIndex);
                new RecordLoadCallback(this).send(this, params);
        }

        /**
         * 显示没有数据
         */
        final void showEmptyView() {
                emptyLayout.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
        }

        /**
         * 显示网络异常
         */
        protected final void showNetworkError() {
                // Every loading indicator is reset and loadingMore is cleared, so the next pull or
                // scroll to the end can retry.
                if (this != null && !this.isFinishing()) {
                        blankProgressLayout.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        refreshTopLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        loadMoreLayout.setVisibility(View.GONE);
                        loadingMore = false;
                        // records already shown stay in view
                        if (records == null || records.size() == 0) {
                                showEmptyView();
                        }
                        ToastUtils.showToast(this,R.string.network_tip);
                }
        }

        /**
         * 处理服务记录请求结果，供请求回调调用
         */
        static void onRecordsLoaded(HistoryRecordActivity activity, BaseResultBean bean) {
                // Responses that arrive while the activity is finishing are dropped, so its views
                // are not touched after it closes.
                if (activity != null && !activity.isFinishing()) {
                        activity.blankProgressLayout.setVisibility(View.GONE);
                        activity.refreshTopLayout.setVisibility(View.GONE);
                        activity.swipeRefreshLayout.setRefreshing(false);
                        activity.progressBar.setVisibility(View.GONE);
                        activity.loadMoreLayout.setVisibility(View.GONE);
                        // A response without a payload object leaves the list as it is and shows
                        // the empty view only when no rows are held.
                        if (bean != null && bean.getD() != null && bean.getD().getObject() != null) {
                                if (bean.isSuccessful()) {
                                        List data = (List) bean.getD().getObject();
                                        if (data != null && data.size() > 0) {
                                                // 刷新第一页时先清空旧数据
                                                if (activity.pageIndex == 1) {
                                                        try {
                                                                if (activity.records != null && activity.records.size() > 0) {
                                                                        activity.records.clear();
                                                                        activity.adapter.notifyDataSetChanged();
                                                                }
                                                        } catch (Exception e) {
                                                                e.printStackTrace();
                                                        }
                                                }
                                                activity.loadingMore = false;
                                                activity.emptyLayout.setVisibility(View.GONE);
                                                activity.swipeRefreshLayout.setVisibility(View.VISIBLE);
                                                // pageIndex advances only here, after rows have
                                                // arrived, so the next load-more asks for the
                                                // following page.
                                                activity.pageIndex++;
                                                activity.records.addAll(data);
                                                activity.adapter.setData(activity.records);
                                                // A page of fewer than 15 rows keeps the footer
                                                // hidden; the footer shows again only when a
                                                // load-more starts.
                                                if (data.size() < 15) {
                                                        activity.loadMoreLayout.setVisibility(View.GONE);
                                                }
                                        } else if (activity.loadingMore) {
                                                activity.loadMoreLayout.setVisibility(View.GONE);
                                                ToastUtils.showToast(activity, R.string.no_more_data);
                                        }
                                } else {
                                        ToastUtils.showToast(activity, R.string.refresh_faild_tip);
                                }
                                // Whatever the outcome, the empty view shows when no rows are
                                // held, for example after a first load that returned an empty
                                // list.
                                if (activity.records != null && activity.records.size() > 0) {
                                        activity.application.reportEvent("");
                                } else {
                                        activity.application.reportEvent("");
                                        activity.showEmptyView();
                                }
                        } else if (activity.records == null || activity.records.size() == 0) {
                                activity.showEmptyView();
                        }
                }
        }

        /**
         * 重置加载更多状态，供请求回调调用
         */
        static void resetLoadingMore(HistoryRecordActivity activity) {
                // Clears only the flag and leaves the footer visibility as the last setVisibility
                // call set it.
                activity.loadingMore = false;
        }
}
