/*
 * Dial image that the user turns about its centre and that settles on one of 26 equal segments,
 * reporting the chosen segment to a WheelChangeListener. initItemAngle and loadWheelBitmap must
 * run before the first layout, because onSizeChanged scales the bitmap and snapToItem divides by
 * the item count. WheelMenuTouchListener feeds drags into rotateAndSelect and releases into
 * snapToItem; with autoSpin set, WheelMenuSpinThread posts the same steps through handler.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.math.BigDecimal;
import com.jaldevik.clienthousekeeping.R;

public class WheelMenu extends ImageView {
	int height, width;
	int spinCount = -1;
	private int itemCount, lastSelected, currentIndex;
	double itemAngle;
	/**
	 * rotation is the turn since the last index update, cut to under one segment at each update;
	 * currentAngle is the dial angle in 0 to 360 that is checked against the blocked band.
	 */
	private double startAngle, currentAngle, rotation;
	private float initialOffset = -12;
	private boolean alignOnRelease = true, autoSpin;
	private Matrix imageMatrix;
	private Bitmap wheelBitmap, scaledBitmap;
	private Context context;
	private WheelChangeListener listener;

	public WheelMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);

	}

	public WheelMenu(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * 旋转摇盘，落在起始角与155度之间的角度不允许转入
	 */
	private void rotateWheel(float angle) {
		currentAngle += angle;
		double normalized = currentAngle % 360;
		if (normalized < 0) {
			normalized += 360;
		}
		// After layout startAngle is about 207.69, so a turn that would land between 155 and
		// 206.69 degrees is undone and the image stays as it was.
		if (startAngle - 1 > normalized && normalized > 155) {
			currentAngle -= angle;
		} else {
			currentAngle = normalized;
			imageMatrix.postRotate(angle, width / 2, height / 2);
			setImageMatrix(imageMatrix);
			rotation += angle;
		}
	}

	/**
	 * 绘制以及初始化摇盘
	 * 
	 * @param context
	 */
	private void initView(Context context) {
		this.context = context;
		setScaleType(ScaleType.MATRIX);
		lastSelected = 0;
		if (imageMatrix == null) {
			imageMatrix = new Matrix();
		} else {
			imageMatrix.reset();
		}
		setOnTouchListener(new WheelMenuTouchListener(this));
	}

	final void rotateAndSelect(float angle) {
		rotateWheel(angle);
		rotation %= 360;
		if (rotation < 0) {
			rotation += 360;
		}
		// Each whole segment crossed moves the index back by one: currentIndex 0 with rotation 30
		// gives rot 2, currentIndex 24, a remainder of about 2.31 and lastSelected 23.
		int rot = (int) (rotation / itemAngle);
		currentIndex = (itemCount + currentIndex - rot) % itemCount;
		rotation %= itemAngle;
		if (currentIndex == 0) {
			lastSelected = itemCount - 1;
		} else {
			lastSelected = currentIndex - 1;
		}
		if (listener != null) {
			listener.onIndexChanged(lastSelected);
		}
	}

	final void snapToItem() {
		rotation %= 360;
		if (rotation < 0) {
			rotation += 360;
		}
		int rot = (int) (rotation / itemAngle);
		currentIndex = (itemCount + currentIndex - rot) % itemCount;
		rotation %= itemAngle;
		if (alignOnRelease) {
			// Turns the remainder to half a segment, which centres the pointer in the segment; a
			// remainder of 2.31 rotates the dial by about 4.61.
			rotateWheel((float) (itemAngle / 2 - rotation));
			rotation = itemAngle / 2;
		}
		if (currentIndex == 0) {
			lastSelected = itemCount - 1;
		} else {
			lastSelected = currentIndex - 1;
		}
		if (listener != null) {
			listener.onIndexChanged(lastSelected);
		}
	}

	/**
	 * 计算每项所占角度（保留9位小数）
	 */
	public final void initItemAngle() {
		// 36e10 divided by 26 and shifted nine places left equals 360/26, about 13.846 degrees per
		// segment.
		itemAngle = 36 * (Math.pow(10, 10)) / 26;
		itemAngle = new BigDecimal(itemAngle).movePointLeft(9).doubleValue();
		rotation = -1 * (itemAngle / 2);
		itemCount = 26;
	}

	public final void setSpinCount(int spinCount) {
		this.spinCount = spinCount;
	}

	public final void setOnWheelIndexListener(WheelChangeListener listener) {
		this.listener = listener;
	}

	private Thread spinThread = new WheelMenuSpinThread(this);
	Handler handler = new WheelMenuHandler(this);

	public final void setAutoSpin(boolean autoSpin) {
		this.autoSpin = autoSpin;
	}

	/**
	 * 设置默认选中项
	 */
	public final void setDefaultItem() {
		// Index 14 is applied only when the item count exceeds it, so initItemAngle must run
		// first.
		int i = 14;
		if (i < itemCount) {
			currentIndex = i;
			lastSelected = currentIndex;
		}
	}

	/**
	 * 加载背景图片
	 */
	public final void loadWheelBitmap() {
		wheelBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel_dial);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (autoSpin) {
			if (getVisibility() == VISIBLE) {
				// A thread can be started only once, so reattaching the view does not spin it
				// again.
				if (spinThread.getState() == Thread.State.NEW) {
					spinThread.start();
				}
			}
		}
	}

	/**
	 * 摇盘尺寸监听改变
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Setup runs until both stored dimensions are non-zero, and later resizes keep the first
		// scaling.
		if (height == 0 || width == 0) {
			height = h;
			width = w;
			Matrix resize = new Matrix();
			resize.postScale((float) (Math.min(width, height)) / (float) wheelBitmap.getWidth(),
					(float) (Math.min(width, height)) / (float) wheelBitmap.getHeight());
			scaledBitmap = Bitmap.createBitmap(wheelBitmap, 0, 0, wheelBitmap.getWidth(), wheelBitmap.getHeight(),
					resize, false);
			float newX = width / 2 - scaledBitmap.getWidth() / 2;
			float newY = height / 2 - scaledBitmap.getHeight() / 2;
			imageMatrix.postTranslate(newX, newY);
			setImageBitmap(scaledBitmap);
			setImageMatrix(imageMatrix);
			imageMatrix.reset();
			// The dial starts turned back 11 segments, about -152.31 degrees, which gives
			// startAngle 207.69. rotation of -159.23 normalises in snapToItem to 200.77, which is
			// 14 whole segments plus exactly half, so the snap turns by zero.
			imageMatrix.postRotate((float) itemAngle * -11, width / 2, height / 2);
			setImageMatrix(imageMatrix);
			rotation = itemAngle * -11 - itemAngle / 2;
			initialOffset = -11;
			startAngle = -11 * itemAngle;
			startAngle %= 360;
			if (startAngle < 0) {
				startAngle += 360;
			}
			currentAngle = startAngle;
			snapToItem();
		}
	}
}
