/*
 * Receives the POI list produced by MapFragment's reverse geocoding.
 */
package com.jaldevik.clienthousekeeping.fragment;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public interface PoiResultCallback {
	
	void onPoiResult(List<PoiInfo> infos);
	
}
