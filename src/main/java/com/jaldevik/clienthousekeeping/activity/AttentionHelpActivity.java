/*
 * Tutorial screen that explains how to follow the WeChat public account. It reports an event when
 * it opens and another when the open-WeChat button is tapped. That button launches WeChat if it is
 * installed and otherwise shows a toast, and the return arrow finishes the screen. Errors from the
 * WeChat SDK are caught and printed, so the screen stays open.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.MyApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

/**
 * 关注微信公众号教程
 */
public class AttentionHelpActivity extends BaseActivity implements View.OnClickListener {

  private MyApplication app = null;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_attention_help);
    try {
    	
      // The screen becomes the application's context before reportEvent, which logs against that
      // context.
      app = (MyApplication) getApplication();
      app.setContext(this);
    	
      ((TextView) findViewById(R.id.tv_head_content)).setText(R.string.title_attention_help);

      ImageView returnView = (ImageView) findViewById(R.id.iv_head_return);
      returnView.setVisibility(View.VISIBLE);
      returnView.setOnClickListener(this);

      TextView openWx = (TextView) findViewById(R.id.btn_open_wechat);
      openWx.setOnClickListener(this);

      app.reportEvent("");

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_head_return:
        finish();
        break;

      case R.id.btn_open_wechat:

        app.reportEvent("");

        try {
          // A fresh WeChat API object is created on each tap, and WeChat is only launched after
          // the installed check passes.
          com.tencent.mm.sdk.openapi.IWXAPI iwxapi = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(this, "");
          boolean isInstalled = iwxapi.isWXAppInstalled();
          if (isInstalled) {
            iwxapi.openWXApp();
          } else {
            ToastUtils.showToast(this, R.string.wx_app_installed_tip);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

        break;

      default:
        break;
    }
  }
}
