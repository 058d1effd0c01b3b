/*
 * Parcelable creator that rebuilds PagerSlidingTabStrip.SavedState from a parcel and makes typed
 * arrays of it when the framework restores state.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class PagerSlidingTabSavedStateCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new PagerSlidingTabStrip.SavedState(in);
	}

	@Override
	public final PagerSlidingTabStrip.SavedState[] newArray(int size) {
		return new PagerSlidingTabStrip.SavedState[size];
	}
}
