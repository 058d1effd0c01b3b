package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jaldevik.clienthousekeeping.fragment.AuntMienDetailFragment;

/**
 * 阿姨风采详情的翻页：列表中的每位阿姨一页
 */
final class AuntMienPagerAdapter extends FragmentStatePagerAdapter {

    private final AuntMienDetailActivity activity;

    AuntMienPagerAdapter(AuntMienDetailActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.auntList.size();
    }

    @Override
    public Fragment getItem(int position) {
        AuntMienDetailFragment fragment = new AuntMienDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("auntID", activity.auntList.get(position).getId());
        fragment.setArguments(bundle);
        return fragment;
    }

}
