/*
 * Shows four guide pages in a ViewPager with a row of dot indicators and a start button. onReload
 * inflates the pages, sets the adapter, registers this activity as page listener and adds one dot
 * ImageView per page to the indicator container. onCreate then attaches the start listener and
 * points the indicators array at that container's children. onPageSelected keeps one dot white and
 * shows the start button only on the last page. enterApp opens MainActivity and finishes the
 * guide.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.main.MainActivity;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
  
  /**
   * 分页控件适配器
   */
  private GuidePagerAdapter pagerAdapter;
  /**
   * 存储分页的list
   */
  private List<View> pageViews;
  private ViewPager viewPager;
  /**
   * 分页指示器
   */
  private ImageView[] indicators;
  /**
   * 指示器容器
   */
  private ViewGroup indicatorContainer;
  /**
   * 当前页
   */
  private int currentPage;
  /**
   * “开始体验”按钮文本框
   */
  private TextView startBtn;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guide);
    onReload();
    // 为”开始体验“按钮添加监听器
    startBtn.setOnClickListener(new GuideStartClickListener(this));
    
    // The container's children are the dots added in onReload, so child i is the dot for page i;
    // getChildAt returns null if there are fewer children than pages.
    LinearLayout linearLayout = (LinearLayout) findViewById(R.id.indicator_layout);
    // 取出指示器容器中的指示器
    indicators = new ImageView[pageViews.size()];
    for (int i = 0; i < pageViews.size(); i++) {
      indicators[i] = (ImageView) linearLayout.getChildAt(i);
      indicators[i].setImageResource(R.drawable.shape_gray);
    }
    // 标记第一页为当前页，并更新其指示器
    currentPage = 0;
    indicators[currentPage].setImageResource(R.drawable.shape_white);
  }
  
  /**
   * Static and given the activity as an argument; finishing after starting MainActivity keeps the
   * guide out of the back stack.
   */
  static void enterApp(GuideActivity activity) {
    // 跳转至主页面Activity
    NavigationUtils.startActivity(activity, MainActivity.class);
    activity.finish();
  }
  
  @Override
  public void onReload() {
    LayoutInflater layoutInflater = LayoutInflater.from(this);
    pageViews = new ArrayList<View>();
    // Four pages in fixed order; the dot count and the last-page check both follow
    // pageViews.size().
    pageViews.add(layoutInflater.inflate(R.layout.guide_one, null));
    pageViews.add(layoutInflater.inflate(R.layout.guide_two, null));
    pageViews.add(layoutInflater.inflate(R.layout.guide_three, null));
    pageViews.add(layoutInflater.inflate(R.layout.guide_four, null));
    pagerAdapter = new GuidePagerAdapter(this, pageViews);
    startBtn = (TextView) findViewById(R.id.btn_start);
    indicatorContainer = (ViewGroup) findViewById(R.id.indicator_layout);
    viewPager = (ViewPager) findViewById(R.id.viewpager);
    viewPager.setAdapter(pagerAdapter);
    viewPager.setOnPageChangeListener(this);
    indicators = new ImageView[pageViews.size()];
    //添加小圆点的图片
    for (int i = 0; i < pageViews.size(); i++) {
      ImageView imageView = new ImageView(this);
      // Each dot is 20 by 20 pixels, with 20 pixels of padding on each side.
      ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(20, 20);
      imageView.setLayoutParams(params);
      imageView.setPadding(20, 0, 20, 0);
      indicators[i] = imageView;
      // Page 0 starts as the highlighted dot.
      if (i == 0) {
        indicators[i].setBackgroundResource(R.drawable.shape_white);
      } else {
        indicators[i].setBackgroundResource(R.drawable.shape_gray);
      }
      indicatorContainer.addView(indicators[i]);
    }
  }
  
  @Override
  public void onPageScrollStateChanged(int arg0) {
  }
  
  @Override
  public void onPageScrolled(int arg0, float arg1, int arg2) {
  }
  
  @Override
  public void onPageSelected(int arg0) {
    // Example: selecting page 2 of 4 paints dot 2 white on each pass and dots 0, 1 and 3 gray.
    for (int i = 0; i < indicators.length; i++) {
    	// 高亮当前页的指示器，其他指示器恢复默认
      indicators[arg0].setBackgroundResource(R.drawable.shape_white);
      if (arg0 != i) {
        indicators[i].setBackgroundResource(R.drawable.shape_gray);
      }
    }
    // With four pages only index 3 shows the start button, and moving back from it hides the
    // button again.
    if (arg0 == indicators.length - 1) {
       // 当为最后一页时显示“开始体验”按钮
     startBtn.setVisibility(View.VISIBLE);
    } else {
      startBtn.setVisibility(View.GONE);
    }
  }
  
}
