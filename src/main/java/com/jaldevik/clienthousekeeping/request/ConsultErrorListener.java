/*
 * Volley error callback for a consult reply post: it closes the loading dialog if one was given,
 * then shows a centred failure toast unless the activity is already finishing.
 */
package com.jaldevik.clienthousekeeping.request;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;

final class ConsultErrorListener implements Response.ErrorListener {
    final ConsultMessagePoster poster;
    /**
     * Loading dialog.
     */
    private final LoadingDialog dialog;
    /**
     * Show error toast if a request fails?
     */
    private final boolean showToastOnError;
    /**
     * The Activity which started this request.
     */
    private final Activity activity;

    ConsultErrorListener(ConsultMessagePoster poster, LoadingDialog loadingDialog, Activity activity) {
        this.poster = poster;
        this.dialog = loadingDialog;
        // This constructor always sets the flag to true, so every failure shows the toast while
        // the activity is alive.
        this.showToastOnError = true;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError arg0) {

        // 错误弹框
        if (dialog != null) {
            dialog.dismiss();
        }

        // Checking isFinishing keeps the toast from being shown for an activity that is being torn
        // down.
        if (showToastOnError && !activity.isFinishing()) {
            ToastUtils.showCenterToast(activity,
                    R.string.request_failed);
        }
    }
}
