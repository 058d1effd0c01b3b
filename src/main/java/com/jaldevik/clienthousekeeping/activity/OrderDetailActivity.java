package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;
import com.jaldevik.clienthousekeeping.dialog.MessageDialog;
import com.jaldevik.clienthousekeeping.entity.OrderDetailBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.CallDialogHelper;
import com.jaldevik.clienthousekeeping.request.DateUtils;
import com.jaldevik.clienthousekeeping.request.ImageHelper;
import com.jaldevik.clienthousekeeping.request.ImageLoaderManager;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;
import com.jaldevik.clienthousekeeping.request.StringUtils;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows one order. The data comes either from a bean passed in, or is fetched by ID when the
 * screen is opened from a push, a message or the isMian flag.
 */
public class OrderDetailActivity extends BaseActivity {

    private static final String TAG = "OrderDetailActivity";

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903201);

        // The views must be bound before bindOrderDetail or a response tries to fill them.
        onReload();

        isPush = getIntent().getBooleanExtra("isPush", false);

        // 是否从消息进入预约详情
        boolean isMessage = getIntent().getBooleanExtra("isMessage", false);
        boolean isMian = getIntent().getBooleanExtra("isMian", false);
        // These entry points pass only an order ID, so the detail is fetched. The response fills
        // orderDetail later.
        if (isPush || isMessage || isMian) {

            orderId = getIntent().getStringExtra("orderID");
            showLoading(this, 2131493588);
            OrderDetailInfoRequest request = new OrderDetailInfoRequest(this,
                    buildRequest(1),
                    createNetListener(true, this));
            RequestManager.getInstance().sendRequest(true, TAG, request);

        } else { // 直接从预约列表进入预约详情

            orderDetail = (OrderDetailBean) getIntent().getSerializableExtra(
                    "OrderDetailBean");
            bindOrderDetail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.getInstance().cancelRequest(TAG);
    }

    /**
     * 实现{@link com.jaldevik.clienthousekeeping.base.BaseActivity#onReload()}
     */
    @Override
    public final void onReload() {

        // 标题栏
        ImageView backButton = (ImageView) findViewById(2131493181);
        TextView titleText = (TextView) findViewById(2131493183);
        titleText.setText(2131165602);
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(2130838013);

        //再次预约按钮
        mRebookButton = (Button) findViewById(2131493606);
        mRebookButton.setOnClickListener(this);

        mAuntAvatar = (ImageView) findViewById(2131493594);
        mAuntNameText = (TextView) findViewById(2131493595);
        mMobileText = (TextView) findViewById(2131493596);
        mPriceText = (TextView) findViewById(2131493601);
        mPromoText = (TextView) findViewById(2131493602);
        mServiceTimeText = (TextView) findViewById(2131493597);
        mServiceText = (TextView) findViewById(2131493598);
        mAddressText = (TextView) findViewById(2131493599);
        mOrderIdText = (TextView) findViewById(2131493593);
        mEvaluateText = (TextView) findViewById(2131493603);
        mCancelLayout = (RelativeLayout) findViewById(2131493604);
        mStatusActionText = (TextView) findViewById(2131493605);

        // 在线客服
        findViewById(2131493194).setOnClickListener(this);

        mNoCashLayout = (LinearLayout) findViewById(2131493600);
        mCashLayout = (LinearLayout) findViewById(2131493589);
        mDiscountLabelText = (TextView) findViewById(2131493591);
        mCashText = (TextView) findViewById(2131493592);
        mDiscountText = (TextView) findViewById(2131493590);

        // 返回
        backButton.setOnClickListener(this);

        // 评价、取消此单按钮
        mEvaluateText.setOnClickListener(this);
        mCancelLayout.setOnClickListener(this);

        mLoadingDialog = new LoadingDialog(this);
    }

    /**
     * 绑定预约详情
     */
    @SuppressWarnings("deprecation")
    final void bindOrderDetail() {

        // A missing extra leaves every field empty and skips the status-based buttons.
        if (orderDetail == null) {
            return;
        }

        // 预约id
        mOrderIdText.setText(orderDetail.getOrderID());
        // 阿姨名字、头像
        TextView auntNameText = mAuntNameText;
        ImageView auntAvatar = mAuntAvatar;
        // For system-recommended orders (anything other than 0), a placeholder name and avatar are
        // shown instead of the aunt's.
        if (orderDetail.getIsSystemRecommend() == 0) {
            String auntName = orderDetail.getAuntName();
            if (TextUtils.isEmpty(auntName)) {
                auntNameText.setText(getString(2131165187));
            } else {
                auntNameText.setText(auntName);
            }

            String url = ImageHelper.getUpperBodyImageUrl(this,
                    orderDetail.getAuntID());
            ImageLoaderManager.getInstance(this).loadImage(url, auntAvatar);
        } else {
            auntNameText.setText(getString(2131165187));
            auntAvatar.setImageResource(2130838045);
        }

        // 手机
        mMobileText.setText(StringUtils.nullToEmpty(orderDetail.getAuntMobile()));

        // 价格
        mPriceText.setText(orderDetail.getPrice() + getString(2131165712));

        // 地址
        mAddressText.setText(orderDetail.getAddress());

        // 服务时长
        mServiceText.setText(orderDetail.getService() + getString(2131165381) + "("
                + orderDetail.getServiceType() + ")");

        // 服务时间
        String timeText = "";
        String serviceTime = orderDetail.getServiceTime();
        // This is the service length in hours, in milliseconds, with 2 hours when empty. For
        // example, "3" gives 3*3600*1000 = 10800000 ms.
        int time = Integer.parseInt(StringUtils.defaultIfEmpty(orderDetail.getService(), "2")) * 60 * 60
                * 1000;
        if (!TextUtils.isEmpty(serviceTime)) {

            // serviceTime is in seconds. The end time is start + length, so a 09:00 start with 3
            // hours shows "~12:00".
            long end = time + Long.parseLong(serviceTime) * 1000L;

            SimpleDateFormat format = new SimpleDateFormat("HH:mm");

            timeText = DateUtils.formatDateTime(serviceTime) + "~"
                    + format.format(new Date(end));
        }
        mServiceTimeText.setText(timeText);

        //判断有没有现金，有，就显示现金，标题
        String cash = orderDetail.getCash();
        // A cash value of zero or less counts as no cash. A non-numeric value makes parseDouble
        // throw.
        if (!TextUtils.isEmpty(cash) && Double.parseDouble(cash) > 0) {

            mCashText.setText(cash + getString(2131165712));
            mCashLayout.setVisibility(View.VISIBLE);
            mNoCashLayout.setVisibility(View.GONE);

            // 折扣金额
            if (!TextUtils.isEmpty(orderDetail.getDiscountTxt())) {
                String discount = orderDetail.getDiscountTxt();
                mDiscountText.setText(discount);
                mDiscountText.setVisibility(View.VISIBLE);
                mDiscountLabelText.setText(2131165692);
            } else {
                mDiscountText.setVisibility(View.GONE);
                mDiscountLabelText.setText(2131165691);
            }

        } else {
            mCashLayout.setVisibility(View.GONE);
            mNoCashLayout.setVisibility(View.VISIBLE);

            // 没有折扣
            if (TextUtils.isEmpty(orderDetail.getDiscountTxt())) {
                // timeText is reused here to hold the promo message, not a time.
                timeText = getString(2131165374);
            } else {
                timeText = String.format(getString(2131165375), "，"
                        + orderDetail.getDiscountTxt());
            }

            mPromoText.setText(timeText);
        }

        String status = orderDetail.getStatus();
        if ("4".equals(status)) {
            mOrderIdText.append("(客服已确认)");
        } else if ("6".equals(status)) {
            mOrderIdText.append("(已安排上门)");
        } else if ("8".equals(status)) {
            mOrderIdText.append("(已完成)");
        } else if ("9".equals(status)) {
            mOrderIdText.append("(已完成)");
        } else if ("10".equals(status)) { // 订单取消
            mOrderIdText.append("(已取消 )");
        } else if ("12".equals(status)) {
            mOrderIdText.append("(待客服确认)");
        }

        // Status 8 and 9 count as finished: only the rebook button remains visible.
        if ("8".equals(status) || "9".equals(status)) {

            mEvaluateText.setVisibility(View.GONE);

            mStatusActionText.setVisibility(View.GONE);

            mCancelLayout.setVisibility(View.GONE);
            mRebookButton.setVisibility(View.VISIBLE);
        } else {

            // Only an arranged order (6) whose service has started switches the action to
            // contacting service. Every other case offers cancellation.
            if (DateUtils.isPast(
                    orderDetail.getServiceTime()) && "6".equals(status)) {
                mEvaluateText.setVisibility(View.VISIBLE);
                mFlag = false;
                mStatusActionText.setText(2131165371);
                mStatusActionText.setCompoundDrawablesWithIntrinsicBounds(
                        getResources()
                                .getDrawable(2130838018), null, null, null);

            } else { // 取消此单
                mEvaluateText.setVisibility(View.INVISIBLE);
                mFlag = true;
                mStatusActionText
                        .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

        }
    }

    /**
     * 处理取消此单的返回结果
     */
    static void handleCancelResult(OrderDetailActivity activity, ResultBean bean) {
        if (activity.mLoadingDialog != null) {
            activity.mLoadingDialog.dismiss();
        }
        if (bean != null) {
            String msg = bean.getMsg();
            if (bean.isSuccess()) {
                ToastUtils.showCenterToast(activity, 2131165249);
                activity.finish();
            } else if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showCenterToast(activity, msg);
            } else {
                ToastUtils.showCenterToast(activity, 2131165250);
            }
        }
    }

    /**
     * 请求取消此单
     */
    static void cancelOrder(OrderDetailActivity activity) {
        String orderText = activity.orderDetail.getOrderID();
        if (TextUtils.isEmpty(orderText)) {
            ToastUtils.showToast(activity, 2131165608);
        } else {
            activity.mLoadingDialog.show();
            activity.mLoadingDialog.setMessageResId(2131165476);
            RequestManager.getInstance()
                    .sendRequest(true, TAG,
                            new OrderDetailRequest(activity, activity.buildRequest(0),
                                    activity.createDialogListener(activity, activity.mLoadingDialog),
                                    orderText));
        }
    }

    @Override
    public final com.android.volley.Response.Listener<String> buildRequest(int type) {
        return new OrderDetailResponseListener(this, type);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case 2131493181: // 返回
                // A push opening may have no task below it, so back starts the welcome screen
                // instead of just finishing.
                if (isPush) {
                    NavigationUtils.startActivity(this, WelcomeActivity.class);
                } else {
                    finish();
                }
                break;

            case 2131493604:
                if (mFlag) { // true 取消此单

                    mCancelDialog = new MessageDialog(this, clickListener);
                    mCancelDialog.show();
                    mCancelDialog.setMessageResId(2131165318);
                    mCancelDialog.setLeftTextResId(2131165267);
                    mCancelDialog.setRightTextResId(2131165265);
                } else { // false 联系客服

                    CallDialogHelper.showCallDialog(this);
                }

                break;

            case 2131493606: // 再次预约
                Intent intent = new Intent(OrderDetailActivity.this,
                        DatePickerActivity.class);
                // orderDetail is null until a fetch returns, so this click relies on the data
                // having loaded.
                intent.putExtra("auntID", orderDetail.getAuntID());
                startActivity(intent);
                break;

            case 2131493603: // 评价
                Intent evaluate = new Intent(OrderDetailActivity.this, EvaluateOrderActivity.class);
                evaluate.putExtra("OrderDetailBean", orderDetail);
                startActivity(evaluate);
                break;

            case 2131493194:// 在线客服
                Intent serviceIntent = new Intent(OrderDetailActivity.this,
                        ContactServiceActivity.class);
                serviceIntent.putExtra("type", 2);
                startActivity(serviceIntent);
                break;

            default:
                break;
        }
    }

    OrderDetailBean orderDetail;

    private boolean isPush;

    MessageDialog mCancelDialog;

    /**
     * true 取消此单 false 联系客服
     */
    private boolean mFlag = false;

    private ImageView mAuntAvatar;
    private TextView mAuntNameText;
    private TextView mMobileText;

    private TextView mPriceText;
    private TextView mPromoText;
    private TextView mServiceTimeText;

    private TextView mServiceText;
    private TextView mAddressText;
    TextView mOrderIdText;
    String orderId;
    private TextView mEvaluateText;
    private RelativeLayout mCancelLayout;
    private TextView mStatusActionText;

    //折扣金额
    private TextView mDiscountLabelText;
    private TextView mCashText;
    private TextView mDiscountText;

    private LinearLayout mCashLayout;
    private LinearLayout mNoCashLayout;
    // 再次预约
    private Button mRebookButton;
    //加载中
    LoadingDialog mLoadingDialog;

    View.OnClickListener clickListener = new OrderDetailDismissListener(this);
}
