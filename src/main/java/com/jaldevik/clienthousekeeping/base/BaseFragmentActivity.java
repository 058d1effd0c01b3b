/*
 * Supplies a base FragmentActivity with the same resource pinning, finish-on-back behaviour,
 * destroyed flag and Umeng session tracking as BaseActivity. It also shows a loading spinner at
 * the fixed stub common_showloading. It has no handler and no retry listener. Its only error
 * listener, BaseFragmentActivityNetListener, calls hideLoading to clear the spinner.
 */
package com.jaldevik.clienthousekeeping.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.widget.LoadCallback;
import com.jaldevik.clienthousekeeping.widget.RefreshCallback;
import com.jaldevik.clienthousekeeping.widget.pulltorefresh.PullToRefreshLayout;
import com.umeng.analytics.MobclickAgent;

public class BaseFragmentActivity extends FragmentActivity implements
		View.OnClickListener, RefreshCallback, LoadCallback {

	public boolean destroyed;
	public PullToRefreshLayout refreshLayout;
	private ViewStub loadingStub = null;

	/**
	 * Nothing is caught here. A missing stub, a second call after the stub has been inflated, or a
	 * drawable that is not an AnimationDrawable throws to the caller.
	 */
	public final ViewStub showLoading(Activity activity) {
		loadingStub = (ViewStub) activity.findViewById(R.id.common_showloading);
		loadingStub.inflate();
		ImageView image = (ImageView) activity
				.findViewById(R.id.common_loadingimg_iv);
		((AnimationDrawable) image.getDrawable()).start();

		return loadingStub;
	}

	public final Response.ErrorListener createNetListener(
			boolean showToast, Activity activity) {
		return new BaseFragmentActivityNetListener(this, showToast, activity);
	}

	public void onReload() {
	}

	public Response.Listener<String> buildRequest(int loadMore) {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		destroyed = false;
	}

	@Override
	protected void onDestroy() {
		// Set before refreshLayout is released, so the flag is true from the start of teardown.
		destroyed = true;
		if (refreshLayout != null) {
			refreshLayout.release();
		}
		super.onDestroy();
	}

	public final void hideLoading() {
		// The stub reference is kept, so repeated calls act on the same view.
		if (loadingStub != null) {
			loadingStub.clearAnimation();
			loadingStub.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public final void onBack() {
		// Both onBack and onClose simply end the activity, and both are final.
		finish();
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public final void onClose() {
		finish();
	}

	/**
	 * 屏蔽掉系统字体大小设置
	 */
	@Override
	public Resources getResources() {
		Resources res = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only Umeng is tracked here; there are no StatService calls as in BaseActivity.
		MobclickAgent.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
