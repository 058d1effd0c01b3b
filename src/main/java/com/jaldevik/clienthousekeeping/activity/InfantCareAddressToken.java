/*
 * Gives ResultParser the full generic type ServiceAddressBean through a Gson TypeToken subclass,
 * so the infant-care address reply can be parsed into that type.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.ServiceAddressBean;

final class InfantCareAddressToken extends
		com.google.gson.reflect.TypeToken<ServiceAddressBean> {

	final InfantCareResponseListener parent;

	InfantCareAddressToken(InfantCareResponseListener parent) {
		this.parent = parent;
	}
}
