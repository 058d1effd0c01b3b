package com.jaldevik.clienthousekeeping.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Keeps the page title as the text the share button sends.
 */
final class WebPageChromeClient extends WebChromeClient {

    private final WebViewActivity activity;

    WebPageChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        activity.shareContent = title;
    }
}
