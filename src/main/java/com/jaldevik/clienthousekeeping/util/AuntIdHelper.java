package com.jaldevik.clienthousekeeping.util;

import com.jaldevik.clienthousekeeping.entity.AuntBean;

/**
 * 阿姨的编号：auntID，没有时用 AB_ID
 */
public final class AuntIdHelper {

	private AuntIdHelper() {
	}

	public static AuntIdHelper getInstance() {
		return new AuntIdHelper();
	}

	public String getAuntIds(AuntBean aunt) {
		String id = aunt.getAuntID();
		return id == null || id.equals("") ? aunt.getAB_ID() : id;
	}
}
