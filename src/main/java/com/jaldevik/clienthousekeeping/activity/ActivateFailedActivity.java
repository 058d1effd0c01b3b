/*
 * Screen shown after an Alipay payment fails. The retry button clears MyApplication.exitOnResume
 * and finishes, returning the user to ActivateActivity to pay again. The back button and the
 * hardware back key set the flag, so ActivateActivity finishes as soon as it resumes. The call
 * link opens the customer-service call dialog.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.MyApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.request.CallDialogHelper;

/**
 * 支付失败页面
 */
public class ActivateFailedActivity extends BaseActivity implements View.OnClickListener {

  private Button replyButton, backButton;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_activate_failed);
    try {
      ((TextView) findViewById(R.id.tv_head_content)).setText(R.string.deposit_failed);
      TextView callTextView = (TextView) findViewById(R.id.tv_call_service_call);
      callTextView.setOnClickListener(this);
      replyButton = (Button) findViewById(R.id.btn_activty_activate_failed_reply);
      backButton = (Button) findViewById(R.id.btn_activty_activate_failed_back);
      backButton.setOnClickListener(this);
      replyButton.setOnClickListener(this);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The hardware back key is treated like the back button and closes the pay screen as well; the
    // key is still passed on, so this screen finishes.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      MyApplication.exitOnResume = true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_call_service_call:
        CallDialogHelper.showCallDialog(this);
        break;
      case R.id.btn_activty_activate_failed_reply:
        // Retry keeps the pay screen open so the user can try again.
        MyApplication.exitOnResume = false;
        finish();
        break;
      case R.id.btn_activty_activate_failed_back:
        MyApplication.exitOnResume = true;
        finish();
        break;
    }
  }
}
