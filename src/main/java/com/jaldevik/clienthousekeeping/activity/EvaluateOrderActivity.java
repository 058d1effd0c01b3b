/*
 * Lets the user rate an order and pick comment tags before submitting. onCreate fills the order
 * header from the OrderDetailBean extra and reads the tag lists from AssessDataCache, sending an
 * EvaluateOrderRequest when the cache has no good-comment list. onAssessDataLoaded takes that
 * result and shows tags if either list is non-empty. roundRating snaps the bar's progress to whole
 * stars, and showComments switches the tag grid between bad and good tags by star count.
 * Submitting collects the comment, selected tags and checkbox tag; onSubmitResult opens
 * EvaluateSuccessActivity on success. Both requests share the tag that onDestroy cancels.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.adapter.AssessContentAdapter;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;
import com.jaldevik.clienthousekeeping.entity.AssessContentBean;
import com.jaldevik.clienthousekeeping.entity.EvaluateActionBean;
import com.jaldevik.clienthousekeeping.entity.OrderAssessBean;
import com.jaldevik.clienthousekeeping.entity.OrderDetailBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.AssessDataCache;
import com.jaldevik.clienthousekeeping.request.DateUtils;
import com.jaldevik.clienthousekeeping.request.ImageHelper;
import com.jaldevik.clienthousekeeping.request.ImageLoaderManager;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.widget.GridViewForScrollView;

import java.util.List;

/**
 * 订单评价
 */
public class EvaluateOrderActivity extends BaseActivity {

    RatingBar ratingBar;
    LinearLayout ratingLayout;
    private LinearLayout headerLayout;
    private TextView orderIdText;
    private ImageView auntAvatar;
    private TextView auntNameText;
    private TextView serviceText;
    private TextView serviceTimeText;
    private TextView statusText;

    private TextView scoreTip;
    LinearLayout tipLayout;
    private GridViewForScrollView tagGrid;
    private EditText commentInput;
    private CheckBox anonymousCheck;

    /**
     * RatingBar progress, where each star is 20. It stays 0 until the first rating, which
     * showTipLayout checks.
     */
    int rating = 0;
    /**
     * Set by showComments to "102" for up to four stars and "101" for five; it is submitted only
     * while the checkbox is ticked.
     */
    private String defaultTag = "";

    List<AssessContentBean> goodComments;
    List<AssessContentBean> badComments;

    private AssessContentAdapter tagAdapter;

    OrderAssessBean assessBean;

    Animation slideInAnimation;
    Animation fadeInAnimation;

    /**
     * Star count derived from rating, 0 to 5.
     */
    int starCount;

    /**
     * Taken from the order detail; an empty value blocks submission with a toast.
     */
    String orderId;
    LoadingDialog loadingDialog;
    /**
     * Built in onClick and kept on the activity, which is passed to EvaluateOrderSubmitRequest.
     */
    String comment;
    String selectedTags;

