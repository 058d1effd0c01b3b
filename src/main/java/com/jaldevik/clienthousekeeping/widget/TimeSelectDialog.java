package com.jaldevik.clienthousekeeping.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.widget.wheel.DateTimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Service-time picker of the order screen: a tip over date and time wheels, shown at the bottom
 * of the window. Its finish and cancel views go to the caller's click listener, which reads the
 * choice and dismisses.
 */
public final class TimeSelectDialog {
	/**
	 * A service starting less than a day after the last chosen time gets a reminder before the
	 * order is sent.
	 */
	private static boolean remindNeeded;
	private final Activity activity;
	private final View contentView;
	private final TextView tipText;
	private final DateTimePicker picker;
	private PopupWindowHelper popup;

	public TimeSelectDialog(Activity activity, View.OnClickListener listener) {
		this.activity = activity;
		this.contentView = activity.getLayoutInflater().inflate(R.layout.time_select_dialog, null);
		this.tipText = (TextView) contentView.findViewById(R.id.tv_select_time_dialog_title);
		contentView.findViewById(R.id.tv_select_time_dialog_finish).setOnClickListener(listener);
		contentView.findViewById(R.id.tv_select_time_dialog_cancel).setOnClickListener(listener);
		this.picker = new DateTimePicker(activity, contentView);
		Calendar calendar = Calendar.getInstance();
		picker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
	}

	public final void show(String tip, View anchor) {
		tipText.setText(tip);
		if (popup == null) {
			popup = new PopupWindowHelper(activity, anchor, contentView);
		}
		popup.show();
	}

	public final void dismiss() {
		if (popup != null) {
			popup.dismiss();
		}
	}

	/**
	 * The chosen time in milliseconds.
	 */
	public final long getSelectedTime() {
		long time = Long.parseLong(picker.getTimestamp()) * 1000L;
		remindNeeded = time - System.currentTimeMillis() < 24 * 60 * 60 * 1000L;
		return time;
	}

	public final String getSelectedTimeText() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(picker.getTimestamp()) * 1000L));
	}

	public static boolean isRemindNeeded() {
		return remindNeeded;
	}
}
