/*
 * In-app browser screen that picks its title, share button and page from intent extras. onCreate
 * reads the extras, then onReload configures the WebView and loads either the given URL or the
 * client agreement page on the server. The tag extra selects the mode: 1 makes the button a call
 * action, 2 makes it a share action that opens ShareChannelActivity, and any other value hides it.
 * Back handling may relaunch WelcomeActivity when the screen was opened from a push.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.constants.ServerConfig;
import com.jaldevik.clienthousekeeping.request.AppUtils;
import com.jaldevik.clienthousekeeping.request.CallDialogHelper;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;

public class WebViewActivity extends BaseActivity {

	WebView webView;
	private String url;
	private boolean isWebUrl = false;
	private int tag = 0;
	String shareContent;

	TextView shareButton;

	WebViewClient webViewClient = new WebPageClient(this);
	WebChromeClient webChromeClient = new WebPageChromeClient(this);
	boolean fromPush;

	@Override
	public final void onReload() {
		SlidingLinearLayout sliding = (SlidingLinearLayout) findViewById(R.id.ll_web_sliding);
		sliding.bindActivity(this);
		TextView title = (TextView) findViewById(R.id.tv_title_name);
		title.setText(R.string.agreement);
		ImageView backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		shareButton = (TextView) findViewById(R.id.btn_menu_setting);
		shareButton.setOnClickListener(this);
		shareButton.setVisibility(View.VISIBLE);
		webView = (WebView) findViewById(R.id.webview);
		// Example: tag 2 shows the introduction title with the share icon, while tag 0 keeps the
		// agreement title and hides the button.
		if (tag == 1) {
			title.setText(R.string.contact_us);
			shareButton.setText(R.string.share_text);
		} else if (tag == 2) {
			title.setText(R.string.introduction_seven);
			shareButton.setText(R.string.share_icon);
		} else {
			title.setText(R.string.agreement);
			shareButton.setVisibility(View.GONE);
		}
		// The given URL is used only when isWebUrl is true and the URL is non-empty; otherwise the
		// agreement page on the configured server is loaded.
		if (!isWebUrl || TextUtils.isEmpty(url)) {
			url = ServerConfig
					.getServerUrl(ServerConfig.pathType) + "mobile/clientAgreement.html";
		}
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// The wide viewport is enabled for any non-zero tag.
		if (tag != 0) {
			webSettings.setUseWideViewPort(true);
		}
		webSettings.setSupportZoom(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		webSettings.supportMultipleWindows();
		// Cached copies are used even when expired, and the network is used only when no cache
		// entry exists.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webSettings.setAllowFileAccess(true);
		webSettings.setNeedInitialFocus(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setLoadsImagesAutomatically(true);
		webView.loadUrl(url);
		webView.setWebViewClient(webViewClient);
		webView.setWebChromeClient(webChromeClient);
		showLoading(WebViewActivity.this, R.id.ll_web_main_container);
	}

	@Override
	public void onBackPressed() {
		// When the screen was opened from a push and no main activity is running, the app is
		// relaunched through WelcomeActivity before the default back handling finishes this
		// screen.
		if (fromPush && !AppUtils.isMainActivityRunning(WebViewActivity.this)) {
			NavigationUtils.startActivity(WebViewActivity.this,
					WelcomeActivity.class);
		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.iv_back:
			// Unlike the system back key, this button relaunches WelcomeActivity when either
			// condition holds.
			if (fromPush
					|| !AppUtils.isMainActivityRunning(WebViewActivity.this)) {
				NavigationUtils.startActivity(WebViewActivity.this,
						WelcomeActivity.class);
			}
			finish();
			break;
		case R.id.btn_menu_setting:
			// Exceptions from the dialog or the share launch are printed and otherwise ignored.
			try {
				if (tag == 1) {
					CallDialogHelper.showCallDialog(WebViewActivity.this);
				} else if (tag == 2) {
					com.umeng.analytics.MobclickAgent.onEvent(WebViewActivity.this,
							"aboutUsShare");
					Intent intent = new Intent(WebViewActivity.this,
							ShareChannelActivity.class);
					// ShareChannelActivity reads tag, shareUrl, shareContent and shareLabel; the
					// current page URL is what gets shared.
					intent.putExtra("tag", 3);
					intent.putExtra("shareUrl", url);
					intent.putExtra("shareContent", shareContent);
					intent.putExtra("shareLabel", R.drawable.icon_web_share);
					startActivity(intent);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		// Extras are read before onReload because it depends on tag, isWebUrl and url.
		isWebUrl = getIntent().getBooleanExtra("isWebUrl", false);
		fromPush = getIntent().getBooleanExtra("isPush", false);
		url = getIntent().getStringExtra("webContentUrl");
		String logMessage = "webContentUrl==>" + url;
		tag = getIntent().getIntExtra("tag", 0);
		onReload();
	}
}
