package com.jaldevik.clienthousekeeping.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Handles the selection response. The dialog is always dismissed first, and success is then acted
 * on by requestType: 3 or 10, each recording the aunt in the request's comma-separated list of
 * chosen ("chcekedAuntID" + request ID) or cancelled ("cancelAuntID" + request ID) aunts.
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
                    // Code 10 restyles the button, records the cancellation and closes.
                    ToastUtils.showCenterToast(activity, "客户经理会联系你安排面试，请耐心等候！");
                    // the home list builds 安排面试's aunt group from the chosen ids
                    String chosen = (String) CommonPrefs.getCommonValue("chcekedAuntID" + activity.requestId, "");
                    CommonPrefs.putCommonValue("chcekedAuntID" + activity.requestId, chosen + "," + activity.auntId);
                    activity.finish();
                    break;
                case 10:
                    activity.selectButton
                            .setBackgroundResource(R.drawable.btn_green_noempty_round);
                    activity.cancelIdList.add(activity.auntId);
                    CommonPrefs.putCommonValue("cancelAuntID" + activity.requestId, TextUtils.join(",", activity.cancelIdList));
                    // a cancelled aunt leaves the chosen ones
                    List<String> chosenIds = new ArrayList<String>(Arrays.asList(((String) CommonPrefs
                            .getCommonValue("chcekedAuntID" + activity.requestId, "")).split("\\,")));
                    chosenIds.remove(activity.auntId);
                    CommonPrefs.putCommonValue("chcekedAuntID" + activity.requestId, TextUtils.join(",", chosenIds));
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
