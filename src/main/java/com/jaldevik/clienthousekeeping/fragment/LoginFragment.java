/*
 * Runs the phone-number login screen: the user asks for an SMS code, types it in and logs in.
 * onCreateView binds the views and click handlers, and onClick routes the code-request and login
 * taps. Both taps first run validateInput, which refreshes the accountTel and code fields that the
 * request builders then read. The static handle methods take the fragment and a result bean and
 * show toasts or dialogs; on a good login they save the result and either fetch client info or
 * open the profile page. leaveLogin ends the flow by finishing LoginActivity or swapping
 * MeFragment into MainActivity, and onDestroy unregisters the SMS observer and cancels pending
 * requests.
 */
package com.jaldevik.clienthousekeeping.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.jaldevik.clienthousekeeping.MyApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.activity.LoginActivity;
import com.jaldevik.clienthousekeeping.activity.MainActivity;
import com.jaldevik.clienthousekeeping.activity.MyInfoActivity;
import com.jaldevik.clienthousekeeping.activity.WebViewActivity;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.net.RequestManager;
import com.jaldevik.clienthousekeeping.request.client.ClientInfoRequestBuilder;
import com.jaldevik.clienthousekeeping.request.login.LoginRequestBuilder;
import com.jaldevik.clienthousekeeping.service.SmsCodeObserver;
import com.jaldevik.clienthousekeeping.util.KeyboardUtil;
import com.jaldevik.clienthousekeeping.request.CallDialogHelper;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.util.SerializeHelper;
import com.jaldevik.clienthousekeeping.request.PhoneValidator;
import com.jaldevik.clienthousekeeping.widget.ButtonAnimator;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.widget.dialog.LoadingDialog;
import com.jaldevik.clienthousekeeping.widget.dialog.WarmPromptDialog;

import java.util.Map;

/***
 * 类描述：登陆界面
 */
public class LoginFragment extends BaseFragment {
    // app
    private MyApplication app;
    // ui
    // 验证码
    EditText codeEdit;
    // 登录按钮
    TextView loginButton;
    // 获取验证码按钮
    private TextView codeButton;
    // 手机号码
    EditText accountTelEdit;
    // listener
    TextWatcher phoneWatcher = new PhoneTextWatcher(this);
    TextWatcher codeWatcher = new CodeTextWatcher(this);
    // pref
    CommonPrefs prefs;
    // value
    String accountTel;
    /**
     * accountTel and code hold the trimmed text from the last validateInput call, so they are only
     * current right after validation. code changes only on a login attempt with the agreement box
     * checked.
     */
    String code;
    // 加载框
    LoadingDialog loadingDialog;
    // 倒计时控制器
    private ButtonAnimator countdown;
    /**
     * Null until the first tap on the code button; onDestroy unregisters it only when it was
     * created.
     */
    private SmsCodeObserver smsObserver;
    private View rootView;
    /**
     * Must be checked for a login to pass validateInput; a code request ignores it.
     */
    private CheckBox agreementBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application object is kept for reportEvent calls and is given the hosting activity
        // as its context.
        app = (MyApplication) getActivity().getApplication();
        app.setContext(getActivity());
        prefs = CommonPrefs.getInstance(getActivity());
        // Prefills the phone box with the number stored under "accountTel", or an empty string
        // when none is stored.
        accountTel = (String) CommonPrefs.getCommonValue("accountTel", "");
        loadingDialog = new LoadingDialog(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_login, container,false);
        accountTelEdit = (EditText) rootView.findViewById(R.id.et_account_tel);
        accountTelEdit.setText(accountTel);
        // Puts the caret after the prefilled number so typing appends to it.
        accountTelEdit.setSelection(accountTelEdit.getText().length());
        codeEdit = (EditText) rootView.findViewById(R.id.et_msg_code);
        loginButton = ( TextView) rootView.findViewById(R.id.btn_login);
        codeButton = ( TextView) rootView.findViewById(R.id.btn_getverification_code);
        TextView btn_call_service  = (TextView) rootView.findViewById(R.id.btn_call_service);
        LinearLayout ll_login_agreement=(LinearLayout) rootView.findViewById(R.id.ll_login_agreement);
        agreementBox = (CheckBox) ll_login_agreement.findViewById(R.id.cb_user_agreement);
        TextView tv_user_agreement = (TextView) ll_login_agreement.findViewById(R.id.tv_user_agreement);
        btn_call_service.setOnClickListener(this);
        tv_user_agreement.setOnClickListener(this);
        loginButton.setBackgroundResource(R.drawable.btn_button_noclick);
        accountTelEdit.addTextChangedListener(phoneWatcher);
        codeEdit.addTextChangedListener(codeWatcher);
        codeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        loginButton.setClickable(false);
        // Checked once at creation: right after inflating, the code box is empty, so the button
        // stays grey and unclickable.
        if (accountTelEdit.getText().toString().trim().equals("") || codeEdit.getText().toString().trim().equals("")) {
            loginButton.setClickable(false);
            loginButton.setBackgroundResource(R.drawable.btn_button_noclick);
        } else {
            loginButton.setClickable(true);
            loginButton.setBackgroundResource(R.drawable.btn_button_selector);
        }


