/*
 * Gives ResultParser the full generic type List of LifeServiceBean through a Gson TypeToken
 * subclass, so the life-service reply can be parsed into a typed list.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.LifeServiceBean;

import java.util.List;

final class LifeServiceListToken extends
		com.google.gson.reflect.TypeToken<List<LifeServiceBean>> {

	final LifeServiceResponseListener parent;

	LifeServiceListToken(LifeServiceResponseListener parent) {
		this.parent = parent;
	}
}
