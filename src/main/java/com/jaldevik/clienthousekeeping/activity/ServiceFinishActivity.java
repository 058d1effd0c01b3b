/*
 * Shows the order-finished screen and picks its layout from the "orderPaymentType" intent extra. A
 * value of "1" shows the balance row, the direct-pay title and one advert; any other value hides
 * that row and shows the to-pay title and a different advert. Each case reports its own event
 * code. After the views are set up, a balance request is sent through
 * ServiceFinishBalanceListener. onBalanceLoaded takes the activity as an argument, caches the
 * returned ClientInfoBean, fills the balance row and opens a BalanceDialog. The back key sets
 * result 100 before finishing.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.MyApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;
import com.jaldevik.clienthousekeeping.util.AppConfig;
import com.jaldevik.clienthousekeeping.request.FileCache;
import com.jaldevik.clienthousekeeping.request.ImageHelper;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.widget.dialog.BalanceDialog;
import com.jaldevik.clienthousekeeping.widget.dialog.TipDialog;
import com.jaldevik.clienthousekeeping.request.builder.MessageRequestBuilder;

import java.util.Map;

/**
 * 客户下单
 */
public class ServiceFinishActivity extends BaseActivity {


	private ImageView advertImage;
	private TextView novipStatusView;
	private TextView lookOrderView; //查看订单
	private LinearLayout finishTimeLayout;
	/**
	 * Filled by onBalanceLoaded; both text views sit inside finishTimeLayout, so they are visible
	 * only when orderPaymentType is "1".
	 */
	TextView balanceLabelText;
	TextView balanceText;
	private TextView vipTitleView;
	private MyApplication app;
	private AppConfig dataManager;

	/** 账户余额 */
	String balance = "";

	/**
	 * Shows the toast only while the activity is not finishing, so nothing pops up over a closing
	 * screen.
	 */
	@Override
	protected final void showNetworkTip() {
		if(this != null && !this.isFinishing()){
			ToastUtils.showToast(this, R.string.network_tip);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_finish_layout);
		app = (MyApplication) getApplication();
		app.setContext(this);

		try{
			// 滑动返回
			SlidingLinearLayout activityRoot = (SlidingLinearLayout)this.findViewById(R.id.sll);
			// The activity passes itself as the slide listener, which lets sliding the root layout
			// go back.
			activityRoot.setSlideListener(this);

			//新建订单过来的订单支付类型1 直接支付 2去付款界面
			String orderPaymentType = getIntent().getStringExtra("orderPaymentType");

			// Kept in a field so that loadAdvert can check the advert info again before loading.
			dataManager = AppConfig.getInstance(this);

			TextView titleText = (TextView) findViewById(R.id.tv_head_content);
			titleText.setText(getString(R.string.finish_order));

			vipTitleView = (TextView) findViewById(R.id.tv_vip_title);
			advertImage = (ImageView) findViewById(R.id.iv_activity_submit_success_advert);
			novipStatusView = (TextView) findViewById(R.id.tv_activity_submit_success_novip_status);
			novipStatusView.setText(getResources().getString(R.string.service_finish_1));
			
			//查看订单
			lookOrderView = (TextView) findViewById(R.id.tv_activity_submit_success_lookorder);
			// The order link is hidden on this screen in both payment cases.
			lookOrderView.setVisibility(View.GONE);
			
			finishTimeLayout = (LinearLayout) findViewById(R.id.ll_activity_submit_success_finish_time);
			balanceLabelText = (TextView) finishTimeLayout.findViewById(R.id.tv_activity_submit_success_time1);
			balanceText = (TextView) finishTimeLayout.findViewById(R.id.tv_activity_submit_success_time2);

			// A missing extra makes equals throw NullPointerException; the catch below absorbs it
			// and skips the rest of this block, including the share dialog.
			if(orderPaymentType.equals("1")){
				//直接支付
				if(AppConfig.getAdvertInfo() != null){
					loadAdvert(AppConfig.getAdvertInfo().getI());
				}
				finishTimeLayout.setVisibility(View.VISIBLE);
				vipTitleView.setText(AppConfig.getDirectPayTitle());
				vipTitleView.setTextColor(getResources().getColor(R.color.c_noclick_gray));
				// Event codes tell the two payment cases apart: O.1.2.1 is direct pay and O.1.2.2
				// is to-pay.
				app.reportEvent("O.1.2.1");
			}else{
				//去支付
				if(AppConfig.getAdvertInfo() != null){
					loadAdvert(AppConfig.getAdvertInfo().getH());
				}
				finishTimeLayout.setVisibility(View.GONE);
				vipTitleView.setText(AppConfig.getToPayTitle());
				vipTitleView.setTextColor(getResources().getColor(R.color.c_title_gray));
				app.reportEvent("O.1.2.2");
			}

			//分享有礼
			String shareFlag = getIntent().getStringExtra("succeed");
			// The share tip dialog appears only when the "succeed" extra is exactly "2".
			if(shareFlag.equals("2")&& !isFinishing()){
				new TipDialog(this, R.string.share_tip16, 0).showDialog();
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			// Errors are only logged; the views keep whatever state they reached before the
			// failure.
			e.printStackTrace();
		}

		//获取可用余额
		try {

			// Runs in its own try block, so the balance request is still sent even if the view
			// setup above failed.
			Map<String, String> params = new MessageRequestBuilder(
					ServiceFinishActivity.this).build();

			new ServiceFinishBalanceListener(this).send(null, params);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 缓存客户信息并显示可用余额
	 */
	static void onBalanceLoaded(ServiceFinishActivity activity, BaseResultBean bean) {
		// Returns without doing anything if the activity is null or finishing, or if the result or
		// its getD() value is null.
		if (activity != null && !activity.isFinishing() && bean != null && bean.getD() != null) {
			// If the object is not a ClientInfoBean, the cast throws ClassCastException.
			ClientInfoBean clientInfo = (ClientInfoBean) bean.getD().getObject();
			if (clientInfo != null) {
				// The client info is written to the cache file before any view is touched.
				FileCache.writeFile(activity, clientInfo, "client_info.ser");
				activity.balance = clientInfo.getAvailableBalance();
				// A null or empty balance leaves the label and amount views as they were.
				if (activity.balance != null && !activity.balance.equals("")) {
					activity.balanceLabelText.setText(MyApplication.balanceLabel);
					activity.balanceText.setText(String.valueOf(activity.balance));
				}
				// The dialog opens even when the balance was empty, but only if the activity is
				// still not finishing.
				if (!activity.isFinishing()) {
					new BalanceDialog(activity).show();
				}
			}
		}
	}

	/**
	 * 加载推广图片
	 * @param path
	 */
	private void loadAdvert(String path) {

		if(dataManager.getAdvertInfo() != null){
			// The raw path is turned into a full image address by ImageHelper, then app.loadImage
			// loads it into advertImage.
			path = ImageHelper.getAdImageUrl(this, path);
			app.loadImage(path, advertImage);
		}
	}


	@SuppressWarnings("static-access")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Sets result code 100 and finishes, then still passes the event on to super.onKeyDown.
		if(keyCode == event.KEYCODE_BACK){
			setResult(100);
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}


}
