package com.jaldevik.clienthousekeeping.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hides the loading view once the page finishes loading.
 */
final class WebPageClient extends WebViewClient {

    private final WebViewActivity activity;

    WebPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        activity.hideLoading();
    }
}
