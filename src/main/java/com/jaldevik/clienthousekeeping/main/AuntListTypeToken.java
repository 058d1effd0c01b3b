/*
 * Gson type token for a List of MainAuntListBean, used to parse the aunt-list reply; it keeps the
 * listener that created it.
 */
package com.jaldevik.clienthousekeeping.main;

import com.jaldevik.clienthousekeeping.entity.MainAuntListBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class AuntListTypeToken extends
		TypeToken<List<MainAuntListBean>> {
	final HomeResponseListener parentListener;

	AuntListTypeToken(HomeResponseListener parentListener) {
		this.parentListener = parentListener;
	}
}
