package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.dialog.BackToMainDialog;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;
import com.jaldevik.clienthousekeeping.dialog.PromptDialog;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.ServiceAddressBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.PhoneValidator;
import com.jaldevik.clienthousekeeping.request.StringUtils;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.prefs.ClientPrefs;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.widget.OnPickerSelectListener;
import com.jaldevik.clienthousekeeping.widget.PickerView;
import com.jaldevik.clienthousekeeping.widget.range.RangeBar;
import com.jaldevik.clienthousekeeping.widget.range.RangeChangeListener;

/**
 * Description: 长期保姆预定界面
 */
public class NannyOrderActivity extends BaseActivity implements OnPickerSelectListener {
    private static final String TAG = NannyOrderActivity.class.getSimpleName();

    private PickerView[] mWeekPickers;
    private PickerView[] mModePickers;
    private EditText mRemarkEdit;
    private EditText mNameEdit;
    private EditText mPhoneEdit;
    TextView mAddressText;
    TextView mStartTimeText;
    TextView mEndTimeText;
    private RangeBar mWeekRangeBar;
    private RangeBar mDayRangeBar;
    private LinearLayout mTimeLayout;
    private View mTimeDivider;
    private Button mSubmitButton;
    boolean mHasAddress;
    String mAddress;

    BackToMainDialog mAddressDialog;
    LoadingDialog mLoadingDialog;

