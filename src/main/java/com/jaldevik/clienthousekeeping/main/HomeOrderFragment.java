/*
 * Home screen whose scrolling list is filled only after the aunt-list request returns.
 * onCreateView inflates the layout and calls onReload, which makes the dialogs, inflates the
 * detached banner and footer and requests the history list; then the list request is sent. Replies
 * reach HomeResponseListener, whose responseType (0 list, 1 history, 2 rematch, 3 renew) is set by
 * buildRequest. Row messages handled by HomeOrderFragmentHandler store the pending ids that the
 * rematch and renew requests send from onClick, and requests tagged "OrderMainFragment" are
 * cancelled in onDestroy.
 */
package com.jaldevik.clienthousekeeping.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.adapter.MainListAdapter;
import com.jaldevik.clienthousekeeping.activity.AuntMienActivity;
import com.jaldevik.clienthousekeeping.activity.ContactServiceActivity;
import com.jaldevik.clienthousekeeping.activity.DatePickerActivity;
import com.jaldevik.clienthousekeeping.activity.InfantCareOrderActivity;
import com.jaldevik.clienthousekeeping.activity.NannyOrderActivity;
import com.jaldevik.clienthousekeeping.activity.OrderDetailActivity;
import com.jaldevik.clienthousekeeping.base.BaseFragment;
import com.jaldevik.clienthousekeeping.dialog.ActionSheetDialog;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;
import com.jaldevik.clienthousekeeping.dialog.MessageDialog;
import com.jaldevik.clienthousekeeping.dialog.RadioChoiceDialog;
import com.jaldevik.clienthousekeeping.entity.MainAuntListBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;
import com.jaldevik.clienthousekeeping.request.UpdateHelper;
import com.jaldevik.clienthousekeeping.widget.LinearLayoutForListView;
import com.jaldevik.clienthousekeeping.widget.MyScrollView;
import com.jaldevik.clienthousekeeping.widget.OnActionListener;

import java.util.ArrayList;
import java.util.List;

