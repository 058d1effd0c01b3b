/*
 * Ease-out curve (t-1)^5+1 that rises fast and settles slowly; an input of 0.5 gives 0.96875.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.view.animation.Interpolator;

final class EaseOutQuintInterpolator implements Interpolator {
	@Override
	public final float getInterpolation(float input) {
		return (input = input - 1) * (input * input * input * input) + 1;
	}
}
