package com.jaldevik.clienthousekeeping.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jaldevik.clienthousekeeping.R;

/**
 * Circular picker that lays a wheel menu over a date view and forwards wheel positions to it as
 * hours.
 */
public class DatePickerLayout extends RelativeLayout implements WheelChangeListener {

	private DatePickerView datePickerView;
	private WheelMenu wheelMenu;
	private Button centerButton;
	private Button todayButton;

	/**
	 * The interface to the date-changing callback.
	 */
	DateConfirmListener listener;

	private View.OnClickListener clickListener = new DatePickerClickListener(this);

	public DatePickerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The wheel must be fully initialised before the date view is built, because the date view
		// takes it in its constructor.
		this.wheelMenu = new WheelMenu(context);
		this.wheelMenu.initItemAngle();
		this.wheelMenu.loadWheelBitmap();
		this.wheelMenu.setOnWheelIndexListener(this);
		this.wheelMenu.setDefaultItem();
		this.datePickerView = new DatePickerView(context, this.wheelMenu);
	}

	public final DatePickerView getDatePickerView() {
		return datePickerView;
	}

	@Override
	public final void onIndexChanged(int position) {
		this.datePickerView.setHour(position);
	}

	/**
	 * Must be called once after construction; it adds the children, and todayButton exists only
	 * after this runs.
	 */
	public final void setupDates(Context context, Integer[] busyHours, Integer[] selectedHours, boolean isHide) {
		this.datePickerView.setBusyHours(busyHours);
		this.datePickerView.setSelectedHours(selectedHours);
		this.datePickerView.setLimitToNow(isHide);
		float density = context.getResources().getDisplayMetrics().density;
		int size = (int) (320 * density);
		LayoutParams pickerParams = new LayoutParams(size, size);
		pickerParams.addRule(CENTER_IN_PARENT);
		// The picker view and the wheel share one 320dp centred square, so they overlap exactly.
		this.addView(this.datePickerView, pickerParams);

		this.wheelMenu.setAutoSpin(isHide);
		this.addView(this.wheelMenu, pickerParams);

		LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		buttonParams.addRule(CENTER_IN_PARENT);

		LinearLayout l = new LinearLayout(context);
		l.setOrientation(LinearLayout.VERTICAL);
		// Top padding is 48dp, e.g. 96px at density 2.0, pushing the today button below the
		// centre.
		int buttonMargin = (int) (24 * density * 2);
		l.setPadding(0, buttonMargin, 0, 0);

		int buttonSize = (int) (180 * density);
		LayoutParams buttonParams2 = new LayoutParams(buttonSize, buttonSize);
		buttonParams2.addRule(CENTER_IN_PARENT);
		this.centerButton = new Button(context);
		this.centerButton.setBackgroundResource(android.R.color.transparent);
		this.centerButton.setOnClickListener(this.clickListener);
		// A transparent 180dp button over the centre catches taps with the same listener as the
		// today button.
		this.addView(this.centerButton, buttonParams2);

		this.todayButton = new Button(context);
		this.todayButton.setBackgroundResource(R.drawable.button_selector);
		this.todayButton.setGravity(Gravity.CENTER);
		this.todayButton.setTextColor(getContext().getResources().getColor(R.color.button_text));
		// Because setButtonText appends ">>" itself, this shows "今天  >>>>".
		setButtonText("今天  >>");
		this.todayButton.setOnClickListener(this.clickListener);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		l.addView(this.todayButton, params2);
		this.addView(l, buttonParams);
	}

	/**
	 * Sets the object to handle date change events.
	 */
	public final void setListener(DateConfirmListener listener) {
		this.listener = listener;
	}

	public final void setButtonText(String datestrDay) {
		// String.valueOf turns null into "null", so a null argument shows "null>>".
		datestrDay = new StringBuilder(String.valueOf(datestrDay)).append(">>").toString();
		this.todayButton.setText(datestrDay);
	}
}
