// Stand-in for the Baidu search SDK's PoiDetailResult; the stand-in makes no detail searches.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
