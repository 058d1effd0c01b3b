package com.jaldevik.clienthousekeeping.request;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;

/**
 * 关闭Dialog和提示Toast的请求失败回调
 */
final class DismissErrorListener implements Response.ErrorListener
{
    
    private final LoadingDialog dialog;
    private final boolean showError;
    private final Activity activity;
    
    DismissErrorListener(LoadingDialog loadingDialog, boolean showError, Activity activity)
    {
        this.dialog = loadingDialog;
        this.showError = showError;
        this.activity = activity;
    }
    
    /**
     * The dialog is dismissed even when no toast is shown; the toast is skipped for a finishing
     * activity.
     */
    @Override
    public final void onErrorResponse(VolleyError error)
    {
        if (dialog != null)
        {
            dialog.dismiss();
        }
        if (showError && !activity.isFinishing())
        {
            ToastUtils.showCenterToast(activity, R.string.common_error);
        }
    }
    
}