public final class HomeOrderFragment extends BaseFragment implements
		OnPageChangeListener, OnActionListener {

	/**
	 * Set only when the host activity is a MainActivity; otherwise it stays null and is still
	 * handed to the dialogs and intents.
	 */
	MainActivity mainActivity;
	MyScrollView scrollView;
	LinearLayout auntListContainer;
	private LinearLayout actionContainer;
	/**
	 * Lives inside footerView; the type-1 reply fills it with an AuntDateAdapter.
	 */
	LinearLayoutForListView historyList;
	/**
	 * Detached footer with the change-aunt button, the aunt-mien button and the history list; it
	 * is added below the rows only when the list has entries.
	 */
	View footerView;
	private View headerView;
	ViewPager bannerPager;
	/**
	 * Rebuilt on each successful list load; its rows are copied into auntListContainer one by one
	 * instead of being shown in a ListView.
	 */
	MainListAdapter auntAdapter;
	private Button auntMienButton;
	ImageButton changeAuntButton;
	/**
	 * Opened by message what 1; its left button sends the rematch request for pendingCancelId.
	 */
	MessageDialog cancelDialog;
	/**
	 * Opened by message what 2; its renew button sends OrderSubmitRequest with the selected amount
	 * for pendingOrderId.
	 */
	RadioChoiceDialog renewDialog;
	LoadingDialog loadingDialog;
	private ActionSheetDialog changeAuntDialog;

	View bannerView;
	private View rootView;
	/**
	 * Written by HomeOrderFragmentHandler when a dialog opens and read in onClick when its button
	 * is tapped.
	 */
	String pendingCancelId;
	String pendingOrderId;
	private int pageIndex = 1;
	/**
	 * Shared with MainListAdapter and cleared, then refilled in place by the list reply, so the
	 * adapter and the fragment see the same entries.
	 */
	List<MainAuntListBean> auntList = new ArrayList<MainAuntListBean>();
	/**
	 * HomePagerAdapter uses the length as its page count and each entry as that page's image.
	 */
	int[] bannerImages = new int[] { R.drawable.top_banner1,
			R.drawable.top_banner2, R.drawable.top_banner3 };
	/**
	 * While false, onCreateView shows the loading overlay over main_content.
	 */
	private boolean loaded = false;
	/**
	 * Passed to MainListAdapter; the messages it gets open the cancel or renew dialog.
	 */
	Handler handler = new HomeOrderFragmentHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Must come before onReload, which looks up its views inside rootView.
		rootView = inflater.inflate(R.layout.fragment_home_order, container,
				false);
		onReload();
		if (!loaded) {
			showLoading(rootView, R.id.main_content);
		}
		// Tagged "OrderMainFragment" so onDestroy can cancel it; its listener has responseType 0
		// and its errors go to createNetListener.
		RequestManager.getInstance().sendRequest(true, "OrderMainFragment",
				new HomeDataRequest(this, buildRequest(0),
						createNetListener(true, getActivity())));
		return rootView;
	}

	@Override
	public void onReload() {
		super.onReload();
		UpdateHelper.onEvent(getActivity(), "Home_old");
		if (getActivity() instanceof MainActivity) {
			mainActivity = (MainActivity) getActivity();
		}
		// Recreated on each reload with this fragment as their click listener, so their buttons
		// land in onClick.
		cancelDialog = new MessageDialog(mainActivity, this);
		renewDialog = new RadioChoiceDialog(mainActivity, this);
		changeAuntDialog = new ActionSheetDialog(mainActivity, this);
		loadingDialog = new LoadingDialog(mainActivity);
		scrollView = (MyScrollView) rootView
				.findViewById(R.id.main_scroll_view);
		auntListContainer = (LinearLayout) rootView
				.findViewById(R.id.home_order_list);
		LayoutInflater inflater = LayoutInflater.from(mainActivity);
		// Inflated with a null parent, so they stay detached until added; the banner, the rows and
		// the footer are added only after the list loads.
		bannerView = inflater.inflate(R.layout.main_banner, null);
		bannerPager = (ViewPager) bannerView
				.findViewById(R.id.main_banner_pager);
		bannerPager.setOnPageChangeListener(this);
		footerView = inflater.inflate(R.layout.main_list_footer, null);
		changeAuntButton = (ImageButton) footerView
				.findViewById(R.id.get_more_aunt);
		headerView = footerView.findViewById(R.id.history_header);
		actionContainer = (LinearLayout) footerView
				.findViewById(R.id.history_action_container);
		historyList = (LinearLayoutForListView) footerView
				.findViewById(R.id.aunt_date_list);
		changeAuntButton.setOnClickListener(this);
		auntMienButton = (Button) footerView.findViewById(R.id.aunt_mian_btn);
		auntMienButton.setOnClickListener(this);
		// The history request runs only with a MainActivity host; its failures go to
		// EmptyErrorListener, and its tag is DatePickerActivity's class name, not
		// "OrderMainFragment", so onDestroy does not cancel it.
		if (mainActivity != null) {
			RequestManager.getInstance().sendRequest(true,
					DatePickerActivity.class.getName(),
					new RecommendListRequest(this, buildRequest(1),
							new EmptyErrorListener(this)));
		}
	}

	@Override
	public void onDestroy() {
		// Cancels the requests sent with the "OrderMainFragment" tag: the list, rematch and renew
		// requests.
		RequestManager.getInstance().cancelRequest("OrderMainFragment");
		super.onDestroy();
	}

	@Override
	public void onPageSelected(int position) {
		// Reports the "Old_AD" event each time a banner page becomes selected.
		UpdateHelper.onEvent(mainActivity, "Old_AD");
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onClick(View view) {
		// Runs the base handling first, then routes by view id; the ids come from the footer, the
		// contact row and the three dialogs, which all use this fragment as their listener.
		super.onClick(view);
		switch (view.getId()) {
		case R.id.get_more_aunt:
			UpdateHelper.onEvent(mainActivity, "Old_changeAunt");
			changeAuntDialog.show();
			break;
		case R.id.aunt_mian_btn:
			NavigationUtils.startActivity(mainActivity, AuntMienActivity.class);
			break;
		case R.id.call_customer_service:
		case R.id.btnRight:
			Intent intent = new Intent(getActivity(),
					ContactServiceActivity.class);
			// Both contact entries open ContactServiceActivity with type 2.
			intent.putExtra("type", 2);
			startActivity(intent);
			break;
		case R.id.renew_btn:
			// The amount becomes a string, e.g. a selected amount of 3 is sent as "3"; the loading
			// dialog stays up until the type-3 reply closes it.
			String id = pendingOrderId;
			String amount = "" + renewDialog.getSelectedAmount();
			loadingDialog.show();
			RequestManager.getInstance().sendRequest(false, "OrderMainFragment",
					new OrderSubmitRequest(this, buildRequest(3),
							createNetListener(false, mainActivity), id, amount));
			renewDialog.dismiss();
			break;
		case R.id.repair_matching:
		case R.id.btnLeft:
			// Uses the id stored when message 1 opened the cancel dialog; the reply is type 2,
			// which also runs the type-3 handling.
			id = pendingCancelId;
			loadingDialog.show();
			RequestManager.getInstance().sendRequest(false, "OrderMainFragment",
					new RematchRequest(this, buildRequest(2),
							createNetListener(false, mainActivity), id));
			cancelDialog.dismiss();
			break;
		// 换阿姨弹窗中的选项
		case R.id.pop_menu_nanny:
			NavigationUtils.startActivity(mainActivity, NannyOrderActivity.class);
			changeAuntDialog.dismiss();
			break;
		case R.id.pop_menu_baby:
			NavigationUtils.startActivity(mainActivity, InfantCareOrderActivity.class);
			changeAuntDialog.dismiss();
			break;
		case R.id.pop_menu_aunt:
			NavigationUtils.startActivity(mainActivity, DatePickerActivity.class);
			changeAuntDialog.dismiss();
			break;
		default:
			break;
		}

	}

	@Override
	public void onAuntSelected(int value, String id, MainAuntListBean result) {
		UpdateHelper.onEvent(mainActivity, "Old_orderClick");
		Intent intent = new Intent();
		if (value == 1) {
			UpdateHelper.onEvent(mainActivity, "");
			intent.setClass(mainActivity, OrderDetailActivity.class);
			intent.putExtra("isMian", true);
			intent.putExtra("orderID", id);
		} else {
			intent.setClass(mainActivity, DatePickerActivity.class);
			intent.putExtra("auntID", result.getAuntID());
		}
		startActivity(intent);
	}
	
	@Override
	public Response.Listener<String> buildRequest(int responseType) {
		return new HomeResponseListener(this, responseType);
	}
	
}
