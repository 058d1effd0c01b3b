/*
 * Gson type token for ServiceAddressBean; the subclass captures the generic type, and it also
 * keeps the listener that created it.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.google.gson.reflect.TypeToken;
import com.jaldevik.clienthousekeeping.entity.ServiceAddressBean;

final class ServiceAddressCallback extends TypeToken<ServiceAddressBean> {
	final ServiceAddressListener listener;

	ServiceAddressCallback(ServiceAddressListener listener) {
		this.listener = listener;
	}
}
