/*
 * Confirms a submitted order and shows a tip, advert image and slogan that depend on the order
 * state and come from cached system info. The intent supplies the order price and a state code.
 * onCreate must run initView before switchView, because switchView uses the views and the
 * systemInfo that initView loads. switchView picks the advert, slogan and analytics code for the
 * state, and showAdAndSlogan loads the image and reports the event. Clicks lead back to a tab of
 * the main screen, open payment, or just close the screen.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.MyApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.entity.SystemInfoBean;
import com.jaldevik.clienthousekeeping.request.FileCache;
import com.jaldevik.clienthousekeeping.util.MainTabNavigator;
import com.jaldevik.clienthousekeeping.request.ImageHelper;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;

/**
 * Title: OrderSuccessActivity.java
 * Description:提交订单成功的界面
 */
public class OrderSuccessActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView titleView, saveButton, lookOrderButton, vipTitle,
			tipView1, tipView2, novipStatus;
	private ImageView advertImage, successImage;
	private MyApplication app;
	private SystemInfoBean systemInfo;

	private int orderPrice;
	private String statCodeOk = "R.1.1.1",
			statCodeVip = "R.1.1.2",
			statCodeOkA = "R.1.1.1-A",
			statCodeVipA = "R.1.1.2-A";

	private int state;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_success_layout);
		// Defaults to -1 when the extra is missing; it is shown only in the 12003 tip.
		orderPrice = getIntent().getIntExtra("orderPrice", -1);
		// Defaults to 12001, so a missing extra takes the first branch of switchView.
		state = getIntent().getIntExtra("state", 12001);
		try {
			//设置滑动监听器
			SlidingLinearLayout sll = (SlidingLinearLayout)findViewById(R.id.sll);
			sll.setSlideListener(this);
			initView();
			// Any exception from setup or switching is printed, and the screen stays open with
			// whatever was set so far.
			switchView(state);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化界面控件并读取缓存的系统信息
	 */
	private void initView() {

		app = (MyApplication) getApplication();
		app.setContext(this);
		// May be null, in which case switchView changes nothing and the layout defaults stay.
		systemInfo = (SystemInfoBean) FileCache.readFile(this, "system_info.ser");

		titleView = (TextView) findViewById(R.id.tv_head_content);
		titleView.setText(R.string.order_success);

		saveButton = (TextView) findViewById(R.id.tv_head_save);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setOnClickListener(this);
		saveButton.setText(R.string.continue_order);

		tipView1 = (TextView) findViewById(R.id.tv_checkout_success_tip_1);
		tipView2 = (TextView) findViewById(R.id.tv_checkout_success_tip_2);
		novipStatus = (TextView) findViewById(R.id.tv_activity_submit_success_novip_status);
		successImage = (ImageView) findViewById(R.id.iv_activity_submit_success);

		vipTitle = (TextView) findViewById(R.id.tv_vip_title);
		advertImage = (ImageView) findViewById(R.id.iv_activity_submit_success_advert);
		advertImage.setOnClickListener(this);
		lookOrderButton = (TextView) findViewById(R.id.tv_activity_submit_success_lookorder);
		lookOrderButton.setOnClickListener(this);

	}

	/**
	 * 根据订单状态显示对应的提示、广告和标语
	 * @param status 订单状态
	 */
	private void switchView(int status) {
		try {
			if (systemInfo != null) {
				switch (status) {
				case 12001:
					successImage.setImageResource(R.drawable.ic_novip_ok);
					tipView1.setVisibility(View.VISIBLE);
					novipStatus.setVisibility(View.GONE);
					// Passes no report code, so reportEvent receives null for this state.
					showAdAndSlogan(systemInfo.getAds().getL(),
							systemInfo.getSlogan11(), null);
					break;
				case 12003:
					tipView2.setVisibility(View.VISIBLE);
					novipStatus.setVisibility(View.GONE);
					// The price is formatted into the tip template as a string; for example, an
					// orderPrice of 120 puts "120" in the placeholder.
					String tip = String.format(
							getString(R.string.checkout_success_tip_2),
							String.valueOf(orderPrice));
					tipView2.setText(tip);
					successImage.setImageResource(R.drawable.ic_money);
					showAdAndSlogan(systemInfo.getAds().getH(),
							systemInfo.getSlogan10(), statCodeOk);
					break;
				// Every state other than 12001 and 12003 lands here.
				default:
					successImage.setImageResource(R.drawable.ic_novip_ok);
					novipStatus.setVisibility(View.VISIBLE);
					showAdAndSlogan(systemInfo.getAds().getI(),
							systemInfo.getSlogan9(), statCodeVip);
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 显示广告图片和标语，并上报统计
	 * 
	 * @param aUrl 广告图片地址
	 * @param vipText 标语文字
	 * @param reportCode 统计代码
	 */
	private void showAdAndSlogan(String aUrl, String vipText, String reportCode) {
		// Only a missing resource is caught here; other exceptions reach the catch in switchView.
		try {
			if (OrderSuccessActivity.this != null
					&& !OrderSuccessActivity.this.isFinishing()) {
				// 加载广告图片
				if (aUrl != null && !aUrl.equals("")) {
					// Only a non-empty advert path is resolved and loaded; the slogan and the
					// event are set either way.
					String url = ImageHelper.getAdImageUrl(this, aUrl);
					app.loadImage(url, advertImage);
				}
				// 支付成功是有Slogan
				vipTitle.setText(vipText);
				// 设置提示文字的颜色
				vipTitle.setTextColor(getResources().getColor(R.color.c_title_gray));
				// 上报统计
				app.reportEvent(reportCode);
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_head_save:
			finish();
			break;
		// 这里跳到订单界面
		case R.id.tv_activity_submit_success_lookorder:
			MyApplication.isBalanceEnabled();
			app.reportEvent(statCodeVipA);
			// Returns to the main screen and selects tab index 1 there, then closes this screen.
			MainTabNavigator.backToMain(this);
			MainTabNavigator
					.setCurrentTab(1);
			finish();
			break;
		// 点击广告图片进入支付界面
		case R.id.iv_activity_submit_success_advert:
			// Tapping the advert opens PayActivity and closes this screen, so going back from
			// payment does not return here.
			Intent pay_list = new Intent(this,PayActivity.class);
			startActivity(pay_list);
			finish();
			break;
		default:
			break;
		}
	}
}
