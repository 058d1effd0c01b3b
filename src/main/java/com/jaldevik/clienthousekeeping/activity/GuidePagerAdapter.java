/*
 * Pager adapter that shows a fixed list of prebuilt views and uses each view itself as the page
 * key, so no separate page objects exist.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

//专用适配器
final class GuidePagerAdapter extends PagerAdapter {
    
    private List<View> views;
    final GuideActivity activity;
    
    public GuidePagerAdapter (GuideActivity activity, List views){
        this.activity = activity;
        this.views = views;
    }
    
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of throwing.
        if (views != null) {
            return views.size();
        }
        
        return 0;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        
        ((ViewPager) container).addView(views.get(position));
        // Returning the view makes isViewFromObject an identity check against that same object.
        return views.get(position);
    }
    
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }


}
