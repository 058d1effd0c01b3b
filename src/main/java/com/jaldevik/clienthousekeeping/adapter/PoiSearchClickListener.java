/*
 * Turns a tapped search result into an Intent for PickerServiceAddressActivity.nextActivityClass.
 * The Intent carries the name and address, and adds the coordinates and community name when the
 * result has a location.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.jaldevik.clienthousekeeping.activity.PickerServiceAddressActivity;
import com.jaldevik.clienthousekeeping.request.StringUtils;

final class PoiSearchClickListener implements View.OnClickListener {
    final PoiSearchAdapter adapter;
    private final PoiInfo poi;

    PoiSearchClickListener(PoiSearchAdapter adapter, PoiInfo info) {
        this.adapter = adapter;
        poi = info;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        LatLng latLng = poi.location;
        // The adapter's context must be a PickerServiceAddressActivity for this cast.
        PickerServiceAddressActivity activity = (PickerServiceAddressActivity) adapter.context;

        intent.setClass(activity, activity.nextActivityClass);
        if (latLng != null) {
            // Coordinates are sent as decimal strings from String.valueOf; for example, a
            // longitude of 116.4 becomes "116.4".
            intent.putExtra("communityLng", new StringBuilder(String.valueOf(latLng.longitude)).toString());
            intent.putExtra("communityLat", new StringBuilder(String.valueOf(latLng.latitude)).toString());
            intent.putExtra("commumityName", StringUtils.nullToEmpty(poi.name));
        }
        intent.putExtra("name", StringUtils.nullToEmpty(poi.name));
        intent.putExtra("address", StringUtils.nullToEmpty(poi.address));
        activity.startActivity(intent);
        // Finishing after startActivity removes the picker from the back stack.
        if (adapter.finishOnPick || adapter.closeAfterPick) {
            activity.finish();
        }
    }
}
