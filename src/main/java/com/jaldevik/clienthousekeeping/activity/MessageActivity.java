package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseFragmentActivity;
import com.jaldevik.clienthousekeeping.fragment.NeighbourMessageFragment;
import com.jaldevik.clienthousekeeping.fragment.SystemMessageFragment;
import com.jaldevik.clienthousekeeping.request.AppUtils;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;

/**
 * Description:  消息界面
 * @fileName MessageActivity.java
 */
public class MessageActivity extends BaseFragmentActivity {

    private boolean isNewMessage = false;
    private boolean isPush;

    private TextView mTabNeighbor;
    private RelativeLayout mTabSystemLayout;
    private TextView mTabSystem;
    private ImageView mRedDot;
    private LinearLayout mLayoutTabContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        isNewMessage = getIntent().getBooleanExtra("isNewMessage", false);
        isPush = getIntent().getBooleanExtra("isPush", false);
        onReload();
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                if (isPush && ! AppUtils.isMainActivityRunning(this)) {
                    NavigationUtils.startActivity(this, WelcomeActivity.class);
                    break;
                }
                finish();
                break;
            case R.id.tv_tab_group_message:
                updateTabs(1);
                showNeighborFragment();
                break;
            case R.id.tab_layout:
                mRedDot.setVisibility(View.GONE);
                CommonPrefs.getInstance(this);
                CommonPrefs.putCommonValue("NewNeighborMessageNumber", 0);
                updateTabs(2);
                showSystemFragment();
                break;
            default:
                break;
        }
    }
    
    @Override
    public void onBackPressed() {
        if (isPush && ! AppUtils.isMainActivityRunning(this)) {
            NavigationUtils.startActivity(this, WelcomeActivity.class);
        } else {
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public final void onReload() {
        SlidingLinearLayout mRootLayout = (SlidingLinearLayout) findViewById(R.id.layout_root);
        
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setVisibility(View.GONE);
        
        findViewById(R.id.layout_back).setOnClickListener(this);
        
        mLayoutTabContainer = (LinearLayout) findViewById(R.id.layout_tab_container);
        mTabNeighbor = (TextView) findViewById(R.id.tv_tab_group_message);
        mTabSystemLayout = (RelativeLayout) findViewById(R.id.tab_layout);
        mTabSystem = (TextView) findViewById(R.id.tv_tab_system_message);
        mRedDot = (ImageView) findViewById(R.id.iv_red_dot);
        
        // Red dot shows while there are unread neighbour messages
        CommonPrefs.getInstance(this);
        if ((Integer) CommonPrefs.getCommonValue("NewNeighborMessageNumber", 0) > 0) {
            mRedDot.setVisibility(View.VISIBLE);
        } else {
            mRedDot.setVisibility(View.GONE);
        }
        
        mLayoutTabContainer.setVisibility(View.VISIBLE);
        if (! isNewMessage) {
            updateTabs(1);
            showNeighborFragment();
        } else {
            mRedDot.setVisibility(View.GONE);
            CommonPrefs.getInstance(this);
            CommonPrefs.putCommonValue("NewNeighborMessageNumber", 0);
            updateTabs(2);
            showSystemFragment();
        }
        
        mRootLayout.bindActivity(this);
        mTabNeighbor.setOnClickListener(this);
        mTabSystemLayout.setOnClickListener(this);
    }
    
    private void showNeighborFragment(){
    	FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, new SystemMessageFragment());
        transaction.commitAllowingStateLoss();
    }
    
    private void showSystemFragment(){
    	FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, new NeighbourMessageFragment());
        transaction.commitAllowingStateLoss();
    }
    
    // Resets both tabs, then highlights the selected one
    private void updateTabs(int index) {
        mTabNeighbor.setTextColor(getResources().getColor(R.color.color_333333));
        mTabSystem.setTextColor(getResources().getColor(R.color.color_333333));
        mTabNeighbor
                .setBackground(getResources().getDrawable(R.drawable.bg_message_tab_normal_left));
        mTabSystemLayout.setBackground(getResources().getDrawable(R.drawable.bg_message_tab_normal_right));
        switch (index) {
            case 1:
            	mTabNeighbor.setTextColor(getResources().getColor(R.color.color_1B82D2));
            	mTabNeighbor.setBackground(getResources().getDrawable(
                        R.drawable.bg_message_tab_selected_left));
                break;
            case 2:
                mTabSystem.setTextColor(getResources().getColor(R.color.color_1B82D2));
            	mTabSystemLayout.setBackground(getResources().getDrawable(R.drawable.bg_message_tab_selected_right));
                break;
            default:
                break;
        }
    }
}
