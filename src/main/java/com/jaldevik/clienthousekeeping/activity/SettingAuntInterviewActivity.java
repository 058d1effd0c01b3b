package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.widget.TimeSelectDialog;

/**
 * 设置面试：选择面试时间和地址后提交给客户经理安排
 */
public class SettingAuntInterviewActivity extends BaseActivity {

    String requestId;

    String auntGroup;

    String address = "";

    /** 面试时间（秒） */
    String interviewTime = "";

    private TextView dateText;

    private TextView addressText;

    private TimeSelectDialog timeDialog;

    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_aunt_interview);
        requestId = getIntent().getStringExtra("requestID");
        auntGroup = getIntent().getStringExtra("auntGroup");
        ((TextView) findViewById(R.id.bar_title)).setText(R.string.setting_interview_title);
        findViewById(R.id.left_btn).setOnClickListener(this);
        dateText = (TextView) findViewById(R.id.tv_interview_date);
        addressText = (TextView) findViewById(R.id.tv_interview_address);
        dateText.setOnClickListener(this);
        addressText.setOnClickListener(this);
        findViewById(R.id.btn_submit_interview_info).setOnClickListener(this);
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * 选择地址后回到本页
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!TextUtils.isEmpty(intent.getStringExtra("address"))) {
            address = intent.getStringExtra("address");
            addressText.setText(address);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.left_btn:
            finish();
            break;
        case R.id.tv_interview_date:
            if (timeDialog == null) {
                timeDialog = new TimeSelectDialog(this, this);
            }
            timeDialog.show(getString(R.string.setting_interview_date), v);
            break;
        case R.id.tv_select_time_dialog_finish:
            interviewTime = String.valueOf(timeDialog.getSelectedTime() / 1000);
            dateText.setText(timeDialog.getSelectedTimeText());
            timeDialog.dismiss();
            break;
        case R.id.tv_select_time_dialog_cancel:
            timeDialog.dismiss();
            break;
        case R.id.tv_interview_address:
            Intent intent = new Intent(this, PickerServiceAddressActivity.class);
            intent.putExtra("isNurse", true);
            startActivity(intent);
            break;
        case R.id.btn_submit_interview_info:
            loadingDialog.show();
            RequestManager.getInstance().sendRequest(false, "SettingAuntInterviewActivity",
                    new SettingInterviewRequest(this, buildRequest(0), createDialogListener(this, loadingDialog)));
            break;
        default:
            break;
        }
    }

    @Override
    public final Response.Listener<String> buildRequest(int requestCode) {
        return new SettingInterviewResponseListener(this);
    }

    @Override
    protected void onDestroy() {
        RequestManager.getInstance().cancelRequest("SettingAuntInterviewActivity");
        super.onDestroy();
    }

    /**
     * 提交成功后关闭本页，失败时提示服务器的信息
     */
    static void handleResult(SettingAuntInterviewActivity activity, String msg, boolean success) {
        activity.loadingDialog.dismiss();
        if (success) {
            ToastUtils.showCenterToast(activity, R.string.setting_interview_done);
            activity.finish();
        } else {
            ToastUtils.showCenterToast(activity, TextUtils.isEmpty(msg) ? activity.getString(R.string.submit_failed) : msg);
        }
    }
}
