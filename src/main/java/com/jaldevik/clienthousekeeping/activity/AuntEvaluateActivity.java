/*
 * Lists one aunt's evaluations page by page, under a header with the aunt's name, service count,
 * score and photo. onCreate reads the aunt ID, sets up the list and requests page 1. A pull
 * refresh sets pageNo back to 1, and stopping the scroll on the last row requests the next page.
 * showEvaluates applies each result: it fills the header, clears old rows when page 1 arrives with
 * data, appends the new rows and toggles the empty-state text. The loadingMore and refreshing
 * flags and pageNo are shared by these paths, and showNetworkError undoes a page increment after a
 * failure.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.adapter.EvaluateListAdapter;
import com.jaldevik.clienthousekeeping.api.params.RequestParamsBuilder;
import com.jaldevik.clienthousekeeping.entity.AuntEvaluateInfoBean;
import com.jaldevik.clienthousekeeping.entity.BaseEvaluateBean;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.entity.EvaluateBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.util.image.ImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaldevik.clienthousekeeping.request.ImageHelper;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AuntEvaluateActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener {

	// 阿姨id
	String auntId;

	/**
	 * Shown by loadEvaluates and hidden again by showEvaluates and showNetworkError.
	 */
	ProgressBar progressBar;
	
	// 阿姨头像
	ImageView headImage;

	TextView nameText;
	TextView serviceTimeText;
	TextView goodRateText;
	RatingBar ratingBar;
	TextView noDataText;

	/**
	 * Visible only while a pull refresh is running.
	 */
	LinearLayout pullRefreshLayout;

	SwipeRefreshLayout swipeRefresh;
	private ListView listView;

	EvaluateListAdapter mAdapter;

	/**
	 * Index of the last row on screen, updated on every scroll and compared with the adapter's
	 * last index when scrolling stops.
	 */
	private int lastVisibleIndex = 0;

	// 是否正在获取更多评论
	boolean loadingMore = false;

	// 刷新中
	boolean refreshing = false;

	// 第几页
	int pageNo = 1;
	
	// 筛选类型
	private int filterType = 0;

	/**
	 * The same instance is given to the adapter in onCreate, so clearing it in resetPage and
	 * notifying the adapter empties the visible list.
	 */
	List<EvaluateBean> evaluates = new ArrayList<EvaluateBean>();

	/**
	 * 显示评论请求结果
	 */
	static void showEvaluates(AuntEvaluateActivity activity, BaseResultBean bean) {
		// Results that arrive while the activity is finishing are dropped.
		if (activity != null && !activity.isFinishing()) {
			activity.progressBar.setVisibility(View.GONE);
			activity.pullRefreshLayout.setVisibility(View.GONE);
			activity.swipeRefresh.setRefreshing(false);
			// A result with no payload leaves the rows and the empty-state views as they are,
			// though the progress and refresh indicators are already hidden.
			if (bean != null && bean.getD() != null && bean.getD().getObject() != null) {
				if (bean.isSuccessful()) {
					BaseEvaluateBean result = (BaseEvaluateBean) bean.getD().getObject();
					if (result != null) {
						if (result.getAuntInfo() != null) {
							AuntEvaluateInfoBean auntInfo = result.getAuntInfo();
							if (auntInfo != null) {
								activity.nameText.setText(auntInfo.getAB_Name());
								// Service times are shown as given when they parse above zero, and
								// as "0" otherwise.
								String serviceTimes = auntInfo.getServiceTimes();
								if (serviceTimes != null && !serviceTimes.equals("")
										&& Integer.parseInt(serviceTimes) > 0) {
									activity.serviceTimeText.setText(serviceTimes);
								} else {
									activity.serviceTimeText.setText("0");
								}
								String auntScore = auntInfo.getAuntScore();
								// Only a positive score updates the rating bar; a zero or missing
								// score shows "0" and leaves the bar as it was.
								if (auntScore != null && !auntScore.equals("")
										&& Integer.parseInt(auntScore) > 0) {
									activity.goodRateText.setText(auntScore);
									activity.ratingBar.setProgress(Integer.parseInt(auntScore));
								} else {
									activity.goodRateText.setText("0");
								}
								// auntId is replaced by the ID in the response, and later page
								// requests use it.
								activity.auntId = auntInfo.getAuntID();
								String imageUrl = ImageHelper.getUpperBodyImageUrl(activity, activity.auntId);
								// An empty URL skips the photo load.
								if (!imageUrl.equals("")) {
									DisplayImageOptions options = new ImageOptions().defaultOptions();
									ImageLoader.getInstance().displayImage(imageUrl, activity.headImage, options);
								}
							}
						}
						List<EvaluateBean> list = result.getList();
						// Old rows are cleared only when page 1 arrives with data, so a refresh
						// that brings nothing keeps the previous list on screen.
						if (list != null && list.size() > 0) {
							activity.loadingMore = false;
							if (activity.pageNo == 1) {
								activity.refreshing = false;
								activity.resetPage();
							}
							activity.evaluates.addAll(list);
							activity.mAdapter.setData(activity.evaluates);
						} else if (activity.loadingMore && activity.pageNo > 1) {
							activity.pageNo--;
							ToastUtils.showToast(activity, R.string.no_more_data);
						}
					}
				} else if (activity.refreshing) {
					activity.pullRefreshLayout.setVisibility(View.GONE);
					activity.refreshing = false;
					ToastUtils.showToast(activity, R.string.refresh_faild_tip);
				}
				// When the adapter has no rows, the empty-state text takes the place of the whole
				// swipe container.
				if (activity.mAdapter.getCount() == 0) {
					activity.noDataText.setText(R.string.no_comment_tip);
					activity.noDataText.setVisibility(View.VISIBLE);
					activity.swipeRefresh.setVisibility(View.GONE);
				} else {
					activity.noDataText.setVisibility(View.GONE);
					activity.swipeRefresh.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * 获取更多评论结束
	 */
	static void finishLoadingMore(AuntEvaluateActivity activity) {
		// Lets onScrollStateChanged request another page.
		activity.loadingMore = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aunt_evaluate_layout);
		auntId = getIntent().getStringExtra("auntID");

		TextView titleText = (TextView) findViewById(R.id.tv_head_content);
		titleText.setText(R.string.get_comment);
		ImageView bottomImage = (ImageView) findViewById(R.id.iv_head_return);
		bottomImage.setVisibility(View.VISIBLE);
		SlidingLinearLayout slidingLayout = (SlidingLinearLayout) findViewById(R.id.sll);
		slidingLayout.bindActivity(this);

		noDataText = (TextView) findViewById(R.id.tv_activity_aunt_getrate_nodata);
		progressBar = (ProgressBar) findViewById(R.id.pb_head_progressbar);
		headImage = (ImageView) findViewById(R.id.iv_head_image_headImg);
		ImageView bgView = (ImageView) findViewById(R.id.iv_head_image_bottom);
		bgView.setImageResource(R.drawable.bg_head_round_orange);
		bgView.setVisibility(View.GONE);
		nameText = (TextView) findViewById(R.id.tv_activity_aunt_getrate_name);
		serviceTimeText = (TextView) findViewById(R.id.tv_activity_aunt_getrate_serviceTime);
		goodRateText = (TextView) findViewById(R.id.tv_activity_aunt_getrate_goodRate);
		ratingBar = (RatingBar) findViewById(R.id.rb_activity_aunt_getrate_ratingbar);
		pullRefreshLayout = (LinearLayout) findViewById(R.id.ll_refresh_pull);

		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swip_activity_aunt_getrate);
		swipeRefresh.setColorScheme(R.color.holo_blue_light,
				R.color.holo_green_light, R.color.holo_orange_light,
				R.color.holo_red_light);
		listView = (ListView) swipeRefresh
				.findViewById(R.id.lv_activity_aunt_getrate_listview);
		// The adapter and the activity share the evaluates list.
		mAdapter = new EvaluateListAdapter(this, evaluates);
		listView.setAdapter(mAdapter);
		listView.setOnScrollListener(this);

		bottomImage.setOnClickListener(this);
		swipeRefresh.setOnRefreshListener(this);

		// Starts on page 1 with filter type 0.
		resetPage();
		filterType = 0;
		loadEvaluates();
	}
	
	/**
	 * Sets loadingMore before sending, so the scroll listener cannot start a second request until
	 * something clears the flag. The activity is the first argument to send, and onDestroy cancels
	 * requests for that same object.
	 */
	private void loadEvaluates() { 
		progressBar.setVisibility(View.VISIBLE);
		loadingMore = true;
		Map<String, String> params = new RequestParamsBuilder(this)
		.buildEvaluateParams(auntId, filterType, pageNo);
		new AuntEvaluateCallback(this).send(this, params);
	}

	/**
	 * Goes back to page 1 and empties the shared list; the adapter is notified only when rows were
	 * actually removed.
	 */
	final void resetPage() {
		pageNo = 1;
		if (evaluates != null && evaluates.size() > 0) {
			evaluates.clear();
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Clears loadingMore and steps pageNo back unless it is already 1. For example, a failed page
	 * 4 request leaves pageNo at 3, so the next scroll to the bottom asks for page 4 again.
	 */
	protected final void showNetworkError() {
		if (this != null && !this.isFinishing()) {
			progressBar.setVisibility(View.GONE);
			loadingMore = false;
			if (pageNo > 1) {
				pageNo--;
			}
			ToastUtils.showToast(this, R.string.network_tip);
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
	protected void onDestroy() {
		// Requests registered under this activity are cancelled before the parent teardown.
		RequestManager.getInstance().cancelRequest(this);
		super.onDestroy();
	}

	@Override
	public void onRefresh() {
		pullRefreshLayout.setVisibility(View.VISIBLE);
		swipeRefresh.setRefreshing(true);
		pageNo = 1;
		refreshing = true;
		
		loadEvaluates();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// For example, first visible row 10 with 6 rows on screen gives index 15.
		lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		int itemsLastIndex = mAdapter.getCount() - 1; // 数据集最后一项的索引
		// The next page loads only when scrolling has stopped, the last row is on screen and no
		// load is running; with 20 rows, lastVisibleIndex must be 19.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& lastVisibleIndex == itemsLastIndex && !loadingMore) {
			// 滚动到最后一项时加载下一页
			loadingMore = true;
			pageNo++;
			loadEvaluates();
		}
	}

}
