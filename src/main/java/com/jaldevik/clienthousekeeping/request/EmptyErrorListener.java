package com.jaldevik.clienthousekeeping.request;

import com.android.volley.ac;
import com.android.volley.w;
import com.jaldevik.clienthousekeeping.constants.AppConstants;

/**
 * 空的请求失败回调
 */
final class EmptyErrorListener implements w
{
    
    /**
     * The error is ignored.
     */
    @Override
    public final void a(ac error)
    {
        error.toString();
        boolean enabled = AppConstants.featureEnabled;
    }
    
}
