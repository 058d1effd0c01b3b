/*
 * Parses every reply as a DemandBean result and hands it to ReadNurseActivity.showNurseInfo.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.DemandBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

final class ReadNurseResponseListener implements Response.Listener {

    private final ReadNurseActivity activity;

    ReadNurseResponseListener(ReadNurseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String result = (String) response;
        // There is no requestType and no success check here, so every reply takes this one path.
        ResultBean resultBean = ResultParser.getInstance(activity).parseClass(result, DemandBean.class);
        ReadNurseActivity.showNurseInfo(activity, resultBean);
    }

}
