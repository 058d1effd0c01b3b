/*
 * Shows the profile of one housekeeper. The profile arrives in the launching intent as a
 * serialized AuntBean under "aunt". onCreate works in two guarded stages. The first binds the
 * header and the detail views. The second fills the text fields, loads a head photo through
 * ImageLoader, and sets up two sections: a gallery of related items and a list of service counts.
 * Each section switches between its content and a "no data" text. The back icon is the only click
 * handled, and it closes the screen. An exception in either stage is printed and swallowed, so the
 * screen may be left partly filled.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.MyApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.adapter.RelevantAdapter;
import com.jaldevik.clienthousekeeping.adapter.ServiceCountAdapter;
import com.jaldevik.clienthousekeeping.entity.AuntBean;
import com.jaldevik.clienthousekeeping.entity.RelevantBean;
import com.jaldevik.clienthousekeeping.entity.ServiceCountBean;
import com.jaldevik.clienthousekeeping.request.ImageHelper;
import com.jaldevik.clienthousekeeping.util.image.ImageOptions;
import com.jaldevik.clienthousekeeping.widget.MyGallery;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 家政员资料
 */
public class AuntResumeDetailActivity extends BaseActivity
    implements
        View.OnClickListener {

    /**
     * These five TextViews are bound and written only in onCreate, from the AuntBean's fields.
     */
    private TextView auntName;// 阿姨名字
    private TextView auntGender;// 阿姨性别
    private TextView auntAge;// 阿姨年龄
    private TextView auntOrigin;// 阿姨籍贯
    private TextView auntExperience;// 阿姨经验

    private ImageView headImage;

    private LinearLayout otherInfoLayout;

    private TextView otherInfoNoText;
    private MyGallery gallery;
    private RelevantAdapter relevantAdapter;
    /**
     * onCreate replaces this with the bean's own list, so the empty list only remains when no bean
     * was passed.
     */
    List<RelevantBean> relevantList = new ArrayList<RelevantBean>();// 阿姨附加相关信息列表

    private ListView serviceListView;
    private ServiceCountAdapter serviceCountAdapter;
    private List<ServiceCountBean> serviceCountList = new ArrayList<ServiceCountBean>();
    private TextView serviceRecordNoText;
    /**
     * Set in onCreate; onClick relies on it being set before any click can arrive.
     */
    MyApplication myApplication = null;

    @Override
    public void onClick(View v) {
        // Only the header return icon is registered with this listener, so this switch has a
        // single case.
        switch (v.getId()) {
            case R.id.iv_head_return:// 返回
                myApplication.reportEvent("");
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aunt_resume_detail);
        myApplication = (MyApplication) getApplication();
        myApplication.setContext(this);
        // Null when the extra is missing; the second stage then skips all filling and the layout
        // defaults stay.
        AuntBean aunt = (AuntBean) getIntent().getSerializableExtra("aunt");
        // If a lookup in this block throws, the fields after it stay null, and the exception is
        // only printed.
        try {
            ((TextView) findViewById(R.id.tv_head_content)).setText(getString(R.string.aunt_detail));
            ImageView backButton = (ImageView) findViewById(R.id.iv_head_return);
            backButton.setVisibility(View.VISIBLE);
            auntName = (TextView) findViewById(R.id.tv_aunt_name);
            auntGender = (TextView) findViewById(R.id.tv_aunt_gender);
            auntAge = (TextView) findViewById(R.id.tv_aunt_age);
            auntOrigin = (TextView) findViewById(R.id.tv_aunt_origin);
            auntExperience = (TextView) findViewById(R.id.tv_aunt_experience);

            headImage = (ImageView) findViewById(R.id.iv_head_image_headImg);

            ImageView headImageBg = (ImageView) findViewById(R.id.iv_head_image_bottom);
            // Gray round background drawn under the head photo.
            headImageBg.setImageResource(R.drawable.bg_head_round_gray);

            otherInfoNoText = (TextView) findViewById(R.id.tv_activity_aunt_other_information_no);
            otherInfoLayout = (LinearLayout) findViewById(R.id.ll_activity_aunt_other_information);
            // The gallery is looked up inside the other-info container, not in the whole activity.
            gallery = (MyGallery) otherInfoLayout.findViewById(R.id.gallery_aunt_other_information);
            serviceRecordNoText = (TextView) findViewById(R.id.tv_activity_aunt_service_record_no);
            serviceListView = (ListView) findViewById(R.id.lv_service_list);

            backButton.setOnClickListener(this);
            myApplication.reportEvent("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside both try blocks, so it runs whether or not the lookups above succeeded.
        gallery.setOnItemClickListener(new AuntItemClickListener(this));

        try {
            if (aunt != null) {
                auntName.setText(aunt.getAB_Name());
                auntAge.setText(aunt.getAB_Age());
                auntGender.setText(aunt.getAI_Gender());
                // 阿姨籍贯
                auntOrigin.setText(aunt.getAB_Origin());

                // 阿姨经验
                auntExperience.setText(String.format(getString(R.string.format_experience_tip3),
                    aunt.getAI_Experience()));

                // 家政员头像地址
                String auntId = aunt.getAuntID();
                // Falls back to AB_ID when AuntID is null or empty; CandidateListActivity uses the
                // same rule before opening a resume.
                if (auntId == null || auntId.equals("")) {
                    auntId = aunt.getAB_ID();
                }
                // An empty URL means there is no photo to load, so the layout's default image
                // stays.
                String photoPath = ImageHelper.getUpperBodyImageUrl(this, auntId);
                if (!photoPath.equals("")) {

                    DisplayImageOptions options = new ImageOptions().defaultOptions();
                    ImageLoader.getInstance().displayImage(photoPath, headImage, options);
                }

                relevantList = aunt.getRelevantArr();
                // A non-empty list shows the gallery container and hides the "no info" text; a
                // null or empty list does the reverse.
                if (relevantList != null && relevantList.size() > 0) {
                    otherInfoLayout.setVisibility(View.VISIBLE);
                    otherInfoNoText.setVisibility(View.GONE);
                    relevantAdapter = new RelevantAdapter(this, relevantList);
                    gallery.setAdapter(relevantAdapter);
                } else {
                    otherInfoNoText.setVisibility(View.VISIBLE);
                    otherInfoLayout.setVisibility(View.GONE);
                }

                serviceCountList = aunt.getServiceCount();

                // Unlike the branch above, the list view is never hidden here; with no records,
                // only the tip is made visible.
                if (serviceCountList != null && serviceCountList.size() > 0) {
                    serviceRecordNoText.setVisibility(View.GONE);
                    serviceCountAdapter = new ServiceCountAdapter(this, serviceCountList);
                    serviceListView.setAdapter(serviceCountAdapter);
                } else {
                    serviceRecordNoText.setVisibility(View.VISIBLE);
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
