/*
 * Gson type token for SelectTimeBean; the subclass captures the generic type, and it also keeps
 * the listener that created it.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.google.gson.reflect.TypeToken;
import com.jaldevik.clienthousekeeping.entity.SelectTimeBean;

final class SelectTimeCallback extends TypeToken<SelectTimeBean> {
	final DatePickerListener listener;

	SelectTimeCallback(DatePickerListener listener) {
		this.listener = listener;
	}
}
