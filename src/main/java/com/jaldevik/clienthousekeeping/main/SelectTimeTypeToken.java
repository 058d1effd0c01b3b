/*
 * Gson type token for a single SelectTimeBean, used to parse the history reply; it keeps the
 * listener that created it.
 */
package com.jaldevik.clienthousekeeping.main;

import com.jaldevik.clienthousekeeping.entity.SelectTimeBean;
import com.google.gson.reflect.TypeToken;

final class SelectTimeTypeToken extends
		TypeToken<SelectTimeBean> {
	final HomeResponseListener parentListener;

	SelectTimeTypeToken(HomeResponseListener responseListener) {
		this.parentListener = responseListener;
	}
}
