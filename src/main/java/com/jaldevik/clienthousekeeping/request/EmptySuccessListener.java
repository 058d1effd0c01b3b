package com.jaldevik.clienthousekeeping.request;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.constants.AppConstants;

/**
 * 空的请求成功回调
 */
final class EmptySuccessListener implements Response.Listener
{
    
    /**
     * The response is ignored.
     */
    @Override
    public final void onResponse(Object response)
    {
        boolean enabled = AppConstants.debug;
    }
    
}
