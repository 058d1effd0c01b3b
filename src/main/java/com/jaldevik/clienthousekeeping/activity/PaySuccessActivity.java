/*
 * Shows the confirmation screen after an order is placed, set up from the launching Intent's tag,
 * price, payStyle and CreateOrderBackBean extras. onCreate copies those extras into fields and
 * then calls onReload. onReload binds the views, picks one of two layouts by payStyle, sets the
 * titles by tagType and copies the share text and user type from the order bean. onClick later
 * reads the fields onReload filled (shareLink, shareBTxt, userType, sameAunt) to log the tap and
 * open the share, payment, contact or home screens. hasAunt re-reads the saved CommitOrderInfoBean
 * data on every call.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.CommitOrderInfoBean;
import com.jaldevik.clienthousekeeping.entity.CreateOrderBackBean;
import com.jaldevik.clienthousekeeping.main.MainActivity;
import com.jaldevik.clienthousekeeping.prefs.ClientPrefs;
import com.jaldevik.clienthousekeeping.request.DisplayUtils;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;
import com.umeng.analytics.MobclickAgent;

public class PaySuccessActivity extends BaseActivity {

	/**
	 * Taken from the "tag" extra, defaulting to 0; 0 selects the first header and title strings
	 * and makes the home and back buttons record an active order, while any other value selects
	 * the second strings.
	 */
	private int tagType = 0;
	private String price = "";
	/**
	 * From the "payStyle" extra; only 2 selects the layout with the pay button, and every other
	 * value, including the default 0, shows the share layout.
	 */
	private int payStyle = 0;
	private TextView titleText;
	private TextView subTitleText;
	private RelativeLayout layoutContent;
	private TextView priceText;
	private TextView hintText;
	private LinearLayout layoutPayStyleOne;
	private TextView shareATextView;
	private TextView shareButton;
	private LinearLayout layoutPayStyleTwo;
	private LinearLayout layoutDetail;
	/**
	 * Order result passed as a Serializable extra; it may be null, and then the share fields stay
	 * null and the share button opens nothing.
	 */
	private CreateOrderBackBean createOrderBack;
	private String shareLink;
	private String shareBTxt;
	private String userType;
	private boolean sameAunt = false;
	private AppApplication appApplication;
	
	/**
	 * Loads the saved commit data and reports whether it holds a positive aunt ID; an empty ID or
	 * one of 0 or less gives false, and a non-numeric ID makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	private boolean hasAunt(){
		CommitOrderInfoBean commitInfo = new CommitOrderInfoBean();
		commitInfo.getSaveData(this);
		String AuntID = commitInfo.getAuntID();
		if (TextUtils.isEmpty(AuntID) || Integer.parseInt(AuntID) <= 0) {
			return false;
		}else {
			return true;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paysuccess);
		// The extras must be read before onReload, which uses these fields to choose the layout
		// and the texts.
		tagType = getIntent().getIntExtra("tag", 0);
		price = getIntent().getStringExtra("price");
		payStyle = getIntent().getIntExtra("payStyle", 0);
		createOrderBack = (CreateOrderBackBean) getIntent().getSerializableExtra("CreateOrderBackBean");
		onReload();
		// Clears the static AppApplication.createOrderBack once this screen is shown, after onReload has run.
		if (AppApplication.createOrderBack != null) {
			AppApplication.createOrderBack = null;
		}
		
	}

	@Override
	public final void onReload() {
		// Fetched only once, so repeated onReload calls reuse the same instance.
		if (appApplication == null) {
			appApplication = AppApplication.getInstance(this);
		}
		ImageView imageBack = (ImageView) findViewById(R.id.imageBack);
		TextView headerText = (TextView) findViewById(R.id.headerText);
		imageBack.setVisibility(View.VISIBLE);
		imageBack.setImageResource(R.drawable.back_img);

		titleText = (TextView) findViewById(R.id.titleText);
		subTitleText = (TextView) findViewById(R.id.subTitleText);
		layoutContent = (RelativeLayout) findViewById(R.id.layoutContent);
		priceText = (TextView) findViewById(R.id.priceText);
		hintText = (TextView) findViewById(R.id.hintText);
		layoutPayStyleOne = (LinearLayout) findViewById(R.id.layoutPayStyleOne);
		shareATextView = (TextView) findViewById(R.id.shareATextView);
		shareButton = (TextView) findViewById(R.id.shareButton);
		View tvRightHeader = findViewById(R.id.tvRightHeader);
		layoutDetail = (LinearLayout) findViewById(R.id.layoutDetail);
		tvRightHeader.setOnClickListener(this);
		
		TextView buttonHome = (TextView) findViewById(R.id.buttonHome);
		layoutPayStyleTwo = (LinearLayout) findViewById(R.id.layoutPayStyleTwo);
		TextView topayButton = (TextView) findViewById(R.id.topayButton);

		// Margins are scaled by getDensityDpi/160, so a value of 480 gives a factor of 3 and a top
		// margin of 10 becomes 30 pixels.
		if (payStyle == 2) {
			// Building new params from the existing ones keeps the current width and height, so
			// only the margins and gravity change.
			LinearLayout.LayoutParams layoutP = new LinearLayout.LayoutParams(layoutContent.getLayoutParams());
			layoutP.setMargins(0, (int)((DisplayUtils.getDensityDpi(this)/160f)*10), 0, 0);
			layoutP.gravity = Gravity.CENTER;
			layoutContent.setLayoutParams(layoutP);
			
			LinearLayout.LayoutParams layoutPS = new LinearLayout.LayoutParams(layoutDetail.getLayoutParams());
			layoutPS.setMargins(0, (int)((DisplayUtils.getDensityDpi(this)/160f)*40), 0, (int)((DisplayUtils.getDensityDpi(this)/160f)*10));
			layoutDetail.setLayoutParams(layoutPS);
			subTitleText.setVisibility(View.VISIBLE);
			hintText.setVisibility(View.VISIBLE);
			layoutPayStyleOne.setVisibility(View.GONE);
			layoutPayStyleTwo.setVisibility(View.VISIBLE);
			AppApplication.saveLog("p2");
			// The hint text and the log tag both depend on whether a positive aunt ID was saved
			// with the order.
			if (hasAunt()) {
				AppApplication.saveLog("p2_an_a");
				hintText.setText(R.string.order_success_service_call);
			}else {
				AppApplication.saveLog("p2_ay_a");
				hintText.setText(R.string.order_success_service_done);
				
			}
		}else {
			
			LinearLayout.LayoutParams layoutP = new LinearLayout.LayoutParams(layoutContent.getLayoutParams());
			layoutP.setMargins(0, (int)((DisplayUtils.getDensityDpi(this)/160f)*20), 0, (int)((DisplayUtils.getDensityDpi(this)/160f)*15));
			layoutP.gravity = Gravity.CENTER;
			layoutContent.setLayoutParams(layoutP);
			AppApplication.saveLog("p1");
			
			LinearLayout.LayoutParams layoutPS = new LinearLayout.LayoutParams(layoutDetail.getLayoutParams());
			layoutPS.setMargins(0, (int)((DisplayUtils.getDensityDpi(this)/160f)*20), 0, (int)((DisplayUtils.getDensityDpi(this)/160f)*10));

			layoutDetail.setLayoutParams(layoutPS);
			
			subTitleText.setVisibility(View.GONE);
			hintText.setVisibility(View.GONE);
			

			layoutPayStyleOne.setVisibility(View.VISIBLE);
			layoutPayStyleTwo.setVisibility(View.GONE);
		}
		

		// Both branches show the same price; only the header and title strings depend on tagType.
		if (tagType == 0) {
			headerText.setText(R.string.order_success_title_one);
			titleText.setText(R.string.order_success_one);
			priceText.setText(price);
		} else {
			headerText.setText(R.string.order_success_title_two);
			titleText.setText(R.string.order_success_two);
			priceText.setText(price);
		}

		imageBack.setOnClickListener(this);
		buttonHome.setOnClickListener(this);
		topayButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		// Stored in fields so the share click can use them later; when the bean is null these stay
		// null and the user-type logging below is skipped.
		if (createOrderBack != null) {
			shareATextView.setText(createOrderBack.getShareATxt());
			shareButton.setText(createOrderBack.getShareBtn());
			shareLink = createOrderBack.getShareLink();
			shareBTxt = createOrderBack.getShareBTxt();
			userType = createOrderBack.getUser();
			sameAunt = createOrderBack.IsSameAunt();
			// Each known user type from A0 to A3 logs its own display tag, A2 further splits on
			// sameAunt, and any other value logs nothing.
			if (!TextUtils.isEmpty(userType)) {
				if (userType.equals("A0")) {
					AppApplication.saveLog("p1_a0_a");
				}else if (userType.equals("A1")) {
					AppApplication.saveLog("p1_a1_a");
				}else if (userType.equals("A2")) {
					AppApplication.saveLog("p1_a2_a");
					if (sameAunt) {
						AppApplication.saveLog("p1_a2.1_a");
					}else {
						AppApplication.saveLog("p1_a2.2_a");
					}
				}else if (userType.equals("A3")) {
					AppApplication.saveLog("p1_a3s_a");
				}
			}
		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent = null;
		switch (v.getId()) {
		case R.id.imageBack:
		// Back and home take the same path: start MainActivity and finish this screen.
		case R.id.buttonHome: // 返回首页
			// For tagType 0 only, the saved client info is set to report one active order before
			// returning home.
			if (tagType == 0) {
				ClientPrefs clientPrefs = ClientPrefs.getInstance(this);
				ClientInfoBean clientBean = ClientPrefs.getClientInfo();
				clientBean.setActiveOrderCount("1");
				clientPrefs = ClientPrefs.getInstance(this);
				ClientPrefs.saveClientInfo(clientBean);
			}
			NavigationUtils.startActivity(this, MainActivity.class);
			finish();
			break;
		case R.id.tvRightHeader:// 客服电话
			
			intent = new Intent(PaySuccessActivity.this, ContactServiceActivity.class);
			intent.putExtra("type", 2);

			startActivity(intent);
			break;

		case R.id.topayButton:// 去支付
			
			// Logs the tap with the _b variant of the same aunt check that chose the _a display
			// tag in onReload.
			if (hasAunt()) {
				AppApplication.saveLog("p2_an_b");
			}else {
				AppApplication.saveLog("p2_ay_b");
			}
			// Opens payment with isPayBalance false and isCreateOrderNowPay true, then records the
			// nowOnlinePay analytics event.
			intent = new Intent(this, PaymentActivity.class);
			intent.putExtra("isPayBalance", false);
			intent.putExtra("isCreateOrderNowPay", true);
			startActivity(intent);
			MobclickAgent.onEvent(this, "nowOnlinePay");
			break;
		case R.id.shareButton:// 分享
			// Same user-type split as in onReload, but it logs the _b tag variants for the tap.
			if (!TextUtils.isEmpty(userType)) {
				if (userType.equals("A0")) {
					AppApplication.saveLog("p1_a0_b");
				}else if (userType.equals("A1")) {
					AppApplication.saveLog("p1_a1_b");
				}else if (userType.equals("A2")) {
					if (sameAunt) {
						AppApplication.saveLog("p1_a2.1_b");
					}else {
						AppApplication.saveLog("p1_a2.2_b");
					}
				}else if (userType.equals("A3")) {
					AppApplication.saveLog("p1_a3s_b");
				}
			}
			// The share screen opens only when both the link and the text are present; otherwise
			// the tap is logged and nothing opens.
			if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareBTxt)) {
				intent = new Intent(this, ShareChannelActivity.class);
				intent.putExtra("tag", 1);
				intent.putExtra("shareUrl", shareLink);// 分享内容的LINK
				intent.putExtra("shareContent", shareBTxt);// 分享的文字
				intent.putExtra("shareLabel", R.drawable.ic_launcher);
				startActivity(intent);
			}
			
			break;
		default:
			break;
		}
	}

}
