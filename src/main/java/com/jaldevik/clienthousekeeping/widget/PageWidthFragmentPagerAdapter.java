/*
 * FragmentPagerAdapter whose getPageRatio reads through getPageWidth, so a subclass that overrides
 * getPageWidth changes both; left unchanged, every page takes the full width of 1.0.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class PageWidthFragmentPagerAdapter extends FragmentPagerAdapter {

	public final float getPageRatio(int position) {
		return getPageWidth(position);
	}

	@Override
	public float getPageWidth(int position) {
		return super.getPageWidth(position);
	}

	protected PageWidthFragmentPagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
	}
}
