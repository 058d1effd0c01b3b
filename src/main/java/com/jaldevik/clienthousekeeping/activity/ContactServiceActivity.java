/*
 * Lets the user reach customer service through a hotline link that opens a call dialog, a message
 * box whose hint depends on the launch type, and an optional phone field. Submitting sends a
 * ContactServiceRequest through RequestManager, tagged with the class's simple name, and onDestroy
 * cancels requests under that same tag. showResultDialog reports the outcome in a reused
 * MessageDialog. Its confirm button carries the success flag, so onClick can decide whether to
 * close the screen.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.activity.dialog.LoginDialogActivity;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;
import com.jaldevik.clienthousekeeping.dialog.MessageDialog;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.CallDialogHelper;
import com.jaldevik.clienthousekeeping.request.StringUtils;

/**
 * 联系客服页面
 */
public class ContactServiceActivity extends BaseActivity {

    private int type;
    private boolean isPutPhone;
    private String hint;

    /**
     * 服务热线
     */
    private TextView servicePhoneText;

    /**
     * 建议
     */
    private EditText phoneInput;

    /**
     * 手机号
     */
    private EditText phoneEdit;

    /**
     * 提交按钮
     */
    private Button submitButton;

    MessageDialog confirmDialog;

    LoadingDialog loadingDialog;

    public ContactServiceActivity() {
        super();
    }

    /**
     * 显示提交结果，成功时确认后关闭页面
     */
    static void showResultDialog(ContactServiceActivity activity, boolean success) {
        // The dialog is built on first use and kept in the field, so repeated submits reuse one
        // instance.
        if (activity.confirmDialog == null) {
            activity.confirmDialog = new MessageDialog(activity, activity);
        }
        activity.confirmDialog.show();
        activity.confirmDialog.setMessageResId(success ? R.string.service_commit_success : R.string.service_commit_fail);
        // The success flag is stored on the right button's tag and unboxed in the btnRight case of
        // onClick. True closes the screen; false only dismisses the dialog.
        activity.confirmDialog.getRightButton().setTag(Boolean.valueOf(success));
        activity.confirmDialog.setLeftTextResId(R.string.cancel);
        activity.confirmDialog.setRightTextResId(R.string.confirm);
    }

    @Override
    public void onReload() {
        // A missing type extra counts as 2, the complaint case. Types 0 and 1 share the suggestion
        // hint, and any other value leaves hint null.
        type = getIntent().getIntExtra("type", 2);
        switch (type) {
            case 0:
            case 1:
                hint = getString(R.string.service_suggedtion_hint);
                break;
            case 2:
                hint = getString(R.string.service_complain_hint);
                break;
        }
        // When isPutPhone is false, the phone field is hidden and submitting needs no login.
        isPutPhone = getIntent().getBooleanExtra("isPutPhone",
                false);
        String phone = getIntent().getStringExtra("phone");
        TextView titleText = (TextView) findViewById(R.id.title_txt);
        titleText.setText(R.string.service_title);
        servicePhoneText = (TextView) findViewById(R.id.service_phone_txt);
        // The hotline is wrapped in <u> so Html.fromHtml yields underlined text. The whole span,
        // from 0 to its length, is then coloured green and appended to the view.
        String msg = "<u>" + AppConstants.hotline + "</u>";
        Spanned span = Html.fromHtml(msg);
        servicePhoneText.setOnClickListener(this);
        servicePhoneText.append(StringUtils.highlight(span, 0,
                span.length(), getResources().getColor(R.color.green_main)));

        ImageView logoImage = (ImageView) findViewById(R.id.left_img);
        logoImage.setOnClickListener(this);

        phoneInput = (EditText) findViewById(R.id.input_phone);
        phoneEdit = (EditText) findViewById(R.id.even_phone);

        phoneEdit.setVisibility(isPutPhone ? View.VISIBLE : View.GONE);
        if (isPutPhone) {
            phoneEdit.setText(phone);
        }
        phoneInput.setHint(hint);
        submitButton = (Button) findViewById(R.id.sumbit_feed_button);
        submitButton.setOnClickListener(this);
        // The loading dialog only exists after onReload, which onCreate runs before any click can
        // reach the submit button.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public com.android.volley.Response.Listener<String> buildRequest(int pageIndex) {
        return new ContactServiceListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.service_phone_txt:
                CallDialogHelper.showCallDialogWithNumber(
                        ContactServiceActivity.this,
                        AppConstants.hotline);
                break;
            case R.id.sumbit_feed_button:
            	// Sending is allowed when the user is logged in or the phone field is hidden. A
            	// visible phone field without a login opens the login dialog instead.
            	if(AppApplication.isLoggedIn()|| !isPutPhone){
	                String message = phoneInput.getText().toString();
	                // An empty message falls back to the hint text, so the hint itself is what
	                // gets submitted.
	                if (TextUtils.isEmpty(message)) {
	                    message = hint;
	                }
	                String phone = phoneEdit.getText().toString();
	                phone = StringUtils.formatPhone(phone);
	                loadingDialog.show();
	                // buildRequest(0) supplies the ContactServiceListener for the response. The
	                // simple class name used as the tag is what onDestroy cancels.
	                RequestManager.getInstance().sendRequest(
	                        false,
	                        getClass().getSimpleName(),
	                        new ContactServiceRequest(this,
	                                buildRequest(0), createNetListener(true, this),
	                                message, phone));
                }else{
                    Intent intentLoginDialog = new Intent(ContactServiceActivity.this,
                            LoginDialogActivity.class);
                    intentLoginDialog.putExtra("isVertifyLogin", false);
                    startActivity(intentLoginDialog);
                }
                break;
            case R.id.left_img:
                finish();
                break;
            case R.id.btnRight:
                // The cast unboxes the Boolean stored in showResultDialog, and the dialog is
                // dismissed in either case.
                if((boolean)v.getTag()){
                    finish();
                }
                confirmDialog.dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_service);
        onReload();
    }
    
    @Override
    protected void onDestroy() {
        // 不管是否有数据 取消请求
        RequestManager.getInstance().cancelRequest(this.getClass().getSimpleName());
        super.onDestroy();
    }
}
