/*
 * Handles taps on aunt rows in the time picker's selection panel by reading the tapped view's tag.
 * A SelectTimeAuntBean tag becomes the activity's current aunt, is marked in the used-aunt adapter
 * and triggers the activity's refresh. A String tag goes to setAuntId. Any tag, or none, closes
 * the panel.
 */
package com.jaldevik.clienthousekeeping.fragment;

import android.view.View;

import com.jaldevik.clienthousekeeping.entity.SelectTimeAuntBean;
import com.jaldevik.clienthousekeeping.request.UpdateHelper;

final class AuntSelectClickListener implements View.OnClickListener {

	final SelectTimeAuntFragment fragment;

	AuntSelectClickListener(SelectTimeAuntFragment simpleListFragment) {
		this.fragment = simpleListFragment;
	}

	@Override
	public void onClick(View v) {
		UpdateHelper.onEvent(fragment.activity, "Timer_PickAunt");
		Object object = v.getTag();
		if (object instanceof SelectTimeAuntBean) {
			SelectTimeAuntBean auntBean = (SelectTimeAuntBean) object;
			fragment.activity.currentAunt = auntBean;
			fragment.usedAdapter.selectedAuntId = auntBean.getAuntID();
			fragment.activity.refreshFragments();
		} else if (object instanceof String) {
			String auntId = (String) object;
			fragment.activity.setAuntId(auntId);
		}
		fragment.panelLayout.setVisibility(View.GONE);
	}
}
