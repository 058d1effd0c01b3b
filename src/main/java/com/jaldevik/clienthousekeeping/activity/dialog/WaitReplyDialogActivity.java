/*
 * A confirmation dialog opened after a question or reply post succeeds. Its background follows the
 * stored gender flag; the left button closes it and the right button opens ShareChannelActivity
 * with a URL from AssessDataCache and the text of the content field. onCreate must call onReload
 * first, because the entry animations use contentLayout, which onReload looks up. The dialog
 * cancels its tag on destroy, and a touch outside the window closes it.
 */
package com.jaldevik.clienthousekeeping.activity.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.activity.ShareChannelActivity;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.AssessDataCache;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;

/**问题提交后等待回复对话框*/
@SuppressWarnings({ "unused", "unchecked", "rawtypes" })
public class WaitReplyDialogActivity extends BaseActivity {
	private EditText contentEdit;//内容EditText
	private LinearLayout contentLayout;

	private Animation fadeAnimation;

	@Override
	public final void onReload() {

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.content_layout);
		CommonPrefs.getInstance(this);
		
		// Defaults to false, which selects dialog_bg3.
		Boolean isSexMan = (Boolean) CommonPrefs.getCommonValue("isSexMan", false);

		if (isSexMan) {
			layout.setBackground(getResources().getDrawable(R.drawable.dialog_bg2));

		} else {
			layout.setBackground(getResources().getDrawable(R.drawable.dialog_bg3));

		}
		contentLayout = (LinearLayout) findViewById(R.id.wait_reply_retangle_layout);
		// Hidden here and made visible in onCreate once the animations have started.
		contentLayout.setVisibility(View.GONE);
		contentEdit = (EditText) findViewById(R.id.wait_reply_content_text);

		TextView leftButton = (TextView) findViewById(R.id.btnLeft);
		TextView rightButton = (TextView) findViewById(R.id.btnRight);
		leftButton.setText(R.string.btn_close);
		rightButton.setText(R.string.btn_share);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);

		// No duration is set here; onCreate replaces this object before anything runs it.
		fadeAnimation = new AlphaAnimation(0.1f, 1.0f);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

		case R.id.btnLeft:
			// The left button only closes the dialog; no result is returned to the caller.
			finish();
			break;
		case R.id.btnRight:

			// The returned instance is unused; the call precedes the static getShareUrl call.
			AssessDataCache.getInstance(this);

			Intent shareIntent = new Intent(this, ShareChannelActivity.class);
			// Passed unchanged to the share screen along with the URL, the text and the logo
			// resource id.
			shareIntent.putExtra("tag", 7);
			shareIntent.putExtra("shareUrl", AssessDataCache.getShareUrl());
			// The share text is the trimmed current content of the edit field at click time.
			shareIntent.putExtra("shareContent", contentEdit.getText().toString().trim());
			shareIntent.putExtra("shareLabel", R.drawable.share_logo);

			startActivity(shareIntent);

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_wait_reply_dialog);
		onReload();

		// Fades alpha from 0.1 to 1.0 over 1000 ms.
		fadeAnimation = new AlphaAnimation(0.1f, 1.0f);
		fadeAnimation.setDuration(1000);
		contentLayout.startAnimation(fadeAnimation);

		Animation animation = AnimationUtils.loadAnimation(this, R.anim.dialog_leave);

		// Starting dialog_leave on the same view replaces the fade set just above, since a view
		// holds one animation at a time.
		contentLayout.startAnimation(animation);
		contentLayout.setVisibility(View.VISIBLE);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		RequestManager.getInstance().cancelRequest("WaitReplyDialogActivity");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			ViewConfiguration configuration = ViewConfiguration.get(this);
			int offset = configuration.getScaledWindowTouchSlop();
			View decor = getWindow().getDecorView();
			// Closes only when the touch lies beyond the decor view's bounds by more than the
			// scaled window slop. For example, with a slop of 16, x = -17 closes the dialog and x
			// = -16 does not.
			if (x < -offset || y < -offset || x > decor.getWidth() + offset || y > decor.getHeight() + offset) {
				finish();
				return true;
			}
		}
		return super.onTouchEvent(event);
	}

}
