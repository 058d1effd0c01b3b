/*
 * Opens DatePickerActivity when an aunt's head is tapped and passes the aunt's id as the "auntID"
 * extra. It holds the adapter only to reach its context, which starts the activity.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Intent;
import android.view.View;

import com.jaldevik.clienthousekeeping.activity.DatePickerActivity;
import com.jaldevik.clienthousekeeping.entity.SelectTimeAuntBean;

/**
 * 阿姨档期
 *
 */
final class AuntDateClickListener implements View.OnClickListener {

    private final SelectTimeAuntBean aunt;
    /**
     * Read at click time for its context.
     */
    final AuntDateAdapter adapter;

    AuntDateClickListener(AuntDateAdapter adapter, SelectTimeAuntBean aunt) {
        this.adapter = adapter;
        this.aunt = aunt;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, DatePickerActivity.class);
        intent.putExtra("auntID", aunt.getAuntID());
        adapter.context.startActivity(intent);
    }
}
