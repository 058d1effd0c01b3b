/*
 * Shows the client's aunt: her profile, four service badges, and a horizontal strip of three
 * salary tips, which cover the last payment, the coming payment and setting the salary. onCreate
 * binds the views and measures the tips. It sets margins so each tip can sit in the middle of the
 * screen, then reads the cached client info to choose between the detail area and the add or
 * review prompts. Only the reviewed case loads aunt data. The static result methods fill fields
 * such as auntId, salary and noSalary, which the click and touch handlers later read. Touch, fling
 * and attach events post one of four runnables on a shared Handler; each moves the scroll offset
 * in 20 ms steps and records the tip it settles on in currentView.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.entity.AuntxInfoBean;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.request.builder.MessageRequestBuilder;
import com.jaldevik.clienthousekeeping.request.FileCache;
import com.jaldevik.clienthousekeeping.request.KeyboardUtil;
import com.jaldevik.clienthousekeeping.request.CallDialogHelper;
import com.jaldevik.clienthousekeeping.request.DisplayUtils;
import com.jaldevik.clienthousekeeping.util.ViewSizeHelper;
import com.jaldevik.clienthousekeeping.util.image.ImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaldevik.clienthousekeeping.request.ImageHelper;
import com.jaldevik.clienthousekeeping.widget.RoundProgressBar;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.dialog.InfoDialog;
import com.jaldevik.clienthousekeeping.widget.dialog.UnfreeDialog;

import java.util.Map;

/**
 * 我的阿姨
 */
