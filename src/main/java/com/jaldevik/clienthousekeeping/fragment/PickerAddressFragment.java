/*
 * Lists nearby points of interest pushed by the mini map fragment and turns a tap into a start of
 * the host activity's nextActivityClass. onReload registers this fragment as the map's result
 * callback, and onPoiResult refills the shared poiList that the adapter shows. A tapped item sends
 * its coordinates, name and address as extras, and the host activity is finished when the isMien
 * or isDate argument is set.
 */
package com.jaldevik.clienthousekeeping.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.activity.PickerServiceAddressActivity;
import com.jaldevik.clienthousekeeping.adapter.PoiInfoAdapter;
import com.jaldevik.clienthousekeeping.base.BaseFragment;
import com.jaldevik.clienthousekeeping.request.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务地址选择（附近地点搜索）
 * 
 *  上游模块——PickerServiceAddressActivity
 *  功能——选择地址后跳转
 *  
 *
 */
public final class PickerAddressFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, PoiResultCallback {
	private PickerServiceAddressActivity activity;

	private ListView poiListView;

	private List<PoiInfo> poiList;

	private PoiInfoAdapter poiAdapter;

	/**
	 * Looked up by the "minimapFragment" tag in the same fragment manager; results arrive only if
	 * it was found and attached when onReload ran.
	 */
	private MapFragment miniMapFragment;
	
	private boolean isMien;
	
	private boolean isDate;

	private boolean isOrder;

	private boolean isNurse;

	private View rootView;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
	    rootView = inflater.inflate(R.layout.fragment_picker_address,
	            container, false);
	    onReload();
	    return rootView;
	}
	
	@Override
	public void onReload() {
		activity = (PickerServiceAddressActivity) getActivity();
		
		poiList = new ArrayList<PoiInfo>();
		poiListView = (ListView) rootView.findViewById(R.id.lv_store);
		poiAdapter = new PoiInfoAdapter(getActivity(), poiList);
		poiListView.setAdapter(poiAdapter);
		poiListView.setOnItemClickListener(this);
		miniMapFragment = (MapFragment) getFragmentManager().findFragmentByTag(
				"minimapFragment");
		if (null != miniMapFragment && !miniMapFragment.isDetached()) {
			miniMapFragment.setPoiCallback(this);
		}
		// getArguments() must be non-null; a missing key reads as false.
		isOrder = getArguments().getBoolean("isOrder");
		isMien = getArguments().getBoolean("isMien");
		isDate = getArguments().getBoolean("isDate");
		isNurse = getArguments().getBoolean("isNurse");
	
	}

	@Override
	public void onPoiResult(List<PoiInfo> poiInfos) {
		// A null result is ignored and keeps the current list, while an empty list clears it.
		if (poiInfos == null) {
			return;
		}
		if (poiList.size() > 0) {
			poiList.clear();
		}
		poiList.addAll(poiInfos);
		poiAdapter.setPoiList(poiList);
	}

	/**
	 * 点击ListView中的item的时候调用
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PoiInfo poi = (PoiInfo) parent.getItemAtPosition(position);
		Intent intent = new Intent();
		// The point may be null; then the community extras are left out but name and address are
		// still sent.
		LatLng point = poi.location;
		intent.setClass(getActivity(), activity.nextActivityClass);
		if (point != null) {
			// Coordinates travel as decimal strings, for example a longitude of 116.4 becomes
			// "116.4".
			intent.putExtra("communityLng", new StringBuilder(String.valueOf(point.longitude)).toString());
			intent.putExtra("communityLat", new StringBuilder(String.valueOf(point.latitude)).toString());
			intent.putExtra("commumityName", StringUtils.nullToEmpty(poi.name));
		}
		intent.putExtra("name", StringUtils.nullToEmpty(poi.name));
		intent.putExtra("address", StringUtils.nullToEmpty(poi.address));
		startActivity(intent);
		// With neither flag set the picker stays in the back stack under the new screen.
		if(isMien || isDate){
			getActivity().finish();
		}
	}
}
