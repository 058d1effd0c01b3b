package com.jaldevik.clienthousekeeping.activity;

import com.a.a.c.a_2;
import com.jaldevik.clienthousekeeping.entity.ServiceAddressBean;

/**
 * Typed parse hint so the service-address reply is read into a ServiceAddressBean.
 */
final class ServiceAddressCallback extends a_2<ServiceAddressBean> {
	final ServiceAddressListener listener;

	ServiceAddressCallback(ServiceAddressListener listener) {
		this.listener = listener;
	}
}
