/*
 * Builds the About Us screen and routes its taps. onCreate sets the layout and then calls
 * onReload, which finds the views, shows the hotline number and the app version, and makes this
 * activity the click listener for the back arrow, the hotline row, the share row and the
 * rate-in-store row. onClick then dispatches on the view id. Back finishes the screen. The rate
 * and share rows log an analytics event before opening the app market or the share-channel screen.
 * The hotline row logs an event and opens a call dialog.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.request.AppUtils;
import com.jaldevik.clienthousekeeping.request.AssessDataCache;
import com.jaldevik.clienthousekeeping.request.CallDialogHelper;
import com.jaldevik.clienthousekeeping.widget.SlidingRelativeLayout;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * 初始化界面
     */
    @Override
    public final void onReload() {
        SlidingRelativeLayout slidingRelativeLayout = (SlidingRelativeLayout) this.findViewById(R.id.about_sliding_layout);
        slidingRelativeLayout.bindActivity(this);

        ImageView returnImageView = (ImageView) this.findViewById(R.id.return_imageview);
        returnImageView.setOnClickListener(this);
        TextView titleName = (TextView) this.findViewById(R.id.return_title_name);
        titleName.setText(R.string.main_title_name_aboutus);

        // 客服电话
        TextView kefuTextView = (TextView) this.findViewById(R.id.about_kefu_textview);
        // The label is the string resource followed directly by the hotline constant, with no
        // separator added here.
        kefuTextView.setText(getString(R.string.aboutus_call) + AppConstants.hotline);
        kefuTextView.setOnClickListener(this);

        // 版本号
        String version = AppUtils.getVersionName(this);
        TextView versionCodeTextView = (TextView) this.findViewById(R.id.about_version_code);
        // The version name is the only format argument passed to the resource string.
        versionCodeTextView.setText(String.format(getString(R.string.appoint_ver_number), version));

        // 分享给朋友
        TextView shareTextView = (TextView) this.findViewById(R.id.about_share_textview);
        shareTextView.setOnClickListener(this);

        // 去应用市场评论
        TextView commentTextView = (TextView) this.findViewById(R.id.about_comment_textview);
        commentTextView.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us_layout);
        onReload();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.return_imageview:
            finish();
            break;

        case R.id.about_comment_textview:
            // 应用市场评论
            com.umeng.analytics.MobclickAgent.onEvent(this, "aboutUsComment");
            // AppUtils opens the market page from this activity's context, after the event is
            // logged.
            AppUtils.openMarket(AboutUsActivity.this);
            break;

        case R.id.about_share_textview:
            // 分享给朋友
            com.umeng.analytics.MobclickAgent.onEvent(this, "aboutUsShare");
            // The returned instance is discarded. The call runs only for its effect before the
            // static getShareUrl read below.
            AssessDataCache.getInstance(this);
            Intent intent = new Intent(this, ShareChannelActivity.class);
            intent.putExtra("tag", 3); // 对应处理UI显示
            intent.putExtra("shareUrl", AssessDataCache.getShareUrl()); // 分享URL
            intent.putExtra("shareContent", getString(R.string.share_myself));
            intent.putExtra("shareLabel", R.drawable.home_icon);
            // The share screen receives the URL, text and icon resource id as extras and does the
            // sharing itself.
            startActivity(intent);
            break;

        case R.id.about_kefu_textview:
            // 客服电话
            if ((this != null) && !isFinishing()) {
                com.umeng.analytics.MobclickAgent.onEvent(this, "aboutUsCallService");
                CallDialogHelper.showCallDialog(this);
            }
            break;
        default:
            break;
        }
    }
}
