/*
 * Shows the user's message notifications as a paged list. onCreate binds the list to an adapter
 * over the messages list and requests page 1; scrolling to the last row and coming to rest raises
 * page and requests the next one. handleMessages appends each non-empty page, steps page back when
 * a load-more returns nothing or no body, and swaps between the list and the empty tip. page and
 * loadingMore are shared by the scroll listener, the result handler and showNetworkError.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.adapter.MessageListAdapter;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.entity.MyNearMessageBean;
import com.jaldevik.clienthousekeeping.request.builder.MessageRequestBuilder;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: MessageNotificationActivity
 * @Description: 消息通知
 */
public class MessageNotificationActivity extends BaseActivity implements View.OnClickListener ,AbsListView.OnScrollListener{

    ListView listView;
    TextView emptyView;
    MessageListAdapter adapter;
    
    ProgressBar progressBar;
    
    /**
     * Grows only by appending; the adapter is handed this same list, so every page loaded so far
     * lives here.
     */
    List<MyNearMessageBean> messages = new ArrayList<MyNearMessageBean>();
    
    /**
     * Pages start at 1. page is raised before a load-more request and lowered again when that page
     * comes back empty or fails.
     */
    int page = 1;
    /**
     * True while a load-more request is outstanding; it blocks further scroll-triggered loads.
     */
    boolean loadingMore= false;
    /**
     * Index of the last row on screen, updated by onScroll and compared in onScrollStateChanged.
     */
    private int lastVisibleItem;

    /** 处理消息列表的请求结果 */
    @SuppressWarnings("unchecked")
    static void handleMessages(MessageNotificationActivity activity, BaseResultBean resultBean) {
		try {
			// The spinner is hidden for any result on a live activity, before the response is
			// examined.
			if (activity != null && !activity.isFinishing()) {
				if (activity.progressBar != null) {
					activity.progressBar.setVisibility(View.GONE);
				}
				if (resultBean != null && resultBean.getD() != null && resultBean.getD().getObject() != null) {
					if (resultBean.isSuccessful()) {
						List<MyNearMessageBean> gotMessages = (List<MyNearMessageBean>) resultBean.getD().getObject();
						if (gotMessages != null && gotMessages.size() > 0) {
							// loadingMore is cleared here only when a page brings items; in every
							// other branch it stays set until resetLoading runs.
							activity.loadingMore = false;
							activity.messages.addAll(gotMessages);
							activity.adapter.setMessages(activity.messages);
						} else if (activity.loadingMore && activity.page > 1) {
							// An empty page during load-more marks the end of the list. page steps
							// back, for example from 3 to 2, so the next scroll asks for page 3
							// again.
							activity.page--;
							ToastUtils.showToast(activity, R.string.no_more_data);
						}
					} else {
						activity.showEmpty();
						ToastUtils.showToast(activity, R.string.refresh_faild_tip);
					}
					// Whatever the branch above, the list or the empty tip is chosen from the
					// total number of messages held.
					if (activity.messages != null && activity.messages.size() > 0) {
						activity.listView.setVisibility(View.VISIBLE);
						activity.emptyView.setVisibility(View.GONE);
					} else {
						activity.showEmpty();
					}
				} else {
					// A response with no body undoes a load-more page step but keeps any messages
					// already shown.
					if (activity.loadingMore && activity.page > 1) {
						activity.page--;
					}
					if (activity.messages == null || activity.messages.size() == 0) {
						activity.showEmpty();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    static void resetLoading(MessageNotificationActivity activity) {
    	activity.loadingMore = false;
    }
    
    private void loadMessages() {
    	progressBar.setVisibility(View.VISIBLE);
		Map<String, String> params = new MessageRequestBuilder(MessageNotificationActivity.this).buildMessageListParams(page);
		// Sends the request for the current value of page; the result comes back through
		// MessageListHandler.
		new MessageListHandler(this).send(this, params);
    }

    final void showEmpty() {
    	emptyView.setVisibility(View.VISIBLE);
    	listView.setVisibility(View.GONE);
    }

    protected final void showNetworkError() {
		if (this != null && !this.isFinishing()) {
			// Uses the same rollback as an empty page, so a failed load-more can be retried with
			// the same page number.
			if (loadingMore && page > 1) {
				page--;
			}
			ToastUtils.showToast(this ,R.string.network_tip);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_head_return:
				finish();
				break;
	
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_notification);
		
		SlidingLinearLayout sll = (SlidingLinearLayout) findViewById(R.id.sll);
		sll.bindActivity(this);
		
		((TextView)findViewById(R.id.tv_head_content)).setText(R.string.message_notification);
		ImageView returnIcon = (ImageView) findViewById(R.id.iv_head_return);
		returnIcon.setVisibility(View.VISIBLE);
		returnIcon.setOnClickListener(this);
		progressBar = (ProgressBar) findViewById(R.id.pb_head_progressbar);
		emptyView = (TextView) findViewById(R.id.tv_message_notification_no_tip);
		
		listView =(ListView) findViewById(R.id.lv_message_notification);
		adapter = new MessageListAdapter(this ,messages);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(MessageNotificationActivity.this);
		loadMessages();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
		lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		int itemsLastIndex =	adapter.getCount() -1 ;
		// Example: 20 items give itemsLastIndex 19. With rows 12 to 19 on screen, lastVisibleItem
		// is 19, so when scrolling comes to rest page goes from 1 to 2 before loadMessages reads
		// it.
		if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisibleItem == itemsLastIndex && !loadingMore) {
			loadingMore = true;
			page++;
			String logMessage = "onScrollStateChanged" + page;
			loadMessages();
		}
	}

}
