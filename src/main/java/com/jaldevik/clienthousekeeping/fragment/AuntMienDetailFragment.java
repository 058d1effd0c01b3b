/*
 * Shows the detail page for the aunt whose id arrives in the "auntID" argument: it binds views,
 * starts loading a large upper-body image, and sends one detail request once the fragment is both
 * initialized and visible to the user. The response listener from buildRequest is bound to this
 * fragment, and callback then fills the price block, schedule picker, skill icons, grade icon,
 * tags and a paged comment list kept in comments. loadType and pageIndex are shared between the
 * pull handlers and callback, so each handler sets them before calling loadData. Clicks open the
 * date picker, a long-term order screen built from the last loaded detail, or the service hotline.
 */
package com.jaldevik.clienthousekeeping.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.activity.AuntMienDetailActivity;
import com.jaldevik.clienthousekeeping.activity.DatePickerActivity;
import com.jaldevik.clienthousekeeping.activity.LongTermOrderActivity;
import com.jaldevik.clienthousekeeping.adapter.AuntEvaluateAdapter;
import com.jaldevik.clienthousekeeping.adapter.EvaluateContentAdapter;
import com.jaldevik.clienthousekeeping.adapter.HistoryClientAdapter;
import com.jaldevik.clienthousekeeping.base.BaseFragment;
import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.dialog.MessageDialog;
import com.jaldevik.clienthousekeeping.entity.AuntEvaluateBean;
import com.jaldevik.clienthousekeeping.entity.AuntMienDetailBean;
import com.jaldevik.clienthousekeeping.entity.HistoryClientBean;
import com.jaldevik.clienthousekeeping.entity.MainAuntListBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.AssessDataCache;
import com.jaldevik.clienthousekeeping.request.CallDialogHelper;
import com.jaldevik.clienthousekeeping.request.ImageHelper;
import com.jaldevik.clienthousekeeping.request.StringUtils;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.widget.HorizontalChildDatePickerLayout;
import com.jaldevik.clienthousekeeping.widget.HorizontalDatePickerListener;
import com.jaldevik.clienthousekeeping.widget.LinearLayoutForGridView;
import com.jaldevik.clienthousekeeping.widget.LinearLayoutForListView;
import com.jaldevik.clienthousekeeping.widget.pulltorefresh.PullToRefreshLayout;
import com.jaldevik.clienthousekeeping.widget.pulltorefresh.PullableScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 月嫂详情
 * 
 *  提供功能——获取月嫂详细信息与评论列表，进入日程安排界面
 *
 */
