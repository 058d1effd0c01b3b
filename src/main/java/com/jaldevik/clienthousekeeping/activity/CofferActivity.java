/*
 * Shows the client's account screen, where two date inputs hold a query range that defaults to the
 * current month. On each resume a logged-in client's account is requested through AccountManager,
 * and balanceHandler receives the result. The search button refills the range with the previous
 * month and reset restores the current month. The pay button parses both dates and opens
 * AccountInquireActivity with them, or LoginActivity when no one is logged in. The title-bar extra
 * button leads to PaymentActivity and the explain link to ContactServiceActivity; requests tagged
 * "CofferActivity" are cancelled in onDestroy.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.dialog.PromptDialog;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.AccountManager;
import com.jaldevik.clienthousekeeping.request.DateUtils;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;

import java.util.Calendar;

/**
 * 
* @ClassName: CofferActivity
* @Description: 客户账户管理activity
 */
public class CofferActivity extends BaseActivity{

	//获取当前界面的context
	Activity activity;

	LinearLayout tipLayout;

	/**
	 * frozenBalanceView is bound to coffer_start_balance_num and availableBalanceView to
	 * coffer_balance_num; no method in this class sets their text.
	 */
	TextView frozenBalanceView, availableBalanceView;

	/**
	 * Parsed dates from the last pay-button tap; startDay holds the end input's value and endDay
	 * the start input's, and the intent extras swap them back.
	 */
	private String  startDay, endDay;

	/**
	 * Created on the first tap of tip_layout and reused for every later tap.
	 */
	private PromptDialog tipDialog;

	private Button searchButton, resetButton, payButton;

	ImageView backIcon;

