/*
 * Screen shown after an Alipay payment succeeds. onCreate shows either the balance layout or,
 * after marking the cached login as VIP, the no-balance layout, depending on isBalanceEnabled. It
 * then requests the balance, and BalanceCallback delivers the answer to onBalanceLoaded. That
 * method caches the client info, shows the balance and reveals the buttons. Leaving by back sets
 * MyApplication.exitOnResume so the pay screen closes too, while submitting an order switches the
 * main navigator's tab.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.MyApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.request.builder.MessageRequestBuilder;
import com.jaldevik.clienthousekeeping.request.FileCache;
import com.jaldevik.clienthousekeeping.util.MainTabNavigator;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

import java.util.Map;

/**
 * 支付成功页面
 */
public class ActivateSuccessActivity extends BaseActivity implements View.OnClickListener {
	
	Button submitButton;
	Button backButton;
	TextView balanceText;
	ProgressBar progressBar;
	private LinearLayout balanceLayout, noBalanceLayout;
	
	private MyApplication app = null;
	private MainTabNavigator orderHelper;
	/**
	 * Copied from isBalanceEnabled in onCreate; it chooses which of the two title layouts is
	 * visible.
	 */
	private boolean hasBalance = false;

	/**
	 * 余额信息加载完成，缓存并显示
	 */
	static void onBalanceLoaded(ActivateSuccessActivity activity, BaseResultBean bean) {
		// Ignored when the screen is finishing or the response lacks its D part, and the progress
		// bar then stays visible; a null client object hides both buttons.
		if (!activity.isFinishing() && bean != null && bean.getD() != null) {
			activity.progressBar.setVisibility(View.GONE);
			ClientInfoBean clientInfo = (ClientInfoBean) bean.getD().getObject();
			if (clientInfo != null) {
				FileCache.writeFile(activity, clientInfo, "client_info.ser");
				activity.submitButton.setVisibility(View.VISIBLE);
				activity.backButton.setVisibility(View.VISIBLE);
				if (clientInfo.getAvailableBalance() != null && !clientInfo.getAvailableBalance().equals("")) {
					// Only the whole part goes into the static, while the text shows the server
					// string unchanged; an empty or missing balance shows "0" with a network
					// toast.
					MyApplication.balance = (int) Math.floor(Double.valueOf(clientInfo.getAvailableBalance()));
					activity.balanceText.setText(clientInfo.getAvailableBalance());
				} else {
					ToastUtils.showToast(activity, R.string.network_tip_1);
					activity.balanceText.setText("0");
				}
			} else {
				activity.submitButton.setVisibility(View.GONE);
				activity.backButton.setVisibility(View.GONE);
			}
		}
	}

	 protected final void showNetworkError() {
			if (this == null || isFinishing()) {
		      return;
		    }
			progressBar.setVisibility(View.GONE);
			ToastUtils.showToast(this, R.string.network_tip);
		  }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activate_succeed);
		try {

	    if (app == null) {
	      app = (MyApplication)getApplication();
	      app.setContext(this);
	    }
	    hasBalance = app.isBalanceEnabled();

			((TextView)findViewById(R.id.tv_head_content)).setText(R.string.deposit_succeed);
			submitButton = (Button)findViewById(R.id.btn_activty_activate_success_submit_order);
			backButton = (Button)findViewById(R.id.btn_activty_activate_success_back);
			// Back stays hidden until onBalanceLoaded reveals it together with the submit button.
			backButton.setVisibility(View.GONE);
      balanceLayout = (LinearLayout) findViewById(R.id.ll_activity_activate_success_title1);
      balanceText = (TextView) balanceLayout.findViewById(R.id.tv_activity_activate_success_balance);
      noBalanceLayout = (LinearLayout) findViewById(R.id.ll_activity_activate_success_title2);
      
      app.reportEvent("");
      progressBar = (ProgressBar) findViewById(R.id.pb_head_progressbar);
      progressBar.setVisibility(View.VISIBLE);

		  submitButton.setOnClickListener(this);
		  backButton.setOnClickListener(this);

      // The balance layout waits for onBalanceLoaded to fill in its text.
      if (hasBalance) {
        noBalanceLayout.setVisibility(View.GONE);
        balanceLayout.setVisibility(View.VISIBLE);
      } else {
        // Without the balance view, the VIP level is written into the cached login data on the
        // device.
        app.upgradeToVip();
        noBalanceLayout.setVisibility(View.VISIBLE);
        balanceLayout.setVisibility(View.GONE);
      }

		} catch (Exception e) {
			e.printStackTrace();
		}
		// A separate try, so the balance request is still attempted when the view setup above
		// failed.
		try {
	    progressBar.setVisibility(View.VISIBLE);
	    Map<String, String> params = new MessageRequestBuilder(this).build();
	    new BalanceCallback(this).send(null, params);
	  } catch (Exception e) {
	    e.printStackTrace();
	  }
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_activty_activate_success_submit_order: //提交订单
			app.reportEvent("");
			orderHelper = MainTabNavigator.getInstance(this);
			// Switches the main navigator to tab index 2 and finishes, so the success screen does
			// not remain in the back stack.
			orderHelper.switchTab(2);
			finish();
			break;
		case R.id.btn_activty_activate_success_back: //返回
			MyApplication.exitOnResume = true;
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key behaves like the back button, so the pay screen also closes when
		// the user returns to it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MyApplication.exitOnResume = true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
