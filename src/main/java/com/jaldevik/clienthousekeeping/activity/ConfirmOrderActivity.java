/*
 * Shows the order summary before submission. onCreate reads the aunt id, start time in seconds and
 * busy flag from the intent and takes the unit price from AssessDataCache. onReload fills hours,
 * price and start time, then requests the service address. Hours come from the saved
 * CommitOrderInfoBean, default to 2 and are cut by computeHours so the job ends by 21:00. The plus
 * and minus icons change them through CounterUpdater, and updatePrice recomputes the total after
 * each change. Confirm saves a new CommitOrderInfoBean and opens ImmediatePaymentActivity when
 * logged in, otherwise CompleteInformationActivity.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.entity.CommitOrderInfoBean;
import com.jaldevik.clienthousekeeping.entity.ServiceAddressBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.AssessDataCache;
import com.jaldevik.clienthousekeeping.request.CounterUpdater;
import com.jaldevik.clienthousekeeping.request.DateUtils;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
* @ClassName: ConfirmOrderActivity
* @Description: 提交报单前确认界面
 */
public class ConfirmOrderActivity extends BaseActivity {

	private TextView startTimeView, totalPriceView, hoursView;

	private LinearLayout expandLayout, expandContent,
	addressLayout, longAuntLayout;

	private ImageView arrowIcon, hourPlusIcon, hourMinusIcon, longAuntCheck;

	private TextView  hoursLabel, submitView, priceView;

	private EditText remarkInput;

	//报单开始日期
	private long serviceTime;

	/**
	 * Price per hour from AssessDataCache; when it is 0 or less, updatePrice leaves the total text
	 * unchanged.
	 */
	private double unitPrice;

	private String auntId;

	/**
	 * Read from the isAuntBusy extra and only passed on in the saved order.
	 */
	private boolean auntBusy;

	private CounterUpdater hourSelector;

	/**
	 * Hour (0–23) and minute of serviceTime, used to cap the number of hours.
	 */
	private int startHour, startMinute;

	ServiceAddressBean serviceAddress;

	String addressText;//订单地址

	TextView addressView;//地址