        return rootView;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_call_service:
                //联系客服
                CallDialogHelper.showCallDialog(getActivity());
                break;
            case R.id.tv_user_agreement:
                Intent intent1 = new Intent(getActivity(),WebViewActivity.class);
                intent1.putExtra("tag",1);
                startActivity(intent1);
                break;
            case R.id.btn_getverification_code:
                app.reportEvent("S.1-C");
                // One observer is registered on the first tap, before the phone number is validated,
                // so an invalid number still starts watching incoming SMS; it is unregistered in
                // onDestroy.
                if (smsObserver == null) {
                    smsObserver = new SmsCodeObserver(getActivity(), new Handler(), codeEdit);
                    getActivity().getContentResolver().registerContentObserver(Uri.parse("content://sms/"),
                                                                               true, smsObserver);
                }
                // With false, only the phone number is checked; the agreement box and code box are
                // not.
                if (validateInput(false)) {
                    accountTelEdit.clearFocus();
                    codeEdit.requestFocus();
                    loadingDialog.show();
                    // The countdown starts before the request is sent, so it runs even if sending
                    // the code fails.
                    countdown = ButtonAnimator.getInstance(codeButton, R.drawable.send_code_nor, R.drawable.send_code_press);
                    countdown.start();
                    // accountTel here is the value validateInput just trimmed from the phone box.
                    Map<String, String> map = new LoginRequestBuilder(getActivity()).buildCodeRequest(accountTel);
                    RequestParams jsonObjectRequest = new RequestParams(map);
                    RequestManager.send(getActivity(),jsonObjectRequest, new SendCodeListener(this));
                }
                break;
            case R.id.btn_login:
                app.reportEvent("S.1-D");
                KeyboardUtil.hide(getActivity(), loginButton);
                // With true, the phone, then the agreement box, then a non-empty code must all
                // pass before the login request is built.
                if (validateInput(true)) {
                    loadingDialog.show();
                    app.reportEvent("S.1-D");
                    Map<String, String> map =
                            new LoginRequestBuilder(getActivity()).buildLoginRequest(accountTel, code);
                    RequestParams jsonObjectRequest = new RequestParams(map);
                    RequestManager.send(getActivity(), jsonObjectRequest, new LoginListener(this));
                }
                break;
        }
    }

    final void leaveLogin() {
        if (getActivity() instanceof LoginActivity) {
        	// registerFlag is set to false when leaving from LoginActivity and to true when
        	// leaving from MainActivity, where the page is swapped rather than closed.
        	MyApplication.registerFlag=false;
            getActivity().finish();
        } else if (getActivity() instanceof MainActivity) {
        	MyApplication.registerFlag=true;
        	FragmentManager fm =   getActivity().getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			// Replaces whatever fragment fills me_frame_layout, this login fragment included, with
			// a fresh MeFragment.
			ft.replace(R.id.me_frame_layout, new MeFragment());
			ft.commit();
            
        }
    }

    /***
     * 处理获取验证码的返回结果
     */
    static void handleSendCodeResult(LoginFragment fragment, BaseResultBean bean) {
        // If the activity is finishing, nothing is shown and the loading dialog is left as is.
        if (!fragment.getActivity().isFinishing()) {
            fragment.loadingDialog.dismiss();
            if (bean != null) {
                if (bean.isSuccessful()) {
                    ToastUtils.showToast(fragment.getActivity(), R.string.get_verification_success_tip);
                    return;
                }
                // A failed result shows the server's errorMsg when it is non-empty; a null bean or
                // an empty message falls through to the generic failure toast.
                String errorMsg = bean.getD().getData().getErrorMsg();
                if (errorMsg != null && !errorMsg.equals("")) {
                    ToastUtils.showToast(fragment.getActivity(), errorMsg);
                    return;
                }
            }
            ToastUtils.showToast(fragment.getActivity(), R.string.get_verification_failure_tip);
        }
    }

    final void showErrorDialog(String content, String positiveText) {
        if (!getActivity().isFinishing()) {
            // Shown only while the activity is alive; the title is empty and positiveText labels
            // the single button.
            WarmPromptDialog wpDialogCustom = new WarmPromptDialog(getActivity(), "", content, "", positiveText,
                                                                   4);
            wpDialogCustom.show();
        }
    }

    /***
     * 功能：校验账号和验证码输入格式是否正确
     */
    private boolean validateInput(boolean b) {
        // Any exception during the checks makes validation fail with false.
        try {
        	boolean flag=true;
            accountTel = accountTelEdit.getText().toString().trim();
            // An invalid number stops validation at once with a dialog, before the agreement or
            // code is looked at.
            if (!PhoneValidator.isValid(accountTel)) {
                showErrorDialog(getString(R.string.login_telephone_tip), getString(R.string.login_failed_ok));
                return false;
            }
            if(b){
            	if(agreementBox.isChecked()){
            		code = codeEdit.getText().toString().trim();
            		if(code.equals("")){
            			ToastUtils.showToast(getActivity(), R.string.login_verification_hint);
            			flag = false;
            		}
            		
            	}else{
            		flag = false;
            		ToastUtils.showToast(getActivity(), R.string.user_agreement1_noselect);
            	}
            }
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /***
     * 处理登录的返回结果：保存登录信息，已有姓名时请求客户信息，否则进入完善资料页面
     */
    static void handleLoginResult(LoginFragment fragment, BaseResultBean bean) {
        // Dismissed first, so each path below starts with no loading dialog. The name branch shows
        // it again for the follow-up request.
        fragment.loadingDialog.dismiss();
        if (bean != null) {
            if (bean.isSuccessful()) {
                // The whole login result is saved to login_register.ser before any branch.
                new SerializeHelper(fragment.getActivity()).save(bean, "login_register.ser");
                ClientInfoBean clientInfo = bean.getD().getData().getClientInfo();
                if (clientInfo != null) {
                    String name = clientInfo.getName();
                    // A name that is null, empty or the literal text "null" counts as missing. For
                    // example, "null" sends the user to MyInfoActivity with isFirstLogin true.
                    if (name != null && !name.equals("") && !name.equals("null")) {
                        fragment.loadingDialog.show();
                        Map<String, String> map = new ClientInfoRequestBuilder(fragment.getActivity()).build();
                        // handleClientInfoResult completes this path by saving the info and
                        // leaving the login page.
                        RequestManager.post(new RequestParams(map), new ClientInfoListener(fragment));
                    } else {
                        Intent intent = new Intent(fragment.getActivity(), MyInfoActivity.class);
                        intent.putExtra("isFirstLogin", true);
                        fragment.startActivity(intent);
                        // The profile page is started before leaving, so it opens over whatever
                        // leaveLogin brings back.
                        fragment.leaveLogin();
                    }
                }
            } else {
                String status = bean.getD().getData().getStatus();
                String errorMsg = bean.getD().getData().getErrorMsg();
                // Status -21001 gets its own fallback text and the login_failed_reply_1 button
                // label; every other failure uses login_failed_reply_2.
                if (status.equals("-21001")) {
                    if (errorMsg != null && !errorMsg.equals("")) {
                        fragment.showErrorDialog(errorMsg, fragment.getString(R.string.login_failed_reply_1));
                    } else {
                        fragment.showErrorDialog(fragment.getString(R.string.login_code_failed),
                                fragment.getString(R.string.login_failed_reply_1));
                    }
                } else if (errorMsg != null && !errorMsg.equals("")) {
                    fragment.showErrorDialog(errorMsg, fragment.getString(R.string.login_failed_reply_2));
                } else {
                    fragment.showErrorDialog(fragment.getString(R.string.login_failed),
                            fragment.getString(R.string.login_failed_reply_2));
                }
            }
        }
    }

    /***
     * 处理客户信息的返回结果：保存后离开登录页面
     */
    static void handleClientInfoResult(LoginFragment fragment, BaseResultBean bean) {
        fragment.loadingDialog.dismiss();
        if (bean != null && bean.getD() != null) {
            // getObject is cast to ClientInfoBean; if the bean, its D part or the info is null,
            // the user stays on the login page with the dialog closed.
            ClientInfoBean clientInfo = (ClientInfoBean) bean.getD().getObject();
            if (clientInfo != null) {
                new SerializeHelper(fragment.getActivity()).save(clientInfo, "client_info.ser");
                fragment.leaveLogin();
            }
        }
    }


    /***
     * 功能:提示返回结果
     */
    protected final void showResultTip(int isSuccess) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // 0 shows the code failure toast, 1 the login failure toast, and any other value shows
            // nothing.
            switch (isSuccess) {
                case 0:
                    ToastUtils.showToast(getActivity(), R.string.get_verification_failure_tip);
                    break;
                case 1:
                    ToastUtils.showToast(getActivity(), R.string.login_failed);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {

        // Unregisters the single observer registered by the first code request.
        if (smsObserver != null) {
            // Done before super.onDestroy so that getActivity still returns the host when the
            // observer is removed.
            getActivity().getContentResolver().unregisterContentObserver(smsObserver);
        }

        // 移除未完成的请求.
        RequestManager.cancelAll(getActivity());
        super.onDestroy();
    }

}
