/*
 * Shows the aunt chosen in the hosting DatePickerActivity, with her name, avatar, class icon and
 * price against the budget. It also shows a slide-in panel that lists either nearby aunts, fetched
 * page by page, or previously used aunts taken from the activity. onReload binds the views, reads
 * the community location, builds one adapter per list and sends the first nearby request, whose
 * result reaches onNeighborResult through NeighborResponseListener. Picks made in
 * AuntSelectClickListener are written back to activity.currentAunt, and refresh() reads that value
 * again. usedMode and the panel's visibility decide which adapter and which empty views show.
 */
package com.jaldevik.clienthousekeeping.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.adapter.NearAuntListAdapter;
import com.jaldevik.clienthousekeeping.adapter.SelectTimeAuntAdapter;
import com.jaldevik.clienthousekeeping.activity.AuntMienDetailActivity;
import com.jaldevik.clienthousekeeping.activity.DatePickerActivity;
import com.jaldevik.clienthousekeeping.activity.PickerServiceAddressActivity;
import com.jaldevik.clienthousekeeping.activity.dialog.CallServiceDialogActivity;
import com.jaldevik.clienthousekeeping.activity.dialog.LoginDialogActivity;
import com.jaldevik.clienthousekeeping.base.BaseFragment;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.NeighborBean;
import com.jaldevik.clienthousekeeping.entity.NeighborBestAuntBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.entity.SelectTimeAuntBean;
import com.jaldevik.clienthousekeeping.entity.SelectTimeAuntInfoBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.AssessDataCache;
import com.jaldevik.clienthousekeeping.request.ImageHelper;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;
import com.jaldevik.clienthousekeeping.request.StringUtils;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.request.UpdateHelper;
import com.jaldevik.clienthousekeeping.prefs.ClientPrefs;
import com.jaldevik.clienthousekeeping.widget.CustomLayout;
import com.jaldevik.clienthousekeeping.widget.VisibilityListener;
import com.jaldevik.clienthousekeeping.widget.pulltorefresh.PullToRefreshLayout;
import com.jaldevik.clienthousekeeping.widget.pulltorefresh.PullableListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 选择时间的 保姆列表 Fragment
 * 
 */
