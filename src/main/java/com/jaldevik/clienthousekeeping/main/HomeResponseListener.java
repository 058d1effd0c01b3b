/*
 * Volley listener that applies each home-screen reply to HomeOrderFragment, choosing how to parse
 * and what to change by responseType. Type 0 rebuilds the scrolling list from the aunt list and
 * type 1 fills the history list. Types 2 and 3 handle the rematch and renew replies, and on
 * success switch the activity's weatherFragment to its login view.
 */
package com.jaldevik.clienthousekeeping.main;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.adapter.AuntDateAdapter;
import com.jaldevik.clienthousekeeping.adapter.MainListAdapter;
import com.jaldevik.clienthousekeeping.entity.MainAuntListBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.entity.SelectTimeBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;
import com.jaldevik.clienthousekeeping.request.StringUtils;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;

import java.util.List;

final class HomeResponseListener implements Response.Listener<String> {
	final HomeOrderFragment fragment;
	private final int responseType;

	HomeResponseListener(HomeOrderFragment fragment, int responseType) {
		this.fragment = fragment;
		this.responseType = responseType;
	}

	@Override
	public void onResponse(String subject) {
		ResultParser parser = ResultParser.getInstance(fragment
				.getActivity());
		switch (responseType) {
		// Aunt list: the loading overlay is hidden whatever the result, and when the parse or its
		// object is null nothing else happens.
		case 0:
			ResultBean data = parser
					.parseGeneric(subject,
							new AuntListTypeToken(this));
			fragment.hideLoading();
			if (data == null || data.getObject() == null) {
				return;
			}
			if (data.isSuccess()) {
				List<MainAuntListBean> list = (List<MainAuntListBean>) data.getObject();
				if (list != null && list.size() > 0) {
					// The list is replaced with the entries of the latest load.
					fragment.auntList.clear();
					fragment.auntList.addAll(list);
					fragment.auntAdapter = new MainListAdapter(
							fragment.mainActivity, fragment.auntList,
							fragment.scrollView, fragment,
							fragment.handler);
					int childCount = fragment.auntAdapter
							.getCount();
					// Rebuilt from scratch: banner first, then one row per entry, then footer and
					// contact row, so e.g. two entries give five children.
					fragment.auntListContainer.removeAllViews();
					fragment.bannerPager
							.setAdapter(new HomePagerAdapter(
									fragment,
									fragment.getChildFragmentManager()));
					fragment.auntListContainer.addView(fragment.bannerView);
					for (int i = 0; i < childCount; i++) {
						// Each row is built with a null convertView, so no view is reused.
						fragment.auntListContainer.addView(
								fragment.auntAdapter.getView(i,
										null,
										fragment.auntListContainer));
					}

					if (fragment.auntAdapter != null
							&& fragment.auntAdapter
									.getCount() > 0) {
						fragment.auntListContainer
								.addView(fragment.footerView);
						View contactView = fragment.getActivity()
								.getLayoutInflater().inflate(
										R.layout.contact_service, null);
						contactView.findViewById(
								R.id.call_customer_service)
								.setOnClickListener(fragment);
						fragment.auntListContainer
								.addView(contactView);
					}
				}
			}
			// Reached when the reply failed or held an empty list; if entries from an earlier load
			// remain the screen is kept, otherwise the weatherFragment shows its home view while
			// the activity is alive.
			if ((fragment.auntList != null && fragment.auntList
					.size() != 0)) {
				return;
			}
			if (fragment.mainActivity != null
					&& !fragment.mainActivity.destroyed
					&& fragment.mainActivity.weatherFragment != null) {
				fragment.mainActivity.weatherFragment
						.showHomeFragment();
			}
			break;
		// History: on success the history aunts fill the footer list; on failure a non-empty
		// server message is shown as a toast.
		case 1:
			ResultBean result = parser
					.parseGeneric(subject,
							new SelectTimeTypeToken(this));
			if (result == null || result.getObject() == null) {
				return;
			}
			if (result.isSuccess()) {
				SelectTimeBean reader = (SelectTimeBean) result.getObject();
				AuntDateAdapter adapter = new AuntDateAdapter(
						fragment.mainActivity,
						reader.getHistoryAunt());
				fragment.historyList.setAdapter(adapter);
			} else {
				String msg1 = result.getMsg();
				if (!TextUtils.isEmpty(msg1)) {
					ToastUtils.showToast(
							fragment.mainActivity, msg1);
				}
			}
			break;
		case 2:
			// Rematch reply: the "already_renew_matching" pref is reset to 0, then control falls
			// through to the type-3 handling.
			CommonPrefs
					.getInstance(fragment.mainActivity);
			CommonPrefs.putCommonValue("already_renew_matching",
					Integer.valueOf(0));
		case 3:
			// Shared by rematch and renew: the loading dialog opened in onClick is closed first; a
			// failed parse or a server failure shows a centred toast, using request_failed when
			// the message is empty.
			fragment.loadingDialog.dismiss();
			ResultBean data2 = parser.parseResult(subject);
			if (data2 == null) {
				ToastUtils.showCenterToast(fragment.mainActivity,
						R.string.request_failed);
			} else if (data2.isSuccess()) {
				fragment.mainActivity.weatherFragment
						.showLoginFragment();
			} else {
				String msg = StringUtils.defaultIfEmpty(data2.getMsg(),
						fragment.getString(R.string.request_failed));
				ToastUtils.showCenterToast(fragment.mainActivity, msg);
			}
			break;
		default:
			break;
		}
	}
	
}
