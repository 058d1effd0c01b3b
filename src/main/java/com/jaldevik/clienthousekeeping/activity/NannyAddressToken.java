/*
 * Gives ResultParser the full generic type ServiceAddressBean through a Gson TypeToken subclass,
 * so the nanny order's address reply can be parsed into that type.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.ServiceAddressBean;

final class NannyAddressToken extends
		com.google.gson.reflect.TypeToken<ServiceAddressBean> {

	final NannyResponseListener parent;

	NannyAddressToken(NannyResponseListener parent) {
		this.parent = parent;
	}
}
