/*
 * Gives ResultParser the full generic type List of LifeInformationBean through a Gson TypeToken
 * subclass, so the life-information reply can be parsed into a typed list.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.LifeInformationBean;

import java.util.List;

final class LifeInformationListToken extends
		com.google.gson.reflect.TypeToken<List<LifeInformationBean>> {

	final LifeInformationResponseListener parent;

	LifeInformationListToken(LifeInformationResponseListener parent) {
		this.parent = parent;
	}
}
