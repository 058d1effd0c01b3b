package com.jaldevik.clienthousekeeping.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a ViewPager (titles from the adapter's getPageTitle), with an
 * indicator under the current tab that follows the pager's scrolling. A click on a tab selects
 * its page (PagerSlidingTabClickListener); the pager's page events come in through
 * PagerSlidingTabPageListener.
 */
public class PagerSlidingTabStrip extends android.widget.HorizontalScrollView {
	LinearLayout tabsContainer;
	ViewPager viewPager;
	ViewPager.OnPageChangeListener pageChangeListener;
	int currentPosition;
	float positionOffset;

	private final PagerSlidingTabPageListener pageListener = new PagerSlidingTabPageListener(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int tabCount;
	private int selectedPosition;
	private boolean shouldExpand;
	private int textColor = Color.BLACK;
	private int indicatorColor = 0xFF666666;
	private int underlineColor = 0x1A000000;
	private int dividerColor = 0x1A000000;
	private final int indicatorHeight, underlineHeight, dividerPadding, tabPadding, scrollOffset;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
		setWillNotDraw(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabsContainer);
		indicatorHeight = dp(3);
		underlineHeight = dp(2);
		dividerPadding = dp(12);
		tabPadding = dp(24);
		scrollOffset = dp(52);
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	/**
	 * The pager needs its adapter before this is called.
	 */
	public final void setViewPager(ViewPager pager) {
		this.viewPager = pager;
		pager.setOnPageChangeListener(pageListener);
		tabsContainer.removeAllViews();
		tabCount = pager.getAdapter().getCount();
		for (int i = 0; i < tabCount; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setFocusable(true);
			tab.setPadding(tabPadding, 0, tabPadding, 0);
			tab.setOnClickListener(new PagerSlidingTabClickListener(this, i));
			tabsContainer.addView(tab, i, shouldExpand
					? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		currentPosition = pager.getCurrentItem();
		selectTab(this, currentPosition);
	}

	/**
	 * Tabs share the strip's width instead of scrolling; call it before setViewPager.
	 */
	public final void expandTabs() {
		shouldExpand = true;
	}

	public final void setTextColor(int color) {
		textColor = color;
		selectTab(this, selectedPosition);
	}

	public final void setIndicatorColor(int color) {
		indicatorColor = color;
		selectTab(this, selectedPosition);
	}

	public final void setUnderlineColor(int color) {
		underlineColor = color;
		invalidate();
	}

	public final void setDividerColor(int color) {
		dividerColor = color;
		invalidate();
	}

	/**
	 * The selected tab's title takes the indicator colour, the others the text colour.
	 */
	static void selectTab(PagerSlidingTabStrip strip, int position) {
		strip.selectedPosition = position;
		for (int i = 0; i < strip.tabCount; i++) {
			((TextView) strip.tabsContainer.getChildAt(i)).setTextColor(i == position ? strip.indicatorColor : strip.textColor);
		}
	}

	/**
	 * Scrolls so that the tab at position, moved on by offset pixels, stands near the left edge.
	 */
	static void scrollToChild(PagerSlidingTabStrip strip, int position, int offset) {
		if (strip.tabCount == 0) {
			return;
		}
		int scrollX = strip.tabsContainer.getChildAt(position).getLeft() + offset;
		if (position > 0 || offset > 0) {
			scrollX -= strip.scrollOffset;
		}
		strip.scrollTo(scrollX, 0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (tabCount == 0) {
			return;
		}
		int height = getHeight();
		// The indicator slides from the current tab towards the next as the pager scrolls.
		View current = tabsContainer.getChildAt(currentPosition);
		float left = current.getLeft();
		float right = current.getRight();
		if (positionOffset > 0f && currentPosition < tabCount - 1) {
			View next = tabsContainer.getChildAt(currentPosition + 1);
			left = positionOffset * next.getLeft() + (1f - positionOffset) * left;
			right = positionOffset * next.getRight() + (1f - positionOffset) * right;
		}
		paint.setColor(indicatorColor);
		canvas.drawRect(left, height - indicatorHeight, right, height, paint);
		paint.setColor(underlineColor);
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
		paint.setColor(dividerColor);
		for (int i = 0; i < tabCount - 1; i++) {
			View tab = tabsContainer.getChildAt(i);
			canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, paint);
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.currentPosition = currentPosition;
		return state;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		currentPosition = savedState.currentPosition;
		requestLayout();
	}

	static class SavedState extends BaseSavedState {
		int currentPosition;

		SavedState(Parcelable superState) {
			super(superState);
		}

		SavedState(Parcel in) {
			super(in);
			currentPosition = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(currentPosition);
		}

		@SuppressWarnings("unchecked")
		public static final Parcelable.Creator<SavedState> CREATOR = new PagerSlidingTabSavedStateCreator();
	}
}