	private EditText endDateInput, startDateInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept so onResume can hand the activity to AccountManager.
		activity = this;
		setContentView(R.layout.coffer_layout);
		// Runs after setContentView, since every findViewById in onReload searches the layout just
		// set.
		onReload();
	}

	@Override
	protected void onResume() {
		AppApplication.getInstance(this);
		// Login is checked on every resume rather than once in onCreate, so coming back from
		// LoginActivity triggers the account request.
		if(AppApplication.isLoggedIn()){
			// balanceHandler is assigned by a field initializer, which runs before onCreate, so it
			// is already set here.
			AccountManager.getInstance(activity, balanceHandler).requestAccount();
		}
		super.onResume();
	}

	@Override
	public final void onReload() {
		super.onReload();
		backIcon = (ImageView) findViewById(R.id.iv_line);
		tipLayout = (LinearLayout) findViewById(R.id.tip_layout);
		tipLayout.setOnClickListener(this);

		ImageView backButton = (ImageView) findViewById(R.id.back_icon);
		availableBalanceView = (TextView) findViewById(R.id.coffer_balance_num);

		TextView title = (TextView) findViewById(R.id.tv_custom_title);
		title.setText(R.string.cofferTitle);
		((TextView) findViewById(R.id.tv_activity_breakline)).setText(R.string.coffer_query_title);

		TextView more = (TextView) findViewById(R.id.tv_custom_more);
		more.setText(R.string.btContactCustomerService);
		Drawable image = getResources().getDrawable(R.drawable.customer_service_icon);
		// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
		// minimum size first; with empty bounds the icon would not show.
		image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
		more.setCompoundDrawables(null, null, image, null);
		more.setVisibility(View.VISIBLE);

		SlidingLinearLayout contentLayout = (SlidingLinearLayout) findViewById(R.id.sliding_layout);
		frozenBalanceView = (TextView) findViewById(R.id.coffer_start_balance_num);

		searchButton =  (Button) findViewById(R.id.btn_search);
		searchButton.setOnClickListener(this);
		resetButton = (Button) findViewById(R.id.btn_reset);
		resetButton.setOnClickListener(this);
		payButton = (Button) findViewById(R.id.btn_coffer_pay);
		payButton.setOnClickListener(this);

		endDateInput = (EditText) findViewById(R.id.edit_coffer_end_date);
		startDateInput = (EditText) findViewById(R.id.edit_coffer_start_date);
		findViewById(R.id.tv_cofferExplain).setOnClickListener(this);

		// Fills the range with the current month, e.g. on 15 March the start is 1 March and the
		// end is 15 March.
		setDefaultDates(false);

		backButton.setOnClickListener(this);
		more.setOnClickListener(this);
		contentLayout.bindActivity(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		   case R.id.tip_layout:
			               // On the first tap show is called before setTitleResId and then once
			               // more below; later taps only show the same dialog again.
			               if(tipDialog == null){
			            	   tipDialog = new PromptDialog(this);
			            	   tipDialog.show();
			            	   tipDialog.setTitleResId(R.string.tip_layout_mes);
			               }
			               tipDialog.show();
			               break;
			case R.id.btn_search:
			               // Search only refills the inputs with last month's range; the query
			               // itself starts from btn_coffer_pay.
			               setDefaultDates(true);
			               break;
		    case R.id.btn_reset:
			               setDefaultDates(false);
			               break;
		    case  R.id.btn_coffer_pay://查询账户明细
		    			  AppApplication.getInstance(this);
		    			  if(AppApplication.isLoggedIn()){
		    				  String startDatePay = startDateInput.getText().toString();
		    				  
		    				  String endDatePay = endDateInput.getText().toString();
		    				  		    				  
		    				  // The start input's parsed value goes into endDay and the end
		    				  // input's into startDay; the extras below swap them back, so the
		    				  // "startDay" extra carries the start input's value.
		    				  endDay = DateUtils.parseDate(startDatePay);
	    				  
		    				  startDay = DateUtils.parseDate(endDatePay);
		    				  
		    				  // Both inputs must parse to a non-empty string; otherwise the
		    				  // selectDateTip toast is shown and nothing opens.
		    				  if(!TextUtils.isEmpty(endDay) && !TextUtils.isEmpty(startDay)){
		    				  
		    					     Intent  intent = new Intent(CofferActivity.this, AccountInquireActivity.class);
		    				 
		    					     intent.putExtra("startDay", endDay + "");
		    					     intent.putExtra("endDay", startDay + "");
		    				 
		    					     startActivity(intent);
		    				  }else{
		    					  ToastUtils.showCenterToast(this, R.string.selectDateTip);
		    				  }
		    			   
		    			   }else{
		    					NavigationUtils.startActivity(this, LoginActivity.class);
		    			   }
				          break;
		    case  R.id.tv_custom_more://账户充值
		    			  AppApplication.getInstance(this);
		    			  if(AppApplication.isLoggedIn()){
			    		      Intent  intent =  new Intent(CofferActivity.this, PaymentActivity.class);
			    		      // isPayBalance is passed as false for a top-up started from this
			    		      // screen.
			    		      intent.putExtra("isPayBalance", false);
			    		      startActivity(intent);
		    			  }else{
		    				  NavigationUtils.startActivity(this, LoginActivity.class);
		    			  }
		    			  // The event is logged on every tap, whether or not the client is logged
		    			  // in.
		    			  com.umeng.analytics.MobclickAgent.onEvent(this, "cofferPay");
		    			  break;
		    case R.id.back_icon:
				  finish();
				  break;
		    case R.id.tv_cofferExplain:
		    			  startActivity(new Intent(this, ContactServiceActivity.class).putExtra("type", 2));
		    			  break;
        }
	}

	/**
	 * 
	* @MethodName: setDefaultDates
	* @Description: 设置默认日期
	* 
	* @param @param isFlag false:本月日期   true:上个月日期
	* @return void
	 */
	private void setDefaultDates(boolean isFlag) {
		Calendar calendar =	Calendar.getInstance();
		if(isFlag){
			// add moves back one month and carries into the year, so a January date becomes
			// December of the previous year.
			calendar.add(Calendar.MONTH, -1);

			// Moves to the last day of the previous month, e.g. on 15 March the end becomes 28 or
			// 29 February and the start below becomes 1 February.
			calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		}
		// getTimeInMillis is in milliseconds; dividing by 1000 gives the seconds string that
		// DateUtils.formatDate receives.
		String endDateTemp = DateUtils.formatDate(calendar.getTimeInMillis() / 1000l + "");
		// The start comes from the same calendar with only the day changed to 1, so it always
		// falls in the end date's month.
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getMinimum(Calendar.DAY_OF_MONTH));

		String startDateTemp = DateUtils.formatDate(calendar.getTimeInMillis() / 1000l + "");

		endDateInput.setText(endDateTemp);
		
		//设置光标到字符串尾部
		endDateInput.setSelection(startDateTemp.length());
		
		startDateInput.setText(startDateTemp);
		
		//设置光标到字符串尾部
		startDateInput.setSelection(endDateTemp.length());
	}

	
	private Handler balanceHandler = new CofferBalanceHandler(this);


	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Cancels pending RequestManager requests registered under the "CofferActivity" tag once
		// the screen is destroyed.
		RequestManager.getInstance().cancelRequest("CofferActivity");
	}

}
