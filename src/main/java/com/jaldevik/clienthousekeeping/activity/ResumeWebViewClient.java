/*
 * Hides the resume screen's loading image each time the web view reports that a page has finished
 * loading.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ResumeWebViewClient extends WebViewClient {

    private final ReadAuntResumeActivity activity;

    ResumeWebViewClient(ReadAuntResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        activity.hideLoadingImage();
    }

}
