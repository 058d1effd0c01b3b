/*
 * Shows one aunt at a time from a list passed in the launching Intent, in a gallery with left and
 * right arrows, and fills the name, origin, age, service count, rating and evaluation count for
 * the current position. The arrow taps and gallery scrolling both move currentPosition. When tag
 * is 0, onItemSelected keeps currentAunt, the text fields and the arrow visibility in step with
 * the gallery. When the last item is selected and no load is running, it raises nowPage and sends
 * a list request with the filters it was given. The static appendAunts then adds a returned page
 * to auntList and the adapter, and finishLoadingMore clears loadingMore. The comment area opens
 * the evaluation screen, and the confirm button moves on to the service detail screen for
 * currentAunt.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.MyApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.adapter.AuntGalleryAdapter;
import com.jaldevik.clienthousekeeping.api.params.RequestParamsBuilder;
import com.jaldevik.clienthousekeeping.entity.AuntBean;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.util.AuntIdHelper;
import com.jaldevik.clienthousekeeping.widget.MyGallery;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 阿姨详情
 */
public class AuntDetailActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemSelectedListener {
	/**
	 * UI
	 */
	// 左箭头
	private ImageView leftArrow;
	/**
	 * Built on the same auntList instance; appendAunts passes the grown list back through setData.
	 */
	AuntGalleryAdapter adapter;
	// 列表数据
	List<AuntBean> auntList;
	// 正在显示的
	private int showPosition = 0;
	// 滑动的item
	private int currentPosition = 0;
	// 显示阿姨的选择ID
	private int tag = 0;
	// 当前是阿姨列表的第几页
	private int nowPage;
	// 选择阿姨的选择id
	private String selectExperience = "";
	private String selectAge = "";
	private String selectProvince = "";
	//跳转到的阿姨对象
	private AuntBean currentAunt;
	private AuntIdHelper auntIdHelper;
	private MyApplication app;
	
	private MyGallery gallery;

	ImageView rightArrow;

	private ImageView trainIcon;
	private TextView nameText;
	private TextView provinceText;
	private TextView ageText;
	private TextView serviceTimeText;
	private RatingBar ratingBar;
	private TextView rateNumberText;

	private RelativeLayout bottomLayout;
	private RelativeLayout guideLayout;

	/**
	 * 加载更多阿姨结束
	 */
	static void finishLoadingMore(AuntDetailActivity activity) {
		// Once the flag is clear, onItemSelected can send another page request the next time the
		// last item is selected.
		activity.loadingMore = false;
	}

