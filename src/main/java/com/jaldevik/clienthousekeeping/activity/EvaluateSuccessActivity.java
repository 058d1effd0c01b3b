/*
 * Shows the confirmation screen after an order is rated. onCreate first lets onReload bind the
 * views and click handlers. It then fills them from the OrderDetailBean and EvaluateActionBean
 * intent extras, sets the stars from the "progress" extra and fades the content in. The
 * evaluateBean's user code decides the commit button's label, and onClick later reads that label
 * back to choose between opening CallServiceDialogActivity and sharing. Every share goes through
 * ShareChannelActivity with a numeric tag, a URL, text and a label drawable. Back, from the title
 * arrow or the hardware key, opens MainActivity and finishes instead of using the default back
 * handling.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.activity.dialog.CallServiceDialogActivity;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.dialog.MessageDialog;
import com.jaldevik.clienthousekeeping.entity.EvaluateActionBean;
import com.jaldevik.clienthousekeeping.entity.OrderDetailBean;
import com.jaldevik.clienthousekeeping.main.MainActivity;
import com.jaldevik.clienthousekeeping.request.AssessDataCache;
import com.jaldevik.clienthousekeeping.request.DateUtils;
import com.jaldevik.clienthousekeeping.request.ImageHelper;
import com.jaldevik.clienthousekeeping.request.ImageLoaderManager;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;

public class EvaluateSuccessActivity extends BaseActivity {
	
	private ImageView avatar;
	private LinearLayout contentLayout;
	private TextView orderId,auntName,service, serviceTime,hint,price;
	private TextView commit;
	private RatingBar ratingBar;
	private Animation alAnimation;
	private int progress=0;
	/**
	 * Order shown on screen; null when the intent lacks "OrderDetailBean", in which case the
	 * details stay unfilled and the share-button and call-service clicks do nothing.
	 */
	private OrderDetailBean bean;
	/**
	 * Evaluation result from the intent; its user code picks the commit label, and its flag and
	 * text drive the share dialog.
	 */
	EvaluateActionBean evaluateBean;
	/**
	 * Created only when the evaluation asks for a share dialog; its buttons report to
	 * clickListener.
	 */
	MessageDialog shareDialog = null;
	
	/**
	 * Built around this activity and handed to the share dialog as its click listener.
	 */
	View.OnClickListener clickListener = new EvaluateShareClickListener(this);
	
	/**
	 * Opens ShareChannelActivity with the evaluation label drawable; the commit path below calls
	 * this with tag 4.
	 */
	final void shareByChannel(int tag, String shareUrl, String shareContent) {
	  Intent intent = new Intent(this, ShareChannelActivity.class);
		intent.putExtra("tag", tag);
		intent.putExtra("shareUrl", shareUrl);
		intent.putExtra("shareContent", shareContent);
		intent.putExtra("shareLabel", R.drawable.share_content_evaluate);
		startActivity(intent);
	}
	
	@Override
	public void onReload() {
		TextView title=(TextView)findViewById(R.id.action_bar_title);
		ImageView back=(ImageView)findViewById(R.id.left_img);
		title.setText(R.string.evaluation_success_title);
		back.setVisibility(View.VISIBLE);
		// Views are bound here before onCreate writes the intent data into them, so onReload must
		// run first.
		orderId=(TextView)findViewById(R.id.evaluate_success_order_id);
		avatar=(ImageView)findViewById(R.id.evaluate_success_aunt_avatar);
		auntName=(TextView)findViewById(R.id.evaluate_success_name);
		service=(TextView)findViewById(R.id.evaluate_success_service_type);
		serviceTime=(TextView)findViewById(R.id.evaluate_success_service_time);
		hint=(TextView)findViewById(R.id.evaluate_success_hint);
		contentLayout=(LinearLayout)findViewById(R.id.evaluate_success_content);
		
		price=(TextView)findViewById(R.id.evaluate_success_settlemoney);
		commit=(TextView)findViewById(R.id.evaluate_success_commit);
		TextView share=(TextView)findViewById(R.id.evaluate_success_share);
		ratingBar = (RatingBar)findViewById(R.id.evaluate_ratingBar);
		
		// The activity handles these clicks in onClick, which passes each click to BaseActivity
		// first.
		share.setOnClickListener(this);
		commit.setOnClickListener(this);
		back.setOnClickListener(this);
		hint.setText(getString(R.string.evaluation_success));
	}
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.left_img:
		  NavigationUtils.startActivity(this, MainActivity.class);
	    finish();
			break;
		case R.id.evaluate_success_share:
			if (bean != null) {
			  
			  // The instance returned is discarded; getInstance runs with this context and the
			  // content is then read through the static getter.
			  AssessDataCache.getInstance(this);
			  String content = AssessDataCache.getShareContent();
			  // shareMoneyUrl is a format pattern whose placeholder takes the order ID, so each
			  // order gets its own link.
			  String shareUrl = String.format(AppConstants.shareMoneyUrl, bean.getOrderID());
	        
				Intent intent = new Intent(this, ShareChannelActivity.class);
				// Tag 5 marks a share from this screen's share button, apart from 4 on the commit
				// path and 6 on the history detail screen.
				intent.putExtra("tag", 5);
				intent.putExtra("shareUrl", shareUrl);
				intent.putExtra("shareContent", content);
				intent.putExtra("shareLabel", R.drawable.share_content_money);
				startActivity(intent);
			}
			break;
		case R.id.evaluate_success_commit:
			
			// The button text, set in onCreate from the user code, is the only record of the mode.
			// Any other label falls through to sharing, including the layout's default when
			// evaluateBean or its user code is empty.
			if (commit.getText().toString().trim().equals(getString(R.string.button_call_service))) {
				if (bean != null) {
		      Intent intent = new Intent(this, CallServiceDialogActivity.class);
		      intent.putExtra("auntID", bean.getAuntID());
		      intent.putExtra("auntName", auntName.getText().toString().trim());
		      startActivity(intent);
				}
			} else {
				// Sharing needs a non-empty cached share URL; otherwise the tap does nothing.
				if ((AssessDataCache.getInstance(this) != null) &&
				    (!TextUtils.isEmpty(AssessDataCache.getShareUrl()))) {
					shareByChannel(4, AssessDataCache.getShareUrl(), getString(R.string.share_content));
				}
			}
			
			break;
		default:
			break;
		}
	}
	@SuppressWarnings("unused")
  @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluate_success);
		onReload();
		bean=(OrderDetailBean) this.getIntent().getSerializableExtra("OrderDetailBean");
		
		// Defaults to 0, which leaves the rating bar empty when the extra is absent.
		progress = getIntent().getIntExtra("progress",0);
		ratingBar.setProgress(progress);  // 设置评价星级
		
		evaluateBean=(EvaluateActionBean)this.getIntent().getSerializableExtra("evaluateBean");
		
		if (evaluateBean != null) {
			String user = evaluateBean.getUser();
			if (!TextUtils.isEmpty(user)) {
				// User codes "A0" and "A1" make the button a share button, any other non-empty
				// code makes it a call-service button, and an empty code keeps the layout's text.
				if (user.equals("A0") || user.equals("A1")) {
					commit.setText(R.string.btn_title_share);					
				} else {
					commit.setText(R.string.button_call_service);
				}
			}
		}
		
		if (bean != null) {
			orderId.setText(getString(R.string.order_title)+bean.getOrderID());
			auntName.setText(bean.getAuntName());
			service.setText(bean.getService()+getString(R.string.text_type)+bean.getServiceType());
			serviceTime.setText(DateUtils.formatDateTime(bean.getServiceTime()));
			price.setText(bean.getPrice());
			String url = ImageHelper.getUpperBodyImageUrl(this, bean.getAuntID());
		  ImageLoaderManager.getInstance(this).loadImage(url, avatar);
		}
		// 创建动画
		alAnimation=new AlphaAnimation(0.1f, 1.0f);
		// Fades the content from 10% to full opacity over 2000 ms.
		alAnimation.setDuration(2000);
		// 启动动画
		contentLayout.startAnimation(alAnimation);
		// 调整布局
		LinearLayout.LayoutParams linearParams=new LinearLayout.LayoutParams(contentLayout.getLayoutParams());
		// A top margin of -150 pixels pulls the content upward; the new params copy the width and
		// height of the old ones.
		linearParams.setMargins(0, -150, 0, 0);
		contentLayout.setLayoutParams(linearParams);

		if ((evaluateBean != null) && (evaluateBean.isShowShareDialog())) {
		  // 弹出分享对话框
		  // 记录事件
		  AppApplication.getInstance(this);
		  // Records event "33" at the moment the share dialog is shown.
		  AppApplication.saveLog("33");
		  
      shareDialog = new MessageDialog(this, clickListener);
      // The message and the button texts are set after show(), on the dialog that is already
      // displayed.
      shareDialog.show();
      shareDialog.setMessage(evaluateBean.getShareBoxTxt());
      shareDialog.setLeftTextResId(R.string.btn_cancle);
      shareDialog.setRightTextResId(R.string.btn_ok);
			
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the default back handling never runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			NavigationUtils.startActivity(this, MainActivity.class);
	    finish();
	    return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
