/*
 * Shows the aunts passed from the list screen as swipeable pages, opening at the tapped position.
 * onReload reads the list from the intent, attaches AuntMienPagerAdapter, swaps in a custom page
 * scroller and jumps to the start page. onNewIntent refills the same list in place and jumps
 * again. As a RhythmListener, the activity receives scrollToPage calls and switches pages after a
 * short delay through the handler.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseFragmentActivity;
import com.jaldevik.clienthousekeeping.entity.NeighborBestAuntBean;
import com.jaldevik.clienthousekeeping.widget.rhythm.RhythmListener;
import com.jaldevik.clienthousekeeping.widget.rhythm.ViewPagerScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @Description : 阿姨风采详情
 * 
 */
public class AuntMienDetailActivity extends BaseFragmentActivity implements OnPageChangeListener, RhythmListener {

    ViewPager viewPager;

    /**
     * Not null once onReload has run. onNewIntent refills this same instance instead of replacing
     * it.
     */
    List<NeighborBestAuntBean> auntList;

    private Handler handler;

    AuntMienPagerAdapter pagerAdapter;

    @Override
    public final void onReload() {
        auntList = (List<NeighborBestAuntBean>) getIntent().getSerializableExtra("NeighborBestAuntBeans");
        if (auntList == null) {
            auntList = new ArrayList<NeighborBestAuntBean>();
        }

        viewPager = (ViewPager) this.findViewById(R.id.auntmien_detail_viewpager);
        pagerAdapter = new AuntMienPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);

        // Created here, so scrollToPage depends on onReload having run first.
        handler = new Handler();

        // 通过反射替换ViewPager的滚动器
        ViewPager vp = viewPager;
        try {
            Field mScroller = null;
            // The private field is looked up by its name. If it is absent or cannot be set, the
            // error is logged and the pager keeps its default scroller.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            // An overshoot tension of 0.6 makes a page change run slightly past its target and
            // then settle back.
            Scroller s = new ViewPagerScroller(vp.getContext(), new OvershootInterpolator(0.6f));
            mScroller.set(vp, s);
            ((ViewPagerScroller) s).init();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        handleIntent(getIntent());
        ImageView backIv = (ImageView) this.findViewById(R.id.return_imageview);

        backIv.setOnClickListener(this);

        TextView titleTv = (TextView) this.findViewById(R.id.return_title_name);
        titleTv.setText(R.string.dynamic_plat);
    }

    private void handleIntent(Intent intent) {
        int position = intent.getIntExtra("position", 0);
        // Out-of-range positions are ignored. For example, position 5 with five aunts leaves the
        // pager where it is. The jump is not animated.
        if (auntList != null && auntList.size() > position) {
            viewPager.setCurrentItem(position, false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.return_imageview:
            finish();
            break;

        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aunt_mien_detail_layout);
        onReload();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        List<NeighborBestAuntBean> tmp = (List<NeighborBestAuntBean>) intent.getSerializableExtra("NeighborBestAuntBeans");
        // Without a list extra, the current pages stay and only the position is applied.
        if (tmp != null) {
            auntList.clear();
            auntList.addAll(tmp);
            pagerAdapter.notifyDataSetChanged();
        }
        handleIntent(intent);

    }

    @Override
    public final void scrollToPage(int position) {
        // The switch runs 100 ms later through PageSwitchTask on the handler's thread.
        handler.postDelayed(new PageSwitchTask(this, position), 100);

    }
}
