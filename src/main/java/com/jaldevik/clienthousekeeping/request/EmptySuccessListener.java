package com.jaldevik.clienthousekeeping.request;

import com.android.volley.x;
import com.jaldevik.clienthousekeeping.constants.AppConstants;

/**
 * 空的请求成功回调
 */
final class EmptySuccessListener implements x
{
    
    /**
     * The response is ignored.
     */
    @Override
    public final void a(Object response)
    {
        boolean enabled = AppConstants.featureEnabled;
    }
    
}