    private String mStartTime;
    private String mEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nanny_orders);
        onReload();
        //发起获取信息的请求
        RequestManager.getInstance().sendRequest(true, TAG,
                new NannySimpleRequest(this, buildRequest(1),
                        createNetListener(true, this)));
    }

    @Override
    protected void onDestroy() {
        RequestManager.getInstance().cancelRequest(TAG);
        super.onDestroy();
    }

    @Override
    public final void onReload() {
        ((ImageView) findViewById(R.id.layout_back)).setOnClickListener(this);

        TextView mTitleTextView = (TextView) findViewById(R.id.tv_title);
        mTitleTextView.setText(R.string.title_nanny_order);

        TextView mTabRightTextView = (TextView) findViewById(R.id.text_right);
        mTabRightTextView.setText(R.string.become_vip);
        mTabRightTextView.setVisibility(View.VISIBLE);
        mTabRightTextView.setTextColor(getResources().getColor(R.color.color_f49600));
        mTabRightTextView.setOnClickListener(this);

        mRemarkEdit = (EditText) findViewById(R.id.et_remark);
        mNameEdit = (EditText) findViewById(R.id.et_contacts);
        mPhoneEdit = (EditText) findViewById(R.id.et_mobile_number);
        mAddressText = (TextView) findViewById(R.id.tv_address);
        mAddressText.setOnClickListener(this);
        mWeekRangeBar = (RangeBar) findViewById(R.id.range_bar_week);
        mWeekRangeBar.setRange(2, 15);
        mWeekRangeBar.setOnRangeChangeListener(mWeekRangeListener);
        mStartTimeText = (TextView) findViewById(R.id.tv_start_time);
        mEndTimeText = (TextView) findViewById(R.id.tv_end_time);
        mDayRangeBar = (RangeBar) findViewById(R.id.range_bar_day);
        mDayRangeBar.setRange(10, 20);
        mDayRangeBar.setOnRangeChangeListener(mTimeRangeListener);
        mTimeLayout = (LinearLayout) findViewById(R.id.layout_time);
        mTimeDivider = findViewById(R.id.view_divider);
        mModePickers = new PickerView[2];
        mModePickers[0] = (PickerView) findViewById(R.id.pv_long_date);
        mModePickers[1] = (PickerView) findViewById(R.id.pv_long_interval);
        mModePickers[0].setOnPickerSelectListener(this);
        mModePickers[0].setActive(true);
        mModePickers[0].setEnabled(false);
        mModePickers[1].setOnPickerSelectListener(this);

        CommonPrefs.getInstance(this);
        String account = (String) CommonPrefs.getCommonValue("account", "");
        mHasAddress = true;

        ClientPrefs.getInstance(this);
        ClientInfoBean clientInfoBean = ClientPrefs.getClientInfo();

        mServiceInfoDialog = new PromptDialog(this);
        String name = "";
        if (clientInfoBean != null) {
            name = clientInfoBean.getName();
        }
        mNameEdit.setText(name);
        mPhoneEdit.setText(account);

        mSubmitButton = (Button) findViewById(R.id.tv_submit_order);
        mSubmitButton.setOnClickListener(this);
        mWeekPickers = new PickerView[4];
        mWeekPickers[0] = (PickerView) findViewById(R.id.pv_one);
        mWeekPickers[1] = (PickerView) findViewById(R.id.pv_two);
        mWeekPickers[2] = (PickerView) findViewById(R.id.pv_three);
        mWeekPickers[3] = (PickerView) findViewById(R.id.pv_four);
        mWeekPickers[0].setActive(true);

        mAddressDialog = new BackToMainDialog(this);
        mLoadingDialog = new LoadingDialog(this);

        if (! TextUtils.isEmpty(mStartTime) && ! TextUtils.isEmpty(mEndTime)) {
            mRemarkEdit.setText(String.format(getString(R.string.request_order_remark), mEndTime, mStartTime));
        }

        mServiceInfoDialog.listener = new NannyCloseListener(this);
    }
    PromptDialog mServiceInfoDialog;
    @Override
    protected void onNewIntent(Intent intent) {
        mAddress = intent.getStringExtra("address");
        mHasAddress = TextUtils.isEmpty(mAddress);
        mAddressText.setText(StringUtils.nullToEmpty(mAddress));
        mAddressText.setTextColor(getResources().getColor(R.color.color_666666));
    }

    // Takes the first address from the server unless the user picked one
    static void applyDefaultAddress(NannyOrderActivity activity, ServiceAddressBean bean) {
        if (activity.mHasAddress && bean.getAddress() != null && bean.getAddress().size() > 0) {
            activity.mAddress = bean.getAddress().get(0);
            activity.mAddressText.setText(StringUtils.nullToEmpty(activity.mAddress));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:// 地址管理跳转
                Intent addressIntent = new Intent(this, SelectServiceAddressActivity.class);
                addressIntent.putExtra("isNanny", true);
                startActivity(addressIntent);
                break;
            case R.id.tv_submit_order:// 预订
                StringBuffer workDays = new StringBuffer();
                for (int i = 0; i < mWeekPickers.length; i++) {
                    if (mWeekPickers[i].isChecked()) {
                        workDays.append(i + 4).append(",");
                    }
                }

                if (workDays.length() > 2) {
                    workDays.deleteCharAt(workDays.length() - 1);
                }

                String remark = mRemarkEdit.getText().toString();
                if (TextUtils.isEmpty(workDays) && TextUtils.isEmpty(remark)) {
                    ToastUtils.showCenterToast(this, R.string.request_fill_week_or_remark);
                    return;
                }
                String name = mNameEdit.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showCenterToast(this, R.string.request_need_name);
                    return;
                }
                String isLongWeek = "Y";
                String startTime = mStartTimeText.getText().toString();
                String endTime = mEndTimeText.getText().toString();
                if (! mModePickers[0].isChecked()) {
                    isLongWeek = "N";
                } else {
                    startTime = "";
                }
                String phone = mPhoneEdit.getText().toString();
                if (TextUtils.isEmpty(phone) || ! PhoneValidator.isValid(phone)) {
                    ToastUtils.showCenterToast(this, R.string.request_need_phone);
                    return;
                }
                if (TextUtils.isEmpty(mAddress)) {
                    ToastUtils.showCenterToast(this, R.string.request_need_address);
                    return;
                }
                String zweek = workDays.toString();
                String nie = this.mAddress;
                mLoadingDialog.show();
                RequestManager.getInstance().sendRequest(false, TAG,
                            new NannyOrderSubmitRequest(this, buildRequest(0), new NannyErrorListener(this),
                                    zweek, remark, name, phone, nie, endTime, startTime, isLongWeek));
                break;
            case R.id.text_right:
                Intent intent = new Intent(this, BecomeVIPActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.layout_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCheckedChanged(boolean isChecked, View view) {
        if (isChecked) {
            switch (view.getId()) {
                case R.id.pv_long_date:
                    mModePickers[0].setEnabled(false);
                    mModePickers[1].setEnabled(true);
                    mModePickers[1].setActive(false);
                    mWeekRangeBar.setVisibility(View.GONE);
                    mTimeDivider.setVisibility(View.GONE);
                    mTimeLayout.setVisibility(View.GONE);
                    break;
                case R.id.pv_long_interval:
                    mModePickers[0].setEnabled(true);
                    mModePickers[1].setEnabled(false);

                    mModePickers[0].setActive(false);
                    mWeekRangeBar.setVisibility(View.VISIBLE);
                    mTimeDivider.setVisibility(View.VISIBLE);
                    mTimeLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final com.android.volley.Response.Listener<String> buildRequest(int requestType) {
        return new NannyResponseListener(this, requestType);
    }

    RangeChangeListener mWeekRangeListener = new NannyPriceRangeListener(this);

    RangeChangeListener mTimeRangeListener = new NannyTimeRangeListener(this);
}
