package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.LifeServiceBean;

import java.util.List;

/**
 * Type token carrying the List of LifeServiceBean type for the parser.
 */
final class LifeServiceListToken extends
		com.a.a.c.a_2<List<LifeServiceBean>> {

	final LifeServiceResponseListener parent;

	LifeServiceListToken(LifeServiceResponseListener parent) {
		this.parent = parent;
	}
}