public class SelectTimeAuntFragment extends BaseFragment implements View.OnTouchListener,
		AdapterView.OnItemClickListener, VisibilityListener {

	/**
	 * Tags every request sent by loadAunts so that onDestroy can cancel those still pending.
	 */
	private static final String TAG = SelectTimeAuntFragment.class.getSimpleName();
	private RelativeLayout nearAuntButton, usedAuntButton, withinBudgetBox;
	private Animation slideInAnim, slideOutAnim;
	private TextView addressText, auntNameText, actionText, unsupportedText, unavailableText,
			serviceCountText, currentPriceText, strikePriceText, fullPriceText, loginHintText, dateText;
	private Button closeButton;
	private ImageView auntClassIcon;
	private LinearLayout usedEmptyLayout, overPriceLayout, noAuntLayout, timeLayout, headerLayout,
			noCommunityLayout, noLocationLayout;
	private PullableListView listView;
	private SelectTimeAuntBean selectedAunt;
	/**
	 * Static, so all instances share one value; loadSelectedAunt sets it and getSelectedSchedule
	 * uses it as an index into the aunt's schedule.
	 */
	private static int dayIndex;
	/**
	 * The activity's historyAunts list itself, assigned in onReload without copying; the used-aunt
	 * adapter and onItemClick read it.
	 */
	List<SelectTimeAuntBean> aunts;
	/**
	 * Nearby aunts gathered across pages: onNeighborResult appends to it and onAddressChanged
	 * clears it.
	 */
	List<NeighborBestAuntBean> neighborAunts;
	NearAuntListAdapter nearAdapter;
	SelectTimeAuntAdapter usedAdapter;
	private ClientInfoBean clientInfo;
	private String communityName;
	String communityLng, communityLat, communityId;
	private View rootView;
	private ImageView loadingImage;

	ImageView auntAvatar;
	ViewStub emptyStub;

	/**
	 * reloaded becomes true once onReload has finished. usedMode is true while the panel lists
	 * previously used aunts rather than nearby ones.
	 */
	boolean reloaded, usedMode;
	/**
	 * pageNumber starts at 1 in onReload and on each address change, and grows by one per
	 * non-empty page. loadMoreFlag becomes 1 once a pull-up load starts, and only onReload sets it
	 * back to 0.
	 */
	int pageNumber, loadMoreFlag;
	PullToRefreshLayout panelRefreshLayout;
	CustomLayout panelLayout;
	/**
	 * Set in onReload by casting getActivity(), so any other host activity throws
	 * ClassCastException there.
	 */
	DatePickerActivity activity;

	/**
	 * One listener instance shared by both adapters, so a pick from either list is handled the
	 * same way.
	 */
	View.OnClickListener itemClickListener = new AuntSelectClickListener(this);

	public static void setDayIndex(int index) {
		dayIndex = index;
	}

	public static int getDayIndex() {
		return dayIndex;
	}

	/**
	 * Handles a parsed nearby-aunts response, and does nothing unless the bean carries an object.
	 * A non-empty page is appended and pageNumber advanced; e.g. 10 aunts on page 1 leave 10 in
	 * the list and pageNumber at 2. Views are touched only while the panel is open on the nearby
	 * list, so a page that arrives during the used list waits for showNearAunts.
	 */
	final void onNeighborResult(ResultBean bean) {
		if (bean != null && bean.getObject() != null) {
			bean.isSuccess();
			// The object must be a NeighborBean; any other type throws ClassCastException.
			List<NeighborBestAuntBean> data = ((NeighborBean) bean.getObject()).getData();
			if (data != null && data.size() > 0) {
				neighborAunts.addAll(data);
				pageNumber++;
				if (!usedMode && panelLayout.getVisibility() == View.VISIBLE) {
					updateLayoutVisibility();
					emptyStub.setVisibility(View.GONE);
					nearAdapter.setAuntList(neighborAunts);
				}
			} else if (loadMoreFlag == 1) {
				ToastUtils.showToast(activity, R.string.no_more_coupan);
			}
			// Ends the layout's load-more state only while the nearby list it belongs to is on
			// screen.
			if (!usedMode && panelLayout.getVisibility() == View.VISIBLE
					&& panelRefreshLayout.getVisibility() == View.VISIBLE && loadMoreFlag == 1) {
				panelRefreshLayout.loadMoreFinish(0);
			}
		}
	}

	final void hideNoMoreView() {
		if (panelRefreshLayout.footerView != null && panelRefreshLayout.footerView.getVisibility() == View.VISIBLE)
			panelRefreshLayout.footerView.setVisibility(View.GONE);
	}

	/**
	 * Shows at most one price state for the selected aunt. Every state view is hidden and the icon
	 * cleared first, so nothing from an earlier aunt lingers; with no aunt, all of them stay
	 * hidden.
	 */
	private void updatePriceView() {
		AppApplication.getInstance(getActivity());
		boolean loggedIn = AppApplication.isLoggedIn();
		noAuntLayout.setVisibility(View.GONE);
		unavailableText.setVisibility(View.GONE);
		unsupportedText.setVisibility(View.GONE);
		withinBudgetBox.setVisibility(View.GONE);
		overPriceLayout.setVisibility(View.GONE);
		auntClassIcon.setImageResource(0);
		if (selectedAunt != null && !TextUtils.isEmpty(selectedAunt.getAuntClass())) {
			// The class must parse as an integer; 1 to 3 map to icons, and any other number leaves
			// the icon empty.
			switch (Integer.parseInt(selectedAunt.getAuntClass())) {
				case 1:
					auntClassIcon.setImageResource(R.drawable.mbm_dili);
					break;
				case 2:
					auntClassIcon.setImageResource(R.drawable.mbm_baiyin);
					break;
				case 3:
					auntClassIcon.setImageResource(R.drawable.mbm_huangjin);
					break;
				default:
					break;
			}
		}
		if (selectedAunt != null) {
			// The ID "0" is set apart from the others: a logged-out user sees the no-aunt layout,
			// and a logged-in user sees the unavailable text. The ID must be non-null, and so must
			// the position of any other aunt.
			if (!loggedIn && selectedAunt.getAuntID().equals("0")) {
				noAuntLayout.setVisibility(View.VISIBLE);
			} else if (selectedAunt.getAuntID().equals("0")) {
				unavailableText.setVisibility(View.VISIBLE);
			} else {
				// Only positions "1" and "2" get a price; any other position shows the unsupported
				// text.
				if (!selectedAunt.getPosition().equals("1") && !selectedAunt.getPosition().equals("2")) {
					unsupportedText.setVisibility(View.VISIBLE);
				} else {
					// Price and budget stay 0 when the price string is empty or the cache is
					// missing, and both are truncated to int for display. For example, price 80
					// with budget 100 shows the within-budget box with "100". Price 120 with
					// budget 99.9 shows "99" beside a struck-through "120".
					double price = 0, budget = 0;
					if (!TextUtils.isEmpty(selectedAunt.getCurrentPrice()))
						price = Double.parseDouble(selectedAunt.getCurrentPrice());
					if (AssessDataCache.getInstance(getActivity()) != null)
						budget = AssessDataCache.getUnitPrice();
					if (price <= budget) {
						withinBudgetBox.setVisibility(View.VISIBLE);
						String priceText = new StringBuilder(String.valueOf(((int) budget)))
								.append(getString(R.string.price_tag)).toString();
						currentPriceText.setText(priceText);
					} else {
						overPriceLayout.setVisibility(View.VISIBLE);
						fullPriceText.setText(new StringBuilder(String.valueOf(((int) budget))).append(
								getString(R.string.price_tag)).toString());
						strikePriceText.setText(new StringBuilder(String.valueOf(((int) price))).append(
								getString(R.string.price_tag)).toString());
						// setFlags replaces the paint's flags, so strike-through is set together
						// with anti-aliasing rather than added to the existing flags.
						strikePriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
					}
				}
			}
		}
	}

	/**
	 * In used mode the list shows only to a logged-in user; anyone else sees the used-empty
	 * layout. In nearby mode, an empty community latitude combined with an app latitude of exactly
	 * 0 shows only the no-location layout. Otherwise the list and the no-community layout both
	 * show.
	 */
	final void updateLayoutVisibility() {
		if (usedMode) {
			AppApplication.getInstance(activity);
			if (AppApplication.isLoggedIn()) {
				panelRefreshLayout.setVisibility(View.VISIBLE);
				usedEmptyLayout.setVisibility(View.GONE);
			} else {
				panelRefreshLayout.setVisibility(View.GONE);
				usedEmptyLayout.setVisibility(View.VISIBLE);
			}
			noCommunityLayout.setVisibility(View.GONE);
			noLocationLayout.setVisibility(View.GONE);
		} else {
			if (TextUtils.isEmpty(communityLat) && AppApplication.latitude == 0) {
				panelRefreshLayout.setVisibility(View.GONE);
				noCommunityLayout.setVisibility(View.GONE);
				noLocationLayout.setVisibility(View.VISIBLE);
			} else {
				panelRefreshLayout.setVisibility(View.VISIBLE);
				noCommunityLayout.setVisibility(View.VISIBLE);
				noLocationLayout.setVisibility(View.GONE);
			}
			usedEmptyLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Sends one nearby-aunts request whose response goes through NeighborResponseListener to
	 * onNeighborResult; the retry listener gets mode -1.
	 */
	private void loadAunts() {
		ParamsRequest request = new ParamsRequest(this, buildRequest(0), createRetryListener(activity,
				-1));
		RequestManager.getInstance().sendRequest(true, TAG, request);
	}

	/**
	 * The day comes from the "selectDay" argument once the activity has a choice, otherwise from
	 * the clock: 16:59 gives 0 and 17:00 gives 1. Any exception, such as missing arguments, is
	 * printed and skips the rest, so selectedAunt keeps its old value.
	 */
	private void loadSelectedAunt() {
		try {
			Calendar calendar = Calendar.getInstance();
			if (activity.hasChosen)
				dayIndex = getArguments().getInt("selectDay");
			else {
				if (calendar.get(Calendar.HOUR_OF_DAY) >= 17)
					dayIndex = 1;
				else
					dayIndex = 0;
			}
			selectedAunt = activity.currentAunt;
			actionText.setOnClickListener(this);
			timeLayout.setOnClickListener(this);
			if (selectedAunt != null) {
				String auntId = selectedAunt.getAuntID();
				String auntName = selectedAunt.getAuntName();
				try {
					// ID "0" gets a fixed drawable, while other IDs load the image asynchronously
					// through BitmapLoadListener. An OutOfMemoryError is printed and leaves the
					// rest of the header unset.
					String url = ImageHelper.getUpperBodyImageUrl(activity, auntId);
					if (auntName != null)
						auntNameText.setText(auntName);
					if (auntId != null) {
						if (auntId.equals("0"))
							auntAvatar.setImageResource(R.drawable.mrtx_buchongbaomu);
						else {
							RequestManager.getInstance();
							RequestManager.getImageLoader().get(url, new BitmapLoadListener(this));
						}
					}
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Converts dp to pixels for the list's refresh layout and truncates any fraction; e.g. 280 at
	 * density 1.5 gives 420.
	 */
	private void setListHeight(int height) {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		ViewGroup.LayoutParams params = panelRefreshLayout.getLayoutParams();
		params.height = (int) (displayMetrics.density * height);
		panelRefreshLayout.setLayoutParams(params);
	}

	@Override
	public final com.android.volley.Response.Listener<String> buildRequest(int type) {
		return new NeighborResponseListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_select_time_aunt, container, false);
		onReload();
		return rootView;
	}

	@Override
	public void onDestroy() {
		RequestManager.getInstance().cancelRequest(TAG);
		super.onDestroy();
	}

	/**
	 * The order of steps matters. activity must be set before loadSelectedAunt reads hasChosen and
	 * currentAunt. The views must exist before updatePriceView writes them. neighborAunts must
	 * exist before loadAunts, whose response appends to it.
	 */
	@Override
	public final void onReload() {
		pageNumber = 1;
		loadMoreFlag = 0;
		emptyStub = (ViewStub) rootView.findViewById(R.id.ll_viewStub);
		// The empty view is inflated once here and afterwards only shown or hidden; loadingImage
		// lives inside it.
		emptyStub.inflate();
		loadingImage = (ImageView) emptyStub.findViewById(R.id.iv_assess_loading);
		usedEmptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_history_empty);
		noLocationLayout = (LinearLayout) rootView.findViewById(R.id.ll_no_location);
		loginHintText = (TextView) rootView.findViewById(R.id.tv_login_arrow);
		dateText = (TextView) rootView.findViewById(R.id.tv_choise_home);
		dateText.setOnClickListener(this);
		loginHintText.setOnClickListener(this);
		loginHintText.setText(StringUtils.highlight(loginHintText.getText(), 0, 2,
				getResources().getColor(R.color.mbm_profile_money_highlight)));
		dateText.setText(StringUtils.highlight(dateText.getText(), 6, 10,
				getResources().getColor(R.color.mbm_profile_money_highlight)));
		slideInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.panel_slide_in);
		slideOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.panel_slide_out);
		activity = (DatePickerActivity) getActivity();
		headerLayout = (LinearLayout) rootView.findViewById(R.id.ll_time_header);
		panelRefreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.refresh_view2);
		listView = (PullableListView) rootView.findViewById(R.id.mListView2);
		listView.setOnItemClickListener(this);
		listView.enableLoadMore();
		panelRefreshLayout.setBackCallback(this);
		serviceCountText = (TextView) rootView.findViewById(R.id.tv_total_service_times2);
		auntClassIcon = (ImageView) rootView.findViewById(R.id.iv_aunt_class2);
		actionText = (TextView) rootView.findViewById(R.id.tv_date_action2);
		actionText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		auntAvatar = (ImageView) rootView.findViewById(R.id.iv_auntAvatar2);
		nearAuntButton = (RelativeLayout) rootView.findViewById(R.id.rl_near_choose2);
		nearAuntButton.setOnClickListener(this);
		usedAuntButton = (RelativeLayout) rootView.findViewById(R.id.rl_history_choose2);
		usedAuntButton.setOnClickListener(this);
		rootView.setOnTouchListener(this);
		addressText = (TextView) rootView.findViewById(R.id.tv_choise_home3);
		panelLayout = (CustomLayout) rootView.findViewById(R.id.rl_choose_panel2);
		panelLayout.setVisibilityListener(this);
		timeLayout = (LinearLayout) rootView.findViewById(R.id.rl_toggle_layout2);
		noCommunityLayout = (LinearLayout) rootView.findViewById(R.id.ll_no_community);
		noCommunityLayout.setOnClickListener(this);
		auntNameText = (TextView) rootView.findViewById(R.id.tv_aunt_name2);
		unavailableText = (TextView) rootView.findViewById(R.id.tv_price_tag);
		unsupportedText = (TextView) rootView.findViewById(R.id.tv_aunt_unsupported);
		noAuntLayout = (LinearLayout) rootView.findViewById(R.id.ll_no_aunt);
		overPriceLayout = (LinearLayout) rootView.findViewById(R.id.ll_over_price2);
		withinBudgetBox = (RelativeLayout) rootView.findViewById(R.id.rl_within_budget2);
		currentPriceText = (TextView) rootView.findViewById(R.id.tv_within_price2);
		strikePriceText = (TextView) rootView.findViewById(R.id.tv_strike_price2);
		fullPriceText = (TextView) rootView.findViewById(R.id.tv_full_price2);
		closeButton = (Button) rootView.findViewById(R.id.buttonPanelClose2);
		closeButton.setOnClickListener(this);
		ClientPrefs.getInstance(activity);
		clientInfo = ClientPrefs.getClientInfo();
		communityLng = clientInfo.getCommunityLng();
		communityLat = clientInfo.getCommunityLat();
		communityName = clientInfo.getCommunityName();
		communityId = clientInfo.getCommunityID();
		// Without a saved community ID or latitude, the app's current coordinates are used
		// instead. The resulting latitude string is never empty, so updateLayoutVisibility's
		// no-location branch then does not apply.
		if (TextUtils.isEmpty(communityId) && TextUtils.isEmpty(communityLat)) {
			communityLat = new StringBuilder(String.valueOf(AppApplication.latitude)).toString();
			communityLng = new StringBuilder(String.valueOf(AppApplication.longitude)).toString();
		}
		loadSelectedAunt();
		updatePriceView();
		addressText.setText(StringUtils.nullToEmpty(communityName));
		reloaded = true;
		// Both adapters start from the same selected ID, which is "" when no aunt is chosen.
		aunts = activity.historyAunts;
		String selectedId = selectedAunt == null ? "" : selectedAunt.getAuntID();
		usedAdapter = new SelectTimeAuntAdapter(aunts, activity, selectedId, itemClickListener);
		neighborAunts = new ArrayList<NeighborBestAuntBean>();
		nearAdapter = new NearAuntListAdapter(neighborAunts, activity, selectedId, itemClickListener);
		loadAunts();
	}

	/**
	 * Routes clicks by view ID for the views that onReload and loadSelectedAunt registered this
	 * fragment on.
	 */
	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.tv_date_action2:
				// The action text's current label decides the target. If it reads the set-aunt
				// string, the call-service dialog opens with the aunt's name and ID ("" if none);
				// otherwise the login dialog opens.
				if (actionText.getText().toString().trim().equals(getString(R.string.set_aunt))) {
					com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "callService");
					intent = new Intent(getActivity(), CallServiceDialogActivity.class);
					intent.putExtra("auntName", auntNameText.getText().toString());
					intent.putExtra("auntID", getAuntId());
					startActivity(intent);
				} else
					NavigationUtils.startActivity(getActivity(), LoginDialogActivity.class);
				break;
			case R.id.tv_choise_home:
				openAddressPicker();
				break;
			case R.id.tv_login_arrow:
				NavigationUtils.startActivity(getActivity(), LoginDialogActivity.class);
				break;
			case R.id.ll_no_community:
				openAddressPicker();
				break;
			case R.id.rl_near_choose2:// 附近保姆
				UpdateHelper.onEvent(activity, "Timer_nearAunt");
				showNearAunts();
				com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "selectAunt");
				break;
			case R.id.rl_history_choose2:// 使用过保姆
				// Switches the panel to used aunts: the empty view and the footer are hidden and
				// the list gets 200 dp. usedMode is set before updateLayoutVisibility because that
				// method branches on it. Pulling is off because this list comes from the activity,
				// not from requests.
				if (emptyStub.getVisibility() == View.VISIBLE)
					emptyStub.setVisibility(View.GONE);
				UpdateHelper.onEvent(activity, "Timer_usedAunt");
				setListHeight(200);
				if (panelRefreshLayout != null) {
					if (panelRefreshLayout.footerView != null && panelRefreshLayout.footerView.getVisibility() == View.VISIBLE)
						panelRefreshLayout.footerView.setVisibility(View.GONE);
				}
				usedMode = true;
				if (panelLayout.getVisibility() != View.VISIBLE)
					panelLayout.setVisibility(View.VISIBLE);
				updateLayoutVisibility();
				panelRefreshLayout.setPullEnabled(false);
				listView.setAdapter(usedAdapter);
				usedAdapter.setAuntList(aunts);
				break;
			case R.id.buttonPanelClose2:// 关闭面板
				panelLayout.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * Switches the panel to the nearby list at 280 dp with pulling on, clearing usedMode before
	 * updateLayoutVisibility reads it. Loaded aunts, or a call made before onReload ends, go
	 * straight to the adapter. An empty list after onReload shows the empty view with its loading
	 * animation, which onNeighborResult hides once a page arrives.
	 */
	public final void showNearAunts() {
		setListHeight(280);
		usedMode = false;
		panelRefreshLayout.setPullEnabled(true);
		if (panelLayout.getVisibility() != View.VISIBLE)
			panelLayout.setVisibility(View.VISIBLE);
		updateLayoutVisibility();
		listView.setAdapter(nearAdapter);
		if ((neighborAunts != null && neighborAunts.size() > 0) || !reloaded) {
			if (neighborAunts != null && neighborAunts.size() > 0)
				emptyStub.setVisibility(View.GONE);
			nearAdapter.setAuntList(neighborAunts);
		} else {
			emptyStub.setVisibility(View.VISIBLE);
			if (!usedMode) {
				if (panelLayout.getVisibility() == View.VISIBLE) {
					if (loadingImage != null) {
						AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getDrawable();
						if (animationDrawable != null)
							animationDrawable.start();
					}
				}
			}
		}
		// Uses an empty ID when no aunt has been chosen yet.
		nearAdapter.setSelectedId(getAuntId());
	}

	/**
	 * Applies a newly picked address: the community ID is cleared, the new coordinates are kept,
	 * and paging restarts at 1 with an empty list. loadMoreFlag is not reset, so after an earlier
	 * pull-up an empty result here also shows the no-more toast.
	 */
	public final void onAddressChanged(String address, String lng, String lat) {
		communityId = "";
		communityLat = lat;
		communityLng = lng;
		addressText.setText(address);
		pageNumber = 1;
		neighborAunts.clear();
		if (!usedMode) {
			if (panelLayout.getVisibility() == View.VISIBLE) {
				nearAdapter.setAuntList(neighborAunts);
				emptyStub.setVisibility(View.VISIBLE);
			}
		}
		loadAunts();
	}

	/**
	 * pageNumber is not changed here; it advances only when a non-empty page arrives.
	 */
	@Override
	public final void onRefreshStart() {
		loadMoreFlag = 1;
		loadAunts();
	}

	private void openAddressPicker() {
		Intent intent = new Intent(activity, PickerServiceAddressActivity.class);
		intent.putExtra("isDate", true);
		startActivity(intent);
	}

	/**
	 * While the panel is open, ACTION_DOWN closes it and is consumed, as are move and up. Once the
	 * panel is gone, later events return false at the first check and pass on.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (panelLayout.getVisibility() == View.GONE)
			return false;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				panelLayout.setVisibility(View.GONE);
				break;
			case MotionEvent.ACTION_UP:
				break;
			case MotionEvent.ACTION_MOVE:
				break;
			default:
				return false;
		}
		return true;
	}

	/**
	 * Both branches hide the action text. For ID "0" the text depends on the service number: 0
	 * gives the nearby string, 1 the first chosen-aunt string, and any other number, such as 3,
	 * the second. Any other ID, including "" when no aunt is chosen, gives the already-chosen
	 * string.
	 */
	public final void updateServiceCount() {
		if (getAuntId().equals("0")) {
			actionText.setVisibility(View.GONE);
			int serviceCount = 0;
			if (selectedAunt != null)
				serviceCount = selectedAunt.getServiceNumber();
			serviceCountText.setText(getAuntId().equals("0") ? (serviceCount == 0 ? R.string.nearby_aunts
					: (serviceCount == 1 ? R.string.auntchosen_whenchose_alreadychosenaunt_num1
							: R.string.auntchosen_whenchose_alreadychosenaunt_num2)) : R.string.nearby_aunts);
		} else {
			actionText.setVisibility(View.GONE);
			serviceCountText.setText(R.string.aunt_already_chosen);
		}
	}

	/**
	 * Opens the detail screen for a tapped aunt. A nearby row passes neighborAunts as it is. A
	 * used row passes a new list holding only the IDs of used aunts, skipping null and "0". A null
	 * ID, ID "0" or an unknown row type opens nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long idx) {
		String auntId = null;
		Object object = adapterView.getItemAtPosition(position);
		UpdateHelper.onEvent(activity, "Timer_AuntDetail");
		List<NeighborBestAuntBean> beans = null;
		if (object instanceof NeighborBestAuntBean) {
			auntId = ((NeighborBestAuntBean) object).getId();
			beans = neighborAunts;
		} else if (object instanceof SelectTimeAuntBean) {
			auntId = ((SelectTimeAuntBean) object).getAuntID();
			beans = new ArrayList<NeighborBestAuntBean>();
			for (SelectTimeAuntBean bean : aunts) {
				String id = bean.getAuntID();
				if (id != null && !id.equals("0")) {
					NeighborBestAuntBean mienBean = new NeighborBestAuntBean();
					mienBean.setId(id);
					beans.add(mienBean);
				}
			}
		}
		if (auntId != null && !auntId.equals("0")) {
			Intent intent = new Intent(activity, AuntMienDetailActivity.class);
			intent.putExtra("auntID", auntId);
			intent.putExtra("position", position);
			intent.putExtra("NeighborBestAuntBeans", (Serializable) beans);
			startActivity(intent);
		}
	}

	/**
	 * Panel visibility callback: VISIBLE sets one background and slides the panel in, GONE slides
	 * it out and sets the other background, and INVISIBLE is ignored.
	 */
	@Override
	public final void onSlide(int visibility) {
		switch (visibility) {
			case View.VISIBLE:
				rootView.setBackgroundResource(R.color.service_dropdown_livehome);
				panelLayout.startAnimation(slideInAnim);
				break;
			case View.GONE:
				panelLayout.startAnimation(slideOutAnim);
				rootView.setBackgroundResource(R.color.service_dropdown_border2);
				break;
		}
	}

	/**
	 * Re-reads activity.currentAunt, which AuntSelectClickListener updates, then redraws the
	 * header and price.
	 */
	public final void refresh() {
		loadSelectedAunt();
		updatePriceView();
	}

	/**
	 * 获取已选保姆
	 */
	public final SelectTimeAuntBean getSelectedAunt() {
		return selectedAunt;
	}

	/**
	 * Never returns null; with no aunt, no schedule or too few days it returns a blank bean. E.g.
	 * a one-day schedule with dayIndex 1 gives 0 < 1, so the bean is blank. dayIndex must not be
	 * negative.
	 */
	public final SelectTimeAuntInfoBean getSelectedSchedule() {
		SelectTimeAuntInfoBean day;
		if (selectedAunt == null || selectedAunt.getSchedule() == null
				|| selectedAunt.getSchedule().size() - 1 < dayIndex)
			day = new SelectTimeAuntInfoBean();
		else
			day = selectedAunt.getSchedule().get(dayIndex);
		return day;
	}

	/**
	 * Never returns null, "" standing for no aunt or no ID, so callers can call equals on the
	 * result directly.
	 */
	public final String getAuntId() {
		return selectedAunt == null || selectedAunt.getAuntID() == null ? "" : selectedAunt.getAuntID();
	}
}
