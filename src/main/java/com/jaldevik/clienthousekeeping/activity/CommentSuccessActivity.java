/*
 * Shown after a successful comment. It loads an order-specific web page in a JavaScript-enabled
 * WebView and offers a share button. onCreate stores the order id from the intent in a static
 * field, shows the progress bar and starts the load, and the chrome and view clients are built
 * with this activity. The share tap checks through WXAPIFactory that the messaging client is
 * installed. It then builds a share link with the same order id, hands it to ShareRequestBuilder
 * and starts WXEntryActivity; without the client, it only shows a toast.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.MyApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.util.share.ShareRequestBuilder;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 用户评价家政员，成功后
 *
 */
public class CommentSuccessActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This field is static, so it is shared by all instances and overwritten by each new launch;
     * onClick reads it when building the share link.
     */
    public static String orderId = "";
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_success);
        // When the extra is missing, this is null, and string concatenation then puts the text
        // "null" into both URLs.
        orderId = getIntent().getStringExtra("orderID");
        MyApplication myApplication = (MyApplication) getApplication();
        myApplication.setContext(this);
        ((TextView) findViewById(R.id.tv_head_content)).setText(R.string.comment_success);
        ImageView backButton = (ImageView) findViewById(R.id.iv_head_return);
        backButton.setVisibility(View.VISIBLE);
        ImageView shareButton = (ImageView) findViewById(R.id.iv_head_share);
        shareButton.setVisibility(View.VISIBLE);
        SlidingLinearLayout linearLayout = (SlidingLinearLayout) findViewById(R.id.sll);
        linearLayout.setSlideListener(this);
        progressBar = (ProgressBar) findViewById(R.id.pb_head_progressbar);
        progressBar.setVisibility(View.VISIBLE);
        WebView webView = (WebView) findViewById(R.id.webview_activity_comment_success);
        // The page URL carries the order id, a fixed user type, the client id from AppApplication,
        // and marks the page as opened inside the app.
        String payUrl =
            "https://m.homecare.example"
                + "/wechat/slotmachine/index.php?orderID=" + orderId
                + "&userType=3&clientID=" + AppApplication.getClientId()
                + "&sourceBrowser=app";
        webView.loadUrl(payUrl);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // 对WebView进行设置
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSaveFormData(true);
        settings.setSavePassword(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes the page fetch fresh content on every visit.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Both clients are constructed with this activity.
        webView.setWebChromeClient(new SuccessWebChromeClient(this));
        webView.setWebViewClient(new SuccessWebViewClient(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_return:
                finish();
                break;
            case R.id.iv_head_share:
                // 判断是否安装了微信客户端
                if (WXAPIFactory.createWXAPI(CommentSuccessActivity.this, "").isWXAppInstalled()) {
                    MyApplication.payStarted = true;
                    ShareRequestBuilder builder =
                        new ShareRequestBuilder(CommentSuccessActivity.this, "");
                    // The share link reuses the order id but marks the page as shared and opened
                    // from the messaging client rather than the app.
                    String url =
                        "https://m.homecare.example"
                            + "/wechat/slotmachine/index.php?orderID="
                            + orderId + "&isShare=Y&isActivity=4&sourceBrowser=wechat";
                    String title = getResources().getString(R.string.wx_app_tiger_title);
                    String description = getResources().getString(R.string.wx_app_tiger_content);
                    // The share request is built before WXEntryActivity is started.
                    builder.share(url, title, description);

                    // 启动分享
                    Intent shareIntent = new Intent(CommentSuccessActivity.this, WXEntryActivity.class);
                    startActivity(shareIntent);
                } else {
                    ToastUtils.showToast(CommentSuccessActivity.this, R.string.wx_app_installed_tip);
                }
                break;
        }
    }

}
