/*
 * Screen where the user activates the service by choosing a plan, a payment channel (Alipay or
 * WeChat) and accepting the agreement. Plans come from cached system info or, when there is none
 * or it holds no plans, from a request whose callback calls onSystemInfoLoaded and then
 * loadSystemInfo. An Alipay result comes back through the handler to handlePayResult, which opens
 * the success or failed screen and records the payment. Those screens steer back through
 * MyApplication.exitOnResume, which onResume checks. Requests still pending are cancelled in
 * onDestroy.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.MyApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.adapter.PayPlanAdapter;
import com.jaldevik.clienthousekeeping.alipay.PayResult;
import com.jaldevik.clienthousekeeping.alipay.AlipayPayTask;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.entity.CityInfoBean;
import com.jaldevik.clienthousekeeping.entity.PayPlanInfoBean;
import com.jaldevik.clienthousekeeping.entity.SystemActivatePlanBean;
import com.jaldevik.clienthousekeeping.entity.SystemInfoBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.builder.CommentRequestBuilder;
import com.jaldevik.clienthousekeeping.request.builder.MessageRequestBuilder;
import com.jaldevik.clienthousekeeping.request.FileCache;
import com.jaldevik.clienthousekeeping.util.ListViewUtil;
import com.jaldevik.clienthousekeeping.request.CallDialogHelper;
import com.jaldevik.clienthousekeeping.request.ImageHelper;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 微支付
 */
