// Stand-in for the Baidu search SDK's ReverseGeoCodeResult: the places near the point, nearest first.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    private final List<PoiInfo> pois;

    ReverseGeoCodeResult(List<PoiInfo> pois) {
        this.pois = pois;
        error = pois.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public List<PoiInfo> getPoiList() {
        return pois;
    }
}
