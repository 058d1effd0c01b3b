package com.jaldevik.clienthousekeeping.activity;

import com.a.a.c.a_2;
import com.jaldevik.clienthousekeeping.entity.SelectTimeBean;

/**
 * Typed parse hint so the time-selection reply is read into a SelectTimeBean.
 */
final class SelectTimeCallback extends a_2<SelectTimeBean> {
	final DatePickerListener listener;

	SelectTimeCallback(DatePickerListener listener) {
		this.listener = listener;
	}
}
