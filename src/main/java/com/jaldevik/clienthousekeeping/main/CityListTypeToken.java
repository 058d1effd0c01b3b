/*
 * Gson type token for a List of CityBean, passed to the parser for city-list replies; it holds the
 * listener that built it.
 */
package com.jaldevik.clienthousekeeping.main;

import com.jaldevik.clienthousekeeping.entity.CityBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class CityListTypeToken extends
		TypeToken<List<CityBean>> {
	final MainResponseListener handler;

	CityListTypeToken(MainResponseListener handler) {
		this.handler = handler;
	}
}
