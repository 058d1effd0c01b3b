/*
 * Compat creator callbacks that rebuild ViewPager.SavedState from a parcel with the supplied class
 * loader and allocate typed SavedState arrays.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class ViewPagerSavedStateCreator implements ParcelableCompatCreatorCallbacks {
    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new ViewPager.SavedState(parcel, classLoader);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ViewPager.SavedState[size];
    }
}
