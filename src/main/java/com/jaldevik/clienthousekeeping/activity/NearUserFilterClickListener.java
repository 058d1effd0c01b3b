/*
 * Handles taps on the near-user filter popup. Each of four options sets the selected tab index and
 * fills the count label from the matching NeighborNum count. It then reloads, recolors the tabs
 * and closes the popup.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.view.View;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.request.StringUtils;

final class NearUserFilterClickListener implements View.OnClickListener {

    private final NearUserActivity activity;

    NearUserFilterClickListener(NearUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The value stays empty if the tapped view matches no case, so the label is then set to
        // empty text.
        String filter = "";
        // Tab indices 0 to 3 mean all, ordinary, new and recommended; NearUserListRequest sends
        // index 0 as an empty filter.
        switch (v.getId()) {
            case R.id.tv_near_pop_all:
                // 全部
                activity.mSelectedTab = 0;
                // The count is turned into text and passed with the string resource to formatText.
                filter = StringUtils.formatText(activity
                        .getString(R.string.near_user_all), String.valueOf(activity
                        .mNeighborNum.getTotal()));
                break;
            case R.id.tv_near_pop_common:
                // 普通
                activity.mSelectedTab = 1;
                filter = StringUtils.formatText(activity
                        .getString(R.string.near_user_ordinary), String.valueOf(activity
                        .mNeighborNum.getOrdinaryNum()));
                break;
            case R.id.tv_near_pop_new:
                // 新客
                activity.mSelectedTab = 2;
                filter = StringUtils.formatText(activity
                        .getString(R.string.near_user_new_user), String.valueOf(activity
                        .mNeighborNum.getNewNum()));
                break;
            case R.id.tv_near_pop_recommend:
                // 推荐
                activity.mSelectedTab = 3;
                filter = StringUtils.formatText(activity
                        .getString(R.string.near_user_recommend), String.valueOf(activity
                        .mNeighborNum.getRecommendNum()));
                break;
        }
        // nullToEmpty stops a null from formatText from reaching setText.
        activity.mNumberAuntsText.setText(StringUtils.nullToEmpty(filter));
        // mSelectedTab is set before reload, so a list request built after this point reads the
        // new tab.
        activity.reload();
        activity.updateTabColors();
        activity.mFilterPopup.dismiss();
    }

}