	/**
	 * 追加下一页阿姨
	 */
	static void appendAunts(AuntDetailActivity activity, BaseResultBean bean) {
		// Nothing is added if the activity is closing or the result has no data part.
		if (!activity.isFinishing() && bean != null && bean.getD() != null) {
			List<AuntBean> list = (List<AuntBean>) bean.getD().getObject();
			// An empty or null page leaves the list, the adapter and the right arrow unchanged, so
			// the user stays on the last aunt.
			if (list != null && list.size() > 0) {
				// The right arrow is shown again because onItemSelected hid it at the old last
				// position, which is no longer last.
				activity.rightArrow.setVisibility(View.VISIBLE);
				activity.auntList.addAll(list);
				activity.adapter.setData(activity.auntList);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aunt_detail_layout);
		Window window = this.getWindow();
		// Makes the dialog-style window full width but only as tall as its content.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// Any failure while reading the extras is printed and ignored, so the fields keep their
		// defaults and auntList may stay null.
		try {
			// 阿姨列表
			auntList = (List<AuntBean>) getIntent()
					.getSerializableExtra("auntlist");
			// 拿到当前展示阿姨位置
			showPosition = getIntent().getIntExtra("showPosition", 0);

			nowPage = getIntent().getIntExtra("nowPage", 1);
			tag = getIntent().getIntExtra("tag", 0);
			// getStringExtra returns null for an absent extra, replacing the empty-string
			// defaults.
			selectExperience = getIntent().getStringExtra("selectExperience");
			selectAge = getIntent().getStringExtra("selectAge");
			selectProvince = getIntent().getStringExtra("selectProvince");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// initData must run before the listeners and app.reportEvent below, because it is what
		// assigns app and auntIdHelper.
		initData();

		/**
		 * 返回，关闭
		 */
		ImageView imageView = (ImageView) findViewById(R.id.iv_activity_aunt_detail_close);

		leftArrow = (ImageView) findViewById(R.id.iv_activity_aunt_detail_left);
		rightArrow = (ImageView) findViewById(R.id.iv_activity_aunt_detail_right);
		trainIcon = (ImageView) findViewById(R.id.iv_aunt_list_item_train);
		nameText = (TextView) findViewById(R.id.tv_aunt_list_item_name);
		provinceText = (TextView) findViewById(R.id.tv_aunt_list_item_province);
		ageText = (TextView) findViewById(R.id.tv_aunt_list_item_age);
		serviceTimeText = (TextView) findViewById(R.id.tv_aunt_list_item_serviceTime);
		ratingBar = (RatingBar) findViewById(R.id.rb_aunt_list_item_rating);
		rateNumberText = (TextView) findViewById(R.id.tv_activity_aunt_detail_rate_number);
		RelativeLayout rateDetailLayout = (RelativeLayout) findViewById(R.id.rl_activity_aunt_detail_comment);
		bottomLayout = (RelativeLayout) findViewById(R.id.ll_title_bottom);
		gallery = (MyGallery) findViewById(R.id.gallery_activity_aunt_detail);
		guideLayout = (RelativeLayout) findViewById(R.id.rl_guide_2);
		Button confirmBtn = (Button) findViewById(R.id.btn_title_bottom_confirm);
		
		adapter = new AuntGalleryAdapter(this, auntList);
		gallery.setAdapter(adapter);
		confirmBtn.setOnClickListener(this);
		leftArrow.setOnClickListener(this);
		rightArrow.setOnClickListener(this);
		imageView.setOnClickListener(this);
		rateDetailLayout.setOnClickListener(this);
		// Only tag 0 registers the selection listener; with any other tag, currentAunt and the
		// fields stay on the starting aunt and no further pages are requested.
		if (tag == 0) {
			gallery.setOnItemSelectedListener(this);
		}
		app.reportEvent("F.1.2");
		// With a null or empty list nothing is filled and currentAunt stays null; for example,
		// showPosition 3 selects and fills the fourth aunt.
		if (auntList != null && auntList.size() > 0) {
			gallery.setSelection(showPosition);
			currentPosition = showPosition;
			currentAunt = auntList.get(showPosition);
			fillAuntInfo(currentAunt);
		}
		// With two or more aunts, only position 0 hides the left arrow here; the right arrow is
		// shown even when showPosition is the last index.
		if (auntList != null && auntList.size() > 1) {
			if (showPosition == 0) {
				leftArrow.setVisibility(View.GONE);
				rightArrow.setVisibility(View.VISIBLE);
			} else {
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.VISIBLE);
			}
		} else {
			leftArrow.setVisibility(View.GONE);
			rightArrow.setVisibility(View.GONE);
		}
	}

	 /**
	  * Caches the AuntIdHelper singleton and the application, and hands this activity to the
	  * application through setContext.
	  */
	 private void initData() {
		 auntIdHelper = AuntIdHelper.getInstance();
		 app = (MyApplication) getApplication();
		 app.setContext(this);
	 }
	 
	 @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_activity_aunt_detail_close:
			finish();
			break;

		case R.id.iv_activity_aunt_detail_left:
			// At the first position a tap only hides the left arrow. Otherwise both arrows are
			// shown and the gallery moves back one item, and the new selection reaches
			// onItemSelected when that listener is registered.
			if (auntList.size() > 1 && currentPosition > 0) {
				app.reportEvent("F.1.2-A");
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.VISIBLE);
				
				currentPosition--;
				gallery.setSelection(currentPosition);
			} else {
				leftArrow.setVisibility(View.GONE);
			}
			break;
		case R.id.iv_activity_aunt_detail_right:
			// Mirrors the left arrow: with 5 aunts, a tap at currentPosition 3 moves to 4, while a
			// tap at 4 only hides the right arrow.
			if (auntList.size() > 1 && currentPosition < auntList.size() - 1) {
				app.reportEvent("F.1.2-B");
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.VISIBLE);
				
