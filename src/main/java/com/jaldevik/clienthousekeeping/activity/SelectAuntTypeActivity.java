/*
 * Lets the user pick an experience level, an age and a province to filter aunts. The last saved
 * picks are read from CommonPrefs when the screen opens, and each control is set to match.
 * Experience changes as the radio buttons change, while age and province are only read from the
 * two grid adapters when confirm is tapped. Confirm saves all three to CommonPrefs and returns
 * them with result code 9900; the return button closes the screen and saves nothing.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.MyApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.adapter.AreaAdapter;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;

/**
 * @ClassName: SelectAuntTypeActivity
 * @Description: 标签选择器
 */

public class SelectAuntTypeActivity extends BaseActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	/** 工作经验 **/
	private String experience = "";

	/** 保存首选项 **/
	private CommonPrefs preferences;

	/** 年龄 **/
	private String age = "";

	/** 省份 **/
	private String province = "";

	private AreaAdapter provinceAdapter, ageAdapter;

	private MyApplication application;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_aunt_type_layout);
		application = (MyApplication) this.getApplication();
		application.setContext(this);
		preferences = CommonPrefs.getInstance(this);
		application.reportEvent("F.1.1");
		TextView contentText = (TextView) findViewById(R.id.tv_head_content);
		contentText.setText(R.string.screen_type);
		TextView saveText = (TextView) findViewById(R.id.tv_head_save);
		saveText.setVisibility(View.VISIBLE);
		saveText.setText(R.string.confirm);
		ImageView returnImage = (ImageView) findViewById(R.id.iv_head_return);
		returnImage.setVisibility(View.VISIBLE);
		// Each value defaults to an empty string when nothing has been saved, and an empty
		// experience means the first radio button.
		experience = (String) CommonPrefs.getCommonValue("select_type_experience", "");
		age = (String) CommonPrefs.getCommonValue("select_type_age", "");
		province = (String) CommonPrefs.getCommonValue("select_type_province", "");
		RadioGroup experienceGroup = (RadioGroup) findViewById(R.id.rg_activity_select_aunt_type_worktime);
		RadioButton experienceButton = (RadioButton) experienceGroup
				.findViewById(R.id.rb_activity_select_aunt_type_worktime);
		RadioButton experienceButton1 = (RadioButton) experienceGroup
				.findViewById(R.id.rb_activity_select_aunt_type_worktime1);
		RadioButton experienceButton2 = (RadioButton) experienceGroup
				.findViewById(R.id.rb_activity_select_aunt_type_worktime2);
		RadioButton experienceButton3 = (RadioButton) experienceGroup
				.findViewById(R.id.rb_activity_select_aunt_type_worktime3);
		// The four buttons match "", "1", "2" and "3"; any other saved value leaves no button
		// checked.
		if (experience.equals(""))
			experienceButton.setChecked(true);
		else if (experience.equals("1"))
			experienceButton1.setChecked(true);
		else if (experience.equals("2"))
			experienceButton2.setChecked(true);
		else if (experience.equals("3"))
			experienceButton3.setChecked(true);
		String[] ages = getResources().getStringArray(R.array.ages);
		String[] provinces = getResources().getStringArray(R.array.provinces);
		GridView ageGrid = (GridView) findViewById(R.id.gv_activity_select_aunt_type_age);
		// Each grid adapter gets its string array, a mode of 1 for ages or 2 for provinces, and
		// the saved pick; getSelected on these adapters supplies the values saved on confirm.
		ageAdapter = new AreaAdapter(this, ages, 1, age);
		ageGrid.setAdapter(ageAdapter);
		GridView provinceGrid = (GridView) findViewById(R.id.gv_activity_select_aunt_type_province);
		provinceAdapter = new AreaAdapter(this, provinces,
				2, province);
		provinceGrid.setAdapter(provinceAdapter);
		SlidingLinearLayout sll = (SlidingLinearLayout) findViewById(R.id.sll);
		sll.setSlideListener(this);
		// Attached only after the saved choice is restored, so restoring it fires no event report.
		experienceGroup.setOnCheckedChangeListener(this);
		saveText.setOnClickListener(this);
		returnImage.setOnClickListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Picking the first button resets experience to the empty value and reports no event; the
		// other three each report their own event.
		switch (checkedId) {
		case R.id.rb_activity_select_aunt_type_worktime:
			experience = "";
			break;
		case R.id.rb_activity_select_aunt_type_worktime1:
			experience = "1";
			application.reportEvent("F.1.1-C");
			break;
		case R.id.rb_activity_select_aunt_type_worktime2:
			experience = "2";
			application.reportEvent("F.1.1-D");
			break;
		case R.id.rb_activity_select_aunt_type_worktime3:
			experience = "3";
			application.reportEvent("F.1.1-F");
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.iv_head_return:
			// Leaves CommonPrefs untouched, so any changes made on this screen are dropped.
			application.reportEvent("F.1.1-A");
			finish();
			break;
		// 确定
		case R.id.tv_head_save:
			application.reportEvent("F.1.1-B");
			// The grid picks are read only now, so the adapters' current state decides what is
			// saved and returned.
			province = provinceAdapter.getSelected();
			age = ageAdapter.getSelected();
			CommonPrefs.putCommonValue("select_type_experience",
					experience);
			CommonPrefs.putCommonValue("select_type_age", age);
			CommonPrefs.putCommonValue("select_type_province",
					province);
			Intent intent = new Intent();
			intent.putExtra("experience", experience);
			intent.putExtra("age", age);
			intent.putExtra("province", province);
			// The caller gets all three filters as extras under result code 9900; values that were
			// never chosen come back as empty strings.
			this.setResult(9900, intent);
			finish();
			break;
		default:
			break;
		}
	}
}
