/*
 * Booking screen where the user picks an aunt and a service time, hosting two fragments: the
 * SelectTimeAuntFragment kept in datePickerFragment and the DatePickerFragment kept in
 * timePickerFragment. onCreate publishes the activity in AppApplication.datePickerActivity and
 * runs onReload, which binds the views and passes the launch intent to handleIntent. handleIntent
 * clears old fragments, reads the booking extras and calls loadTimeData, whose DatePickerRequest
 * carries the DatePickerListener from buildRequest. onDataLoaded stores the current and past aunts
 * and attaches both fragments. The confirm button leads to goConfirmOrder, which turns the chosen
 * day and time into a ConfirmOrderActivity launch.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseFragmentActivity;
import com.jaldevik.clienthousekeeping.dialog.MessageDialog;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.entity.SelectTimeAuntBean;
import com.jaldevik.clienthousekeeping.entity.SelectTimeBean;
import com.jaldevik.clienthousekeeping.fragment.DatePickerFragment;
import com.jaldevik.clienthousekeeping.fragment.SelectTimeAuntFragment;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.CallDialogHelper;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.request.UpdateHelper;

import java.util.Calendar;
import java.util.List;

/**
 * 阿姨预订
 */
public class DatePickerActivity extends BaseFragmentActivity {

    /**
     * Despite its name, this holds the DatePickerFragment placed in picker_date_layout; the field
     * below holds the SelectTimeAuntFragment placed in picker_time_layout.
     */
    private DatePickerFragment timePickerFragment;
    private SelectTimeAuntFragment datePickerFragment;
    private FragmentManager fragmentManager;
    /**
     * Reused for each replace in onDataLoaded; every other change starts its own transaction.
     */
    private FragmentTransaction transaction;

    /**
     * Read from the auntID extra; onResume passes it back to setAuntId to reload after a community
     * change.
     */
    String auntId;

    /**
     * This and isOrder are re-read on every handleIntent, but reach timePickerFragment as
     * arguments only when that fragment is first created.
     */
    public boolean hasChosen;

    public boolean isOrder;

    private ViewStub viewStub;

    /**
     * Filled by onDataLoaded from a successful SelectTimeBean.
     */
    public SelectTimeAuntBean currentAunt;
    public List<SelectTimeAuntBean> historyAunts;

    /**
     * When set through setFromOrder, goConfirmOrder shows the call dialog instead of opening order
     * confirmation.
     */
    public boolean fromOrder;

    // 为true时从阿姨详情预约不关闭本页
    public boolean keepAlive;

    private MessageDialog dialog;

    /**
     * 底部确定按钮
     */
    public Button confirmButton;

    /**
     * 取消按钮
     */
    public Button cancelButton;

    public ImageView timeIcon;

    public TextView timeText;

    /**
     * 选中天数
     */
    public int selectDay;

    /**
     * An isFinish extra closes the screen outright. Otherwise the screen is reset for a fresh
     * load: the confirm button and time icon are hidden, attached fragments are removed, and the
     * extras are re-read, with selectDay defaulting to 0.
     */
    private void handleIntent(Intent intent) {
        boolean isFinish = intent.getBooleanExtra("isFinish", false);
        if (isFinish) {
            finish();
        } else {
            confirmButton.setVisibility(View.GONE);
            timeIcon.setVisibility(View.GONE);
            // Fragments are removed only when attached, so the first load, which runs before
            // onDataLoaded has created them, skips this.
            if (timePickerFragment != null && timePickerFragment.isAdded()) {
                fragmentManager.beginTransaction()
                        .remove(timePickerFragment)
                        .commit();
            }
            if (datePickerFragment != null && datePickerFragment.isAdded()) {
                fragmentManager.beginTransaction()
                        .remove(datePickerFragment)
                        .commit();
            }
            auntId = intent.getStringExtra("auntID");
            hasChosen = intent.getBooleanExtra("hasChosen", false);
            isOrder = intent.getBooleanExtra("isOrder", false);
            selectDay = intent.getIntExtra("selectDay", 0);
            loadTimeData();
        }
    }

