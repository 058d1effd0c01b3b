/*
 * Shows a single housekeeping order and lets the user cancel it, rebook the same aunt, rate a
 * finished order or contact customer service. onCreate calls onReload first to find all views. It
 * then either binds the OrderDetailBean passed in the intent or, when opened from a push, a
 * message or the "isMian" flag, fetches the order by ID with a loading view. bindOrderDetail maps
 * the order's fields and status code onto the views and sets mCanCancel, which decides whether the
 * cancel row confirms a cancellation or opens the call dialog. cancelOrder and handleCancelResult
 * are static helpers that drive the cancel request and its result through the activity's loading
 * dialog.
 */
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

import com.jaldevik.clienthousekeeping.R;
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

public class OrderDetailActivity extends BaseActivity {

    /**
     * Tag for both requests sent here, so onDestroy cancels both.
     */
    private static final String TAG = "OrderDetailActivity";

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        // Must run before bindOrderDetail, which writes into the views this finds.
        onReload();

        isPush = getIntent().getBooleanExtra("isPush", false);

        // 是否从消息进入预约详情
        boolean isMessage = getIntent().getBooleanExtra("isMessage", false);
        boolean isMian = getIntent().getBooleanExtra("isMian", false);
        if (isPush || isMessage || isMian) {

            // orderDetail stays null on this path until it is set elsewhere, so bindOrderDetail is
            // not called here.
            orderId = getIntent().getStringExtra("orderID");
            showLoading(this, R.id.order_detail_loading_viewstub);
            OrderDetailInfoRequest request = new OrderDetailInfoRequest(this,
                    buildRequest(1),
                    createNetListener(true, this));
            // The detail request uses listener type 1; cancelOrder uses type 0.
            RequestManager.getInstance().sendRequest(true, TAG, request);

        } else { // 直接从预约列表进入预约详情

            orderDetail = (OrderDetailBean) getIntent().getSerializableExtra(
                    "OrderDetailBean");
            // If the extra is missing, bindOrderDetail returns at once and the views keep their
            // layout defaults.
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
        ImageView backButton = (ImageView) findViewById(R.id.iv_title_left);
        TextView titleText = (TextView) findViewById(R.id.tv_title_content);
        titleText.setText(R.string.order_detail_title);
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.drawable.ico_back);

        //再次预约按钮
        mRebookButton = (Button) findViewById(R.id.btn_date);
        mRebookButton.setOnClickListener(this);

        mAuntAvatar = (ImageView) findViewById(R.id.iv_order_detail_headImg);
        mAuntNameText = (TextView) findViewById(R.id.tv_order_detail_name);
        mMobileText = (TextView) findViewById(R.id.tv_order_detail_type);
        mPriceText = (TextView) findViewById(R.id.tv_order_detail_price);
        mPromoText = (TextView) findViewById(R.id.tv_order_detail_pay_style);
        mServiceTimeText = (TextView) findViewById(R.id.tv_order_detail_gohome_time);
        mServiceText = (TextView) findViewById(R.id.tv_order_detail_current_hour);
        mAddressText = (TextView) findViewById(R.id.tv_order_detail_service_address);
        mOrderIdText = (TextView) findViewById(R.id.tv_order_detail_orderid);
        mEvaluateText = (TextView) findViewById(R.id.tv_order_detail_finish_evaluate);
        mCancelLayout = (RelativeLayout) findViewById(R.id.rl_order_detail_cancel_order);
        mStatusActionText = (TextView) findViewById(R.id.tv_order_detail_cancel_order);

        // 在线客服
        findViewById(R.id.ll_call_service_phone).setOnClickListener(this);

        mNoCashLayout = (LinearLayout) findViewById(R.id.ll_order_detail_haspay);
        mCashLayout = (LinearLayout) findViewById(R.id.ll_order_detail_nopay);
        mDiscountLabelText = (TextView) findViewById(R.id.tv_order_detail_nopay_tip);
        mCashText = (TextView) findViewById(R.id.tv_order_detail_nopay_price);
        mDiscountText = (TextView) findViewById(R.id.tv_order_detail_nopay_gift);

        // 返回
        backButton.setOnClickListener(this);

        // 评价、取消此单按钮
        mEvaluateText.setOnClickListener(this);
        mCancelLayout.setOnClickListener(this);