				currentPosition++;
				gallery.setSelection(currentPosition);
			} else {
				rightArrow.setVisibility(View.GONE);
			}
			break;
		case R.id.rl_activity_aunt_detail_comment:
			try {
				Intent intent = new Intent(AuntDetailActivity.this,
						AuntEvaluateActivity.class);
				// auntIdHelper turns currentAunt into the ID string sent as the "auntID" extra;
				// any exception is printed and the screen stays open.
				intent.putExtra("auntID", auntIdHelper.getAuntIds(currentAunt));
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.btn_title_bottom_confirm:
			try {
				// Hides the guide overlay before leaving.
				guideLayout.setVisibility(View.GONE);
				// 下一步
				app.reportEvent("F.1.2-D");
				String auntIds = auntIdHelper.getAuntIds(currentAunt);
				Intent serviceDetailIntent = new Intent(AuntDetailActivity.this,
						ServiceDetailActivity.class);
				// The service detail screen gets status "1", the current aunt's ID string and an
				// aunt count of 1. This screen then finishes, so Back does not return to it.
				serviceDetailIntent.putExtra("status", "1");
				serviceDetailIntent.putExtra("auntIDs", auntIds);
				serviceDetailIntent.putExtra("aunt_number", 1);
				startActivity(serviceDetailIntent);
				finish();
			} catch (Exception e) {
				e.printStackTrace();
				
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 填充阿姨信息
	 */
	private void fillAuntInfo(AuntBean aunt) {

		// Only the list is checked, not aunt itself, so callers must pass a non-null aunt whenever
		// the list has items.
		if (auntList != null && auntList.size() > 0) {
			if (aunt.getAS_IsTraining()) {
				trainIcon.setVisibility(View.VISIBLE);
			} else {
				trainIcon.setVisibility(View.GONE);
			}
			nameText.setText(aunt.getAB_Name());
			provinceText.setText(aunt.getAB_Origin());
			String ageStr = String.format(getString(R.string.format_age_tip), aunt.getAB_Age());
			ageText.setText(ageStr);
			String serviceCountStr = aunt.getAS_ServiceFamilyNum();
			// A missing, empty, zero or negative service count is shown as "0"; a positive one is
			// inserted as its own string, so "12" stays "12".
			if (serviceCountStr == null || serviceCountStr.equals("")
					|| Integer.parseInt(serviceCountStr) <= 0) {
				serviceCountStr = String.format(getString(R.string.service_family_number), "0");
			} else {
				serviceCountStr = String.format(getString(R.string.service_family_number), serviceCountStr);
			}
			serviceTimeText.setText(serviceCountStr);
			String ratingDegreeStr = aunt.getAS_AuntScore();
			// A missing, empty or negative score resets the bar to zero.
			if (ratingDegreeStr == null || ratingDegreeStr.equals("")
					|| Integer.parseInt(ratingDegreeStr) < 0) {
				ratingBar.setProgress(0);
			} else {
				ratingBar.setProgress(Integer.parseInt(ratingDegreeStr));
			}
			String rateNumber = aunt.getAB_EvaluationNum();
			// The literal text "null" is treated like a missing value, so the count shows as （0）.
			if (rateNumber == null || rateNumber.equals("")
					|| rateNumber.equals("null")) {
				rateNumber = "0";
			}
			rateNumberText.setText("（" + rateNumber + "）");
		}
	}

	/**
	 * nowPage is lowered only while a page load is flagged and it is above 1, which undoes the
	 * increment in onItemSelected. The toast shows whenever the activity is still open.
	 */
	protected final void showNetworkError() {
		if (this != null && !this.isFinishing()) {
			if (loadingMore && nowPage > 1) {
				nowPage--;
			}
			ToastUtils.showToast(this, R.string.network_tip);
		}
	}
    
	/**
	 * 阿姨列表是否读取
	 */
	boolean loadingMore = false;
	/**
	 * Makes the gallery's position current and refills the fields. It then sets the arrows: left
	 * hidden at index 0, right hidden at the last index, both shown in between, and both hidden
	 * with fewer than two aunts.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		currentPosition = position;
		currentAunt = auntList.get(position);
		fillAuntInfo(currentAunt);
		
		if (auntList != null && auntList.size() > 1) {
			if (position == 0) {
				leftArrow.setVisibility(View.GONE);
				rightArrow.setVisibility(View.VISIBLE);
			} else if (position == auntList.size() - 1) {
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.GONE);
			} else {
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.VISIBLE);
			}
			 // 判断是否滚动到底部
            if (position == auntList.size() -1 && !loadingMore) {
            	// The flag blocks repeat requests while a page is loading; with 10 aunts,
            	// selecting index 9 sends one request, and later selections of index 9 send none
            	// until finishLoadingMore runs.
            	loadingMore = true;
            	// nowPage is raised before the request, so an empty page is skipped next time; a
            	// failed one is lowered again and retried.
            	nowPage++;
				// Rebuilds the list query from the stored province, age and experience filters and
				// the raised page number.
				Map<String, String> params = new RequestParamsBuilder(AuntDetailActivity.this)
						.buildAuntListParams(selectProvince, selectAge, selectExperience,
								nowPage);
				new AuntDetailCallback(this).send(null, params);
        	}
		} else {
			leftArrow.setVisibility(View.GONE);
			rightArrow.setVisibility(View.GONE);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
	
}
