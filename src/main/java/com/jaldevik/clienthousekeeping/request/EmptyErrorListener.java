package com.jaldevik.clienthousekeeping.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldevik.clienthousekeeping.constants.AppConstants;

/**
 * 空的请求失败回调
 */
final class EmptyErrorListener implements Response.ErrorListener
{
    
    /**
     * The error is ignored.
     */
    @Override
    public final void onErrorResponse(VolleyError error)
    {
        error.toString();
        boolean enabled = AppConstants.debug;
    }
    
}