	/**
	 * Empty, or the callThirdAunt text while the long-aunt option is ticked; it is put before the
	 * remark on confirm.
	 */
	private String extraRequirement  = ""; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confirm_order_layout);
		// finish() inside handleFinish does not return from onCreate, so the lines below still run
		// for an activity that is finishing.
		handleFinish(getIntent());

		auntId = getIntent().getStringExtra("auntID");
		serviceTime = getIntent().getLongExtra("serviceTime", 0);//开始服务时间
		auntBusy = getIntent().getBooleanExtra("isAuntBusy", false);//阿姨是否有活
		Calendar calendar = Calendar.getInstance();
		// serviceTime is in seconds; multiplying by 1000 gives the milliseconds Calendar needs.
		calendar.setTimeInMillis(serviceTime * 1000l);
		startHour = calendar.get(Calendar.HOUR_OF_DAY);
		startMinute = calendar.get(Calendar.MINUTE);
		AssessDataCache.getInstance(this);
		unitPrice = AssessDataCache.getUnitPrice();

		onReload();
		// Runs after onReload, which assigns addressView.
		showAddress(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new intent repeats the finish check and shows any address it carries.
		handleFinish(intent);
		showAddress(intent);
	}

	private void showAddress(Intent intent){
		String address = intent.getStringExtra("address");
		if(!TextUtils.isEmpty(address)){
			addressView.setText(address);
		}
	}

	private void handleFinish(Intent intent){
		boolean isFinish = intent.getBooleanExtra("isFinish", false);
		if(isFinish){
			Intent  intent2 = new Intent();
			intent2.setClass(this, DatePickerActivity.class);
			// The isFinish flag is forwarded so DatePickerActivity receives it too.
			intent2.putExtra("isFinish", true);
			startActivity(intent2);
			finish();
		}
	}

	/**
	* @MethodName: computeHours
	* @Description: 计算服务小时数
	* @param @param hours
	* @return String
	 */
	private String computeHours(int hours){
		//考虑到开始时间和服务小时限制
		if(startHour + hours > 21 || (startMinute > 0 && startHour + hours == 21)){
			// Removes one hour and checks again, e.g. a start at 19:30 with 2 hours gives 21 with
			// minutes left, so it tries 1, and 20 passes, giving "1".
			hours -- ;
			return computeHours(hours);
		}
		return hours + "";
	}

	/**
	* @MethodName: updatePrice
	* @Description: 按单价更新总价格
	* @param 
	* @return void
	 */
	private void updatePrice(){ 
		if(unitPrice > 0){
			// Multiplies by the hours text, e.g. 35.0 × 3 is shown as "105.00" through the 0.00
			// pattern.
			double  total = unitPrice * Integer.parseInt(hoursView.getText().toString());
			NumberFormat nf = new DecimalFormat("0.00");
			totalPriceView.setText(nf.format(total));
		}
	} 

	@Override
	public final void onReload() {

		ImageView backIcon = (ImageView) findViewById(R.id.back_icon);
		TextView title = (TextView) findViewById(R.id.tv_custom_title);
		title.setText(R.string.txwdm);
		backIcon.setImageResource(R.drawable.title_back_button);


		startTimeView = (TextView) findViewById(R.id.tv_start_time);//开始时间
		totalPriceView =  (TextView) findViewById(R.id.tv_eta);//总价格
		hoursView = (TextView) findViewById(R.id.tv_report_time);//小时数

		addressView = (TextView) findViewById(R.id.tv_address);//预约地址

		expandLayout = (LinearLayout) findViewById(R.id.btn_clear_time);
		arrowIcon = (ImageView) findViewById(R.id.img_arrow);

		expandContent = (LinearLayout) findViewById(R.id.layout_expand_content);

		hourPlusIcon = (ImageView) findViewById(R.id.img_count_up);
		hourMinusIcon = (ImageView) findViewById(R.id.img_count_down);

		hoursLabel = (TextView) findViewById(R.id.tv_count_label);
		addressLayout = (LinearLayout) findViewById(R.id.layout_address);

		longAuntLayout = (LinearLayout) findViewById(R.id.layout_long_aunt);
		longAuntCheck = (ImageView) findViewById(R.id.ck_long_aunt);

		remarkInput = (EditText) findViewById(R.id.edit_remark);
		//单价
		priceView = (TextView) findViewById(R.id.tv_price);
		//确认提交订单
		submitView = (TextView) findViewById(R.id.tv_confirm);

		priceView.setText(String.format(getString(R.string.txdjddm), unitPrice));

		CommitOrderInfoBean  orderInfo = new CommitOrderInfoBean();
		orderInfo.getSaveData(this);//获取报单预订信息

		String hoursString = orderInfo.getServiceHour();
		// An empty or "0" saved value becomes 2 before capping; a saved "4" with a start at 18:30
		// becomes "2", since 18+4 and 18+3 fail and 18+2 passes.
		hoursString = computeHours(Integer.parseInt(TextUtils.isEmpty(hoursString) ||  Integer.parseInt(hoursString) == 0 ? "2":hoursString));//未保存小时数时默认2个小时

		hoursView.setText(hoursString);
		hoursLabel.setText(hoursString);
		//设置时间选择的可操作性
		if(Integer.parseInt(hoursString) == 2){
			hourMinusIcon.setImageResource(R.drawable.img_count_down_disable);
		}else if(Integer.parseInt(hoursString) == 4){
			hourPlusIcon.setImageResource(R.drawable.img_count_up_disable);
		}

		updatePrice();

		backIcon.setOnClickListener(this);
		expandLayout.setOnClickListener(this);//时间改变
		expandContent.setOnClickListener(this);//不用处理事件

		hourPlusIcon.setOnClickListener(this);
		hourMinusIcon.setOnClickListener(this);

		addressLayout.setOnClickListener(this);


		longAuntLayout.setOnClickListener(this);
		submitView.setOnClickListener(this);
		//开始时间
		startTimeView.setText(serviceTime <= 0 ? "" : new SimpleDateFormat("MM月dd日  EEEE " + DateUtils.getDayPeriod(serviceTime + "") + " hh:mm").format(new Date(serviceTime * 1000)));

		// Sent under the class name as tag, with the ServiceAddressListener from buildRequest(0)
		// as response listener.
		RequestManager.getInstance().sendRequest(true, ConfirmOrderActivity.class.getName(),
				new ConfirmOrderRequest(this, buildRequest(0), createNetListener(true, this)));


	}

	@Override
	public void onClick(View v) {
		int visibility = 0;
		super.onClick(v);
		switch (v.getId()) {
		case R.id.back_icon:
			finish();
			break;
		case R.id.btn_clear_time:
			// A visible arrow means the content is collapsed; each tap swaps the two.
			visibility = arrowIcon.getVisibility();
			if(visibility == View.VISIBLE){

				arrowIcon.setVisibility(View.GONE);

				expandContent.setVisibility(View.VISIBLE);

			}else{
				arrowIcon.setVisibility(View.VISIBLE);

				expandContent.setVisibility(View.GONE);
			}
			break;

		case R.id.img_count_up:
			//初始化时间更新器
			if(hourSelector == null){
				hourSelector = new CounterUpdater();
			}

			// 2 asks CounterUpdater to count up and 1 to count down; it also gets the start hour
			// and minute, and updatePrice then reads the new hoursView text.
			hourSelector.updateCounter(this, 2, hourPlusIcon, hourMinusIcon, hoursLabel, hoursView, startHour, startMinute);
			updatePrice();
			break;
		case R.id.img_count_down:
			//初始化时间更新器
			if(hourSelector == null){
				hourSelector = new CounterUpdater();
			}
			hourSelector.updateCounter(this, 1, hourPlusIcon, hourMinusIcon, hoursLabel, hoursView, startHour, startMinute);
			updatePrice();
			break;
		case R.id.layout_address:

			Intent  intent =  new Intent(this, SelectServiceAddressActivity.class);

			intent.putExtra("selectAddress", addressView.getText().toString().trim());

			//传递当前选择的地址
			intent.putExtra("serviceAddressBean", serviceAddress != null ? serviceAddress : new ServiceAddressBean());

			startActivityForResult(intent, 1000);
			//取消正在进行的地址请求
			RequestManager.getInstance().cancelRequest(ConfirmOrderActivity.class.getName());
			break;
		case R.id.layout_long_aunt:

			// Toggles between no requirement and the callThirdAunt text, with the icon matching
			// the state.
			if(extraRequirement.equals("")){
				longAuntCheck.setImageResource(R.drawable.icon_check_recruit);
				extraRequirement = getString(R.string.callThirdAunt);
			}else{
				longAuntCheck.setImageResource(R.drawable.icon_uncheck_recruit);
				extraRequirement = "";
			}

			com.umeng.analytics.MobclickAgent.onEvent(this, "selectLongAunt");
			break;
		case R.id.tv_confirm:

			// validateInput also stores the order; navigation happens only when it returns true.
			if(validateInput()){
				AppApplication.getInstance(this);
				if(AppApplication.isLoggedIn()){
					NavigationUtils.startActivity(ConfirmOrderActivity.this, ImmediatePaymentActivity.class);
				}else{
					NavigationUtils.startActivity(ConfirmOrderActivity.this, CompleteInformationActivity.class);
				}
			}
			break;
		default:
			break;
		}
	}
	
	private boolean validateInput() {
		boolean validateResult = false;
		String addressString = addressView.getText().toString().trim();
		// The address is the only required field; with it empty, nothing is saved.
		if(TextUtils.isEmpty(addressString)){
			ToastUtils.showCenterToast(ConfirmOrderActivity.this, R.string.serviceAddressEmpty);
			return validateResult;
		}
		
		String startTime = startTimeView.getText().toString().trim();
		
		String totalPrice = totalPriceView.getText().toString().trim();
		
		String hours = hoursView.getText().toString().trim();

		String remark = remarkInput.getText().toString().trim();

		String requirement = extraRequirement;
		if(!TextUtils.isEmpty(remark)){//如果用户对服务有要求
			// With requirement "A" and remark "B" the saved remark is "A，B"; with an empty remark
			// the requirement is saved alone.
			requirement += "，";
		}

		remark = requirement + remark;

		CommitOrderInfoBean saveInfo =	new CommitOrderInfoBean(auntId, totalPrice, hours, addressString, serviceTime, remark, unitPrice, auntBusy);

		// Stored before returning, so the next screen can read the order.
		saveInfo.save(this);
		validateResult = true;
		return validateResult;
	}

	//处理异步返回的预约地址信息
	@Override
	public final com.android.volley.Response.Listener<String> buildRequest(int type) {
		// The type argument is not used; the same ServiceAddressListener is returned for any
		// value.
		return new ServiceAddressListener(this);
	}

}
