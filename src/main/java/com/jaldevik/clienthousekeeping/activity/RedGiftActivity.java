/*
 * Shows red envelopes and coupons as two tabs of a ViewPager, with a tab strip above it. onReload
 * sets the title, creates the two fragments in order (red envelopes first, then coupons) and
 * builds the pager adapter from this activity and the support fragment manager. It styles the
 * strip in white, black and a yellow indicator, ties the strip to the pager and binds the sliding
 * layout to the activity. The back button runs the base class click handling and then finishes.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseFragmentActivity;
import com.jaldevik.clienthousekeeping.fragment.CouponsFragment;
import com.jaldevik.clienthousekeeping.fragment.RedEnvelopeFragment;
import com.jaldevik.clienthousekeeping.widget.PagerSlidingTabStrip;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包礼劵界面
 */
public class RedGiftActivity extends BaseFragmentActivity
{
    private PagerSlidingTabStrip tabStrip;      ///< 状态管理Tab
    private ViewPager viewPager;                ///< 分页视图
    private RedGiftPagerAdapter pagerAdapter;   ///< 页面适配器
    /**
     * The red-envelope fragment is added first, followed by the coupons fragment.
     */
    List<Fragment> fragments;                   ///< 托管于ViewPager,对应各Tab下不同界面

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_gift);
        onReload();
    }

    @Override
    public final void onReload()
    {
        SlidingLinearLayout slidingLinearLayout = (SlidingLinearLayout) findViewById(R.id.sliding_layout);
        TextView barTitle = (TextView)findViewById(R.id.bar_title);
        barTitle.setText(R.string.red_gift_title);
        ImageView barLeftBtn = (ImageView) findViewById(R.id.left_btn);
        viewPager = (ViewPager) findViewById(R.id.red_gift_view_pager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.job_tab_strip);
        RedEnvelopeFragment redEnvelopeFragment = new RedEnvelopeFragment();
        CouponsFragment couponsFragment = new CouponsFragment();
        fragments = new ArrayList<>();
        fragments.add(redEnvelopeFragment);
        fragments.add(couponsFragment);
        pagerAdapter = new RedGiftPagerAdapter(this,getSupportFragmentManager());
        tabStrip.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        tabStrip.setTextColor(Color.parseColor("#000000"));
        tabStrip.setIndicatorColor(Color.parseColor("#EEAD0E"));
        tabStrip.setUnderlineColor(getResources().getColor(android.R.color.transparent));
        tabStrip.setDividerColor(getResources().getColor(R.color.grayA8));
        // With three or fewer pages, which is the case for the two tabs here, the strip's tabs are
        // expanded; with more pages they are left as they are.
        if (pagerAdapter.getCount() <= 3)
        {
            tabStrip.expandTabs();
        }
        // The pager gets its adapter first, and only then is the strip tied to that pager.
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        slidingLinearLayout.bindActivity(this);
        barLeftBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // The base class handles the click first; the back button then finishes this screen.
        super.onClick(v);
        switch (v.getId()){

            case R.id.left_btn :
            {
                finish();
                break;
            }
        }
    }
}
