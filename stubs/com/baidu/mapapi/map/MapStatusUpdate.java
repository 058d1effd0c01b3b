// Stand-in for the Baidu map SDK's MapStatusUpdate: a new map centre (the stand-in map has no zoom).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

    final LatLng target;

    MapStatusUpdate(LatLng target) {
        this.target = target;
    }
}
