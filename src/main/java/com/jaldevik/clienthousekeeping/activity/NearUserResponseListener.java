package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.NeighborBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

/**
 * Routes nearby-user responses by requestType: 0 is the user list, 1 is the join result.
 */
final class NearUserResponseListener implements Response.Listener {

    private final NearUserActivity activity;

    private final int requestType;

    NearUserResponseListener(NearUserActivity activity, int requestType) {
        this.activity = activity;
        this.requestType = requestType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResponse(Object response) {
        String result = (String) response;
        ResultParser parser = ResultParser.getInstance(activity);
        ResultBean resultBean;
        switch (requestType) {
            // 获取附近用户列表
            case 0:
                // The list response carries a NeighborBean object. The join response is parsed
                // as a plain result.
                resultBean = parser.parseClass(result, NeighborBean.class);
                NearUserActivity.handleNeighborResult(activity, resultBean);
                break;
            // 加入小区
            case 1:
                resultBean = parser.parseResult(result);
                NearUserActivity.handleJoinResult(activity, resultBean);
                break;
        }
    }

}
