/*
 * Container fragment that decides on each resume which child fills main_content_container. When
 * logged in it requests the account through AccountManager, and shows a HomeOrderFragment at once
 * if the login changed; when logged out it shows a WeatherFragment. The handler given to
 * AccountManager routes its messages to MainFragmentHandler, which shows the order screen or hides
 * loading. The static MainActivity.useNewUi flag records which child was put in place.
 */
package com.jaldevik.clienthousekeeping.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.activity.ContactServiceActivity;
import com.jaldevik.clienthousekeeping.base.BaseFragment;
import com.jaldevik.clienthousekeeping.request.AccountManager;
import com.jaldevik.clienthousekeeping.request.AssessDataCache;

public final class MainFragment extends BaseFragment {

	private MainActivity mainActivity;
	private Fragment childFragment;

	private TextView contactView;
	private View rootView;

	/**
	 * Passed to AccountManager in onResume; MainFragmentHandler turns its message codes into
	 * screen changes.
	 */
	Handler handler = new MainFragmentHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		tag = "MainFragment";
		rootView = inflater.inflate(R.layout.fragment_main, container, false);
		onReload();
		return rootView;
	}

	@Override
	public void onReload() {
		if (getActivity() instanceof MainActivity) {
			mainActivity = (MainActivity) getActivity();
		}
		contactView = (TextView) rootView.findViewById(R.id.main_contact);
		// Clears AssessDataCache on each reload, after setting it up with the activity.
		AssessDataCache.getInstance(mainActivity);
		AssessDataCache.clear();
		contactView.setOnClickListener(this);
	}

	public void showHomeFragment() {
		// Puts a new WeatherFragment in place and sets useNewUi; commitAllowingStateLoss lets this
		// run after state is saved, and any exception, e.g. from a null mainActivity, is only
		// printed.
		try {
			mainActivity.nearbyView.setVisibility(View.VISIBLE);
			MainActivity.useNewUi = true;
			Fragment homeFragment = new WeatherFragment();
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			transaction.replace(R.id.main_content_container, homeFragment);
			transaction.commitAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showLoginFragment() {
		// Hides the contact link and puts a fresh HomeOrderFragment in the container, which then
		// loads its own list.
		try {
			contactView.setVisibility(View.GONE);
			MainActivity.useNewUi = false;
			HomeOrderFragment homeOrderFragment = new HomeOrderFragment();
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			transaction.replace(R.id.main_content_container, homeOrderFragment);
			transaction.commitAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		AppApplication.getInstance(getActivity());
		// Logged in: the account is requested in both branches; when loginChanged is set, the
		// order screen is also shown at once rather than waiting for the handler.
		if (AppApplication.isLoggedIn()) {
			contactView.setVisibility(View.GONE);
			if (!AppApplication.loginChanged) {
				AccountManager.getInstance(getActivity(), handler)
						.requestAccount();
			} else {
				showLoginFragment();
				AccountManager.getInstance(getActivity(), handler)
						.requestAccount();
			}
		} else {
			showHomeFragment();
			// Removes the earlier child only when one is held and still attached.
			if (childFragment != null && childFragment.isAdded()) {
				FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
				transaction.remove(childFragment);
				transaction.commitAllowingStateLoss();
			}
		}
		// Reset after each resume, so a login change causes the immediate switch only once.
		AppApplication.loginChanged = false;
	}

	@Override
	public void onClick(View view) {
		// Both contact ids open ContactServiceActivity with type 2.
		switch (view.getId()) {
		case R.id.main_contact:
		case R.id.main_list_empty_contact:
			Intent intent = new Intent(getActivity(), ContactServiceActivity.class);
			intent.putExtra("type", 2);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

}
