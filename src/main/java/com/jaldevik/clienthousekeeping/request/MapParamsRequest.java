package com.jaldevik.clienthousekeeping.request;

import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.android.volley.Response;

import java.util.Map;

/**
 * 基于Map的参数POST请求
 */
public final class MapParamsRequest extends ApiRequest
{
    
    private final Map params;
    
    /**
     * params is returned as given by getParams() each time it is called.
     */
    public MapParamsRequest(Response.Listener successListener, Response.ErrorListener errorListener, Map params)
    {
        super(successListener, errorListener);
        this.params = params;
    }
    
    @Override
    protected final Map<String, String> getParams()
    {
        return params;
    }
    
}
