package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The client's service addresses.
 */
public class ServiceAddressBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<String> address;

	public List<String> getAddress() {
		return address;
	}

}
