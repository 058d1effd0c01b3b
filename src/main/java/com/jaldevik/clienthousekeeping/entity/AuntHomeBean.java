package com.jaldevik.clienthousekeeping.entity;

/**
 * Home address of an aunt.
 */
public class AuntHomeBean {
	private String address;

	public String getAddress() {
		return address;
	}

}
