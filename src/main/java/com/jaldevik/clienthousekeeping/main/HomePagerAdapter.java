/*
 * Pager adapter for the banner: it makes one ImageFragment per entry of the fragment's
 * bannerImages, passing that drawable id as the "imgRes" argument.
 */
package com.jaldevik.clienthousekeeping.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jaldevik.clienthousekeeping.fragment.ImageFragment;

final class HomePagerAdapter extends FragmentPagerAdapter {
	final HomeOrderFragment fragment;

	public HomePagerAdapter(HomeOrderFragment fragment, FragmentManager fm) {
		super(fm);
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.bannerImages.length;
	}

	@Override
	public Fragment getItem(int position) {
		ImageFragment imageFragment = new ImageFragment();
		Bundle bundle = new Bundle();
		// position runs from 0 to getCount() minus 1, so it stays within bannerImages.
		bundle.putInt("imgRes", fragment.bannerImages[position]);
		imageFragment.setArguments(bundle);
		return imageFragment;
	}
}