public class ActivateActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

  /**
   * Package-visible so the static result handlers can hide it.
   */
  ProgressBar progressBar;
  
  private MyApplication app = null;

  private LinearLayout weixinLayout, alipayLayout; // 支付布局

  private Button payButton;// 开通按钮

  private TextView cityText; //城市

  private ImageView contentImage; //图片
  
  private ListView planList; //列表

  private PayPlanAdapter planAdapter;

  /**
   * Starts as Alipay, matching the highlighted background set in onCreate; it is changed only by
   * tapping a payment layout.
   */
  private int payType = 1; // 1支付宝，2微信

  /**
   * Stops a request loop: a plan response without plans comes back through loadSystemInfo, which
   * would otherwise request again.
   */
  private boolean plansRequested; // 服务计划已请求过


  /**
   * Shared by the plan adapter and the Alipay task, so both can post back to this screen.
   */
  Handler handler = new ActivateHandler(this);

  /**
   * Static so handlePayResult can still read it after Alipay returns; it must hold an integer
   * string there, because it is parsed with Integer.parseInt.
   */
  public static String payAmount;

  public static String payName="";

  /**
   * The selected channel gets bg_pay_click and the other gets bg_pay.
   */
  private void setPayBackgrounds(final int alipayBackground,
                                 final int weixinBackground) {
    alipayLayout.setBackgroundResource(alipayBackground);
    weixinLayout.setBackgroundResource(weixinBackground);
  }

  /**
   * 处理支付宝支付结果
   */
  static void handlePayResult(ActivateActivity activity, PayResult result) {
    // Static and given the activity, so each branch checks isFinishing before opening a screen.
    String resultStatus = result.resultStatus;
    if (TextUtils.equals(resultStatus, "")) {
      if (!activity.isFinishing()) {
        activity.startActivity(new Intent(activity, ActivateSuccessActivity.class));
      }
      // Sent even when the activity is finishing, using the amount and plan name copied at the
      // last pay tap.
      Map<String, String> params = new MessageRequestBuilder(activity)
          .buildPayRecord(Integer.parseInt(payAmount), 2, "", payName, 1);
      new ActivateRecordCallback(activity).send(activity, params);
    } else if (TextUtils.equals(resultStatus, "")) {
      ToastUtils.showToast(activity, R.string.pay_cancel);
    } else if (TextUtils.equals(resultStatus, "")) {
      ToastUtils.showToast(activity, R.string.network_tip);
    } else if (!activity.isFinishing()) {
      activity.startActivity(new Intent(activity, ActivateFailedActivity.class));
    }
  }

  /**
   * 系统信息加载完成，缓存并显示
   */
  static void onSystemInfoLoaded(ActivateActivity activity, BaseResultBean bean) {
    // A finished screen or an incomplete response is ignored, and the progress bar then stays
    // visible. Otherwise the info is cached, so a later onCreate can use it without a request.
    if (!activity.isFinishing() && bean != null && bean.getD() != null && bean.getD().getObject() != null) {
      activity.progressBar.setVisibility(View.GONE);
      SystemInfoBean sysInfo = (SystemInfoBean) bean.getD().getObject();
      FileCache.writeFile(activity, sysInfo, "");
      activity.loadSystemInfo(sysInfo);
    }
  }

  /**
   * 加载广告
   * 
   * @param sysInfo
   */
  final void loadSystemInfo(SystemInfoBean sysInfo) {
    // Loads the ad image first and then the plans; an exception anywhere is only printed and skips
    // the rest, so an ad failure also leaves the plan list unchanged.
    try {
      if (sysInfo.getAds() != null) {
        // 解析广告地址
        String adUrl = ImageHelper.getAdImageUrl(this, sysInfo.getAds().getJ());
        // 加载广告地址
        app.loadImage(adUrl, contentImage);
      }
			
			/* 初始化服务 */
      List<SystemActivatePlanBean> plans = sysInfo.getActivatePlan();
      if (plans == null || plans.size() <= 0) {
        // Fetched once: an answer without plans does not ask again.
        if (!plansRequested) {
          loadActivatePlan();
        }
      } else {
        // Only the id, price and title of each plan are copied into the list rows.
        List<PayPlanInfoBean> payPlans = new ArrayList<PayPlanInfoBean>();
        for (SystemActivatePlanBean plan : plans) {
          PayPlanInfoBean payPlan = new PayPlanInfoBean();
          payPlan.setPlanID(plan.getActivatePlanID());
          payPlan.setRecharePrice(plan.getRecharePrice());
          payPlan.setTitle(plan.getTitle());
          payPlans.add(payPlan);
        }
        planAdapter = new PayPlanAdapter(this, payPlans, null, handler);
        new ListViewUtil().adjustHeight(planAdapter, planList);
        planList.setAdapter(planAdapter);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 加载服务计划
   */
  private void loadActivatePlan() {
    // The flag is set before the request so that the callback's pass through loadSystemInfo cannot
    // start another one; the progress bar is hidden again by onSystemInfoLoaded or
    // showNetworkError.
    plansRequested = true;
    progressBar.setVisibility(View.VISIBLE);
    CommentRequestBuilder help = new CommentRequestBuilder(this);
    Map<String, String> params = help.build();
    new PlanLoadCallback(this).send(this, params);
  }

  /**
   * Does nothing once the screen is finishing, so no toast appears after the user has left.
   */
  protected final void showNetworkError() {
    if (this == null || isFinishing()) {
      return;
    }
    progressBar.setVisibility(View.GONE);
    ToastUtils.showToast(this, R.string.network_tip);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_activate);
    // Reset on every create so that a true value left from an earlier visit does not close this
    // screen as soon as it resumes.
    MyApplication.exitOnResume = false;
    app = (MyApplication)getApplication();
    // The activity itself becomes the application's context, which startWxPay later casts to
    // Activity.
    app.setContext(this);
    ((TextView) findViewById(R.id.tv_head_content))
        .setText(R.string.pay_title_novip);
    
    ImageView returnView = (ImageView) findViewById(R.id.iv_head_return);
    returnView.setVisibility(View.VISIBLE);
    
    TextView saveView = (TextView) findViewById(R.id.tv_head_save);
    saveView.setVisibility(View.VISIBLE);
    saveView.setText(R.string.telephone_counseling);
    
    progressBar = (ProgressBar) findViewById(R.id.pb_head_progressbar);

    /* 初始化控件 */
    contentImage = (ImageView) findViewById(R.id.iv_pay_content);
    alipayLayout = (LinearLayout) findViewById(R.id.ll_activity_pay_alipay);
    weixinLayout = (LinearLayout) findViewById(R.id.ll_activity_pay_weixin);
    // Alipay is highlighted by default, to match payType 1.
    setPayBackgrounds(R.drawable.bg_pay_click, R.drawable.bg_pay);

    payButton = (Button) findViewById(R.id.btn_pay);
    CheckBox agreementCheckBox = (CheckBox) findViewById(R.id.cb_activity_pay_agreement);
    TextView agreementTextView = (TextView) findViewById(R.id.tv_activity_pay_agreement);

    /* 初始化服务 */
    planList = (ListView) findViewById(R.id.lv_activity_activate_plan);
    // An empty adapter is attached first, so planAdapter is never null if the user taps pay before
    // any plans arrive.
    planAdapter = new PayPlanAdapter(this, new ArrayList<PayPlanInfoBean>(), null, handler);
    new ListViewUtil().adjustHeight(planAdapter, planList);
    planList.setAdapter(planAdapter);

    /* 上传统计数据 */
    app.reportEvent("");

    cityText = (TextView) findViewById(R.id.tv_activity_pay_city);
    CityInfoBean cityObj = (CityInfoBean) FileCache.readFile(this, "");
    cityText.setText("");
    // The slogan is shown only when it is non-null and non-empty; otherwise the text stays blank.
    if(cityObj != null && cityObj.getServiceAreaSlogan() != null && !cityObj.getServiceAreaSlogan().equals("")){
    	cityText.setText(cityObj.getServiceAreaSlogan());
    }
    
    /* 加事事件 */
    returnView.setOnClickListener(this);
    saveView.setOnClickListener(this);
    alipayLayout.setOnClickListener(this);
    weixinLayout.setOnClickListener(this);
    agreementTextView.setOnClickListener(this);
    payButton.setOnClickListener(this);
    // The agreement box enables or disables the pay button through onCheckedChanged.
    agreementCheckBox.setOnCheckedChangeListener(this);

    // Cached system info is shown straight away; without it the plans are requested from the
    // network.
    SystemInfoBean sysInfo = (SystemInfoBean) FileCache.readFile(this, "");
    if (sysInfo == null) {
      loadActivatePlan();
    } else {
      loadSystemInfo(sysInfo);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_pay:
        // The adapter's selected price and plan id are copied into the statics that
        // handlePayResult reads later.
        payAmount = planAdapter.price;
        payName = planAdapter.planId;
        try {
          switch (payType) {
            case 1: // 支付宝
              app.reportEvent("");
              AlipayPayTask task = new AlipayPayTask(
                  this,
                  payAmount,
                  payName,
                  handler);
              task.start();

              break;
            case 2:// 微信
              // Gets the application again if the field is null, and points its context back at
              // this screen before paying.
              if (app == null) {
                app = (MyApplication) getApplication();
                app.setContext(this);
              }
              MyApplication.wxPayStarted = false;
              // The amount goes in as startWxPay's title argument and the plan name as its
              // description.
              app.startWxPay(payAmount, payName);
              break;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.iv_head_return:
        app.reportEvent("");
        finish();
        break;
      case R.id.ll_activity_pay_alipay:
        payType = 1;
        setPayBackgrounds(R.drawable.bg_pay_click, R.drawable.bg_pay);
        break;
      case R.id.ll_activity_pay_weixin:
        payType = 2;
        setPayBackgrounds(R.drawable.bg_pay, R.drawable.bg_pay_click);
        break;
      case R.id.tv_head_save:// 联系客服按钮
        app.reportEvent("");
        CallDialogHelper.showCallDialog(this);
        break;
      case R.id.tv_activity_pay_agreement:// 开通服务协议
        Intent agreementIntent = new Intent(this, WebViewActivity.class);
        agreementIntent.putExtra("tag", 1);
        startActivity(agreementIntent);
        break;
    }
  }

  @Override
  protected void onDestroy() {
    // Cancels the requests tagged with this activity so their callbacks do not touch views that
    // have been destroyed.
    RequestManager.getInstance().cancelRequest(this);
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    // The framework still requires super.onResume after finish, so the call below must stay.
    if (MyApplication.exitOnResume) {
      finish();
    }
    super.onResume();
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (!isChecked) {
      payButton.setBackgroundResource(R.drawable.btn_button_noclick);
    } else {
      payButton.setBackgroundResource(R.drawable.btn_button_selector);
    }
    payButton.setClickable(isChecked);
  }
}
