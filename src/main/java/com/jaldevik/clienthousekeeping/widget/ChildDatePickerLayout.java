package com.jaldevik.clienthousekeeping.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.SelectTimeAuntBean;
import com.jaldevik.clienthousekeeping.entity.SelectTimeAuntInfoBean;
import com.jaldevik.clienthousekeeping.request.DateUtils;
import com.jaldevik.clienthousekeeping.request.TimeSlotCodes;

import java.util.Calendar;
import java.util.List;

/**
 * Grid of four day pickers laid out two per row; columns 0 to 3 index both the schedule and the
 * shared views array.
 */
public class ChildDatePickerLayout extends LinearLayout {

	OnDateSelectedListener listener;

	/**
	 * Static, so it is shared by every instance; the layout built last owns the entries.
	 */
	private static DatePickerView[] views = new DatePickerView[4];

	public ChildDatePickerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private RelativeLayout buildDateCell(SelectTimeAuntInfoBean info, boolean isHide, final int column, float density) {
		RelativeLayout result = new RelativeLayout(getContext());
		// Each cell is a 160dp square, e.g. 320px at density 2.0.
		int size = (int) (160 * density);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		info.getDate();
		// Column 0 shows the default date string as its label; the other columns show a day label.
		String[] labels = { column != 0 ? DateUtils.formatDayName(info.getDate()) : getResources().getString(R.string.date_default), DateUtils.formatDateLabel(info.getDate()) };
		// A busy day replaces the day label with "繁忙".
		if (info.isBusy()) {
			labels[0] = "繁忙";
		}

		final DatePickerView datePickerView = new DatePickerView(getContext(), labels, column);
		datePickerView.setLimitToNow(isHide);
		datePickerView.setSelectedHours(TimeSlotCodes.mapTimeSlots(info.getTypeTime()));
		datePickerView.setBusyHours(TimeSlotCodes.mapTimeSlots(info.getTime()));

		datePickerView.setOnClickListener(new ChildDateClickListener(this, column));

		result.addView(datePickerView, params);
		// Stored so updateSchedule can refresh this cell later without rebuilding it.
		views[column] = datePickerView;
		datePickerView.refresh();

		return result;
	}

	/**
	 * 添加时间表到当前布局, 每行两天.
	 * 
	 */
	public final void addSchedule(Context context,SelectTimeAuntBean bean) {
		// The schedule must hold at least four entries, or get() throws.
		if(bean != null && bean.getSchedule() != null){
			List<SelectTimeAuntInfoBean> schedule = bean.getSchedule();
			float density = context.getResources().getDisplayMetrics().density;

			this.setOrientation(LinearLayout.VERTICAL);

			LinearLayout frame = new LinearLayout(context);
			LayoutParams frameParams2 = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			frameParams2.gravity = Gravity.CENTER_HORIZONTAL;
			frame.setLayoutParams(frameParams2);
			frame.setOrientation(LinearLayout.HORIZONTAL);

			LayoutParams cellParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			cellParams.weight = 1.0f;
			cellParams.gravity = Gravity.CENTER_HORIZONTAL;
			// The first day always limits its selection to now.
			frame.addView(buildDateCell(schedule.get(0), true, 0, density), cellParams);

			int currHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
			// From 20:00 on, the second day also limits its selection to now.
			boolean isHide = currHour >= 20;
			frame.addView(buildDateCell(schedule.get(1), isHide, 1, density), cellParams);

			this.addView(frame, frameParams2);

			LinearLayout frame2 = new LinearLayout(context);
			frame2.addView(buildDateCell(schedule.get(2), false, 2, density), cellParams);
			frame2.addView(buildDateCell(schedule.get(3), false, 3, density), cellParams);

			this.addView(frame2, frameParams2);
		}
	}

	/**
	 * 更新时间表.
	 * 
	 */
	public final void updateSchedule(SelectTimeAuntBean bean) {
		// Requires addSchedule to have run first so all four views exist, and bean must hold at
		// least four schedule entries.
		for (int n = 0; n < views.length; n++) {
			String[] labels = { n != 0 ? DateUtils.formatDayName(bean.getSchedule().get(n).getDate()) : getResources().getString(R.string.date_default), DateUtils.formatDateLabel(bean.getSchedule().get(n).getDate()) };
			if (bean.getSchedule().get(n).isBusy()) {
				labels[0] = "繁忙";
			}

			views[n].setLabels(labels);
			views[n].setSelectedHours(TimeSlotCodes.mapTimeSlots(bean.getSchedule().get(n).getTypeTime()));
			views[n].setBusyHours(TimeSlotCodes.mapTimeSlots(bean.getSchedule().get(n).getTime()));
			views[n].refresh();
		}
	}

	public final void setListener(OnDateSelectedListener listener) {
		this.listener = listener;
	}
}
