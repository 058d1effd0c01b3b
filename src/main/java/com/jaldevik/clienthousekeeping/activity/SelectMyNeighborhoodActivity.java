package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseFragmentActivity;
import com.jaldevik.clienthousekeeping.fragment.NeighborhoodFragment;
import com.jaldevik.clienthousekeeping.location.LocationHelper;

/**
 * 选择我的小区：显示所属小区及附近小区（NeighborhoodFragment）
 */
public class SelectMyNeighborhoodActivity extends BaseFragmentActivity {

    /** 小区列表面板 */
    View resultPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_my_neighborhood);
        findViewById(R.id.iv_title_left).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_content)).setText(R.string.select_my_neighborhood);
        resultPanel = findViewById(R.id.fragment_select_myneighborhood);
        refreshCommunityView();
        LocationHelper.getInstanceWithCallback(this, new SelectNeighborhoodHandler(this)).start();
    }

    /**
     * 重新加载小区列表
     */
    final void refreshCommunityView() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_select_myneighborhood, new NeighborhoodFragment()).commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_title_left) {
            finish();
        }
    }
}
