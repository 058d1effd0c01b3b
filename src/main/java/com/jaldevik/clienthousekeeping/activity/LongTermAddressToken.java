/*
 * Gives ResultParser the full generic type ServiceAddressBean through a Gson TypeToken subclass,
 * so the long-term order's address reply can be parsed into that type.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.ServiceAddressBean;

final class LongTermAddressToken extends
		com.google.gson.reflect.TypeToken<ServiceAddressBean> {

	final LongTermResponseListener parent;

	LongTermAddressToken(LongTermResponseListener parent) {
		this.parent = parent;
	}
}
