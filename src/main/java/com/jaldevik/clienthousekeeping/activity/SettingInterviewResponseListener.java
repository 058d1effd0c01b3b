package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

/**
 * 设置面试的返回结果
 */
final class SettingInterviewResponseListener implements Response.Listener<String> {

    private final SettingAuntInterviewActivity activity;

    SettingInterviewResponseListener(SettingAuntInterviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        ResultBean bean = ResultParser.getInstance(activity).parseResult(response);
        SettingAuntInterviewActivity.handleResult(activity, bean == null ? null : bean.getMsg(),
                bean != null && bean.isSuccess());
    }

}