public class MyAuntActivity extends BaseActivity implements GestureDetector.OnGestureListener, View.OnClickListener,
		View.OnTouchListener {

	/**
	 * tip1的层
	 */
	private RelativeLayout tip1Layout;
	/**
	 * Amount shown in the coming-payment tip and in its overdue variant; both get the same salary
	 * value.
	 */
	TextView tip21Money;
	TextView tip22Money;

	/**
	 * 支付页面
	 */
	private TextView tip21Pay;
	private TextView tip22Pay;

	/**
	 * 设置下个月支付
	 * 
	 * 分别点击的层
	 */
	private TextView nextMonthButton;
	private TextView tip3Confirm;
	EditText numberInput;
	EditText moneyInput;
	/**
	 * 阿姨"解约"
	 */
	private TextView unfreeButton;

	RoundProgressBar progressRing;
	/**
	 * tip区的父布局
	 */
	HorizontalScrollView scrollView;

	/**
	 * 保存tips的尺寸
	 */
	int[] tip1Sizes;
	/**
	 * Measured once in onCreate and reused by every scroll runnable and by onTouch. Only element 0
	 * is read, as a horizontal extent in pixels.
	 */
	private int[] tip2Sizes, tip3Sizes;

	/**
	 * 加载数据等待
	 */
	ProgressBar progressBar;
	/**
	 * 添加阿姨提示
	 */
	LinearLayout addAuntLayout;
	/**
	 * 正在审核提示
	 */
	LinearLayout addAuntLoadingLayout;
	/**
	 * 阿姨信息
	 */
	private LinearLayout detailLayout;
	private RelativeLayout tip2Layout;
	/**
	 * Only one of tip21Layout and tip22Layout is shown at a time. tip21 is for a payment that is
	 * still due, and tip22 is used when the remaining days are missing or negative.
	 */
	RelativeLayout tip21Layout, tip22Layout;
	private RelativeLayout tip3Layout;
	/**
	 * 阿姨头像
	 */
	ImageView headImage;
	/**
	 * 员工全名
	 */
	TextView nameText;
	TextView phoneText;
	TextView provinceText;
	TextView ageText;
	TextView experienceText;
	/**
	 * 试用期
	 */
	TextView freeText;
	TextView insuranceText;
	TextView healthText;
	TextView trainingText;
	/**
	 * 应付月份
	 */
	TextView tip1MonthText;
	TextView tip1MoneyText;
	/**
	 * 到期时间
	 */
	TextView tip21PayDateText;
	/**
	 * 剩余天数
	 */
	TextView tip21DayText;

	/**
	 * 当前处于哪个tip上，{@link RelativeLayout}
	 */
	int currentView = 2;
	/**
	 * 阿姨id，本月下月需要使用
	 */
	String auntId = "";
	/**
	 * Sent to the payoff screen; auntId, not this number, goes into the salary update request.
	 */
	String auntNumber = "";
	/**
	 * 工资
	 */
	String salary = "";
	/**
	 * 上次销账日期
	 */
	String lastSalaryMonth = "";
	/**
	 * 免费期
	 */
	String exemptionId = "";
	/**
	 * 保险包含
	 */
	String insuranceId = "";
	/**
	 * 健康包含
	 */
	String healthId = "";
	/**
	 * 是否没有工资信息
	 */
	boolean noSalary = false;
	/**
	 * 消息处理
	 */
	Handler handler = new Handler();
	/**
	 * Runs once after the window attaches, to open the strip near the middle tip. With tip widths
	 * 300, 400 and 300 the target is 150 + 200 + 75 = 425. It leaves currentView at its initial
	 * value of 2.
	 */
	private Runnable initRunnable = new Runnable() {
		/**
		 * 首页放进消息队列
		 */
		public void run() {
			scrollView.smoothScrollTo(tip1Sizes[0]/2+tip2Sizes[0]/2+tip3Sizes[0]/4, 0);
		}
	};
	/**
	 * 滑动自动居中,tip2的线程
	 */
	Runnable scrollToMiddleRunnable = new Runnable() {
		public void run() {
			// The target for the middle tip is half of tip1 plus half of tip2. For widths 300 and
			// 400 that is 350. tempX2, tempX3 and tagString are computed but only tempX1 steers
			// the motion.
			int tempX1 = 0, tempX2 = 0, tempX3 = 0;
			tempX1 = tip1Sizes[0] / 2 + tip2Sizes[0] / 2;
			tempX2 = tempX1;
			tempX3 = tempX1 + tip3Sizes[0] / 4 + tip2Sizes[0] / 2 - tip3Sizes[0] / 2;
			String tagString = "web" + tempX1 + "  " + tempX2 + "   "
					+ tempX3;
			int tempX = scrollView.getScrollX();
			// Left of the target, each step is a fixed tenth of the target offset. For a target of
			// 350 the view moves by 35 px every 20 ms until it reaches or passes 350, then snaps
			// there and marks tip 2 as current.
			if (tempX <= tempX1) {
				int stepLen = tempX1 / 10;
				tempX += stepLen;
				if (tempX >= tempX1) {
					scrollView.smoothScrollTo(tempX1, 0);
					currentView = 2;
				} else {
					scrollView.smoothScrollTo(tempX, 0);
					handler.postDelayed(this, 20);
				}
			} else {
				// Right of the target, the step is a tenth of the remaining gap, so the motion
				// eases out. The step is at least 1 px, so the motion always lands on the
				// target.
				int stepLen = Math.max((tempX - tempX1) / 10, 1);
				tempX = tempX - stepLen;
				if (tempX <= tempX1) {
					scrollView.smoothScrollTo(tempX1, 0);
					currentView = 2;
				} else {
					scrollView.smoothScrollTo(tempX, 0);
					handler.postDelayed(this, 20);
				}
			}
		}
	};

	/**
	 * 滚动到左tip1的线程
	 */
	private Runnable scrollToLeftRunnable = new Runnable() {
		// Eases toward offset 0 by a fifth of the current offset each tick. From 500 the offsets
		// are 400, 320, 256 and so on, until the remaining offset is within one step; then it
		// snaps to 0 and marks tip 1 as current.
		public void run() {
			int tempX = scrollView.getScrollX();
			int stepLen = Math.max(tempX / 5, 1);
			tempX = tempX - stepLen;
			// The "+ stepLen" margin and the minimum step of 1 px end the easing, so the
			// runnable stops reposting.
			if (tempX <= 0 + stepLen) {
				currentView = 1;
				scrollView.smoothScrollTo(0, 0);
			} else {
				scrollView.smoothScrollTo(tempX, 0);
				handler.postDelayed(this, 20);
			}
		}
	};

	/**
	 * 滚动到右 tip3的线程
	 */
	private Runnable scrollToRightRunnable = new Runnable() {
		public void run() {
			// Target offset for the right tip. For widths 300, 400 and 300 it is 150 + 200 + 150 +
			// 75 + (200 − 150) = 625. Each tick moves a fifth of the remaining distance.
			int tempX1 = tip1Sizes[0] / 2 + tip2Sizes[0] / 2 + tip3Sizes[0] / 2
					+ tip3Sizes[0] / 4 + (tip2Sizes[0] / 2 - tip3Sizes[0] / 2);
			int tempX2 = tempX1;
			int tempX = scrollView.getScrollX();
			int stepLen = Math.max((tempX2 - tempX) / 5, 1);
			tempX = tempX + stepLen;
			// This mirrors the left animation. It snaps to the target once the next step would
			// cover the rest of the distance. The step is at least 1 px, so the loop always ends.
			if (tempX >= tempX2 - stepLen) {
				currentView = 3;
				scrollView.smoothScrollTo(tempX2, 0);
			} else {
				scrollView.smoothScrollTo(tempX, 0);
				handler.postDelayed(this, 20);
			}
		}
	};

	/**
	 * 判断滑动的手势
	 */
	GestureDetector gestureDetector = new GestureDetector(this);

	/**
	 * 显示获取到的阿姨信息
	 */
	static void onAuntInfoLoaded(MyAuntActivity activity, BaseResultBean bean) {
		// Fills the activity from an aunt info response. The progress bar is hidden only when the
		// response carries a data part. The IDs stored here are read later by showHint, openPayoff
		// and the salary confirm request.
		if (bean != null && bean.getD() != null) {
			if (activity.progressBar != null) {
				activity.progressBar.setVisibility(View.GONE);
			}
			AuntxInfoBean info = (AuntxInfoBean) bean.getD().getObject();
			if (info != null) {
				activity.auntId = info.getAuntxID();
				activity.auntNumber = info.getAuntxNum();
				activity.lastSalaryMonth = info.getLastSalaryMonth();
				activity.exemptionId = info.getExemptionID();
				activity.healthId = info.getHealthID();
				activity.insuranceId = info.getInsuranceID();
				activity.nameText.setText(info.getAuntxName());
				activity.phoneText.setText(info.getAuntxMobile());
				String ageTip = String.format(activity.getResources()
						.getString(R.string.format_age_tip), info.getAge());
				activity.ageText.setText(ageTip);
				activity.provinceText.setText(info.getAuntxNative());
				String experienceTip = String.format(activity.getResources()
						.getString(R.string.format_experience_tip), info.getExperience());
				activity.experienceText.setText(experienceTip);
				String hasExemption = info.getHasExemption();
				String hasInsurance = info.getHasInsurance();
				String hasHealth = info.getHasHealth();
				// Exemption, insurance and health badges are enabled only when their flag is "1";
				// the training badge below uses "Y" instead and gets no click listener.
				activity.bindTipButton(hasExemption, R.drawable.btn_free,
						R.drawable.btn_free_click, activity.freeText);
				activity.bindTipButton(hasInsurance, R.drawable.btn_insurance,
						R.drawable.btn_insurance_click, activity.insuranceText);
				activity.bindTipButton(hasHealth, R.drawable.btn_health,
						R.drawable.btn_health_click, activity.healthText);
				// 培训
				String isTraining = info.getIsTraining();
				if (isTraining != null && !isTraining.equals("") && isTraining.equals("Y")) {
					activity.trainingText.setTextColor(activity.getResources().getColor(
							R.color.c_title_gray));
					activity.trainingText.setCompoundDrawablesWithIntrinsicBounds(null,
							activity.getResources().getDrawable(R.drawable.btn_training_click), null, null);
				} else {
					activity.trainingText.setTextColor(activity.getResources().getColor(
							R.color.c_noclick_gray));
					activity.trainingText.setCompoundDrawablesWithIntrinsicBounds(null,
							activity.getResources().getDrawable(R.drawable.btn_training), null, null);
				}
				// 头像
				DisplayImageOptions options = new ImageOptions().defaultOptions();
				String headUrl = ImageHelper.getUpperBodyImageUrl(activity, activity.auntId);
				// The image load is skipped when the helper returns an empty URL, so the head
				// image keeps whatever the layout gave it.
				if (!headUrl.equals("")) {
					ImageLoader.getInstance().displayImage(headUrl, activity.headImage, options);
				}
				// 工资信息
				String salaryDate = info.getSalaryDate();
				String salary = info.getSalary();
				// Salary data counts as present only when salaryDate is neither empty nor "0" and
				// parses above zero, and salary is not "0.00". For example salaryDate "15" with
				// salary "3000.00" passes, while salaryDate "0" sets noSalary, which makes onTouch
				// swallow every touch on the strip.
				if (!salaryDate.equals("") && !salaryDate.equals("0")
						&& (Integer.parseInt(salaryDate) > 0 || !salary.equals("")) && !salary.equals("0.00")
						&& !(Double.parseDouble(salaryDate) <= 0.0)) {
					// Valid salary data brings the strip to the middle tip, for the coming
					// payment.
					activity.handler.post(activity.scrollToMiddleRunnable);
					activity.noSalary = false;
					String lastSalary = info.getLastSalary();
					// A previous payment above zero is shown with its month and amount; otherwise
					// tip 1 shows a no-payment message and keeps its old amount text.
					if (lastSalary != null && !lastSalary.equals("") && Double.parseDouble(lastSalary) > 0.0) {
						String monthTip = String.format(activity.getResources()
								.getString(R.string.pay_off_month), info.getLastSalaryMonth());
						activity.tip1MonthText.setText(monthTip);
						activity.tip1MoneyText.setText(activity.getResources().getString(R.string.RMB)
								+ lastSalary);
					} else {
						activity.tip1MonthText.setText(R.string.no_pay_salary_tip);
					}
					String payDayTip = String.format(activity.getResources()
							.getString(R.string.pay_off_day), info.getSalaryDate());
					activity.tip21PayDateText.setText(payDayTip);
					activity.tip21DayText.setText(info.getRemainDays());
					activity.tip21Money.setText(activity.getResources().getString(R.string.RMB)
							+ info.getSalary());
					activity.tip22Money.setText(activity.getResources().getString(R.string.RMB)
							+ info.getSalary());
					activity.salary = info.getSalary();
					String remainDays = info.getRemainDays();
					// A non-negative remaining-day count shows the countdown tip, and anything
					// else shows the overdue tip. The ring takes remaining days as a share of 30:
					// 12 days gives 12 / 30 × 100 = 40, and 45 days gives 150, since no cap is
					// applied here.
					if (remainDays != null && !remainDays.equals("") && Integer.parseInt(remainDays) >= 0) {
						activity.tip21Layout.setVisibility(View.VISIBLE);
						activity.tip22Layout.setVisibility(View.GONE);
						// 剩余天数按30天换算成进度
						int progress = (int) (Double.parseDouble(remainDays) / 30.0 * 100.0);
						activity.progressRing.setProgress(progress);
					} else {
						activity.tip21Layout.setVisibility(View.GONE);
						activity.tip22Layout.setVisibility(View.VISIBLE);
					}
				} else {
					activity.noSalary = true;
				}
			}
		}
	}

	/** 跳到提示页面 {@link InfoDialog} */
	private void showHint(String content, int tag) {
		// The content argument becomes the dialog's message and R.string.good its button text. The
		// tag argument is not read.
		InfoDialog auntTipDialog = new InfoDialog(this, "", content, "", getString(R.string.good));
		auntTipDialog.show();
	}

	/**
	 * 根据状态设置按钮的图标、颜色及是否可点击
	 * 
	 * @param str 为"1"时按钮可用
	 * @param disableResid 不可用时的图标
	 * @param enableResid 可用时的图标
	 * @param button
	 */
	final void bindTipButton(String str, int disableResid, int enableResid,
			TextView button) {
		// Only "1" enables the button. When enabled it shows the enabled icon and routes clicks to
		// onClick; otherwise it shows the disabled icon and is made non-clickable, and any
		// listener it already has stays attached.
		if (str != null && !str.equals("") && str.equalsIgnoreCase("1")) {
			button.setTextColor(getResources().getColor(
					R.color.c_title_gray));
			Drawable drawable2 = getResources().getDrawable(
					enableResid);
			button.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable2, null, null);
			button.setOnClickListener(this);
		} else {
			button.setTextColor(getResources().getColor(
					R.color.c_noclick_gray));
			Drawable drawable1 = getResources().getDrawable(
					disableResid);
			button.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable1, null, null);
			button.setClickable(false);
		}
	}

	/**
	 * 添加阿姨请求的结果
	 */
	static void onAddAuntResult(MyAuntActivity activity, BaseResultBean bean) {
		// Hides the progress bar whenever the activity is still alive. The add prompt is swapped
		// for the under-review prompt only when both the response result and its succeed flag are
		// "1".
		if (activity != null && !activity.isFinishing()) {
			if (activity.progressBar != null) {
				activity.progressBar.setVisibility(View.GONE);
			}
			if (bean != null && bean.getResult().equals("1")) {
				String succeed = bean.getD().getData().getSucceed();
				if (succeed != null && !succeed.equals("") && succeed.equals("1")) {
					activity.addAuntLayout.setVisibility(View.GONE);
					activity.addAuntLoadingLayout.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * 设置工资请求的结果，成功后重新获取阿姨信息
	 */
	static void onUpdateSalaryResult(MyAuntActivity activity, BaseResultBean bean) {
		// On a successful update the two input fields are cleared and the aunt data is fetched
		// again, which refreshes the tips and hides the progress bar once the response carries
		// data.
		if (activity != null && !activity.isFinishing() && bean != null && bean.getResult().equals("1")) {
			activity.numberInput.setText("");
			activity.moneyInput.setText("");
			activity.loadAuntData();
		}
	}

	/**
	 * 打开销账界面 {@link PayoffActivity}
	 */
	private void openPayoff() {
		// Passes the salary, aunt number and last paid month from the latest aunt info. Request
		// code 100 is matched in onActivityResult.
		Intent intent = new Intent(this, PayoffActivity.class);
		intent.putExtra("salary", salary);
		intent.putExtra("auntNumber", auntNumber);
		intent.putExtra("lastMonth", lastSalaryMonth);
		startActivityForResult(intent, 100);
	}

	/**
	 * 获取阿姨信息
	 */
	final void loadAuntData() {
		// Shows the progress bar, then sends the aunt info request built for this client through
		// an AuntInfoCallback bound to this activity.
		progressBar.setVisibility(View.VISIBLE);
		MessageRequestBuilder mMessageRequestBuilder = new MessageRequestBuilder(
				this);
		Map<String, String> map = mMessageRequestBuilder.buildAuntInfoParams();
		new AuntInfoCallback(this).send(null, map);
	}

	protected final void showNetworkTip() {
		// The toast is shown only while the activity is not finishing.
		if (this != null && !isFinishing()) {
			ToastUtils.showToast(this
					, R.string.network_tip);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Both the request code and the result code must be 100; any other result, such as backing
		// out of the payoff screen, leaves the data as it is.
		if (requestCode == 100 && resultCode == 100) {
			// 当支付过账成功之后，需要重新获取一次阿姨信息
			loadAuntData();
		}
	}
	
	/**
	 * 进入界面执行
	 */
	public void onAttachedToWindow() {
		/**
		 * 首页放进消息队列
		 */
		handler.post(initRunnable);
	}

	/**
	 * 点击事件
	 */
	public void onClick(View v) {
		// Starts true and is cleared by any validation failure in the confirm branch.
		boolean canUpdate = true;
		switch (v.getId()) {
		// 设置头部消息指示
		case R.id.tv_head_save:
			if (!isFinishing()) {
				startActivity(new Intent(this,MessageNotificationActivity.class));
			}
			break;
		// 返回到上一页
		case R.id.iv_head_return:
			finish();
			break;
		// Asks to join; the progress bar stays visible until onAddAuntResult hides it.
		case R.id.tv_my_aunt_add_aunt:
			// 参加一个档期
			progressBar.setVisibility(View.VISIBLE);
			MessageRequestBuilder mMessageRequestBuilder = new MessageRequestBuilder(
					this);
			Map<String, String> map = mMessageRequestBuilder.buildAddAuntParams();
			new AddAuntCallback(this).send(null, map);
			break;
		case R.id.tv_my_aunt_add_aunt_call:
			// 拨打电话
			CallDialogHelper.showCallDialog(this);
			break;
		case R.id.tv_my_aunt_add_aunt_loading_call:
			// 拨打电话
			CallDialogHelper.showCallDialog(this);
			break;
		case R.id.tv_my_aunt_free:
			// 试用期，弹提示
			showHint(exemptionId, 2);
			break;
		case R.id.tv_my_aunt_insurance:
			// 保险，弹提示
			showHint(insuranceId, 3);
			break;
		case R.id.tv_my_aunt_health:
			// 健康，弹提示
			showHint(healthId, 4);
			break;
		case R.id.tv_my_aunt_tip21_pay:
			// 本月，到销账界面
			openPayoff();
			break;
		case R.id.tv_my_aunt_tip22_pay:
			// 下月，到销账界面
			openPayoff();
			break;

		case R.id.tv_my_aunt_tip3_next_month:
			// 设置下个月支付按钮
			KeyboardUtil.hideKeyboard(this, nextMonthButton);
			if(!isFinishing()){
				new InfoDialog(this, getResources().getString(R.string.warm_prompt), getResources().getString(R.string.setting_pay_aunt_wage), "", getResources().getString(R.string.good)).show();
			}
			break;
		case R.id.tv_my_aunt_tip3_confirm:
			// 确认按钮
			String number = numberInput.getText().toString().trim();
			String money = moneyInput.getText().toString().trim();
			// Both fields must be filled, and the pay day must be from 1 to 31. For example "0"
			// and "32" are rejected with a toast, while "15" passes. The amount is only checked
			// for being non-empty.
			if (number.equals("") || money.equals("")) {
				canUpdate = false;
				ToastUtils.showToast(this,R.string.update_date_empty);
			} else if (!(Integer.parseInt(number) > 0)
					|| Integer.parseInt(number) > 31) {
				canUpdate = false;
				ToastUtils.showToast(this
						, R.string.update_date_wrong);
			}
			if (canUpdate) {
				progressBar.setVisibility(View.VISIBLE);
				// 上传工资,上传阿姨id，工资，缴费日
				String cycle = numberInput.getText().toString().trim();
				String salaryMonth = moneyInput.getText().toString().trim();
				MessageRequestBuilder mMessageRequestBuilder2 = new MessageRequestBuilder(
						this);
				Map<String, String> map2 = mMessageRequestBuilder2.buildUpdateSalaryParams(auntId
						, cycle, salaryMonth);
				new ConfirmCallback(this).send(null, map2);
			}
			break;
		case R.id.tv_my_aunt_unfree:
			// 解约界面
			if (!isFinishing()) {
				new UnfreeDialog(this,
						R.string.aunt_unfree1, R.string.share_tip14
						, R.string.next_say
						, R.string.now_order,1).show();
			}

			break;
		default:
			break;
		}
	}

	/**
	 * 主要放的是onCreate的细节
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any lookup, because every findViewById call below depends
		// on it.
		setContentView(R.layout.activity_my_aunt);
		/************************* 头部 **********************************/
		// 设置头部标题
		TextView headTitle = (TextView) findViewById(R.id.tv_head_content);
		headTitle.setText(R.string.my_aunt);
		// 设置头部消息提示
		TextView headMessage = (TextView) findViewById(R.id.tv_head_save);
		// 设置可见及点击事件
		headMessage.setVisibility(View.VISIBLE);
		headMessage.setText(R.string.message);
		headMessage.setOnClickListener(this);
		// 返回
		ImageView headReturn = (ImageView) findViewById(R.id.iv_head_return);
		headReturn.setVisibility(View.VISIBLE);
		headReturn.setOnClickListener(this);
		progressBar = (ProgressBar) findViewById(R.id.pb_head_progressbar);
		/************ 添加阿姨的相关提示 ***************/
		addAuntLayout = (LinearLayout) findViewById(R.id.ll_my_aunt_add_aunt);
		addAuntLoadingLayout = (LinearLayout) findViewById(R.id.ll_my_aunt_add_aunt_loading);
		detailLayout = (LinearLayout) findViewById(R.id.ll_my_aunt_detail);
		/** 参加一个档期 **/
		TextView tempTextView = (TextView) addAuntLayout
				.findViewById(R.id.tv_my_aunt_add_aunt);
		tempTextView.setOnClickListener(this);

		/** 拨打电话 **/
		TextView tempTextView2 = (TextView) addAuntLayout
				.findViewById(R.id.tv_my_aunt_add_aunt_call);
		tempTextView2.setText(AppConstants.hotline);
		tempTextView2.setOnClickListener(this);
		TextView tempTextView3 = (TextView) addAuntLoadingLayout
				.findViewById(R.id.tv_my_aunt_add_aunt_loading_call);
		tempTextView3.setText(AppConstants.hotline);
		tempTextView3.setOnClickListener(this);
		/** 左右滚动 **/
		scrollView = (HorizontalScrollView) findViewById(R.id.hsv);
		/**
		 * TIP区布局
		 */
		tip1Layout = (RelativeLayout) findViewById(R.id.rl_my_aunt_tip1);
		tip2Layout = (RelativeLayout) findViewById(R.id.rl_my_aunt_tip2);
		tip21Layout = (RelativeLayout) findViewById(R.id.rl_my_aunt_tip21);
		tip22Layout = (RelativeLayout) findViewById(R.id.rl_my_aunt_tip22);
		tip3Layout = (RelativeLayout) findViewById(R.id.rl_my_aunt_tip3);
		/** 阿姨基本信息 第1页 **/
		// 头像
		headImage = (ImageView) findViewById(R.id.iv_my_aunt_headimg);
		// 姓名
		nameText = (TextView) findViewById(R.id.tv_my_aunt_name);
		// 手机
		phoneText = (TextView) findViewById(R.id.tv_my_aunt_phone);
		// 所属地区
		provinceText = (TextView) findViewById(R.id.tv_my_aunt_province);
		// 年龄
		ageText = (TextView) findViewById(R.id.tv_my_aunt_age);
		// 经验
		experienceText = (TextView) findViewById(R.id.tv_my_aunt_experience);
		// 试用期
		freeText = (TextView) findViewById(R.id.tv_my_aunt_free);
		// 保险
		insuranceText = (TextView) findViewById(R.id.tv_my_aunt_insurance);
		// 保健
		healthText = (TextView) findViewById(R.id.tv_my_aunt_health);
		// 培训
		trainingText = (TextView) findViewById(R.id.tv_my_aunt_training);

		/** 阿姨工资信息 第2页 第1屏幕 本月待支付 **/
		// 待支付月份
		tip1MonthText = (TextView) findViewById(R.id.tv_my_aunt_tip1_month);
		// 支付金额
		tip1MoneyText = (TextView) findViewById(R.id.tv_my_aunt_tip1_money);
		/** 下月待支付 **/
		// 支付日
		tip21PayDateText = (TextView) findViewById(R.id.tv_my_aunt_tip21_pay_date);
		// 倒计几天
		tip21DayText = (TextView) findViewById(R.id.tv_my_aunt_tip21_day);
		tip21Money = (TextView) findViewById(R.id.tv_my_aunt_tip21_money);
		tip21Pay = (TextView) findViewById(R.id.tv_my_aunt_tip21_pay);
		tip22Money = (TextView) findViewById(R.id.tv_my_aunt_tip22_money);
		tip22Pay = (TextView) findViewById(R.id.tv_my_aunt_tip22_pay);
		/** 第3屏幕，设置工资 **/
		nextMonthButton = (TextView) findViewById(R.id.tv_my_aunt_tip3_next_month);
		tip3Confirm = (TextView) findViewById(R.id.tv_my_aunt_tip3_confirm);
		numberInput = (EditText) findViewById(R.id.et_my_aunt_tip3_number);
		moneyInput = (EditText) findViewById(R.id.et_my_aunt_tip3_money);
		/** 解约 ***/
		unfreeButton = (TextView) findViewById(R.id.tv_my_aunt_unfree);
		progressRing = (RoundProgressBar) findViewById(R.id.rpb_my_aunt);

		tip21Pay.setOnClickListener(this);
		tip22Pay.setOnClickListener(this);
		tip3Confirm.setOnClickListener(this);
		unfreeButton.setOnClickListener(this);
		nextMonthButton.setOnClickListener(this);
		scrollView.setOnTouchListener(this);

		// Tips are measured before layout, so their sizes come from the helper and not from drawn
		// views. Which tip-2 variant is measured depends on the visibility the layout file gives
		// tip22Layout at this point.
		tip1Sizes = ViewSizeHelper.measure(tip1Layout);
		if (tip22Layout.getVisibility() == View.VISIBLE) {
			tip2Sizes = ViewSizeHelper.measure(tip22Layout);
		} else {
			tip2Sizes = ViewSizeHelper.measure(tip2Layout);
		}
		tip3Sizes = ViewSizeHelper.measure(tip3Layout);

		// 修改第1屏居中
		LinearLayout.LayoutParams tip1LayoutParams = (LinearLayout.LayoutParams) tip1Layout
				.getLayoutParams();
		// The left margin centres tip 1 at offset 0. With a screen 1080 px wide and tip 1 300 px
		// wide it is 540 − 150 = 390.
		tip1LayoutParams
				.setMargins(DisplayUtils.getScreenWidth(this) / 2 - tip1Sizes[0]
						/ 2, 0, 0, 0);
		tip1Layout.setLayoutParams(tip1LayoutParams);

		// 修改第3屏居中
		LinearLayout.LayoutParams tip3LayoutParams = (LinearLayout.LayoutParams) tip3Layout
				.getLayoutParams();
		// The same rule applied as a right margin lets tip 3 sit centred at the far end of the
		// strip.
		tip3LayoutParams
				.setMargins(
						0
						,
						0,
						DisplayUtils.getScreenWidth(this) / 2
								- tip3Sizes[0] / 2, 0);
		tip3Layout.setLayoutParams(tip3LayoutParams);

		// 修改第2屏居中
		LinearLayout.LayoutParams tip2LayoutParams = (LinearLayout.LayoutParams) tip2Layout
				.getLayoutParams();
		// Both margins of tip 2 are half the screen minus a sixth of the neighbour tip and half of
		// tip 2. For a screen 1080 px wide and widths 300, 400 and 300 each margin is 540 − 50 −
		// 200 = 290.
		tip2LayoutParams
				.setMargins(
						DisplayUtils.getScreenWidth(this) / 2 - tip1Sizes[0] / 6
								- tip2Sizes[0] / 2
						,
						0,
						DisplayUtils.getScreenWidth(this) / 2
								- tip3Sizes[0] / 6 - tip2Sizes[0] / 2
						,
						0);
		tip2Layout.setLayoutParams(tip2LayoutParams);

		/**************** 是否显示详情或提示 **********************/
		ClientInfoBean clientInfoBean = (ClientInfoBean) FileCache.readFile(this, "client_info.ser");
		// Without cached client info, no request is made and the three areas keep the visibility
		// set in the layout.
		if (clientInfoBean != null) {
			boolean isApplyLong = clientInfoBean.getIsApplyLong();
			boolean isExamine = clientInfoBean.getIsExamine();
			// Only a reviewed client loads aunt data and sees the detail area. An unreviewed
			// client who applied long-term sees the under-review prompt, and any other unreviewed
			// client sees the add prompt.
			if (isExamine) {
				// 已经审核通过，获取阿姨数据
				loadAuntData();
				// 显示阿姨内容
				detailLayout.setVisibility(View.VISIBLE);
				// 隐藏提示
				addAuntLayout.setVisibility(View.GONE);
				addAuntLoadingLayout.setVisibility(View.GONE);
			} else {
				// 没有审核通过,提示隐藏
				detailLayout.setVisibility(View.GONE);
				if (isApplyLong) {
					// 申请长期
					addAuntLayout.setVisibility(View.GONE);
					addAuntLoadingLayout.setVisibility(View.VISIBLE);
				} else {
					// 申请短期
					addAuntLayout.setVisibility(View.VISIBLE);
					addAuntLoadingLayout.setVisibility(View.GONE);
				}
			}
		}
	}

	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	/**
	 * 根据滑动方向切换tip
	 */
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		try {
			// Pending animations are removed first, so that only one runnable moves the strip at a
			// time.
			handler.removeCallbacksAndMessages(null);
			// A fling to the left needs the finger to travel more than 20 px leftward with
			// horizontal speed above 10. It moves one tip to the right; at tip 3 the right
			// animation just settles it again.
			if (arg0.getX() - arg1.getX() > 20 && Math.abs(arg2) > 10) {
				// 向左滑动
				String tagString = "currentView=="+currentView+"      , 1";
				if (currentView == 1) {
					// 从tip1到tip2
					handler.post(scrollToMiddleRunnable);
				}else if(currentView==2){
					// 从tip2到tip3
					handler.post(scrollToRightRunnable);
				}else if(currentView==3){
					handler.post(scrollToRightRunnable);
				}
			} else if (arg1.getX() - arg0.getX() > 20 && Math.abs(arg2) > 10) {
				// 向右滑动
				String tagString = "currentView=="+currentView+"      , 2";
				if (currentView == 3) {
					// 从tip3到tip2
					handler.post(scrollToMiddleRunnable);
				}else if(currentView==2){
					// 从tip2到tip1
					handler.post(scrollToLeftRunnable);
				}else if(currentView==1){
					handler.post(scrollToLeftRunnable);
				}
			} else {
				// 回到本身
				String tagString = "currentView=="+currentView+"      , 3";
				if (currentView == 1) {
					// 回到本身tip1的位置
					handler.post(scrollToLeftRunnable);
				}else if(currentView==2){
					// 回到本身tip2的位置
					handler.post(scrollToMiddleRunnable);
				}else if(currentView==3){
					handler.post(scrollToRightRunnable);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Always reports the fling as handled, even when an exception was caught and logged.
		return true;
	}

	public void onLongPress(MotionEvent e) {
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	public void onShowPress(MotionEvent arg0) {
	}

	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}

	public boolean onTouch(View v, MotionEvent event) {
		// Consuming the event stops the scroll view from moving while there is no salary data to
		// show.
		if(noSalary){
			// 没有工资信息时拦截滑动
			return true;
		}
		/**
		 * 判断是否自动恢复
		 */
		if (gestureDetector.onTouchEvent(event)) {
			return false;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			int midTip1 = 0;
			int midTip2 = 0;
			int midTip3 = 0;
			// Release thresholds: the left one is half the screen width. For a screen 1080 px wide
			// and tip widths 400 and 300 the right one is 540 + 540 − 75 − 200 + 150 = 955.
			midTip1 = DisplayUtils.getScreenWidth(this) / 2;
			midTip3 = DisplayUtils.getScreenWidth(this) / 2 + midTip1 - tip3Sizes[0] / 4
					- tip2Sizes[0] / 2 + tip3Sizes[0] / 2;
			midTip2 = midTip1;
			String tagString = midTip3+"mid1"+midTip2;
			int tempScrollViewOffset = scrollView.getScrollX();
			// Clears any running animation before choosing where to settle.
			handler.removeCallbacksAndMessages(null);
			// An offset below the left threshold goes back to tip 1, one between the thresholds
			// goes to tip 2, and one beyond the right threshold goes to tip 3. An offset exactly
			// equal to either threshold matches no branch, so no animation is posted.
			if ( // 从滚动条拖动放开，需要自动恢复
			tempScrollViewOffset < midTip2) {
				handler.post(scrollToLeftRunnable);
			}
			if ( // 从滚动条拖动放开，需要自动恢复
			tempScrollViewOffset > midTip2  
					&& tempScrollViewOffset < midTip3) {
				handler.post(scrollToMiddleRunnable);
			}
			if (tempScrollViewOffset > midTip3) {
				// 从右边拖动自动恢复到下一个月支付的位置
				handler.post(scrollToRightRunnable);
			}
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		// Removing every pending runnable before teardown stops the scroll animations from
		// reposting and reaching views after the activity is destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	public void onWindowFocusChanged(boolean hasFocus) {
	}
}
