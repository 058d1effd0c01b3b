/*
 * Shows a paged list of account records for a date range, which the caller passes as the startDay
 * and endDay extras. onCreate sets the layout and calls onReload, which wires the pull-to-refresh
 * list and the adapter and sends the first request. loadMode -1 marks that first load and shows a
 * loading view. A pull sets loadMode to 1 and requests again. handleResult takes a reply's result,
 * appends each non-empty page to inquireList, advances pageIndex, and shows an empty view when
 * nothing has been loaded. Every request carries this class's name as its tag, so onDestroy can
 * cancel them.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.adapter.AccountInquireAdapter;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.dialog.AccountDetailDialog;
import com.jaldevik.clienthousekeeping.entity.AccountInquireBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;
import com.jaldevik.clienthousekeeping.widget.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @Title AccountInquireActivity
 * @Description : 帐户查询
 * 
 */
public class AccountInquireActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    // 适配器
    AccountInquireAdapter adapter;

    /** ListView */
    private ListView listView;

    /**
     * -1 means the first load and 1 means a pull for the next page. handleResult reads it to pick
     * the refresh message and to decide on the no-more-data toast.
     */
    int loadMode = -1;

    /** 开始时间 */
    String startDay;

    /** 结束时间 */
    String endDay;

    /** 分页 */
    int pageIndex;

    /** 标签 */
    private final String tag = getClass().getName();

    /**
     * 数据
     */
    List<AccountInquireBean> inquireList = new ArrayList<AccountInquireBean>();

    /**
     * Created once in onReload and reused. onItemClick binds it to the tapped record each time.
     */
    private AccountDetailDialog refundDialog;

    /**
     * 处理查询结果
     */
    static void handleResult(AccountInquireActivity activity, ResultBean bean) {
        // The refresh layout is told which load mode finished before the data is checked, so its
        // indicator stops even when the page is empty.
        activity.sendRefreshMessage(activity.loadMode);
        List<AccountInquireBean> data = (List<AccountInquireBean>) bean.getObject();
        if (data != null && data.size() > 0) {
            // pageIndex moves only on a non-empty page, so an empty reply leaves it unchanged.
            // Example: after pages 1 and 2 have loaded, pageIndex is 3.
            activity.pageIndex++;
            activity.inquireList.addAll(data);
            activity.adapter.setBeans(activity.inquireList);
        } else if (activity.loadMode == 1) {
            ToastUtils.showToast(activity, R.string.no_more_data);
        }
        // 没有任何记录时显示空页面
        if (activity.inquireList == null || activity.inquireList.size() <= 0) {
            // The list is hidden so the error view takes its place.
            activity.refreshLayout.setVisibility(View.GONE);
            showErrorView(activity, R.id.account_inquire_empty, R.string.no_account_record, 0);
        }
    }

    @Override
    public final void onReload() {
        // Each reload restarts paging at 1 and rereads the date range from the intent.
        pageIndex = 1;
        startDay = getIntent().getStringExtra("startDay");
        endDay = getIntent().getStringExtra("endDay");
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.pullrefreshview_layout);// 刷新加载
        refreshLayout.setBackCallback(this);
        listView = (ListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        SlidingLinearLayout slidingLayout = (SlidingLinearLayout) findViewById(R.id.sliding_layout);

        // 适配器
        adapter = new AccountInquireAdapter(this, inquireList);
        listView.setAdapter(adapter);

        // 标题
        TextView titleTextView = (TextView) this.findViewById(R.id.return_title_name);
        titleTextView.setText(R.string.account_inquire_title);

        // 返回
        ImageView confirmImg = (ImageView) findViewById(R.id.return_imageview);
        confirmImg.setOnClickListener(this);

        // The first request goes out before the sliding layout and the dialog are set up. loadMode
        // is still -1 at that point, so the loading view appears.
        loadData();

        slidingLayout.bindActivity(this);
        refundDialog = new AccountDetailDialog(this);
    }

    /**
     * 发送请求
     */
    private void loadData() {
        if (loadMode == -1) {
            showLoading(this, R.id.account_inquire_loading);
        }
        // The retry listener receives the current loadMode, so a retry repeats the same kind of
        // load.
        RequestManager.getInstance().sendRequest(true, tag, new AccountInquireRequest(this, buildRequest(0),
                createRetryListener(this, loadMode)));
    }

    /**
     * 响应监听
     * 
     * @return
     */
    @Override
    public final Response.Listener<String> buildRequest(int requestKey) {
        return new AccountInquireResponseListener(this);
    }

    /**
     * 加载下一页
     */
    @Override
    public final void onRefreshStart() {
        super.onRefreshStart();
        loadMode = 1;
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.return_imageview:
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_inquire_layout);
        onReload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.getInstance().cancelRequest(tag);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AccountInquireBean bean = (AccountInquireBean) parent.getItemAtPosition(position);
        if (bean != null) {
            int isRefund = bean.getIsRefund();
            // Only records whose isRefund is 1 open the detail dialog. Taps on other records do
            // nothing.
            if (isRefund == 1) {
                refundDialog.show();
                refundDialog.bindAccount(bean);
            }
        }
    }
}
