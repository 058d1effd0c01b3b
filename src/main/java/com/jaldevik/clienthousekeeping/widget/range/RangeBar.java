package com.jaldevik.clienthousekeeping.widget.range;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jaldevik.clienthousekeeping.R;

/**
 * A bar of ticks 0 to android:max (default 40) with two thumbs. Dragging a thumb moves it from
 * tick to tick, never past the other one, and reports both indexes.
 */
public class RangeBar extends View {
	private final int max;
	private int left, right;
	private boolean draggingLeft;
	private RangeChangeListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;

	public RangeBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.max });
		max = Math.max(1, a.getInt(0, 40));
		a.recycle();
		radius = 10 * getResources().getDisplayMetrics().density;
		right = max;
	}

	/**
	 * Puts the thumbs on the given ticks.
	 */
	public final void setRange(int left, int right) {
		this.left = left;
		this.right = right;
		invalidate();
	}

	public final void setOnRangeChangeListener(RangeChangeListener listener) {
		this.listener = listener;
	}

	private float xOf(int tick) {
		return radius + (getWidth() - 2 * radius) * tick / max;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize((int) (radius * 3), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float y = getHeight() / 2f;
		paint.setStrokeWidth(radius / 3);
		paint.setColor(getResources().getColor(R.color.text_light_gray));
		canvas.drawLine(xOf(0), y, xOf(max), y, paint);
		paint.setColor(getResources().getColor(R.color.theme_orange));
		canvas.drawLine(xOf(left), y, xOf(right), y, paint);
		canvas.drawCircle(xOf(left), y, radius, paint);
		canvas.drawCircle(xOf(right), y, radius, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int tick = Math.round((event.getX() - radius) * max / (getWidth() - 2 * radius));
		tick = Math.max(0, Math.min(max, tick));
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			getParent().requestDisallowInterceptTouchEvent(true);
			draggingLeft = Math.abs(tick - left) < Math.abs(tick - right) || (tick < left);
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			int newLeft = draggingLeft ? Math.min(tick, right) : left;
			int newRight = draggingLeft ? right : Math.max(tick, left);
			if (newLeft != left || newRight != right) {
				left = newLeft;
				right = newRight;
				invalidate();
				if (listener != null) {
					listener.onRangeChanged(left, right);
				}
			}
			break;
		}
		return true;
	}
}