public final class AuntMienDetailFragment extends BaseFragment implements
		HorizontalDatePickerListener {
	String fragmentTag;
	/** 月嫂详情 */
	RelativeLayout detailLayout;
	ImageView avatarImage;//avatar image
	ImageView classIcon;//grade icon
	TextView nameText;
	TextView goodNumText;//good commend num
	TextView originText;
	TextView ageText;

	/** 折扣*/
	RelativeLayout discountLayout;
	RelativeLayout originalPriceLayout;
	RelativeLayout freeLayout;
	TextView discountPriceText;
	TextView originalPriceText;
	TextView freePriceText;
    HorizontalChildDatePickerLayout datePicker;
	/** 历史客户**/ 
	HorizontalScrollView historyScroll;
	LinearLayoutForListView historyList;
    PullableScrollView scrollView;
	/** 标签*/
	LinearLayoutForGridView tagGrid;
	/** 评论列表*/
	ListView commentList;
	Button orderButton;
	Button longTermOrderButton;
	LinearLayout scheduleLayout;
	LinearLayout skillIconLayout;
	LinearLayout skillContainer;
	private TextView moreText;
	private RelativeLayout moreLayout;
	LinearLayout contentLayout;

	private MessageDialog detailHelper;
	
	private View rootView;

	/**分页专用参数：请求类型（首次加载：-1；刷新：0；加载更多：1）*/
	int loadType = -1;
	
	/**
	 * Set once in onCreateView from this fragment's hash code; loadData sends under it and
	 * cancelRequests cancels under it.
	 */
	private String requestTag;
	
	ViewStub emptyStub;
	ImageView placeholderImage;
	
	/** 列表*/
	AuntEvaluateAdapter commentAdapter;
	HistoryClientAdapter historyAdapter;
	EvaluateContentAdapter tagAdapter;
	/**
	 * Holds every comment page received so far and is the list handed to commentAdapter; callback
	 * clears it only when loadType is 0 and the new page is non-empty.
	 */
	ArrayList<AuntEvaluateBean> comments = new ArrayList<AuntEvaluateBean>();
	
	/**数据源*/
	AuntMienDetailActivity activity;
	/**
	 * Stays null until callback receives a non-null bean; the long-term order click reads its age,
	 * origin, name, skills and class.
	 */
	AuntMienDetailBean auntBean;
	String auntId;
	/**
	 * Kept across view rebuilds so onReload can put the last known name back into nameText before
	 * any new response arrives.
	 */
	String auntName;
	
	private Handler expandHandler = new Handler();
	/**
	 * Posted on expandHandler by the "more" click rather than run at once, so it runs on a later
	 * turn of the message queue.
	 */
	Runnable expandRunnable = new ListScrollTask(this);

	/**
	 * Starts at 1, goes up by one for each non-empty comment page in callback, and is reset to 1
	 * by onLoadMore.
	 */
	int pageIndex = 1;

	@Override
    protected void onVisible() {
        // Both flags are needed: initialized is set only after onReload has bound the views that
        // loadData and callback use, and visibleToUser keeps hidden pages from sending a request.
        if (initialized && visibleToUser) {
            loadData();
        }
    }
	
	/** 查找view，以简化方法中的变量声明*/
	private View findView(int resId) {
		return rootView.findViewById(resId);
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_aunt_mien_detail2, container, false);
		requestTag = hashCode() + "";
		
		// getArguments() must be non-null here; a missing "auntID" leaves auntId null, which later
		// calls pass through nullToEmpty.
		auntId = getArguments().getString("auntID");
		
		// Views must be bound before initialized is set and onVisible may call loadData.
		onReload();
		
		initialized = true;
		onVisible();
		return rootView;
	}
	
	@Override
	public void onReload() {
		
		activity = (AuntMienDetailActivity) getActivity();
		
		avatarImage = (ImageView) findView(R.id.imageView16);
		classIcon = (ImageView) findView(R.id.imageView);
		nameText = (TextView) findView(R.id.TextView9);
		// On first creation auntName is null, so the name shows empty until callback sets it.
		nameText.setText(auntName == null ? "" : auntName);
		originText = (TextView) findView(R.id.TextView17);
		ageText = (TextView) findView(R.id.TextView19);
		
		longTermOrderButton = (Button) findView(R.id.button_liveInOrder);
		
		discountPriceText = (TextView) findView(R.id.TextView22);
		originalPriceText = (TextView) findView(R.id.TextView20);
		discountLayout = (RelativeLayout) findView(R.id.RelativeLayout6);
		originalPriceLayout = (RelativeLayout) findView(R.id.RelativeLayout9);
	    freeLayout = (RelativeLayout) findView(R.id.RelativeLayout10);
	    freePriceText = (TextView) findView(R.id.TextView23);
	    
	    datePicker = (HorizontalChildDatePickerLayout) findView(R.id.horizontalChildDatePickerLayout);
	    datePicker.setListener(this);
        scrollView = (PullableScrollView) findView(R.id.scrollView);
        scrollView.resetScroll();
		goodNumText = (TextView) findView(R.id.TextView18);
		
		moreText = (TextView)findView(R.id.Button_more);
		moreText.setOnClickListener(this);
		commentList = (ListView) findView(R.id.listView);
		refreshLayout = (PullToRefreshLayout) findView(R.id.pullRefreshLayout_light);
		
		detailLayout = (RelativeLayout) findView(R.id.RelativeLayout4);
		orderButton = (Button) findView(R.id.Button01);
		orderButton.setOnClickListener(this);
		
	    refreshLayout.setBackCallback(this);
        refreshLayout.setOnLoadListener(this);
        
        longTermOrderButton.setOnClickListener(this);
        findView(R.id.call_service).setOnClickListener(this);
        
        /** 日程安排*/
        scheduleLayout = (LinearLayout) findView(R.id.linearLayout_schedule);
        skillIconLayout = (LinearLayout) findView(R.id.linearLayout_skillIcons);
        skillContainer = (LinearLayout) findView(R.id.linearLayout_skillContainer);
        moreLayout = (RelativeLayout) findView(R.id.RelativeLayout1);
        contentLayout = (LinearLayout) findView(R.id.linearLayoutContent);
        
        findView(R.id.frameLayout_sub).setBackgroundResource(android.R.color.transparent); 

	    /*背景 大图*/
        try {
        	// Building the URL and starting the image load sit inside the try so an
        	// OutOfMemoryError only skips the background image instead of ending onReload.
        	String imageUrl = ImageHelper.getUpperBodyImageUrl(activity, StringUtils.nullToEmpty(auntId));
			RequestManager.getInstance();
			RequestManager.getImageLoader().get(imageUrl, new ImageLoadListener(this));
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		
		detailHelper =  new MessageDialog(activity,this);
		
        historyScroll = (HorizontalScrollView) findView(R.id.horizontalScrollView);
        tagGrid = (LinearLayoutForGridView) findView(R.id.myGridView);
        historyList = (LinearLayoutForListView) findView(R.id.linearLayoutForListView_comments);
        
        // The history row stays hidden until callback receives a non-empty history list.
        historyScroll.setVisibility(View.GONE);
        tagGrid.setVisibility(View.VISIBLE);
        
        // Load-more stays off until updateCommentView finds comments or the "more" link is tapped.
        refreshLayout.setLoadMoreEnabled(false);
	}
	
	private void loadData() {
		/** 首次加载时显示加载中*/
		if (loadType == -1 && isAdded()) {
			emptyStub = showLoading(rootView, R.id.aunt_mien_detail_loading_viewstub);
			placeholderImage = (ImageView) findView(R.id.imageView8);
		}
		RequestManager.getInstance().sendRequest(true, requestTag,
				new AuntMienDetailRequest(this, buildRequest(0), createNetListener(true, activity)));
		
	}

	/** 处理月嫂详情请求的结果*/
	void callback(AuntMienDetailBean bean) {
		hideLoading();
		if (emptyStub != null) {
			emptyStub.setVisibility(View.GONE);
		}
		if (placeholderImage != null) {
			placeholderImage.setVisibility(View.GONE);
		}
		// Runs before the null check, so the pull state is reported even when the response carries
		// no data.
		sendRefreshMessage(loadType);
		contentLayout.setVisibility(View.VISIBLE);
		// With no bean, updateCommentView(null) shows the empty-comment view unless earlier pages
		// already filled comments.
		if (bean == null) {
			updateCommentView(null);
			return;
		}
		auntBean = bean;
		List<HistoryClientBean> historyClient = bean.getHistoryClient();
		// The history adapter is built once; later responses with a different history list do not
		// replace it.
		if (historyAdapter == null && historyClient != null && historyClient.size() > 0) {
			historyScroll.setVisibility(View.VISIBLE);
			historyAdapter = new HistoryClientAdapter(activity, historyClient);
			historyList.setAdapter(historyAdapter);
		}
		detailLayout.setVisibility(View.VISIBLE);

		double generalPrice = bean.getGeneralPrice();
		AssessDataCache discountManager = AssessDataCache.getInstance(activity);
		// Falls back to 0.0 when AssessDataCache.getInstance returns null, which makes any
		// positive general price take the discount branch.
		double discountPrice = 0.0;
		if (discountManager != null) {
			discountPrice = AssessDataCache.getUnitPrice();
		}
		// Example: general price 120 and unit price 100 shows a discount of "100" plus the yuan
		// unit and a struck-through "120"; general price 80 shows only the free block with "100".
		// The int casts truncate, so 99.9 displays as 99.
		if (generalPrice <= discountPrice) {
			freeLayout.setVisibility(View.VISIBLE);
			discountLayout.setVisibility(View.GONE);
			originalPriceLayout.setVisibility(View.GONE);
			freePriceText.setText((int) discountPrice + getString(R.string.yuan));
		} else {
			freeLayout.setVisibility(View.GONE);
			discountLayout.setVisibility(View.VISIBLE);
			discountPriceText.setText((int) discountPrice + getString(R.string.yuan));
			originalPriceLayout.setVisibility(View.VISIBLE);
			originalPriceText.setText((int) generalPrice + getString(R.string.yuan));
			// 原价加删除线
			originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		}

		// The schedule is given to the picker only before it is laid out, so later responses do
		// not reset dates already on screen.
		if (!datePicker.isLaidOut() && bean.getSchedule() != null) {
			datePicker.setBeans(bean.getSchedule());
		}
		// The two buttons swap colours and backgrounds depending on whether the schedule has busy
		// days; orderButton is made visible only in the no-busy branch.
		if (!datePicker.hasBusy()) {
			longTermOrderButton.setTextColor(getResources().getColor(R.color.theme_orange));
			longTermOrderButton.setBackgroundResource(R.drawable.btn_white_round);
			orderButton.setTextColor(getResources().getColor(R.color.text_gray));
			orderButton.setBackgroundResource(R.drawable.btn_orange_light);
			orderButton.setVisibility(View.VISIBLE);
		} else {
			longTermOrderButton.setTextColor(getResources().getColor(R.color.text_gray));
			longTermOrderButton.setBackgroundResource(R.drawable.btn_orange_light);
			orderButton.setTextColor(getResources().getColor(R.color.theme_orange));
			orderButton.setBackgroundResource(R.drawable.btn_white_round);
		}

		/** 技能图标*/
		List<Integer> auntSkill = bean.getAuntSkill();
		// Skill codes 3 to 7 each add one icon, in that fixed order; other codes add nothing.
		// Icons are removed first so repeated responses do not stack duplicates. A null or empty
		// list hides the whole skill container instead.
		if (auntSkill != null && auntSkill.size() != 0) {
			skillIconLayout.removeAllViews();
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			if (auntSkill.contains(3)) {
				ImageView skillIcon = new ImageView(activity);
				skillIcon.setLayoutParams(params);
				skillIcon.setImageResource(R.drawable.icon_skill_old);
				skillIconLayout.addView(skillIcon);
			}
			if (auntSkill.contains(4)) {
				ImageView skillIcon = new ImageView(activity);
				skillIcon.setLayoutParams(params);
				skillIcon.setImageResource(R.drawable.icon_skill_maternity);
				skillIconLayout.addView(skillIcon);
			}
			if (auntSkill.contains(5)) {
				ImageView skillIcon = new ImageView(activity);
				skillIcon.setLayoutParams(params);
				skillIcon.setImageResource(R.drawable.icon_skill_month);
				skillIconLayout.addView(skillIcon);
			}
			if (auntSkill.contains(6)) {
				ImageView skillIcon = new ImageView(activity);
				skillIcon.setLayoutParams(params);
				skillIcon.setImageResource(R.drawable.icon_skill_yuyingshi);
				skillIconLayout.addView(skillIcon);
			}
			if (auntSkill.contains(7)) {
				ImageView skillIcon = new ImageView(activity);
				skillIcon.setLayoutParams(params);
				skillIcon.setImageResource(R.drawable.icon_skill_earlyeducation);
				skillIconLayout.addView(skillIcon);
			}
		} else {
			skillContainer.setVisibility(View.GONE);
		}

		auntName = bean.getName();
		nameText.setText(StringUtils.nullToEmpty(auntName));
		// The count is shown only for a non-empty string parsing to zero or more; otherwise
		// goodNumText keeps its previous text.
		if (!TextUtils.isEmpty(bean.getEvaluateGoodNum()) && Integer.parseInt(bean.getEvaluateGoodNum()) >= 0) {
			goodNumText.setText(String.format(getString(R.string.aunt_good_comment_count),
					StringUtils.nullToEmpty(bean.getEvaluateGoodNum())));
		}
		originText.setText(bean.getOrigin());
		classIcon.setVisibility(View.VISIBLE);
		// Classes 1, 2 and 3 pick an icon; any other value leaves the icon visible with whatever
		// image it already had.
		switch (bean.getAuntClass()) {
		case 1:
			classIcon.setImageResource(R.drawable.icon_aunt_diamond);
			break;
		case 2:
			classIcon.setImageResource(R.drawable.icon_aunt_gold);
			break;
		case 3:
			classIcon.setImageResource(R.drawable.icon_aunt_silver);
			break;
		default:
			break;
		}
		ageText.setText(bean.getAge() + getString(R.string.age_unit));
		if (tagAdapter == null) {
			tagAdapter = new EvaluateContentAdapter(activity, bean.getTag());
			tagGrid.setAdapter(tagAdapter);
		}

		// Example: the first load (loadType -1) with 10 comments leaves pageIndex 2 and comments
		// holding 10 items. With loadType 0 the list is cleared first, so it is replaced. An empty
		// page adds nothing, and with loadType 1 it shows the no-more-data toast.
		if (bean.getComment() != null && bean.getComment().size() > 0) {
			if (loadType == 0 && comments != null && comments.size() > 0) {
				comments.clear();
			}
			pageIndex++;
			comments.addAll(bean.getComment());
			if (commentAdapter == null) {
				commentAdapter = new AuntEvaluateAdapter(activity, comments);
				commentList.setAdapter(commentAdapter);
			} else {
				commentAdapter.setEvaluateList(comments);
			}
		} else if (loadType == 1) {
			ToastUtils.showToast(activity, R.string.no_more_data);
		}
		updateCommentView(historyClient);
	}

	/** 有评论时显示评论列表，否则显示空页面*/
	private void updateCommentView(List<HistoryClientBean> historyClients) {
		// The list is shown and load-more enabled only when comments exist, there is no history,
		// and the list is still GONE, so this runs at most once per hidden state.
		if (comments != null && comments.size() > 0) {
			if ((historyClients == null || historyClients.size() <= 0) && commentList != null
					&& commentList.getVisibility() == View.GONE) {
				commentList.setVisibility(View.VISIBLE);
				refreshLayout.setLoadMoreEnabled(true);
			}
		} else {
			// With no comments the whole pull layout is hidden and the no-evaluation stub is shown
			// in its place.
			refreshLayout.setVisibility(View.GONE);
			showErrorView(rootView, R.id.viewstub_no_aunt_evaluate_list, R.string.aunt_no_evaluate, 0);
		}
	}
	
	@Override
    public Response.Listener<String> buildRequest(int requestCode) {
        // requestCode is ignored; each call returns a new listener bound to this fragment.
        return new AuntMienDetailResponseListener(this);
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // loadType 1 makes callback append the new page without clearing and toast when the page
        // is empty.
        loadType = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Resetting pageIndex to 1 with loadType 0 makes callback replace comments with the
        // returned page.
        pageIndex = 1;
        loadType = 0;
        loadData();
    }
	/**
	 * 出单操作
	 */
	private void openDatePicker(int day, boolean isOrder) {
        com.umeng.analytics.MobclickAgent.onEvent(activity, "subscribe");
        // An existing date picker activity that is still running is finished unless its keepAlive
        // flag is set, so the new one opened below replaces it.
        if (AppApplication.datePickerActivity != null && !AppApplication.datePickerActivity.isFinishing() 
        		&& !((DatePickerActivity) AppApplication.datePickerActivity).keepAlive) {
            AppApplication.datePickerActivity.finish();
        }
        Intent intent = new Intent(activity, DatePickerActivity.class);
        intent.putExtra("auntID", StringUtils.nullToEmpty(auntId));
        intent.putExtra("selectDay", day);
        intent.putExtra("isOrder", isOrder);
        intent.putExtra("hasChosen", true);

        startActivity(intent);
    }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.button_back:
			activity.finish();
			break;
		case R.id.call_service:
			CallDialogHelper.callPhone(activity, AppConstants.hotline);
			break;
		case R.id.Button01: // 预定
		    openDatePicker(0, true);
			break;
		case R.id.button_liveInOrder:
			// Copies fields from auntBean, so this branch depends on callback having stored a
			// detail; the class is passed on as a String.
			MainAuntListBean mainAuntListBean = new MainAuntListBean();
	        mainAuntListBean.setAuntAge(auntBean.getAge());
	        mainAuntListBean.setAuntOrigin(auntBean.getOrigin());
	        mainAuntListBean.setAuntID(auntId);
	        mainAuntListBean.setAuntName(auntBean.getName());
	        mainAuntListBean.setAuntSkill(auntBean.getAuntSkill());
	        mainAuntListBean.setAuntClass(auntBean.getAuntClass()+"");
	        Intent intent = new Intent(activity,LongTermOrderActivity.class);
	        intent.putExtra("mainAuntListBean", mainAuntListBean);
	        startActivity(intent);
			break;

		case R.id.Button_more: // 查看更多
			// Reveals the expanded area, hides the link, turns load-more on and resets the pull
			// state before posting the expand task.
			moreLayout.setVisibility(View.VISIBLE);
			moreText.setVisibility(View.GONE);
			refreshLayout.setLoadMoreEnabled(true);
			refreshLayout.resetState();
			expandHandler.post(expandRunnable);
			break;

		default:
			break;
		}
	}
	
	@Override
    public void onDestroy() {
        // Pending requests are cancelled before the base teardown so no response reaches callback
        // after views are gone.
        cancelRequests();
        super.onDestroy();
    }

    /**
     * 取消本页的网络请求
     */
    public void cancelRequests() {
        RequestManager.getInstance().cancelRequest(requestTag);
    }
    
    @Override
    public void onDateSelected(int day) {
        // A date chosen in the inline picker opens the date picker at that day with isOrder false,
        // while the order button passes day 0 with isOrder true.
        openDatePicker(day, false);
    }

}
