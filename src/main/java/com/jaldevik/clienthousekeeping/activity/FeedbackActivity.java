/*
 * Collects feedback text and a contact value and submits them. onReload binds the views, and the
 * publish button runs validateInput, shows the loading dialog and queues a FeedbackRequest tagged
 * with this class's simple name. The request carries the FeedbackResponseListener from
 * buildRequest, and handleFeedbackResult acts on a ResultBean: success shows a toast and closes
 * the screen, failure shows the server message or a generic one. onDestroy cancels requests under
 * the same tag.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
  
  /**
   * 内容输入框
   */
  private EditText et_content;
  /**
   * 联系方式输入框
   */
  private EditText et_phone;
  /**
   * 反馈内容
   */
  String content;
  /**
   * 联系方式
   */
  String contact;
  /**
   * Created in onReload; shown before sending and dismissed when a result is handled.
   */
  LoadingDialog loadingDialog;
  
  /**
   * application对象
   */
  private AppApplication app = null;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_feedback);
    onReload();
  }
  
  @Override
  public void onReload() {
  	// Keeps the application object if onReload runs again.
  	if (app == null) {
  		app = AppApplication.getInstance(this);
  	}
    loadingDialog = new LoadingDialog(this);
    SlidingLinearLayout slide = (SlidingLinearLayout) findViewById(R.id.slide_linearlayout);
    slide.setSlideListener(this);
    TextView title = (TextView) findViewById(R.id.action_bar_title);
    title.setText(R.string.feedback_title);
    ImageView img_back = (ImageView) findViewById(R.id.left_img);
    img_back.setVisibility(View.VISIBLE);
    TextView rightBtn = (TextView) findViewById(R.id.right_btn);
    rightBtn.setVisibility(View.VISIBLE);
    rightBtn.setText(R.string.publish);
    et_phone = (EditText) findViewById(R.id.et_phone);
    et_content = (EditText) findViewById(R.id.et_content);
  	// Records event code M.1.3.1 each time the views are bound.
  	AppApplication.saveLog("M.1.3.1");
	rightBtn.setOnClickListener(this);
    img_back.setOnClickListener(this);
  }
  
  
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.left_img:
      	AppApplication.saveLog("M.1.3.1-A");
        finish();
        break;
      case R.id.right_btn:
      	// Three event codes are recorded on every publish tap, before validation, so they count
      	// even when the input is rejected.
      	AppApplication.saveLog("M.1.3.1-C");
    	AppApplication.saveLog("M.1.3.1-D");
      	AppApplication.saveLog("M.1.3.1-B");
        if (validateInput()) {
        	if (loadingDialog != null) {
        		loadingDialog.show();
        		loadingDialog.setMessageResId(R.string.loading_content_data);
        	}
          // The request tag matches the one onDestroy cancels; buildRequest ignores its page
          // argument, so the 0 has no effect.
          RequestManager.getInstance().sendRequest(true, FeedbackActivity.class.getSimpleName(), new FeedbackRequest(this, buildRequest(0), createNetListener(true, this)));
        }
        break;
      
      default:
        break;
    }
  }
  
  /**
   * 处理反馈提交结果
   * 
   * @param bean 返回结果
   */
  void handleFeedbackResult(ResultBean bean) {
    // A result that arrives once the screen is finishing is ignored, and a null bean only
    // dismisses the dialog.
    if (!isFinishing()) {
      if (loadingDialog != null) {
        loadingDialog.dismiss();
      }
      if (bean != null) {
        if (bean.isSuccess()) {
          ToastUtils.showCenterToast(this, R.string.feedback_success);
          finish();
        } else {
          String msg = bean.getMsg();
          // A null or empty server message falls back to the submit_fail string.
          if (TextUtils.isEmpty(msg)) {
            ToastUtils.showCenterToast(this, R.string.submit_fail);
          } else {
            ToastUtils.showCenterToast(this, msg);
          }
        }
      }
    }
  }
  
  /**
   * 验证输入内容
   * 
   * @return 验证结果
   */
  private boolean validateInput() {
    // Starts false, so an exception while reading the fields counts as invalid input.
    boolean isValidate = false;
    try {
      content = et_content.getText().toString().trim();
      contact = et_phone.getText().toString().trim();
      
      // Because of trim, whitespace-only input counts as empty. Content is checked before contact,
      // and both show the same validate_feedback toast.
      if (content == null || content.equals("")) {
        ToastUtils.showCenterToast(this, R.string.validate_feedback);
      } else if (contact == null || contact.equals("")) {
        ToastUtils.showCenterToast(this, R.string.validate_feedback);
      } else {
        isValidate = true;
      }
      
    } catch (Exception e) {
      e.printStackTrace();
    }
    return isValidate;
  }
  
  @Override
  public com.android.volley.Response.Listener<String> buildRequest(int pageIndex) {
    // pageIndex is ignored; each call builds a new listener bound to this activity.
    return new FeedbackResponseListener(this);
  }
  
  @Override
  protected void onDestroy() {
  	super.onDestroy();
  	RequestManager.getInstance().cancelRequest(FeedbackActivity.class.getSimpleName());
  }
}
