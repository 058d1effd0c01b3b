/*
 * Shows the user's messages in a list that is loaded once, when the screen opens. onCreate sets up
 * the header and the swipe-to-close layout, shows the progress bar and sends the request through
 * MyMessageLoadListener. handleMessageResult then fills the list with a MessageAdapter or replaces
 * it with the empty tip. Results with no payload go through showNetworkError, which also falls
 * back to the empty tip.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.MyApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.adapter.MessageAdapter;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.builder.MessageRequestBuilder;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * Title: MyMessageActivity.java
 * Description:消息界面
 */
public class MyMessageActivity extends BaseActivity implements View.OnClickListener {

	ListView messageList;
	ProgressBar progressBar;
	private MyApplication app;
	private TextView emptyTip;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_message);
		
		app = (MyApplication) getApplication();
		app.setContext(this);
		
		try {
			TextView headContent = (TextView) findViewById(R.id.tv_head_content);
			headContent.setText(R.string.my_message);
			ImageView back = (ImageView) findViewById(R.id.iv_head_return);
			back.setVisibility(View.VISIBLE);
			
			progressBar = (ProgressBar) findViewById(R.id.pb_head_progressbar);
			messageList = (ListView) findViewById(R.id.lv_my_message);
			emptyTip = (TextView) findViewById(R.id.tv_no_message_tip);
			//设置滑动关闭
			SlidingLinearLayout sll = (SlidingLinearLayout) findViewById(R.id.sll);
			sll.setSlideListener(this);
			
			back.setOnClickListener(this);
			app.reportEvent("M.1.2");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Shown before the request is sent and hidden again by each result path.
		progressBar.setVisibility(View.VISIBLE);
		//加载消息
		MessageRequestBuilder builder = new MessageRequestBuilder(this);
		Map<String, String> params = builder.buildMessageParams();
		new MyMessageLoadListener(this).send(this, params);
	}

	/**处理消息加载结果*/
	static void handleMessageResult(MyMessageActivity activity, BaseResultBean bean) {
		try {
			if (activity != null && !activity.isFinishing()) {
				if (activity.progressBar != null) {
					activity.progressBar.setVisibility(View.GONE);
				}
				// A null bean, d or object is treated as a network failure rather than an empty
				// list. A present object with an unsuccessful flag shows the empty tip plus a
				// refresh-failure toast.
				if (bean != null && bean.getD() != null && bean.getD().getObject() != null) {
					if (bean.isSuccessful()) {
						List messages = (List) bean.getD().getObject();
						// An empty list gets the empty tip instead of an empty adapter.
						if (messages != null && messages.size() > 0) {
							MessageAdapter adapter = new MessageAdapter(activity, messages);
							activity.messageList.setAdapter(adapter);
						} else {
							activity.showEmpty();
						}
					} else {
						activity.showEmpty();
						ToastUtils.showToast(activity, R.string.refresh_faild_tip);
					}
				} else {
					activity.showNetworkError();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**消息显示为空*/
	final void showEmpty() {
		// Hides the list and shows the tip text in its place.
		this.messageList.setVisibility(View.GONE);
		this.emptyTip.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onDestroy() {
		RequestManager.getInstance().cancelRequest(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_head_return:
			app.reportEvent("M.1.2-A");
			this.finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected final void showNetworkError() {
		if (this != null && !this.isFinishing()) {
			progressBar.setVisibility(View.GONE);
			showEmpty();
			ToastUtils.showToast(this, R.string.network_tip);
		}
	}
}
