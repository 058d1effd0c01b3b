/*
 * Parses personal-information replies according to requestType. Type 0 is a profile update, parsed
 * as a plain result. Type 1 is the client info fetch, parsed as ClientInfoBean. Each result goes
 * to its own static handler on PersonalInformationActivity.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

final class PersonalInfoResponseListener implements Response.Listener {

    private final PersonalInformationActivity activity;

    private final int requestType;

    PersonalInfoResponseListener(PersonalInformationActivity activity,
            int requestType) {
        this.activity = activity;
        this.requestType = requestType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResponse(Object response) {
        String result = (String) response;
        // The parser is obtained with the Android activity that the screen object holds.
        ResultParser parser = ResultParser.getInstance(activity.activity);
        ResultBean resultBean;
        // Other requestType values leave the reply unparsed.
        switch (requestType) {
            case 0:
                resultBean = parser.parseResult(result);
                PersonalInformationActivity.handleUpdateResult(activity,
                        resultBean);
                break;
            case 1:
                resultBean = parser.parseClass(result, ClientInfoBean.class);
                PersonalInformationActivity
                        .handleClientInfoResult(activity, resultBean);
                break;
        }
    }

}
