package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.NeighborBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

/**
 * 阿姨风采列表的返回结果按 NeighborBean 解析后交给页面
 */
final class AuntMienResponseListener implements Response.Listener<String> {

    private final AuntMienActivity activity;

    AuntMienResponseListener(AuntMienActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        AuntMienActivity.handleResult(activity,
                ResultParser.getInstance(activity).parseClass(response, NeighborBean.class));
    }

}
