package com.jaldevik.clienthousekeeping.network2;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.jaldevik.clienthousekeeping.constants.ServerConfig;

/**
 * 接口请求基类：把子类 getParams() 给出的参数以表单 POST 到 ServerConfig.getApiUrl(pathType)，
 * 响应体以字符串交给监听器
 */
public class ApiRequest extends StringRequest {

    public ApiRequest(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, ServerConfig.getApiUrl(ServerConfig.pathType), listener, errorListener);
    }
}
