/*
 * Runs one shared two-minute countdown that ticks once per second and relabels a bound TextView,
 * disabling it and showing the counting background while time runs, then restoring the resend
 * label, padding, clickability and normal background at the end. getInstance rebinds the view and
 * both background resources on every call, so callers bind first and then start the returned
 * timer.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.TextView;
import com.jaldevik.clienthousekeeping.R;

public final class ButtonAnimator extends CountDownTimer {
	private static TextView textView;
	private static int normalBackground, countingBackground;
	private static ButtonAnimator instance;

	private ButtonAnimator() {
		super(2 * 60 * 1000, 1000);
	}

	public static synchronized ButtonAnimator getInstance(TextView textView, int normalBackground,
			int countingBackground) {
		if (instance == null) {
			instance = new ButtonAnimator();
		}
		ButtonAnimator.textView = textView;
		ButtonAnimator.textView.setGravity(Gravity.CENTER);
		ButtonAnimator.normalBackground = normalBackground;
		ButtonAnimator.countingBackground = countingBackground;
		return instance;
	}

	@Override
	public final void onFinish() {
		textView.setGravity(Gravity.CENTER);
		textView.setPadding(10, 10, 10, 10);
		textView.setText(R.string.resend_code);
		textView.setClickable(true);
		textView.setBackgroundResource(normalBackground);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		textView.setGravity(Gravity.CENTER);
		// The seconds come from integer division, so 119500 ms left shows 119.
		textView.setText(millisUntilFinished / 1000 + "秒后重发");
		textView.setClickable(false);
		textView.setBackgroundResource(countingBackground);
	}
}
