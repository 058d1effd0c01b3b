package com.jaldevik.clienthousekeeping.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

/**
 * Handles the selection response. The dialog is always dismissed first, and success is then acted
 * on by requestType: 3 or 10.
 */
final class ResumeResponseListener implements Response.Listener {

    private final ReadAuntResumeActivity activity;

    private final int requestType;

    ResumeResponseListener(ReadAuntResumeActivity activity, int requestType) {
        this.activity = activity;
        this.requestType = requestType;
    }

    @Override
    public final void onResponse(Object response) {
        String result = (String) response;
        activity.loadingDialog.dismiss();
        ResultBean resultBean = ResultParser.getInstance(activity).parseResult(result);
        if (resultBean != null && resultBean.isSuccess()) {
            switch (requestType) {
                case 3:
                    activity.selectButton
                            .setBackgroundResource(R.drawable.btn_blue_noempty_round);
                    activity.selectButton.setText("已选择面试");
                    // Code 3 marks the aunt as chosen for an interview, shows a notice and closes.
                    // Code 10 only restyles the button and closes.
                    ToastUtils.showCenterToast(activity, "客户经理会联系你安排面试，请耐心等候！");
                    activity.finish();
                    break;
                case 10:
                    activity.selectButton
                            .setBackgroundResource(R.drawable.btn_green_noempty_round);
                    activity.finish();
                    break;
            }
        } else {
            // On failure or a null result, the server message is shown, or the generic tip string
            // when that message is empty.
            ToastUtils.showCenterToast(
                    activity,
                    resultBean == null || TextUtils.isEmpty(resultBean.getMsg()) ? activity
                            .getString(R.string.tip) : resultBean.getMsg());
        }
    }

}
