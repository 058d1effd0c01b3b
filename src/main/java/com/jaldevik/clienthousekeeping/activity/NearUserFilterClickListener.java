package com.jaldevik.clienthousekeeping.activity;

import android.view.View;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.request.StringUtils;

/**
 * Handles taps on the four filter options of the nearby-user popup. Each option sets the tab index
 * (0 to 3) and labels the filter button with that option's count.
 */
final class NearUserFilterClickListener implements View.OnClickListener {

    private final NearUserActivity activity;

    NearUserFilterClickListener(NearUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Stays empty if the tapped view matches no case. The button is still relabelled and the
        // list still reloaded.
        String filter = "";
        switch (v.getId()) {
            case R.id.tv_near_filter_all:
                // 全部
                activity.selectedTab = 0;
                filter = StringUtils.formatText(activity
                        .getString(R.string.near_user_all), String.valueOf(activity
                        .countBean.getTotal()));
                break;
            case R.id.tv_near_filter_ordinary:
                // 普通
                activity.selectedTab = 1;
                filter = StringUtils.formatText(activity
                        .getString(R.string.near_user_ordinary), String.valueOf(activity
                        .countBean.getOrdinaryNum()));
                break;
            case R.id.tv_near_filter_new_user:
                // 新客
                activity.selectedTab = 2;
                filter = StringUtils.formatText(activity
                        .getString(R.string.near_user_new_user), String.valueOf(activity
                        .countBean.getNewNum()));
                break;
            case R.id.tv_near_filter_recommend:
                // 推荐
                activity.selectedTab = 3;
                filter = StringUtils.formatText(activity
                        .getString(R.string.near_user_recommend), String.valueOf(activity
                        .countBean.getRecommendNum()));
                break;
        }
        // The order matters: relabel, reload with the new tab, recolour the tabs, then close the
        // popup.
        activity.filterButton.setText(StringUtils.nullToEmpty(filter));
        activity.reload();
        activity.updateTabColors();
        activity.filterPopup.dismiss();
    }

}