    /**
     * 首次评分时渐显评价标题并上移评分区域
     */
    static void showTipLayout(EvaluateOrderActivity activity) {
        // Runs only while rating is still 0, so the 2000 ms fade-in and the shift of the rating
        // row happen on the first rating only. If rating is updated before this runs, the tip
        // never appears.
        if (activity.rating == 0) {
            activity.fadeInAnimation.setDuration(2000L);
            activity.tipLayout.startAnimation(activity.fadeInAnimation);
            activity.tipLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    activity.ratingLayout.getLayoutParams());
            // The layout params are copied from the current ones and given a top margin of -30
            // pixels, pulling the rating row upward.
            layoutParams.setMargins(0, -30, 0, 0);
            activity.ratingLayout.setLayoutParams(layoutParams);
        }
    }

    static void onAssessDataLoaded(EvaluateOrderActivity activity, ResultBean dataBean) {
        // Only a successful result with an object replaces the lists; anything else keeps what the
        // cache gave.
        if (dataBean != null && dataBean.getObject() != null && dataBean.isSuccess()) {
            activity.assessBean = (OrderAssessBean) dataBean.getObject();
            if (activity.assessBean != null) {
                activity.goodComments = activity.assessBean.getGoodComment();
                activity.badComments = activity.assessBean.getBadComment();
                if (activity.goodComments != null && activity.goodComments.size() != 0
                        || activity.badComments != null && activity.badComments.size() != 0) {
                    activity.showComments();
                }
            }
        }
    }

    /**
     * 将评分进度取整到整颗星
     */
    static void roundRating(EvaluateOrderActivity activity) {
        // rating/20.0 is rounded up, so a partial star counts as a full one. Progress 47 gives
        // 2.35, which becomes 3 stars and progress 60; progress 0 stays 0 stars.
        activity.starCount = (int) Math.ceil((float) (activity.rating / 20.0));
        activity.rating = activity.starCount * 20;
        activity.ratingBar.setProgress(activity.rating);
        // The bar shows the snapped value, and the tag grid is rebuilt for the new star count.
        activity.showComments();
    }

    static void onSubmitResult(EvaluateOrderActivity activity, ResultBean dataBean) {
        // A null result does nothing; otherwise the loading dialog is closed before the outcome is
        // handled.
        if (dataBean != null) {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
            if (dataBean.isSuccess()) {
                // The order detail, rounded rating and returned EvaluateActionBean go to
                // EvaluateSuccessActivity, and this screen finishes. A success without an object
                // leaves the screen open.
                if (dataBean.getObject() != null) {
                    EvaluateActionBean actionBean = (EvaluateActionBean) dataBean.getObject();
                    Intent intent = new Intent(activity, EvaluateSuccessActivity.class);
                    intent.putExtra("OrderDetailBean", activity.orderDetail);
                    intent.putExtra("progress", activity.rating);
                    intent.putExtra("evaluateBean", actionBean);
                    activity.startActivity(intent);
                    activity.finish();
                }
            } else {
                String msg = dataBean.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(activity, msg);
                }
            }
        }
    }

    /**
     * Returns defaultTag while the checkbox is ticked, otherwise an empty string.
     */
    private String getCheckedTag() {
        String tag = "";
        if (anonymousCheck.isChecked()) {
            tag = defaultTag;
        }
        return tag;
    }

    /**
     * Created during field initialisation with this activity and attached to the bar in onReload.
     */
    RatingBar.OnRatingBarChangeListener ratingListener = new RatingChangeListener(
            this);

    final void moveHeader() {
        // Copies the header's current layout params and applies a -100 pixel top margin; onCreate
        // calls this after filling the header.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                headerLayout.getLayoutParams());
        layoutParams.setMargins(0, -100, 0, 0);
        headerLayout.setLayoutParams(layoutParams);
    }

    final void showComments() {
        // Up to four stars, including zero before any rating, use the bad-comment tags and "102";
        // five stars use the good tags and "101". The checkbox label and score tip change along
        // with them, and each call replaces the adapter.
        if (starCount <= 4) {
            defaultTag = "102";
            anonymousCheck.setText(R.string.anonymous_evaluation);
            if (starCount == 0) {
                scoreTip.setText(R.string.score_tip_default);
            } else {
                scoreTip.setText(R.string.service_reject);
            }
            tagAdapter = new AssessContentAdapter(this, badComments);
        } else {
            defaultTag = "101";
            anonymousCheck.setText(R.string.show_name_evaluation);
            scoreTip.setText(R.string.service_well);
            tagAdapter = new AssessContentAdapter(this, goodComments);
        }
        tagGrid.setAdapter(tagAdapter);
    }

    @Override
    public com.android.volley.Response.Listener<String> buildRequest(int pageIndex) {
        // pageIndex 0 is used for the tag-list request and 1 for the submit request; both go to
        // the same listener type.
        return new EvaluateOrderResponseListener(this, pageIndex);
    }

    @Override
    public void onReload() {
        ImageView imageView = (ImageView) findViewById(R.id.left_img);
        TextView titleText = (TextView) findViewById(R.id.title_txt);
        titleText.setText(R.string.title_evaluate);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.color_cirle_icon);
        orderIdText = (TextView) findViewById(R.id.order_id_txt);
        auntAvatar = (ImageView) findViewById(R.id.aunt_avatar_img);
        auntNameText = (TextView) findViewById(R.id.aunt_name_txt);
        serviceText = (TextView) findViewById(R.id.service_text);
        serviceTimeText = (TextView) findViewById(R.id.service_time_txt);
        statusText = (TextView) findViewById(R.id.order_status_txt);
        headerLayout = (LinearLayout) findViewById(R.id.order_info_layout);
        ratingLayout = (LinearLayout) findViewById(R.id.score_layout);
        ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        scoreTip = (TextView) findViewById(R.id.score_title);
        tipLayout = (LinearLayout) findViewById(R.id.evaluation_title);
        tagGrid = (GridViewForScrollView) findViewById(R.id.evaluation_lable);
        commentInput = (EditText) findViewById(R.id.evaluation_content);
        anonymousCheck = (CheckBox) findViewById(R.id.anonymous_x);
        TextView submitButton = (TextView) findViewById(R.id.submit_button);
        
        slideInAnimation = AnimationUtils.loadAnimation(this,
                R.anim.slide_in_top);
        // With fill-after, the header stays where the slide-in ends. The end listener is attached
        // after the animation starts, but still before it can finish.
        slideInAnimation.setFillAfter(true);
        headerLayout.startAnimation(slideInAnimation);
        slideInAnimation
                .setAnimationListener(new AnimationEndListener(this));
        submitButton.setOnClickListener(this);
        imageView.setOnClickListener(this);
        ratingBar.setOnRatingBarChangeListener(ratingListener);
        // Fades from 10% to full opacity; showTipLayout sets its duration when it is used.
        fadeInAnimation = new AlphaAnimation(0.1f, 1.0f);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.submit_button:
            if (TextUtils.isEmpty(orderId)) {
                ToastUtils.showToast(this,
                        R.string.assess_order_orderid_notice);
                break;
            }
            // A fresh loading dialog is made for each submit and handed to createDialogListener
            // with the request.
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            loadingDialog.setMessageResId(R.string.assess_ordering);
            comment = commentInput.getText().toString().trim();
            if (tagAdapter != null) {
                selectedTags = tagAdapter.getSelectedIds();
            }
            // When the checkbox is ticked, its tag is appended, after a comma if tags were chosen.
            // With up to four stars, "3,5" becomes "3,5,102", while an empty selection becomes
            // just "102".
            if (!TextUtils.isEmpty(getCheckedTag())) {
                if (!TextUtils.isEmpty(selectedTags)) {
                    selectedTags += ",";
                }
                selectedTags += getCheckedTag();
            }

            RequestManager.getInstance().sendRequest(
                    true,
                    "EvaluateOrderActivity",
                    new EvaluateOrderSubmitRequest(this, buildRequest(1),
                            createDialogListener(this, loadingDialog)));
            break;
        case R.id.left_img:
            finish();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_order);
        onReload();
        // The header views filled below exist only after onReload above.
        orderDetail = (OrderDetailBean) getIntent().getSerializableExtra(
                "OrderDetailBean");
        if (orderDetail != null) {
            orderIdText.setText(getString(R.string.order_id_with_colon)
                    + orderDetail.getOrderID());
            orderId = orderDetail.getOrderID();
            auntNameText.setText(orderDetail.getAuntName());
            serviceText.setText(orderDetail.getService()
                    + getString(R.string.hours)
                    + orderDetail.getServiceType());
            serviceTimeText.setText(DateUtils.formatDateTime(orderDetail
                    .getServiceTime()));
            String avatarUrl = ImageHelper.getUpperBodyImageUrl(this, orderDetail
                    .getAuntID());
            ImageLoaderManager.getInstance(this)
                    .loadImage(avatarUrl, auntAvatar);
            String status = orderDetail.getStatus();
            String statusStr = "";
            serviceTimeText.setTextColor(getResources().getColor(
                    R.color.black_text));
            // With no status, the status text stays empty. Otherwise a future service time reads
            // as not started, and a past one gets DateUtils.getTimeStatus text and a green time.
            if (!TextUtils.isEmpty(status)) {
                if (!DateUtils.isPast(orderDetail.getServiceTime())) {
                    statusStr = getString(R.string.not_started);
                } else {
                    statusStr = DateUtils.getTimeStatus(orderDetail
                            .getServiceTime());
                    serviceTimeText.setTextColor(getResources().getColor(
                            R.color.green_main));
                }
            }
            statusText.setText(statusStr);
        }
        AssessDataCache.getInstance(this);
        goodComments = AssessDataCache.getGoodComments();
        badComments = AssessDataCache.getBadComments();
        // Any non-null cached good-comment list, even an empty one, shows tags from the cache;
        // only a null list triggers the network request.
        if (goodComments!=null && goodComments.size()>=0) {
            showComments();
        }else {
            RequestManager.getInstance().sendRequest(true, "EvaluateOrderActivity", new EvaluateOrderRequest(this, buildRequest(0), createNetListener(true, this)));
            
        }
        
        moveHeader();
        // Registered with AppApplication here and removed again in onDestroy.
        AppApplication.addActivity(this);
        AppApplication.saveLog("33");
    }

    /**
     * Set in onCreate and read by onSubmitResult when forwarding to the success screen.
     */
    OrderDetailBean orderDetail;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppApplication.removeActivity(this);
        RequestManager.getInstance().cancelRequest("EvaluateOrderActivity");
    }
}
