/*
 * Shows the paged list of system messages with pull-to-refresh. onCreateView inflates the layout,
 * wires the views through onReload and starts the first load. loadMessages sends a
 * MessageListRequest under the "SystemMessageFragment" tag, which onDestroy cancels. The response
 * reaches onMessagesLoaded, which advances page, adds to the messages list and saves the new
 * last-read time. loadMode tells it what kind of load ran: -1 initial, 1 refresh, 0 load-more.
 */
package com.jaldevik.clienthousekeeping.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.activity.OrderDetailActivity;
import com.jaldevik.clienthousekeeping.activity.WebViewActivity;
import com.jaldevik.clienthousekeeping.adapter.MessageAdapter;
import com.jaldevik.clienthousekeeping.base.BaseFragment;
import com.jaldevik.clienthousekeeping.entity.MessageBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.widget.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public final class SystemMessageFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    MessageAdapter adapter;
    /**
     * -1 before any pull gesture, 1 after onRefreshStart, 0 after onLoadMore.
     */
    int loadMode;
    /**
     * Accumulates across loads; the adapter is built over this same list.
     */
    List<MessageBean> messages;
    /**
     * 1-based page sent with the next request; it goes up by one after each successful non-empty
     * result.
     */
    int page;
    View rootView;
    private ListView listView;

    public SystemMessageFragment() {
        super();
        this.loadMode = -1;
        this.page = 1;
        this.messages = new ArrayList<MessageBean>();
    }

    /**
     * Static so the response listener can call it. The loading view and refresh state end before
     * the null check, so they also end when parsing fails. On success the time in seconds is saved
     * as lastReadTime even when the list is empty. A non-empty list in mode 0 replaces the old
     * messages; in other modes it is appended. For example, page 2, mode 1 and five items append
     * five messages and move to page 3.
     */
    static void onMessagesLoaded(final SystemMessageFragment fragment, final ResultBean resultBean) {
        fragment.hideLoading();
        fragment.sendRefreshMessage(fragment.loadMode);
        if (resultBean == null) {
            return;
        }
        if (resultBean.isSuccess()) {
            CommonPrefs.getInstance(fragment.getActivity());
            CommonPrefs.putCommonValue("lastReadTime", Long.valueOf(System.currentTimeMillis() / 1000L));
            final List<MessageBean> list = (List<MessageBean>)resultBean.getObject();
            if (list != null && list.size() > 0) {
                if (fragment.loadMode == 0) {
                    fragment.messages.clear();
                    fragment.adapter.notifyDataSetChanged();
                }
                ++fragment.page;
                fragment.messages.addAll(list);
                fragment.adapter.setMessages(fragment.messages);
            }
            else if (fragment.loadMode == 1) {
                ToastUtils.showCenterToast(fragment.getActivity(), R.string.no_more_data);
            }
        }
        fragment.messages.toString();
        // When the list is still empty after any non-null result, including a failed one, the
        // refresh layout is hidden and the no-data stub is shown.
        if (fragment.messages == null || fragment.messages.size() <= 0) {
            fragment.refreshLayout.setVisibility(View.GONE);
            showErrorView(fragment.rootView, R.id.viewstub_no_system_message, R.string.no_data, R.drawable.icon_no_data);
        }
    }

    /**
     * Only the initial load (mode -1) shows the full loading stub; refresh and load-more rely on
     * the pull-to-refresh indicator. The stored read time defaults to 0.
     */
    private void loadMessages() {
        if (this.loadMode == -1) {
            this.showLoading(this.rootView, R.id.system_message_loading_viewstub);
        }
        CommonPrefs.getInstance(this.getActivity());
        final long longValue = (Long)CommonPrefs.getCommonValue("lastReadTime", Long.valueOf(0L));
        // The error listener receives the current loadMode, and the tag is what onDestroy cancels
        // by.
        RequestManager.getInstance().sendRequest(true, "SystemMessageFragment", new MessageListRequest(this, this.buildRequest(0), createRetryListener(this.getActivity(), this.loadMode), longValue));
    }

    /**
     * The int argument is ignored; each call returns a new listener bound to this fragment.
     */
    @Override
    public final Response.Listener<String> buildRequest(final int n) {
        return new MessageListResponseListener(this);
    }

    /**
     * Needs rootView inflated. The adapter wraps the shared messages list, and this fragment is
     * registered for item clicks, loading and back callbacks.
     */
    @Override
    public final void onReload() {
        super.onReload();
        this.refreshLayout = (PullToRefreshLayout)this.rootView.findViewById(R.id.refresh_view);
        this.listView = (ListView)this.rootView.findViewById(R.id.lv_system_message);
        this.adapter = new MessageAdapter(this.getActivity(), this.messages);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);
        this.refreshLayout.setOnLoadListener(this);
        this.refreshLayout.setBackCallback(this);
    }

    /**
     * Mode 1 keeps the current page, so the next page is fetched and appended.
     */
    @Override
    public final void onRefreshStart() {
        super.onRefreshStart();
        this.loadMode = 1;
        this.loadMessages();
    }

    /**
     * Mode 0 restarts at page 1; onMessagesLoaded clears the old list once a non-empty result
     * arrives.
     */
    @Override
    public final void onLoadMore() {
        super.onLoadMore();
        this.loadMode = 0;
        this.page = 1;
        this.loadMessages();
    }

    @Override
    public final void onClick(final View view) {
        super.onClick(view);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_system_message, (ViewGroup)null);
        this.onReload();
        this.loadMessages();
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels any request still pending under this fragment's tag.
        RequestManager.getInstance().cancelRequest("SystemMessageFragment");
    }

    /**
     * An article URL opens the web view; failing that, an order ID opens order details. A message
     * with both opens the web page, and one with neither does nothing.
     */
    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        final Intent intent = new Intent();
        final MessageBean messageBean = (MessageBean)adapterView.getAdapter().getItem(n);
        if (!TextUtils.isEmpty(messageBean.getArticleUrl())) {
            intent.setClass(this.getActivity(), WebViewActivity.class);
            intent.putExtra("tag", 2);
            intent.putExtra("isWebUrl", true);
            intent.putExtra("webContentUrl", messageBean.getArticleUrl());
            this.startActivity(intent);
        }
        else if (!TextUtils.isEmpty(messageBean.getOrderID())) {
            intent.setClass(this.getActivity(), OrderDetailActivity.class);
            intent.putExtra("isMessage", true);
            intent.putExtra("orderID", messageBean.getOrderID());
            this.startActivity(intent);
        }
    }
}
