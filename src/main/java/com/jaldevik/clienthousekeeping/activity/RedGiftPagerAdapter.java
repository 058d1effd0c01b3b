/*
 * Backs a fragment pager with the activity's fragments list. The page count and pages come from
 * that list, and titles come from string resources. activity.fragments is read on every call, so
 * it must be filled before the pager asks for pages.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jaldevik.clienthousekeeping.R;

import java.util.Locale;

public final class RedGiftPagerAdapter extends FragmentPagerAdapter {

    private final RedGiftActivity activity;

    public RedGiftPagerAdapter(RedGiftActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    /**
     * 页面总个数
     */
    @Override
    public final int getCount() {
        int count = 0;
        // A null or empty list gives 0 pages.
        if (activity.fragments != null && activity.fragments.size() != 0) {
            count = activity.fragments.size();
        }
        return count;
    }

    /**
     * 获取对应位置的Item
     */
    @Override
    public final Fragment getItem(int pos) {
        Fragment fragment = null;
        if (activity.fragments != null && activity.fragments.size() != 0) {
            // pos is not range-checked; it must be below the list size.
            fragment = activity.fragments.get(pos);
            Bundle bundle = new Bundle();
            // The bundle maps the Fragment class name to the position, so page 1 stores 1; it is
            // set again on every getItem call.
            bundle.putInt(Fragment.class.getName(), pos);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Titles are uppercased with the default locale.
        Locale l = Locale.getDefault();
        String title;
        switch (position) {
            case 0:
                title = activity.getString(R.string.title_gift).toUpperCase(l);
                break;
            case 1:
                title = activity.getString(R.string.title_gift_record)
                        .toUpperCase(l);
                break;
            default:
                // Positions beyond 1 use their number as the title, so position 2 gives "2".
                title = position + "";
                break;
        }
        return title;
    }

}
