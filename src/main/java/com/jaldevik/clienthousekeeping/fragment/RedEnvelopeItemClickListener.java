/*
 * Records a tap on a red envelope item as the "clickRedPacketItem" event, sending it to both the
 * analytics agent and UpdateHelper; the tapped position is not used.
 */
package com.jaldevik.clienthousekeeping.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.jaldevik.clienthousekeeping.request.UpdateHelper;

final class RedEnvelopeItemClickListener implements
        AdapterView.OnItemClickListener {

    final RedEnvelopeFragment fragment;

    RedEnvelopeItemClickListener(RedEnvelopeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		com.umeng.analytics.MobclickAgent.onEvent(fragment.getActivity(), "clickRedPacketItem");
		UpdateHelper.onEvent(fragment.getActivity(), "clickRedPacketItem");
	}
}