        // Created once here and reused by cancelOrder and handleCancelResult, so it is never null
        // once onReload has run.
        mLoadingDialog = new LoadingDialog(this);
    }

    /**
     * 绑定预约详情
     */
    @SuppressWarnings("deprecation")
    final void bindOrderDetail() {

        if (orderDetail == null) {
            return;
        }

        // 预约id
        mOrderIdText.setText(orderDetail.getOrderID());
        // 阿姨名字、头像
        TextView auntNameText = mAuntNameText;
        ImageView auntAvatar = mAuntAvatar;
        // A value of 0 shows the chosen aunt with her photo; any other value shows the generic
        // recommended label and the default avatar. An empty name under 0 also falls back to the
        // recommended label.
        if (orderDetail.getIsSystemRecommend() == 0) {
            String auntName = orderDetail.getAuntName();
            if (TextUtils.isEmpty(auntName)) {
                auntNameText.setText(getString(R.string.recommend_aunt));
            } else {
                auntNameText.setText(auntName);
            }

            String url = ImageHelper.getUpperBodyImageUrl(this,
                    orderDetail.getAuntID());
            ImageLoaderManager.getInstance(this).loadImage(url, auntAvatar);
        } else {
            auntNameText.setText(getString(R.string.recommend_aunt));
            auntAvatar.setImageResource(R.drawable.default_aunt_avatar);
        }

        // 手机
        mMobileText.setText(StringUtils.nullToEmpty(orderDetail.getAuntMobile()));

        // 价格
        mPriceText.setText(orderDetail.getPrice() + getString(R.string.yuan));

        // 地址
        mAddressText.setText(orderDetail.getAddress());

        // 服务时长
        mServiceText.setText(orderDetail.getService() + getString(R.string.hours) + "("
                + orderDetail.getServiceType() + ")");

        // 服务时间
        String timeText = "";
        String serviceTime = orderDetail.getServiceTime();
        // Service length in hours, defaulting to "2" when empty, converted to milliseconds. For
        // example, "3" gives 3 × 3600 × 1000 = 10,800,000. A non-numeric value throws
        // NumberFormatException.
        int time = Integer.parseInt(StringUtils.defaultIfEmpty(orderDetail.getService(), "2")) * 60 * 60
                * 1000;
        if (!TextUtils.isEmpty(serviceTime)) {

            // serviceTime holds seconds, so it is scaled to milliseconds before the duration is
            // added. A start of S seconds with service "3" ends at S × 1000 + 10,800,000 ms, shown
            // as a clock time three hours later.
            long end = time + Long.parseLong(serviceTime) * 1000L;

            SimpleDateFormat format = new SimpleDateFormat("HH:mm");

            timeText = DateUtils.formatDateTime(serviceTime) + "~"
                    + format.format(new Date(end));
        }
        mServiceTimeText.setText(timeText);

        //判断有没有现金，有，就显示现金，标题
        String cash = orderDetail.getCash();
        // A cash amount of "0" or "0.00" counts as no cash and takes the account-payment branch. A
        // non-numeric value throws NumberFormatException.
        if (!TextUtils.isEmpty(cash) && Double.parseDouble(cash) > 0) {

            mCashText.setText(cash + getString(R.string.yuan));
            mCashLayout.setVisibility(View.VISIBLE);
            mNoCashLayout.setVisibility(View.GONE);

            // 折扣金额
            if (!TextUtils.isEmpty(orderDetail.getDiscountTxt())) {
                String discount = orderDetail.getDiscountTxt();
                mDiscountText.setText(discount);
                mDiscountText.setVisibility(View.VISIBLE);
                mDiscountLabelText.setText(R.string.cash_pay_discount);
            } else {
                mDiscountText.setVisibility(View.GONE);
                mDiscountLabelText.setText(R.string.cash_pay);
            }

        } else {
            mCashLayout.setVisibility(View.GONE);
            mNoCashLayout.setVisibility(View.VISIBLE);

            // 没有折扣
            if (TextUtils.isEmpty(orderDetail.getDiscountTxt())) {
                // timeText is reused here for the payment text; the service time was already
                // written to its view above, so this does not change it.
                timeText = getString(R.string.paid_by_account);
            } else {
                // The full-width comma is joined to the discount text only when a discount exists,
                // so the plain account string carries no dangling comma.
                timeText = String.format(getString(R.string.paid_by_account_discount), "，"
                        + orderDetail.getDiscountTxt());
            }

            mPromoText.setText(timeText);
        }

        String status = orderDetail.getStatus();
        // Each status code appends a label to the order ID: 4 confirmed by service, 6 visit
        // arranged, 8 and 9 completed, 10 cancelled, 12 awaiting service confirmation. Any other
        // code appends nothing.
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

        // Completed orders (8 or 9) lose all actions except rebooking.
        if ("8".equals(status) || "9".equals(status)) {

            mEvaluateText.setVisibility(View.GONE);

            mStatusActionText.setVisibility(View.GONE);

            mCancelLayout.setVisibility(View.GONE);
            mRebookButton.setVisibility(View.VISIBLE);
        } else {

            // An arranged order (6) whose service time has passed can be rated, and its action row
            // turns into a call to service instead of a cancel.
            if (DateUtils.isPast(
                    orderDetail.getServiceTime()) && "6".equals(status)) {
                mEvaluateText.setVisibility(View.VISIBLE);
                mCanCancel = false;
                mStatusActionText.setText(R.string.button_call_service);
                mStatusActionText.setCompoundDrawablesWithIntrinsicBounds(
                        getResources()
                                .getDrawable(R.drawable.ic_call_service), null, null, null);

            } else { // 取消此单
                // INVISIBLE rather than GONE keeps the space of the rate button in the layout. The
                // action text itself is left as the layout set it; only its icon is cleared.
                mEvaluateText.setVisibility(View.INVISIBLE);
                mCanCancel = true;
                mStatusActionText
                        .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

        }
    }

    /**
     * 处理取消此单的返回结果
     */
    static void handleCancelResult(OrderDetailActivity activity, ResultBean bean) {
        // Unlike the handler in the near-user screen, this one does not check whether the activity
        // is finishing before it dismisses the dialog and shows a toast.
        if (activity.mLoadingDialog != null) {
            activity.mLoadingDialog.dismiss();
        }
        if (bean != null) {
            String msg = bean.getMsg();
            if (bean.isSuccess()) {
                ToastUtils.showCenterToast(activity, R.string.cancel_order_success);
                // A successful cancel closes the detail screen.
                activity.finish();
            } else if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showCenterToast(activity, msg);
            } else {
                ToastUtils.showCenterToast(activity, R.string.cancel_order_failed);
            }
        }
    }

    /**
     * 请求取消此单
     */
    static void cancelOrder(OrderDetailActivity activity) {
        // Requires orderDetail to be non-null; an empty order ID shows a toast and sends nothing.
        String orderText = activity.orderDetail.getOrderID();
        if (TextUtils.isEmpty(orderText)) {
            ToastUtils.showToast(activity, R.string.order_id_empty);
        } else {
            activity.mLoadingDialog.show();
            activity.mLoadingDialog.setMessageResId(R.string.cancel_ordering);
            // The dialog listener receives the same loading dialog, and handleCancelResult
            // dismisses it.
            RequestManager.getInstance()
                    .sendRequest(true, TAG,
                            new CancelOrderRequest(activity, activity.buildRequest(0),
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
            case R.id.iv_title_left: // 返回
                // Opened from a push, back starts WelcomeActivity instead of only finishing, since
                // there may be no screen of this app beneath it.
                if (isPush) {
                    NavigationUtils.startActivity(this, WelcomeActivity.class);
                } else {
                    finish();
                }
                break;

            case R.id.rl_order_detail_cancel_order:
                // mCanCancel is false until bindOrderDetail sets it. Before an order is bound,
                // this row therefore opens the call dialog.
                if (mCanCancel) { // true 取消此单

                    // The confirm dialog uses clickListener, built from this activity when the
                    // field was initialized.
                    mCancelDialog = new MessageDialog(this, clickListener);
                    mCancelDialog.show();
                    mCancelDialog.setMessageResId(R.string.cancel_order_confirm);
                    mCancelDialog.setLeftTextResId(R.string.cancel);
                    mCancelDialog.setRightTextResId(R.string.confirm);
                } else { // false 联系客服

                    CallDialogHelper.showCallDialog(this);
                }

                break;

            case R.id.btn_date: // 再次预约
                Intent intent = new Intent(OrderDetailActivity.this,
                        DatePickerActivity.class);
                // Reads orderDetail without a null check, so it requires an order to be bound.
                intent.putExtra("auntID", orderDetail.getAuntID());
                startActivity(intent);
                break;

            case R.id.tv_order_detail_finish_evaluate: // 评价
                Intent evaluate = new Intent(OrderDetailActivity.this, EvaluateOrderActivity.class);
                evaluate.putExtra("OrderDetailBean", orderDetail);
                startActivity(evaluate);
                break;

            case R.id.ll_call_service_phone:// 在线客服
                Intent serviceIntent = new Intent(OrderDetailActivity.this,
                        ContactServiceActivity.class);
                // 2 is the type value this screen passes to ContactServiceActivity.
                serviceIntent.putExtra("type", 2);
                startActivity(serviceIntent);
                break;

            default:
                break;
        }
    }

    /**
     * Package-private, so other classes in this package can read and set it. It is set from the
     * intent on the direct path of onCreate.
     */
    OrderDetailBean orderDetail;

    private boolean isPush;

    MessageDialog mCancelDialog;

    /**
     * true 取消此单 false 联系客服
     */
    private boolean mCanCancel = false;

    private ImageView mAuntAvatar;
    private TextView mAuntNameText;
    private TextView mMobileText;

    private TextView mPriceText;
    private TextView mPromoText;
    private TextView mServiceTimeText;

    private TextView mServiceText;
    private TextView mAddressText;
    TextView mOrderIdText;
    /**
     * Set only when the order is fetched by ID in onCreate.
     */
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

    /**
     * Built at field initialization with this activity, and used as the listener of the cancel
     * confirmation dialog.
     */
    View.OnClickListener clickListener = new OrderDetailDismissListener(this);
}
