/*
 * Lists aunts near a community, with keyword search, a search-history popup and paging. The
 * community name and coordinates come from the intent, or from the saved client info when no
 * longitude is passed. onCreate also loads the search history from preferences, then onReload
 * builds the views and loadData sends the first request. handleResult uses requestMode to decide
 * whether a reply replaces or extends auntList and which toast to show. requestMode is -1 for the
 * first load, 0 after onLoadMore or a new intent, 1 after onRefreshStart, and 2 for a search.
 * onDestroy cancels pending requests under the "AuntMienActivity" tag and saves the history back
 * to preferences.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.adapter.AuntListAdapter;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.NeighborBean;
import com.jaldevik.clienthousekeeping.entity.NeighborBestAuntBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.StringUtils;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.prefs.ClientPrefs;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;
import com.jaldevik.clienthousekeeping.widget.pulltorefresh.PullToRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 
 * @Description : 阿姨风采
 * 
 */
public class AuntMienActivity extends BaseActivity implements View.OnFocusChangeListener,
        AdapterView.OnItemClickListener {

    private LinearLayout headerLayout;
    /**
     * The history popup drops down below this row.
     */
    private LinearLayout filterLayout;
    private ListView listView;
    // 适配器
    AuntListAdapter adapter;

    /**
     * The next page to request. searchAunts resets it to 1, and handleResult increments it after
     * each non-empty reply.
     */
    int page = 1;

    /**
     * -1 is the first load and shows the loading view. 0 reloads from page 1. 1 fetches the next
     * page. 2 is a keyword search.
     */
    int requestMode = -1;

    List<NeighborBestAuntBean> auntList = new ArrayList<NeighborBestAuntBean>();

    /**
     * Kept as strings, exactly as read from the intent or from ClientPrefs.
     */
    String communityLng;

    String communityLat;

    /**
     * Starts empty. A search replaces it, and later loads keep the last value.
     */
    String keyword = "";

    // 搜索记录
    List<String> searchHistory;

    /** 小区名 */
    private String communityName;

    EditText searchEdit;

    private ListView historyListView;

    /**
     * A new popup is built each time the search box gains focus.
     */
    PopupWindow popupWindow;

    /**
     * Read from the intent in onCreate and forwarded to the detail screen on each item tap.
     */
    private boolean isDatePicker;

    /**
     * 处理阿姨列表结果
     */
    static void handleResult(AuntMienActivity activity, ResultBean bean) {
        // A reply that arrives after the activity starts finishing is dropped before any view or
        // list is touched.
        if (activity != null && !activity.isFinishing()) {
            activity.hideLoading();
            activity.sendRefreshMessage(activity.requestMode);
            // A failed or empty result only stops the refresh indicator; the list and the page
            // stay as they were.
            if (bean != null && bean.getObject() != null && bean.isSuccess()) {
                List<NeighborBestAuntBean> data = ((NeighborBean) bean.getObject()).getData();
                if (data != null && data.size() > 0) {
                    // 重新加载或搜索时先清空旧数据
                    if ((activity.requestMode == 0 || activity.requestMode == 2) && activity.auntList != null
                            && activity.auntList.size() > 0) {
                        activity.auntList.clear();
                        activity.adapter.notifyDataSetChanged();
                    }
                    // Example: a reload returns 10 rows while page is 1, so page becomes 2 and the
                    // next pull requests page 2.
                    activity.page++;
                    activity.auntList.addAll(data);
                    if (activity.auntList != null && activity.auntList.size() > 0) {
                        activity.adapter.notifyDataSetChanged();
                    }
                } else if (activity.requestMode == 2) {
                    ToastUtils.showToast(activity, R.string.no_search_result);
                } else if (activity.requestMode == 1) {
                    ToastUtils.showToast(activity, R.string.no_more_data);
                }
            }
        }
    }

    /**
     * 按关键词搜索
     */
    static void search(AuntMienActivity activity, String keyword) {
        // The keyword is stored on the activity before searchAunts resets the page and sends the
        // request.
        activity.keyword = keyword;
        activity.requestMode = 2;
        activity.searchAunts();
    }

    /**
     * 把关键词放到搜索记录最前面
     */
    static int addSearchHistory(AuntMienActivity activity, String keyword) {
        // The contains check covers the whole list. On the first pass, a keyword that is already
        // present is moved to index 0 and 0 is returned. A new keyword, or any keyword when the
        // history is empty, reaches the end, is inserted at index 0, and -1 is returned. Example:
        // ["a","b"] plus "b" gives ["b","a"] and returns 0.
        for (int i = 0; i < activity.searchHistory.size(); i++) {
            if (activity.searchHistory.contains(keyword)) {
                activity.searchHistory.remove(keyword);
                activity.searchHistory.add(0, keyword);
                return i;
            }
        }
        activity.searchHistory.add(0, keyword);
        return -1;
    }

    @Override
    public final void onReload() {
        super.onReload();
        SlidingLinearLayout slidingLayout = (SlidingLinearLayout) findViewById(R.id.sliding_layout);

        headerLayout = (LinearLayout) findViewById(R.id.header_layout);

        // 标题
        TextView titleTextView = (TextView) this.findViewById(R.id.return_title_name);
        titleTextView.setText(R.string.dynamic_plat);

        ImageView backBtn = (ImageView) findViewById(R.id.return_imageview);
        TextView communityTv = (TextView) findViewById(R.id.tv_community_name);
        TextView rightBtn = (TextView) findViewById(R.id.title_right);
        rightBtn.setText(R.string.title_address);
        rightBtn.setVisibility(View.VISIBLE);

        // The name is shown in parentheses, and only when the intent supplied one.
        if (!TextUtils.isEmpty(communityName)) {
            communityTv.setText("(" + communityName + ")");
        }
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.pull_list);
        filterLayout = (LinearLayout) findViewById(R.id.filter_layout);
        listView = (ListView) findViewById(R.id.auntmien_listview);

        // 适配器
        adapter = new AuntListAdapter(this, auntList, "");
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        slidingLayout.bindActivity(this);
        backBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setBackCallback(this);

        // 编辑框事件监听
        searchEdit = (EditText) findViewById(R.id.auntmien_edit);
        searchEdit.setOnFocusChangeListener(this);
        searchEdit.setOnEditorActionListener(new AuntMienEditorActionListener(this));
    }

    private void parseIntent(Intent intent) {
        // 获取小区名称
        communityName = intent.getStringExtra("commumityName");
        communityLng = intent.getStringExtra("communityLng");
        communityLat = intent.getStringExtra("communityLat");
        // When the intent has no longitude, both coordinates come from the stored client info and
        // replace any latitude the intent supplied.
        if (TextUtils.isEmpty(communityLng)) {
            ClientPrefs.getInstance(this);
            ClientInfoBean bean = ClientPrefs.getClientInfo();
            communityLat = bean.getCommunityLat();
            communityLng = bean.getCommunityLng();
        }
    }

    /**
     * 发送请求
     */
    private void loadData() {
        // Only the first load shows the full loading view. Later loads rely on the refresh
        // indicator.
        if (requestMode == -1) {
            showLoading(this, R.id.auntmien_loading);
        }
        RequestManager.getInstance().sendRequest(true, "AuntMienActivity", new AuntMienRequest(this, buildRequest(0),
                createRetryListener(this, requestMode)));
    }

    /**
     * Resets paging to page 1 and sends the request. Callers set requestMode first, so that
     * handleResult clears the old rows.
     */
    final void searchAunts() {
        page = 1;
        loadData();
    }

    /**
     * 响应监听
     * 
     * @return
     */
    @Override
    public final Response.Listener<String> buildRequest(int requestKey) {
        return new AuntMienResponseListener(this);
    }

    @Override
    public final void onRefreshStart() {
        super.onRefreshStart();
        // The page is not reset here, so this fetches the next page and appends it.
        requestMode = 1;
        loadData();
    }

    @Override
    public final void onLoadMore() {
        super.onLoadMore();
        // Mode 0 combined with searchAunts restarts at page 1 and replaces the list.
        requestMode = 0;
        searchAunts();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.return_imageview:
            finish();
            break;
        case R.id.title_right:
            // 选择地址
            Intent intent = new Intent(this, PickerServiceAddressActivity.class);
            intent.putExtra("isMien", true);
            startActivity(intent);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aunt_mien_main_layout);
        // The intent is parsed first because onReload reads communityName for the header.
        parseIntent(getIntent());
        // 读取搜索记录（保存时最早的在前，这里倒回来）
        searchHistory = new ArrayList<String>();
        CommonPrefs.getInstance(this);
        try {
            // A missing key defaults to "[]". The saved array is oldest first, so reading it from
            // the end puts the newest search at index 0. A malformed value is logged and leaves
            // the history partly or wholly empty.
            JSONArray array = new JSONArray((String) CommonPrefs.getCommonValue("searchHistoryOfJson", "[]"));
            for (int i = array.length() - 1; i >= 0; i--) {
                searchHistory.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        onReload();
        // Read after onReload and before the first request. This screen only passes it on to the
        // detail screen.
        isDatePicker = getIntent().getBooleanExtra("isDatePicker", false);
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled first, before the history is saved and the list is
        // dropped.
        RequestManager.getInstance().cancelRequest("AuntMienActivity");
        // 搜索记录
        if (searchHistory != null) {
            JSONArray array = new JSONArray();
            // History is written in reverse order, oldest first; onCreate reverses it again.
            for (int i = searchHistory.size() - 1; i >= 0; i--) {
                array.put(searchHistory.get(i));
            }
            CommonPrefs.getInstance(this);
            CommonPrefs.putCommonValue("searchHistoryOfJson", array.toString());
            String message = "onDestroy" + array.toString();
        }
        // Dropped before super.onDestroy. handleResult checks isFinishing first, so a late reply
        // does not reach the list.
        auntList = null;
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && !isFinishing() && !destroyed) {
            if (this == null || isFinishing()) {
                return;
            }
            // 显示历史纪录
            historyListView = (ListView) LayoutInflater.from(this).inflate(R.layout.search_history_layout, null);
            historyListView.setAdapter(new SearchHistoryAdapter(this));
            // The history list fills the screen width below the filter row.
            popupWindow = new PopupWindow(historyListView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
            // PopupWindow needs a background drawable, even one without a bitmap, for an outside
            // touch to dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(filterLayout);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NeighborBestAuntBean bean = (NeighborBestAuntBean) parent.getItemAtPosition(position);
        if (bean != null) {
            Intent intent = new Intent(this, AuntMienDetailActivity.class);
            // The whole current list is sent along with the tapped position, so the detail screen
            // can page through every aunt and open at this one.
            intent.putExtra("NeighborBestAuntBeans", (Serializable) auntList);
            intent.putExtra("auntID", StringUtils.nullToEmpty(bean.getId()));
            intent.putExtra("position", position);
            intent.putExtra("auntName", StringUtils.nullToEmpty(bean.getAuntName()));
            intent.putExtra("isDatePicker", isDatePicker);
            startActivity(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // With isDatePicker set, this intent and its extras are forwarded to DatePickerActivity
        // and this screen finishes. The reload below still runs on the finishing activity.
        if (intent.getBooleanExtra("isDatePicker", false)) {
            // 选择地址
            intent.setClass(this, DatePickerActivity.class);
            startActivity(intent);
            finish();
        }
        parseIntent(intent);
        // The new place's list replaces the old one from its first page.
        requestMode = 0;
        searchAunts();
    }
}
