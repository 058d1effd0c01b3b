/*
 * Opens ReadAuntResumeActivity for the tapped head image, passing the aunt id and status from the
 * view's AuntTag plus the adapter's request id and check flag.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Intent;
import android.view.View;

import com.jaldevik.clienthousekeeping.activity.ReadAuntResumeActivity;

final class AuntResumeClickListener implements View.OnClickListener {
    final AuntMienAdapter adapter;

    AuntResumeClickListener(AuntMienAdapter auntmienadapter) {
        adapter = auntmienadapter;
    }

    @Override
    public final void onClick(View v) {
        // Relies on AuntMienAdapter.getView having put an AuntTag on this view.
        AuntTag tag = (AuntTag) v.getTag();
        Intent i = new Intent(adapter.context, ReadAuntResumeActivity.class);
        i.putExtra("auntID", tag.auntId);
        i.putExtra("requestID", adapter.requestId);
        i.putExtra("isShowChceked", adapter.showChecked);
        i.putExtra("status", tag.status);
        adapter.context.startActivity(i);
    }
}
