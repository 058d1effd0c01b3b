package com.jaldevik.clienthousekeeping.request;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;

import java.util.Map;

/**
 * 基于Map的参数POST请求
 */
final class MapParamsRequest extends y
{
    
    private final Map params;
    
    /**
     * params is returned as given by l() each time it is called.
     */
    MapParamsRequest(x successListener, w errorListener, Map params)
    {
        super(successListener, errorListener);
        this.params = params;
    }
    
    @Override
    protected final Map<String, String> l()
    {
        return params;
    }
    
}
