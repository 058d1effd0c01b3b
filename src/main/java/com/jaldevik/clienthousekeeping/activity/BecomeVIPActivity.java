/*
 * Shows the become-VIP or restore-VIP screen, chosen by the "type" extra: 0 (or no extra) means
 * becoming a VIP and 1 means restoring. The title and the promo image both follow that type, with
 * the image URL taken from the cached system info. The contact button passes the same type on to
 * ContactServiceActivity.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.entity.ADsBean;
import com.jaldevik.clienthousekeeping.entity.SystemInfoBean;
import com.jaldevik.clienthousekeeping.request.ImageHelper;
import com.jaldevik.clienthousekeeping.request.SystemInfoStorage;

/**
 * 
 * @Title BecomeVIPActivity
 * @Description : 成为VIP 或 恢复VIP
 * 
 */
public class BecomeVIPActivity extends BaseActivity {

    /** 类型 0：成为VIP 1：恢复VIP */
    private int vipType;

    private ImageView vipImage;

    @Override
    public final void onReload() {

        TextView titleTextView = (TextView) this.findViewById(R.id.return_title_name);
        // Any type other than 0 or 1 leaves the title as the layout defines it.
        switch (vipType) {
        case 0:
            titleTextView.setText(R.string.become_vip);
            break;
        case 1:
            titleTextView.setText(R.string.vip_resume);
            break;
        default:
            break;
        }
        ImageView returnImageView = (ImageView) this.findViewById(R.id.return_imageview);
        returnImageView.setOnClickListener(this);

        // 立即开通
        findViewById(R.id.become_contact_service).setOnClickListener(this);

        vipImage = (ImageView) findViewById(R.id.become_img);

        // 获取缓存的图片
        SystemInfoStorage.getInstance(this);
        SystemInfoBean systemInfo = (SystemInfoBean) SystemInfoStorage.loadSystemInfo();
        // Missing cached info or a missing ads bean is replaced by an empty bean, so the URL
        // getters below can run. In that case the image URL comes from the empty bean.
        if (systemInfo == null) {
            systemInfo = new SystemInfoBean();
        }

        if (systemInfo.getAds() == null) {
            ADsBean adsBean = new ADsBean();
            systemInfo.setAds(adsBean);
        }

        // Type 0 loads the first VIP image URL. Any other type, including 1, loads the second.
        if (vipType == 0) {
            ImageHelper.loadImage(BecomeVIPActivity.this, systemInfo.getAds().getVipImageUrl(), vipImage);
        } else {
            ImageHelper.loadImage(BecomeVIPActivity.this, systemInfo.getAds().getVipImageUrl2(), vipImage);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.return_imageview:
            finish();
            break;
        case R.id.become_contact_service:
            Intent intent = new Intent(this, ContactServiceActivity.class);
            intent.putExtra("type", vipType);
            startActivity(intent);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.become_vip_activity);
        // 获取intent参数
        vipType = getIntent().getIntExtra("type", 0);
        onReload();
    }
}
