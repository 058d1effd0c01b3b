package com.jaldevik.clienthousekeeping.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;

/**
 * Wraps one scrolling view (from the layout) between a header and a footer it adds itself.
 * Pulled down at the top and released past the header, it tells the OnLoadListener (reload);
 * pulled up at the bottom and released past the footer, it tells the BackCallback (next page).
 * Each waits for refreshFinish / loadMoreFinish, whose argument is 0 for success and 1 for failure.
 */
public class PullToRefreshLayout extends ViewGroup {
	private static final int INIT = 0, RELEASE_TO_REFRESH = 1, REFRESHING = 2, RELEASE_TO_LOAD = 3,
			LOADING = 4, DONE = 5;
	private static final long RESULT_SHOWN_MILLIS = 800;

	private int state = INIT;
	private float pullDownY, pullUpY, lastY;
	private boolean pulling;
	private boolean pullEnabled = true;
	private boolean loadMoreEnabled = true;
	private OnLoadListener onLoadListener;
	private BackCallback backCallback;
	private TextView headerView;
	public View footerView;

	private final Runnable hideTask = new Runnable() {
		@Override
		public void run() {
			resetState();
		}
	};

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		headerView = createStateView(R.string.ptr_pull_to_refresh);
		addView(headerView, 0);
		footerView = createStateView(R.string.ptr_pull_up_to_load);
		addView(footerView);
	}

	private TextView createStateView(int textId) {
		TextView view = new TextView(getContext());
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		view.setPadding(0, padding, 0, padding);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(getResources().getColor(R.color.text_gray));
		view.setText(textId);
		view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return view;
	}

	private View content() {
		return getChildAt(1);
	}

	public final void setOnLoadListener(OnLoadListener listener) {
		this.onLoadListener = listener;
	}

	public final void setBackCallback(BackCallback callback) {
		this.backCallback = callback;
	}

	public final void setPullEnabled(boolean enabled) {
		this.pullEnabled = enabled;
	}

	public final void setLoadMoreEnabled(boolean enabled) {
		this.loadMoreEnabled = enabled;
	}

	public final void refreshFinish(int result) {
		headerView.setText(result == 0 ? R.string.ptr_refresh_succeed : R.string.ptr_refresh_fail);
		finish();
	}

	public final void loadMoreFinish(int result) {
		((TextView) footerView).setText(result == 0 ? R.string.ptr_load_succeed : R.string.ptr_load_fail);
		finish();
	}

	private void finish() {
		state = DONE;
		removeCallbacks(hideTask);
		postDelayed(hideTask, RESULT_SHOWN_MILLIS);
	}

	/**
	 * Hides header and footer and waits for the next pull.
	 */
	public final void resetState() {
		state = INIT;
		pullDownY = 0;
		pullUpY = 0;
		headerView.setText(R.string.ptr_pull_to_refresh);
		((TextView) footerView).setText(R.string.ptr_pull_up_to_load);
		requestLayout();
	}

	/**
	 * Drops the pending hide, for a screen that goes away.
	 */
	public final void release() {
		removeCallbacks(hideTask);
	}

	private boolean canPullUp(View content) {
		if (!loadMoreEnabled || backCallback == null || content.canScrollVertically(1)) {
			return false;
		}
		return !(content instanceof PullableListView) || ((PullableListView) content).loadMoreEnabled;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			pulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Half the finger's travel, so the pull feels heavier than a scroll.
			float dy = (ev.getY() - lastY) / 2;
			lastY = ev.getY();
			View content = content();
			if (!pullEnabled || content == null || state == DONE) {
				break;
			}
			if (pullDownY > 0 || (pullUpY == 0 && dy > 0 && state != LOADING && onLoadListener != null
					&& !content.canScrollVertically(-1))) {
				pullDownY = Math.max(0, pullDownY + dy);
				if (state != REFRESHING) {
					setState(pullDownY >= headerView.getHeight() ? RELEASE_TO_REFRESH : INIT);
				}
				pulling = true;
			} else if (pullUpY < 0 || (dy < 0 && state != REFRESHING && canPullUp(content))) {
				pullUpY = Math.min(0, pullUpY + dy);
				if (state != LOADING) {
					setState(-pullUpY >= footerView.getHeight() ? RELEASE_TO_LOAD : INIT);
				}
				pulling = true;
			} else {
				pulling = false;
			}
			if (pulling) {
				requestLayout();
				// The list must not scroll while it is being pulled.
				ev.setAction(MotionEvent.ACTION_CANCEL);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (state == RELEASE_TO_REFRESH) {
				setState(REFRESHING);
				onLoadListener.onLoadMore();
			} else if (state == RELEASE_TO_LOAD) {
				setState(LOADING);
				backCallback.onRefreshStart();
			}
			// Springs back: fully when nothing started, else to the header or footer height.
			pullDownY = state == REFRESHING ? headerView.getHeight() : 0;
			pullUpY = state == LOADING ? -footerView.getHeight() : 0;
			requestLayout();
			break;
		}
		super.dispatchTouchEvent(ev);
		return true;
	}

	private void setState(int newState) {
		state = newState;
		switch (state) {
		case INIT:
			headerView.setText(R.string.ptr_pull_to_refresh);
			((TextView) footerView).setText(R.string.ptr_pull_up_to_load);
			break;
		case RELEASE_TO_REFRESH:
			headerView.setText(R.string.ptr_release_to_refresh);
			break;
		case REFRESHING:
			headerView.setText(R.string.ptr_refreshing);
			break;
		case RELEASE_TO_LOAD:
			((TextView) footerView).setText(R.string.ptr_release_to_load);
			break;
		case LOADING:
			((TextView) footerView).setText(R.string.ptr_loading);
			break;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int top = (int) (pullDownY + pullUpY);
		int width = r - l;
		View content = content();
		headerView.layout(0, top - headerView.getMeasuredHeight(), width, top);
		int bottom = top;
		if (content != null && content != footerView) {
			bottom = top + content.getMeasuredHeight();
			content.layout(0, top, width, bottom);
		}
		footerView.layout(0, bottom, width, bottom + footerView.getMeasuredHeight());
	}
}
