/*
 * Collects a display name, gender and, on first login, a code, then submits them and updates the
 * locally cached client record on success. onCreate chooses between first-login mode and edit mode
 * from an intent extra and the cached client info. That choice, kept in isFirstLogin, decides
 * which analytics events fire and whether the back key works. Radio changes keep the gender field
 * in step. The confirm click validates the name, sets the submitting flag and hands the parameters
 * to MyInfoSubmitListener. handleSubmitResult or showNetworkError later clear the flag and hide
 * the progress bar.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.MyApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.request.builder.MessageRequestBuilder;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.FileCache;
import com.jaldevik.clienthousekeeping.prefs.ClientPrefs;
import com.jaldevik.clienthousekeeping.request.KeyboardUtil;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

import java.util.Map;

/**
 * Title: MyInfoActivity.java
 * Description::完善信息界面，第一次编辑个人信息
 */
public class MyInfoActivity extends BaseActivity implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private EditText nameInput;
    private EditText codeInput;
    private RadioButton boyRadio;
    private RadioButton girlRadio;
    private TextView confirmButton;
    ProgressBar progressBar;
    /**
     * gender starts as "M" to match the male radio button, which onCreate checks by default, and
     * onCheckedChanged keeps it in step after that; name is filled only by checkName.
     */
    String name, gender = "M";
    private MyApplication app;
    /** 是否第一次登录进来 */
    private boolean isFirstLogin;
    /** 是否正在提交 */
    boolean submitting = false;
    private ClientInfoBean clientInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        app = (MyApplication) getApplication();
        app.setContext(this);
        // A missing extra counts as false, so the screen opens in edit mode only if cached client
        // info is also present (see the branch below).
        isFirstLogin = getIntent().getBooleanExtra("isFirstLogin", false);
        ClientPrefs.getInstance(this);
        clientInfo = ClientPrefs.getClientInfo();
        TextView headContent = (TextView) findViewById(R.id.tv_head_content);
        headContent.setText(R.string.user_info);
        ImageView back = (ImageView) findViewById(R.id.iv_head_return);
        // 进度条
        progressBar = (ProgressBar) findViewById(R.id.pb_head_progressbar);
        // 昵称输入框
        nameInput = (EditText) findViewById(R.id.et_activity_my_info_name);
        // code输入框
        codeInput = (EditText) findViewById(R.id.et_code);
        // 用户性别选择框
        RadioGroup sexRadios = (RadioGroup) findViewById(R.id.rg_activity_my_info_sex);
        boyRadio = (RadioButton) findViewById(R.id.rb_activity_my_info_boy);
        // This default is set before the group listener is attached near the end of setup, so it
        // fires no analytics event.
        boyRadio.setChecked(true);
        girlRadio = (RadioButton) findViewById(R.id.rb_activity_my_info_girl);
        //第一次进入，显示code输入框
        LinearLayout ll_code = (LinearLayout) findViewById(R.id.ll_code);
        // 提交按钮
        confirmButton = (TextView) findViewById(R.id.tv_activity_my_info_confirm);
        confirmButton.setText(R.string.finish);
        confirmButton.setVisibility(View.VISIBLE);
        TextView tv_why = (TextView) findViewById(R.id.tv_why);
        back.setOnClickListener(this);
        nameInput.setOnClickListener(this);
        codeInput.setOnClickListener(this);
        tv_why.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        sexRadios.setOnCheckedChangeListener(this);
        // Edit mode needs both a false flag and cached info. For example, a false flag with no
        // cached info still lands in the else branch and is treated as a first login.
        if (!isFirstLogin && clientInfo != null) {
            isFirstLogin = false;
            // 设置用户信息
            if (clientInfo != null) {
                nameInput.setText(clientInfo.getName());
                nameInput.setSelection(nameInput.getText().length());
                // This runs after the group listener is attached, so checking the female button
                // here also passes through onCheckedChanged, which sets gender and reports an
                // event.
                if (clientInfo.getGender().equals("M")) {
                    boyRadio.setChecked(true);
                    gender = "M";
                } else {
                    girlRadio.setChecked(true);
                    gender = "F";
                }
            }
            back.setVisibility(View.VISIBLE);
            app.reportEvent("M.1.1");
        } else {
            back.setVisibility(View.GONE);
            // Forced to true so that back-key handling and event choices follow the first-login
            // path even when the extra was false.
            isFirstLogin = true;
            tv_why.setVisibility(View.VISIBLE);
            ll_code.setVisibility(View.VISIBLE);
            app.reportEvent("S.1.1");
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
        case R.id.rb_activity_my_info_boy:
            gender = "M";
            if (isFirstLogin) {
                app.reportEvent("S.1.1-B");
            }else {
                app.reportEvent("M.1.1-B");
            }
            break;
        case R.id.rb_activity_my_info_girl:
            gender = "F";
            if (isFirstLogin) {
                app.reportEvent("S.1.1-C");
            }else {
                app.reportEvent("M.1.1-C");
            }
            break;

        default:
            break;
        }
    }

    /**
     * 检查昵称是否为空
     * 
     * @return 昵称不为空时返回true
     */
    private boolean checkName() {
        try {
            // The text is trimmed, so a name of only spaces becomes empty and is rejected with a
            // toast. An exception here is printed and the method falls through to return true.
            name = nameInput.getText().toString().trim();
            if (name.equals("") || name == null) {
                // 用户昵称不能为空
                ToastUtils.showToast(MyInfoActivity.this, R.string.submit_null_tip);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.et_activity_my_info_name:
            if (isFirstLogin) {
                app.reportEvent("S.1.1-A");
            }else {
                app.reportEvent("M.1.1-A");
            }
            break;
        case R.id.et_code:
            app.reportEvent("S.1.1-D");
            break;
        case R.id.tv_why:
            startActivity(new Intent(this, WhyCodeActivity.class));
            break;
        case R.id.tv_activity_my_info_confirm:
            if (isFirstLogin) {
                app.reportEvent("S.1.1-E");
            }else {
                app.reportEvent("M.1.1-D");
            }
            // The keyboard is hidden and the event reported even when the click is then ignored by
            // the checks below.
            KeyboardUtil.hideKeyboard(MyInfoActivity.this, confirmButton);
            // Blocks a second submission while one is in flight. Only handleSubmitResult or
            // showNetworkError clear the flag again.
            if (submitting) {
                ToastUtils.showToast(MyInfoActivity.this, R.string.submitting);
                break;
            }
            if (!checkName())
                break;
            progressBar.setVisibility(View.VISIBLE);
            // Set before sending so that a quick second tap hits the check above.
            submitting = true;
            MessageRequestBuilder builder = new MessageRequestBuilder(
                    MyInfoActivity.this);
            // The code field is read in both modes, although its row stays hidden in edit mode.
            Map<String, String> params = builder.buildUserInfoParams(name, gender, codeInput
                    .getText().toString().trim());
            new MyInfoSubmitListener(this).send(MyInfoActivity.this, params);
            break;
        case R.id.iv_head_return:
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // In first-login mode back does nothing here, so the screen cannot be closed this way.
        if (!isFirstLogin) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In first-login mode the back key is consumed before it reaches the default handling.
        // Other keys, and any key in edit mode, fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && isFirstLogin) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Asks RequestManager to cancel requests tied to this activity before the activity is torn
        // down.
        RequestManager.getInstance().cancelRequest(this);
        super.onDestroy();
    }

    @Override
    protected final void showNetworkError() {
        try {
            if (this != null && !this.isFinishing()) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // Cleared so the user can submit again after a network failure.
                submitting = false;
                ToastUtils.showToast(this, R.string.network_tip);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 处理提交结果，成功时更新本地缓存的用户信息并关闭界面 */
    static void handleSubmitResult(MyInfoActivity activity, BaseResultBean bean) {
        // Skipped once the activity is finishing, so nothing updates a screen that is going away.
        if (activity != null && !activity.isFinishing()) {
            if (activity.progressBar != null) {
                activity.progressBar.setVisibility(View.GONE);
            }
            activity.submitting = false;
            if (bean == null) {
                if (!activity.isFinishing()) {
                    ToastUtils.showToast(activity, R.string.send_faild_tip);
                }
            } else if (bean.isSuccessful()) {
                try {
                    // Only name and gender are changed in the cached client record. Any exception
                    // while reading, casting or writing is printed, and the screen still finishes.
                    ClientInfoBean cachedInfo = (ClientInfoBean) FileCache.readFile(activity, "client_info.ser");
                    cachedInfo.setName(activity.name);
                    cachedInfo.setGender(activity.gender);
                    FileCache.writeFile(activity, cachedInfo, "client_info.ser");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.finish();
            } else if (!activity.isFinishing()) {
                // A server message, when present and non-empty, is shown as it is; otherwise the
                // generic failure text is used.
                String errorMsg = bean.getD().getData().getErrorMsg();
                if (errorMsg != null && !errorMsg.equals("")) {
                    ToastUtils.showToast(activity, errorMsg);
                } else {
                    ToastUtils.showToast(activity, R.string.send_faild_tip);
                }
            }
        }
    }

}
