/*
 * Supplies a base support fragment that mirrors BaseActivity. It offers a ViewStub loading spinner
 * found under a root view, an error view, pull-to-refresh messages through BaseFragmentHandler,
 * Volley error listeners and Umeng page tracking keyed by tag. The error listeners call
 * hideLoading and post to handler, which drives refreshLayout. setUserVisibleHint keeps
 * visibleToUser in step and calls onVisible whenever the fragment becomes visible.
 */
package com.jaldevik.clienthousekeeping.base;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.widget.pulltorefresh.BackCallback;
import com.jaldevik.clienthousekeeping.widget.pulltorefresh.OnLoadListener;
import com.jaldevik.clienthousekeeping.widget.pulltorefresh.PullToRefreshLayout;
import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment implements View.OnClickListener,
		BackCallback, OnLoadListener {
	public PullToRefreshLayout refreshLayout;
	private ViewStub loadingStub = null;
	public boolean visibleToUser;
	/**
	 * Page name sent to MobclickAgent on resume and pause. Assign a distinct value before
	 * onResume, or pages report under this shared default.
	 */
	public String tag = "BaseFragment";
	public boolean initialized;
	/**
	 * Its handleMessage dereferences refreshLayout, so refreshLayout must be set before messages
	 * 16 to 19 arrive.
	 */
	public Handler handler = new BaseFragmentHandler(this);

	/**
	 * Looks up the stub under root rather than under an activity. A zero id skips inflation,
	 * exceptions are printed and swallowed, and the stored loadingStub, possibly null, is
	 * returned.
	 */
	public final ViewStub showLoading(View root, int loadingViewStub) {
		try {
			if (loadingViewStub != 0) {
				loadingStub = (ViewStub) root.findViewById(loadingViewStub);
				loadingStub.inflate();
				ImageView image = (ImageView) root
						.findViewById(R.id.common_loadingimg_iv);
				((AnimationDrawable) image.getDrawable()).start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return loadingStub;
	}

	public final Response.ErrorListener createRetryListener(
			Activity activity, int loadMore) {
		return new BaseFragmentRetryListener(this, loadMore, activity);
	}

	public final Response.ErrorListener createNetListener(boolean showToast,
			Activity activity) {
		return new BaseFragmentNetListener(this, showToast, activity);
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public void onRefreshStart() {
	}
	
	public Response.Listener<String> buildRequest(int loadMore) {
		return null;
	}

	// Posts the "finished successfully" message for refreshing (0) or loading more (1)
	public final void sendRefreshMessage(int loadMore) {
		// Any other value posts nothing.
		switch (loadMore) {
		case 0:
			handler.sendEmptyMessage(17);
			break;

		case 1:
			handler.sendEmptyMessage(16);
			break;
		}
	}

	@Override
	public void onClick(View v) {
	}

	public void onReload() {
	}

	@Override
	public void onDestroy() {
		if (refreshLayout != null) {
			refreshLayout.release();
		}
		super.onDestroy();
	}

	public final void hideLoading() {
		try {
			if (loadingStub != null) {
				loadingStub.clearAnimation();
				loadingStub.setVisibility(View.GONE);
				// Clearing the reference makes a second hideLoading a no-op and lets showLoading
				// store a fresh stub.
				loadingStub = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void showErrorView(View root,
			int errorViewStubResourceId, int errorViewTextId,
			int errorViewIconId) {
		// A zero stub id skips the whole lookup, whereas the activity version always attempts it.
		if (errorViewStubResourceId != 0) {
			try {
				ViewStub vsError = (ViewStub) root
						.findViewById(errorViewStubResourceId);
				vsError.inflate();
				ImageView icon = (ImageView) root
						.findViewById(R.id.common_error_image);
				TextView text = (TextView) root
						.findViewById(R.id.common_error_text);
				if (errorViewIconId != 0) {
					icon.setImageResource(errorViewIconId);
				}
				text.setText(errorViewTextId);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Called from setUserVisibleHint on every change to visible, including repeated ones, not only
	 * the first time.
	 */
	protected void onVisible() {
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// Reads the hint back after super has stored it, so it matches isVisibleToUser.
		if (getUserVisibleHint()) {
			visibleToUser = true;
			onVisible();
		} else {
			visibleToUser = false;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the page started in onResume; tag must be the same at both calls for the pair to
		// match.
		MobclickAgent.onPageEnd(tag);

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(tag);
	}

}
