/*
 * Receives periodic location fixes for a MapFragment and pushes each one onto the map as the
 * user's position. On the first fix only, it animates the map to that point at zoom 18 and records
 * the fix's city in AppApplication.city if none is stored yet.
 */
package com.jaldevik.clienthousekeeping.fragment;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.jaldevik.clienthousekeeping.AppApplication;

/**
 * 地图定位监听
 */
public final class MapLocationListener implements BDLocationListener {

    final MapFragment fragment;
    public MapLocationListener(MapFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onReceiveLocation(BDLocation location) {
        // 定位图
        if (location == null || null == fragment.mapView) {
            // A null mapView means the fragment's onDestroy has run, so later fixes are discarded.
            return;
        }
        // Stored so MapFragment.moveToLocation can later recenter on this point.
        fragment.lastLocation = location;

        // Accuracy radius and position come from the fix; the direction is a fixed 100.
        MyLocationData locDatas = new MyLocationData.Builder().accuracy(location.getRadius()).direction(100).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        fragment.baiduMap.setMyLocationData(locDatas);
        // Clearing the flag before animating keeps later fixes from pulling the map back while the
        // user pans.
        if (fragment.firstLocate) {
            fragment.firstLocate = false;
            // 定位后，设置地图中心.
            MapStatusUpdate map = MapStatusUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 18f);
            fragment.baiduMap.animateMapStatus(map);

            // An existing city value is kept; only an empty or null one is filled from this fix.
            if (TextUtils.isEmpty(AppApplication.city)) {
                AppApplication.city = fragment.lastLocation.getCity();
            }
        }
    }
    
}
