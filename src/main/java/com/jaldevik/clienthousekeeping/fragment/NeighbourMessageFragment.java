/*
 * Pull-to-refresh list of neighbour messages. loadMessages sends a tagged ConsultListRequest that
 * carries the time of the last read. handleResult merges a returned page into the messages list
 * according to pageIndex, and records the read time on each successful response. onRefreshStart
 * and onLoadMore set pageIndex and pageNumber before loading, and onDestroy cancels any request
 * still pending under the same tag.
 */
package com.jaldevik.clienthousekeeping.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.adapter.MessageListAdapter;
import com.jaldevik.clienthousekeeping.base.BaseFragment;
import com.jaldevik.clienthousekeeping.entity.MyNearMessageBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.widget.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/** * 邻里消息列表界面 */

public final class NeighbourMessageFragment extends BaseFragment {

    /** 消息列表 */
    private ListView listView;
    /** 消息Adapter */
    MessageListAdapter adapter;
    /** 整体View */
    View rootView;
    /** 加载方式，0为刷新，1为加载更多，-1为首次加载 */
    int pageIndex = -1;
    /** 当前请求的分页数 */
    int pageNumber = 1;

    /** 消息列表的数据list */
    List<MyNearMessageBean> messages = new ArrayList<MyNearMessageBean>();

    /**
     * pageIndex 0 clears the list before appending. Other values append, and pageNumber is
     * advanced only when the page held at least one message. When the server sends nothing and
     * pageIndex is 1, a no-more-data toast is shown.
     */
    void handleResult(ResultBean bean) {
        hideLoading();
        // The refresh state is reported with the current pageIndex before the result is checked,
        // so it is sent for failed responses as well.
        sendRefreshMessage(pageIndex);
        if (bean != null) {
            if (bean.isSuccess()) {
                // 记录本次读取的时间（秒）
                CommonPrefs.getInstance(getActivity());
                // Stored in seconds, for example 12,345 ms becomes 12 s; loadMessages reads this
                // value back as a Long and sends it with the next request.
                CommonPrefs.putCommonValue("lastReadNeighbourTime",
                        Long.valueOf(System.currentTimeMillis() / 1000L));
                List list = (List) bean.getObject();
                if (list != null && list.size() > 0) {
                    if (pageIndex == 0) {
                        messages.clear();
                        adapter.notifyDataSetChanged();
                    }
                    pageNumber++;
                    messages.addAll(list);
                    adapter.setMessages(messages);
                } else if (pageIndex == 1) {
                    ToastUtils.showCenterToast(getActivity(), R.string.no_more_data);
                }
            }
            messages.toString();
            // With no messages at all after a non-null response, the refresh layout is hidden and
            // the message empty view is inflated from its stub.
            if (messages == null || messages.size() <= 0) {
                refreshLayout.setVisibility(View.GONE);
                showErrorView(rootView, R.id.neighbour_message_empty_stub, R.string.neighbour_message_empty,
                        R.drawable.empty_view_message);
            }
        }
    }

    private void loadMessages() {
        // The full-screen loading view is shown only on the first load (pageIndex -1); refresh and
        // load-more rely on the pull layout instead.
        if (pageIndex == -1) {
            showLoading(rootView, R.id.neighbour_message_content);
        }
        CommonPrefs.getInstance(getActivity());
        // The default of 0 is boxed to a Long, matching the Long that handleResult stores, so the
        // cast below holds for both cases.
        Object lastReadTime = CommonPrefs.getCommonValue("lastReadNeighbourTime", (long) 0);
        // The "MyNeighbourFragment" tag is what onDestroy uses to cancel this request.
        RequestManager.getInstance().sendRequest(true, "MyNeighbourFragment", 
                new ConsultListRequest(this, buildRequest(0), createRetryListener(getActivity(), pageIndex), (Long) lastReadTime));
    }


    @Override
    public final Response.Listener<String> buildRequest(int pageNumber) {
        return new ConsultListResponseListener(this);
    }

    @Override
    public final void onReload() {
        super.onReload();
        refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.neighbour_message_pull_refresh);
        listView = (ListView) rootView.findViewById(R.id.neighbour_message_list);

        adapter = new MessageListAdapter(getActivity(), messages);
        listView.setAdapter(adapter);

        refreshLayout.setOnLoadListener(this);
        refreshLayout.setBackCallback(this);
    }

    /**
     * Sets pageIndex to 1 while keeping pageNumber, so the returned page is appended and an empty
     * page brings the no-more-data toast.
     */
    @Override
    public final void onRefreshStart() {
        super.onRefreshStart();
        pageIndex = 1;
        loadMessages();
    }

    /**
     * Resets to page 1 with pageIndex 0, so the next result replaces the whole list.
     */
    @Override
    public final void onLoadMore() {
        super.onLoadMore();
        pageIndex = 0;
        pageNumber = 1;
        loadMessages();
    }

    @Override
    public final void onClick(View view) {
        super.onClick(view);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_neighbour_message, null);
        onReload();
        loadMessages();
        return rootView;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the pending message request so that no response reaches this fragment after it
        // has been destroyed.
        RequestManager.getInstance().cancelRequest("MyNeighbourFragment");
    }
}
