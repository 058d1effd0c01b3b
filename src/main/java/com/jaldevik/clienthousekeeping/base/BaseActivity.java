/*
 * Supplies a base Android activity with shared lifecycle and loading behaviour. It records
 * analytics sessions on pause and resume, pins the resource configuration to defaults, shows and
 * hides a ViewStub loading spinner, and hands out Volley error listeners. Those listeners and
 * BaseActivityHandler act directly on this activity's viewStub, handler and refreshLayout fields.
 * Pull-to-refresh outcomes travel as messages 16 to 19 through handler into refreshLayout.
 * Callbacks such as onClick, onLoadMore, onRefreshStart and onReload are empty here and do nothing
 * unless overridden.
 */
package com.jaldevik.clienthousekeeping.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.widget.LoadCallback;
import com.jaldevik.clienthousekeeping.widget.RefreshCallback;
import com.jaldevik.clienthousekeeping.widget.pulltorefresh.BackCallback;
import com.jaldevik.clienthousekeeping.widget.pulltorefresh.OnLoadListener;
import com.jaldevik.clienthousekeeping.widget.pulltorefresh.PullToRefreshLayout;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity implements View.OnClickListener,
		BackCallback, OnLoadListener, RefreshCallback, LoadCallback {

	/**
	 * Set to the runtime class name in onCreate, so a subclass sees its own name rather than
	 * BaseActivity.
	 */
	public String className;
	public ImageView loadingImage;
	public PullToRefreshLayout refreshLayout;
	/**
	 * False from onCreate and true from the start of onDestroy, so code can test it before
	 * touching views from late callbacks.
	 */
	public boolean destroyed;
	/**
	 * Holds the stub inflated by showLoading. It is package-private so that RetryErrorListener,
	 * DialogErrorListener and BaseActivityNetListener can hide it directly.
	 */
	ViewStub viewStub = null;
	/**
	 * Created with the instance. Its handleMessage calls refreshLayout without a check, so
	 * refreshLayout must be assigned before messages 16 to 19 are handled.
	 */
	public Handler handler = new BaseActivityHandler(this);

	@Override
	public void onClick(View view) {
	}

	@Override
	public final void onBack() {
		finish();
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
		// A fresh Configuration with setToDefaults is applied on every call, which resets values
		// such as fontScale to 1 in the shared Resources before they are returned.
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		className = getClass().getName();
		destroyed = false;
	}

	@Override
	protected void onDestroy() {
		destroyed = true;
		if (refreshLayout != null) {
			refreshLayout.release();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The Umeng and Tencent analytics sessions close here and reopen in onResume, so the two
		// methods must stay paired.
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	/**
	 * Shows loadingImage and starts its frame animation; the image must hold an AnimationDrawable
	 * or the cast throws. Does nothing while loadingImage is null.
	 */
	public final void showLoadingAnimation() {
		if (loadingImage != null) {
			loadingImage.setVisibility(View.VISIBLE);
			((AnimationDrawable) loadingImage.getDrawable()).start();
		}
	}

	public final void hideLoadingImage() {
		if (loadingImage != null) {
			loadingImage.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadMore() {
	}

	// Posts the "finished successfully" message for refreshing (0) or loading more (1)
	public final void sendRefreshMessage(int loadMore) {
		// Any value other than 0 or 1 posts nothing. In BaseActivityHandler, 17 reaches
		// refreshFinish(0) and 16 reaches loadMoreFinish(0).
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
	public void onRefreshStart() {
	}

	/** 网络错误时的提示，由页面自己实现 */
	protected void showNetworkError() {
	}

	protected void showNetworkTip() {
	}

	/**
	 * Returns null here; an override can supply the success listener for the given loadMore mode.
	 */
	public Response.Listener<String> buildRequest(int loadMore) {
		return null;
	}

	public void onReload() {
	}

	/**
	 * Inflates the stub with the given id and starts the spinner at common_loadingimg_iv. A zero
	 * id or a null activity skips inflation. Any exception, such as a missing view or a drawable
	 * that is not animated, is printed and swallowed. In every case the stored viewStub is
	 * returned, which may be null or left from an earlier call.
	 */
	public final ViewStub showLoading(Activity activity, int loadingViewStub) {
		try {
			if (loadingViewStub != 0 && activity != null) {
				viewStub = (ViewStub) activity.findViewById(loadingViewStub);
				viewStub.inflate();
				ImageView image = (ImageView) activity
						.findViewById(R.id.common_loadingimg_iv);
				((AnimationDrawable) image.getDrawable()).start();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return viewStub;
	}

	/**
	 * The field is not cleared, so repeated calls act on the same view.
	 */
	public final void hideLoading() {
		try {
			if (viewStub != null) {
				viewStub.clearAnimation();
				viewStub.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Static, so it works on any activity: it inflates the error stub, then fills
	 * common_error_image and common_error_text. An icon id of 0 keeps the layout's default image,
	 * and errorViewTextId must be a string resource. Exceptions are printed and swallowed, leaving
	 * whatever was set before the failure.
	 */
	public static void showErrorView(Activity activity,
			int errorViewStubResourceId, int errorViewTextId,
			int errorViewIconId) {
		try {
			ViewStub vsError = (ViewStub) activity
					.findViewById(errorViewStubResourceId);
			vsError.inflate();
			ImageView icon = (ImageView) activity
					.findViewById(R.id.common_error_image);
			TextView text = (TextView) activity
					.findViewById(R.id.common_error_text);
			if (errorViewIconId != 0) {
				icon.setImageResource(errorViewIconId);
			}
			text.setText(errorViewTextId);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * showToast gates both the toast and the ServerConfig path update in BaseActivityNetListener.
	 */
	public final Response.ErrorListener createNetListener(boolean showToast,
			Activity activity) {
		return new BaseActivityNetListener(this, showToast, activity);
	}

	/**
	 * A loadMore of 0 or 1 posts a failed refresh or load-more message; -1 only shows a toast.
	 */
	public final Response.ErrorListener createRetryListener(
			Activity activity, int loadMore) {
		return new RetryErrorListener(this, loadMore, activity);
	}
	
	/**
	 * pd may be null; if present, it is dismissed on error.
	 */
	public final Response.ErrorListener createDialogListener(
			Activity activity, Dialog pd) {
		return new DialogErrorListener(this, pd, activity);
	}
}
