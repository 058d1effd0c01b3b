/*
 * Shows one aunt's resume: the agency name, contact name, account, contact phone and address, plus
 * the aunt's name, gender, age, origin, experience and photo. onCreate reads the aunt ID and the
 * selected flag from the Intent, binds the views, then sends a resume request. showAuntResume
 * fills the views from the returned AuntBean and keeps it in aunt. The aunt row and the call icon
 * act only once aunt has been set. The confirm button returns the current selected flag to the
 * caller with result code 100.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.MyApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.api.params.RequestParamsBuilder;
import com.jaldevik.clienthousekeeping.entity.AuntBean;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.CallDialogHelper;
import com.jaldevik.clienthousekeeping.util.image.ImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaldevik.clienthousekeeping.request.ImageHelper;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

import java.util.Map;

/**
 * 阿姨详情
 */
public class AuntResumeActivity extends BaseActivity implements
		View.OnClickListener {

	ProgressBar progressBar;
	TextView companyNameText;
	TextView contactNameText;
	TextView companyNumberText;
	TextView contactTelText;
	TextView callContactText;

	ImageView handImage;
	TextView nameText;
	TextView genderText;
	TextView ageText;
	TextView originText;
	TextView experienceText;

	/**
	 * Starts as cancel_select when the aunt arrived selected, and as add_candidate otherwise.
	 */
	TextView selectText;

	// 阿姨ID
	private String auntId;

	// 是否已选中
	boolean selected;

	// 阿姨类
	AuntBean aunt;

	/**
	 * Assigned in onCreate before any click handler can report events.
	 */
	MyApplication app = null;

	/**
	 * 显示阿姨简历请求结果
	 */
	static void showAuntResume(AuntResumeActivity activity, BaseResultBean bean) {
		// Hides the progress bar before the finishing check, so this happens on every call.
		activity.progressBar.setVisibility(View.GONE);
		// Any exception while filling the views is printed, and the views after the failing line
		// stay unfilled.
		try {
			if (!activity.isFinishing() && bean != null && bean.getD() != null
					&& bean.getD().getObject() != null) {
				// Kept in aunt so the row click and the call icon can use the loaded data.
				activity.aunt = (AuntBean) bean.getD().getObject();
				activity.companyNameText.setText(activity.aunt.getAB_ShopName());
				activity.contactNameText.setText(activity.aunt.getAB_ContactName());
				activity.companyNumberText.setText(activity.aunt.getAL_Account());
				activity.contactTelText.setText(activity.aunt.getAB_ContactTel());
				activity.callContactText.setText(activity.aunt.getAB_Address());
				activity.nameText.setText(activity.aunt.getAB_Name());
				activity.genderText.setText(activity.aunt.getAI_Gender());
				activity.ageText.setText(activity.aunt.getAB_Age());
				activity.originText.setText(activity.aunt.getAB_Origin());
				// The experience value is inserted into the format_experience_tip3 string
				// resource.
				activity.experienceText.setText(String.format(
						activity.getResources().getString(R.string.format_experience_tip3),
						activity.aunt.getAI_Experience()));
				// The photo URL is derived from the aunt's ID, and an empty URL skips the image
				// load.
				String imageUrl = ImageHelper.getUpperBodyImageUrl(activity, activity.aunt.getAuntID());
				if (!imageUrl.equals("")) {
					DisplayImageOptions options = new ImageOptions().defaultOptions();
					ImageLoader.getInstance().displayImage(imageUrl, activity.handImage, options);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aunt_resume);
		// app is assigned and given this activity through setContext before the event report at
		// the end of the try block.
		app = (MyApplication) getApplication();
		app.setContext(this);
		auntId = getIntent().getStringExtra("auntID");
		// Defaults to false when the caller sends no "isSelect" extra.
		selected = getIntent().getBooleanExtra("isSelect", false);
		try {
			TextView title = (TextView) findViewById(R.id.tv_head_content);
			title.setText(R.string.aunt_detail);
			ImageView bottomImage = (ImageView) findViewById(R.id.iv_head_return);
			bottomImage.setVisibility(View.VISIBLE);
			bottomImage.setOnClickListener(this);
			progressBar = (ProgressBar) findViewById(R.id.pb_head_progressbar);
			CheckBox checkBox = (CheckBox) findViewById(R.id.cb_title_bottom_select);
			selectText = (TextView) findViewById(R.id.tv_title_bottom_select);
			if (selected) {
				selectText.setText(getString(R.string.cancel_select));
			} else {
				selectText.setText(getString(R.string.add_candidate));
			}
			// The checkbox starts from the incoming flag, and ResumeCheckListener is attached only
			// after this, further down.
			checkBox.setChecked(selected);
			Button confirmBtn = (Button) findViewById(R.id.btn_title_bottom_confirm);
			confirmBtn.setText(getString(R.string.next_step));
			confirmBtn.setOnClickListener(this);
			
			companyNameText = (TextView) findViewById(R.id.company_name);
			contactNameText = (TextView) findViewById(R.id.contact_name);
			companyNumberText = (TextView) findViewById(R.id.company_number);
			contactTelText = (TextView) findViewById(R.id.contact_tel);
			callContactText = (TextView) findViewById(R.id.btn_call_contact_tel);
			ImageView callNumberImage = (ImageView) findViewById(R.id.btn_call);
			callNumberImage.setOnClickListener(this);
			
			RelativeLayout showResumeDetailLayout = (RelativeLayout) findViewById(R.id.rl_aunt_info);
			showResumeDetailLayout.setOnClickListener(this);
			handImage = (ImageView) findViewById(R.id.iv_aunt_hand_image);
			nameText = (TextView) findViewById(R.id.tv_aunt_name);
			genderText = (TextView) findViewById(R.id.tv_aunt_gender);
			ageText = (TextView) findViewById(R.id.tv_aunt_age);
			originText = (TextView) findViewById(R.id.tv_aunt_origin);
			experienceText = (TextView) findViewById(R.id.tv_aunt_experience);
			checkBox.setOnCheckedChangeListener(new ResumeCheckListener(this));
			app.reportEvent("C.1.1");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The request is sent only after the views are bound, because showAuntResume writes to
		// them.
		progressBar.setVisibility(View.VISIBLE);
		Map<String, String> params = new RequestParamsBuilder(AuntResumeActivity.this)
				.buildResumeParams(auntId);
		new ResumeCallback(this).send(this, params);
	}

	/**
	 * Hides the progress bar and shows the network toast if the activity is still open.
	 */
	protected final void showNetworkError() {
		if (this != null && !this.isFinishing()) {
			progressBar.setVisibility(View.GONE);
			ToastUtils.showToast(this, R.string.network_tip);
		}
	}
    
	@Override
	protected void onDestroy() {
		// Requests registered under this activity are cancelled before the parent teardown.
		RequestManager.getInstance().cancelRequest(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Hands the selected flag back as the "isSelect" extra with result code 100 and closes the
		// screen.
		case R.id.btn_title_bottom_confirm:
			try {
				app.reportEvent("C.1.1-C");
				Intent intent = new Intent();
				intent.putExtra("isSelect", selected);
				AuntResumeActivity.this.setResult(100, intent);
				AuntResumeActivity.this.finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		// Opens the full resume with the loaded AuntBean as the "aunt" extra; taps before the
		// response arrives do nothing.
		case R.id.rl_aunt_info:
			if (aunt != null) {
				Intent intent = new Intent(AuntResumeActivity.this,
						AuntResumeDetailActivity.class);
				intent.putExtra("aunt", aunt);
				AuntResumeActivity.this.startActivity(intent);
			}
			break;

		// Calls the contact phone through CallDialogHelper, but only when a loaded aunt has a
		// non-empty number.
		case R.id.btn_call:
			if (aunt != null) {
				String phone = aunt.getAB_ContactTel();
				if (phone != null && !phone.equals("")) {
					CallDialogHelper.callPhone(this, phone);
				}
			}
			break;
		case R.id.iv_head_return:
			app.reportEvent("C.1.1-A");
			finish();
			break;

		default:
			break;
		}
	}

}
