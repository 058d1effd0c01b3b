// Stand-in for the Baidu search SDK's GeoCodeResult; the stand-in makes no forward geocoding.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
