/*
 * Records a tapped past client for the next screen by storing the client's gender under "isSexMan"
 * and the client's id under "consultClientID" in CommonPrefs, then starts QuestionDialogActivity.
 * Both values are written before the activity is started.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.view.View;

import com.jaldevik.clienthousekeeping.activity.dialog.QuestionDialogActivity;
import com.jaldevik.clienthousekeeping.entity.HistoryClientBean;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;

/**
 * 历史客户列表点击
 *
 */
final class HistoryClientClickListener implements View.OnClickListener {

    private final HistoryClientBean client;
    /**
     * Held for its package-visible context.
     */
    final HistoryClientAdapter adapter;

    HistoryClientClickListener(HistoryClientAdapter adapter, HistoryClientBean client) {
        this.adapter = adapter;
        this.client = client;
    }

    @Override
    public void onClick(View v) {
        CommonPrefs.getInstance(adapter.context).putCommonValue("isSexMan", client.isGenderMan());
        CommonPrefs.getInstance(adapter.context).putCommonValue("consultClientID", client.getId());
        NavigationUtils.startActivity(adapter.context, QuestionDialogActivity.class);
    }
}
