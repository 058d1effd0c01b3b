/*
 * Opens WebViewActivity for one life information entry when its row is tapped. It passes tag 2,
 * isWebUrl set to true and the entry's content URL as extras, and starts the activity from the
 * adapter's context.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Intent;
import android.view.View;

import com.jaldevik.clienthousekeeping.activity.WebViewActivity;
import com.jaldevik.clienthousekeeping.entity.LifeInformationBean;

/** Item的点击事件. */
final class LifeInformationClickListener implements View.OnClickListener {
    final LifeInformationAdapter adapter;
    private final LifeInformationBean bean;

    LifeInformationClickListener(final LifeInformationAdapter adapter,
            final LifeInformationBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(this.adapter.context, WebViewActivity.class);
        // These key names and values form the contract with whatever WebViewActivity reads from
        // its intent.
        intent.putExtra("tag", 2);
        intent.putExtra("isWebUrl", true);
        intent.putExtra("webContentUrl", this.bean.getSI_ContentUrl());
        this.adapter.context.startActivity(intent);
    }
}
