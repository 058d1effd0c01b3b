/*
 * Map screen built on the Baidu map SDK. onReload starts a location client that reports a fix
 * every second to MapLocationListener, which updates the blue location dot and centers the map on
 * the first fix. When a pan or zoom finishes, the new map center is reverse-geocoded and the
 * resulting points of interest are passed to the registered PoiResultCallback. The map view's
 * lifecycle follows the fragment through onResume, onPause and onDestroy.
 */
package com.jaldevik.clienthousekeeping.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseFragment;

/** * 地图Fragment */

public final class MapFragment extends BaseFragment implements OnMapStatusChangeListener, OnGetGeoCoderResultListener {

	MapView mapView;
	
	LocationClient locationClient;
	
	/**
	 * Shared with the location client; it writes lastLocation, firstLocate and the map data back
	 * into this fragment.
	 */
	public MapLocationListener locationListener = new MapLocationListener(this);
	
	BaiduMap baiduMap;
	
	/**
	 * True until the first location fix arrives; MapLocationListener clears it after centering the
	 * map once.
	 */
	boolean firstLocate = true;
	
	private View rootView;
	
	private GeoCoder geoCoder;
	
	private ReverseGeoCodeOption reverseGeoCodeOption;
	
	/**
	 * Most recent fix from the location client; null until the first one, so moveToLocation does
	 * nothing before then.
	 */
	BDLocation lastLocation;
	
	private PoiResultCallback poiCallback;

	
	@Override
	public final void onReload() {
		mapView = (MapView) rootView.findViewById(R.id.location_mapview);
		
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);
		MyLocationConfiguration config = new MyLocationConfiguration(LocationMode.NORMAL, true, null);
		baiduMap.setMyLocationConfigeration(config);
		baiduMap.setMyLocationEnabled(true);
		
		// Any earlier client is stopped before a new one is made, so reloading does not leave two
		// clients delivering fixes.
		if (null != locationClient) {
			locationClient.stop();
		}
		locationClient = new LocationClient(getActivity());
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// Coordinates are requested in the bd09ll system the map uses, with a 1000 ms scan span
		// and address data, which supplies getCity on each fix.
		option.setScanSpan(1000);
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
		locationClient.start();
		baiduMap.setOnMapStatusChangeListener(this);

		// The previous geocoder is destroyed for the same reason, so only one result listener
		// stays active.
		if (null != geoCoder) {
			geoCoder.destroy();
		}
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		
		// A single option object is reused; each reverse geocode only replaces its location.
		reverseGeoCodeOption = new ReverseGeoCodeOption();
		
	}
	
	public final void setPoiCallback(
			PoiResultCallback poiCallback) {
		this.poiCallback = poiCallback;
	}


	/**
	 * Animates the map back to the last known fix; it requires both a fix and a created map.
	 */
	public final void moveToLocation() {
		if(null != lastLocation && null != baiduMap) {
			MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLng(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
			baiduMap.animateMapStatus(mapStatus);
		}
	}
	
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.layout_location, container, false);
		onReload();
		return rootView;
	}


	/**
	 * Clearing mapView makes MapLocationListener drop any fix that arrives after this point
	 * instead of writing to a destroyed map.
	 */
	@Override
	public final void onDestroy() {
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		locationClient.stop();
		mapView = null;
		geoCoder.destroy();
		geoCoder = null;
		super.onDestroy();
	}

	@Override
	public final void onGetGeoCodeResult(GeoCodeResult result) {
	}

	@Override
	public final void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		if(null != poiCallback && null != result) {
			poiCallback.onPoiResult(result.getPoiList());
		}
	}

	@Override
	public final void onMapStatusChange(MapStatus status) {
	}

	/**
	 * Runs once a map movement finishes and asks for the address and POIs at the new center point;
	 * the answer comes back in onGetReverseGeoCodeResult.
	 */
	@Override
	public final void onMapStatusChangeFinish(MapStatus status) {
		geoCoder.reverseGeoCode(reverseGeoCodeOption.location(status.target));
	}

	@Override
	public final void onMapStatusChangeStart(MapStatus status) {
	}

	
	@Override
	public final void onPause() {
		// The Baidu MapView needs its own pause and resume calls to follow the fragment's
		// lifecycle.
		mapView.onPause();
		super.onPause();
	}


	@Override
	public final void onResume() {
		mapView.onResume();
		super.onResume();
	}
	
	
}