    private void loadTimeData() {
        // The loading stub is obtained from showLoading only once and is later just made visible
        // again.
        if (viewStub == null) {
            viewStub = showLoading(this);
        } else {
            viewStub.setVisibility(View.VISIBLE);
        }
        // The full class name is the tag here, which is the same tag onDestroy cancels.
        RequestManager.getInstance().sendRequest(
                true,
                DatePickerActivity.class.getName(),
                new DatePickerRequest(this, buildRequest(0),
                        createNetListener(true, this)));
    }

    private void goConfirmOrder() {
        if (fromOrder) {
            CallDialogHelper.showCallDialog(this);
        } else {
            if (timePickerFragment != null) {
                Calendar calendar = timePickerFragment.datePicker.getDatePickerView().getStartTime();
                Calendar confirmTime = Calendar
                        .getInstance();
                // The start time is copied by millis, so adding days below changes only
                // confirmTime.
                confirmTime.setTimeInMillis(calendar.getTimeInMillis());
                int day = confirmTime.get(Calendar.DAY_OF_MONTH);
                // The day index is added to the day of month and the lenient Calendar rolls over.
                // In a 30-day month, day 29 plus index 3 gives day 32, which becomes the 2nd of
                // the next month.
                day += SelectTimeAuntFragment.getDayIndex();
                confirmTime.set(Calendar.DAY_OF_MONTH, day);
                String auntId = datePickerFragment.getAuntId();
                Intent intent = new Intent(this, ConfirmOrderActivity.class);
                // The service time is sent in whole seconds: the millis are divided by 1000 and
                // any remainder is dropped.
                intent.putExtra("serviceTime",
                        confirmTime.getTimeInMillis() / 1000);
                intent.putExtra("auntID", auntId);
                intent.putExtra("isAuntBusy", timePickerFragment.isTimeTypeListed());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onReload() {
        UpdateHelper.onEvent(this, "TimerPicker");
        // 各个fragment管理者
        fragmentManager = getSupportFragmentManager();

        TextView title = (TextView) findViewById(R.id.title_txt);
        title.setText(R.string.choose_date_title);
        
        cancelButton = (Button) findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(this);
        timeIcon = (ImageView) findViewById(R.id.date_picker_icon);

        confirmButton = (Button) findViewById(R.id.confirm_user_btn);
        timeText = (TextView) findViewById(R.id.time_info_txt);
        confirmButton.setOnClickListener(this);
        findViewById(R.id.left_img).setOnClickListener(this);
        // handleIntent runs last because it hides confirmButton and timeIcon, which are found just
        // above.
        handleIntent(getIntent());
    }

    /**
     * 显示数据
     * 
     * @param dataBean
     */
    public void onDataLoaded(ResultBean dataBean) {
        // A response may arrive after the user has left, so nothing is touched once the activity
        // is destroyed or finishing. The same check is repeated before each fragment transaction.
        if (destroyed || isFinishing())
            return;
        hideLoading();
        // A null result, or one without an object, is ignored silently; only a failed result with
        // an object shows its message.
        if (dataBean != null && dataBean.getObject() != null) {
            if (dataBean.isSuccess()) {
                SelectTimeBean auntInfo = (SelectTimeBean) dataBean
                        .getObject();
                currentAunt = auntInfo.getCurrentAunt();
                historyAunts = auntInfo.getHistoryAunt();

                if (destroyed || isFinishing())
                    return;
                // The fragment is created once and its selectDay argument is fixed then, so later
                // intents do not change it.
                if (datePickerFragment == null) {
                    datePickerFragment = new SelectTimeAuntFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("selectDay", selectDay);
                    datePickerFragment.setArguments(bundle);
                }

                transaction = fragmentManager
                        .beginTransaction();
                transaction.replace(R.id.picker_time_layout,
                        datePickerFragment, "datePickerFragment");
                // commitAllowingStateLoss lets the replace go through even if the activity state
                // was saved before the response arrived.
                transaction.commitAllowingStateLoss();

                if (destroyed || isFinishing())
                    return;
                if (timePickerFragment == null) {
                    timePickerFragment = new DatePickerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("hasChosen", hasChosen);
                    bundle.putBoolean("isOrder", isOrder);
                    timePickerFragment.setArguments(bundle);
                }

                transaction = fragmentManager
                        .beginTransaction();
                transaction.replace(R.id.picker_date_layout,
                        timePickerFragment, "timePickeFragment");
                transaction.commitAllowingStateLoss();
            } else {
                String msg = dataBean.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(this, msg);
                }
            }
        }
    }

    @Override
    public com.android.volley.Response.Listener<String> buildRequest(int pageIndex) {
        return new DatePickerListener(this);
    }

    /**
     * Detaches both fragments and reloads the time data for the given aunt, reusing the fragment
     * instances when the data comes back.
     */
    public void setAuntId(String auntId) {
        this.auntId = auntId;
        if (timePickerFragment != null && timePickerFragment.isAdded()) {
            fragmentManager.beginTransaction()
                    .remove(timePickerFragment).commitAllowingStateLoss();
        }
        if (datePickerFragment != null && datePickerFragment.isAdded()) {
            fragmentManager.beginTransaction()
                    .remove(datePickerFragment).commitAllowingStateLoss();
        }
        loadTimeData();
    }

    public void setFromOrder(boolean fromGrade) {
        this.fromOrder = fromGrade;
    }

    /**
     * Both fragments must already exist, so this only works after onDataLoaded has created them.
     */
    public void refreshFragments() {
        datePickerFragment.refresh();
        timePickerFragment.refreshPicker();
    }

    public void showTimeText() {
        timeText.setVisibility(View.VISIBLE);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                // The cancel button opens the call dialog rather than closing the screen.
                CallDialogHelper.showCallDialog(this);
                break;
            case R.id.left_img:
                finish();
                break;
            case R.id.confirm_user_btn:
                // An aunt id of "0" from the aunt fragment opens the busy-aunt dialog instead of
                // booking. Its buttons come back to the btnLeft and btnRight cases below.
                if (!datePickerFragment.getAuntId().equals("0"))
                    goConfirmOrder();
                else {
                    dialog.show();
                    dialog.setLeftTextResId(R.string.select_date_search);
                    dialog.setRightTextResId(R.string.cancel);
                    dialog.setMessageResId(R.string.aunt_busy_tip);
                    dialog.setLeftClickListener(this);
                }
                break;
            // The dialog's left button books anyway; its right button shows nearby aunts.
            case R.id.btnLeft:
                goConfirmOrder();
                dialog.dismiss();
                break;
            case R.id.btnRight:
                datePickerFragment.showNearAunts();
                dialog.dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_picker);
        // Published as a static field for other code to reach; onDestroy sets it back to null.
        AppApplication.datePickerActivity = this;
        onReload();
        // The dialog is created after onReload, so the initial load cannot use it; only onClick
        // needs it.
        dialog = new MessageDialog(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.getInstance().cancelRequest(
                DatePickerActivity.class.getName());
        AppApplication.datePickerActivity = null;
    };
    
    @Override
    protected void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
        // A community name with an attached aunt fragment updates only that fragment's address in
        // place. Any other new intent goes through handleIntent and reloads everything.
        String communityLng = intent.getStringExtra("communityLng");
        String communityLat = intent.getStringExtra("communityLat");
        String communityName =intent.getStringExtra("commumityName");
        if(!TextUtils.isEmpty(communityName) && datePickerFragment !=null && datePickerFragment.isAdded()){
        	datePickerFragment.onAddressChanged(communityName, communityLng, communityLat);
        }else{
        	handleIntent(intent);
        }
    	
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        //检测是否切换小区成功
        if(AppApplication.communityChanged){
        	// The flag is cleared before reloading, so each community change triggers a single
        	// reload.
        	AppApplication.communityChanged = false;
        	setAuntId(auntId);
        }
    }
}
