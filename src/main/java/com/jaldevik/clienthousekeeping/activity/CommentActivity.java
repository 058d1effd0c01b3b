/*
 * Lets the user rate and comment on the housekeeper of an order. onCreate reads "orderID", binds
 * the views, shows the progress bar and requests the housekeeper's comment info through
 * CommentInfoCallback. onAuntInfoLoaded fills the header and stores the returned
 * AuntInfoCommentBean. The static helpers take the activity as a parameter so that listener and
 * callback classes can drive the screen. updateScore snaps the score to whole stars and chooses
 * which half of the question list to show. On submit, the score, the trimmed text and the answers
 * go out through CommentSubmitCallback, and onCommentSubmitted routes to one of two success
 * screens. A visible progress bar doubles as the busy flag.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.MyApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.entity.AuntInfoCommentBean;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.entity.OnTimeRateBean;
import com.jaldevik.clienthousekeeping.request.builder.AuntCommentRequestBuilder;
import com.jaldevik.clienthousekeeping.request.builder.CommentRequestBuilder;
import com.jaldevik.clienthousekeeping.adapter.OnTimeRateAdapter;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.KeyboardUtil;
import com.jaldevik.clienthousekeeping.util.MainTabNavigator;
import com.jaldevik.clienthousekeeping.request.ImageHelper;
import com.jaldevik.clienthousekeeping.util.image.ImageOptions;
import com.jaldevik.clienthousekeeping.widget.LinearLayoutForListView;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 家政员服务评价
 *
 */
public class CommentActivity extends BaseActivity implements View.OnClickListener {

    ImageView auntHeadImage, trainingIcon;
    TextView auntNameText, auntAgeText, auntOriginText, serviceTimeText, noEvaluationText;
    RatingBar auntRatingBar, commentRatingBar;
    private EditText commentEdit;
    Button speechButton;
    private TextView submitButton;
    LinearLayoutForListView questionListView;
    OnTimeRateAdapter questionAdapter;
    ProgressBar progressBar = null;
    /**
     * Read from the intent; used in both requests and passed on to the success screen.
     */
    String orderId = "";
    /**
     * Uses the rating bar's progress scale. It is 0 until the user rates, and updateScore rounds
     * it up to a multiple of 20 (20 to 100 for 1 to 5 stars).
     */
    int score = 0;
    /**
     * Fades from 0.1 to full opacity; showEvaluation sets its duration before use.
     */
    Animation fadeAnimation;
    /**
     * Set by onAuntInfoLoaded; until then, updateScore changes the score but shows no questions.
     */
    AuntInfoCommentBean auntInfoComment;
    /**
     * 公共布局
     */
    LinearLayout ratingLayout, evaluationLayout, questionLayout;
    /**
     * 对评分进行改变的监听
     */
    RatingBar.OnRatingBarChangeListener ratingChangeListener = new RatingChangeListener(this);

    /**
     * activity生命周期相关
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_layout);
        //订单ID
        orderId = getIntent().getStringExtra("orderID");
        //页面复用标题栏
        ((TextView) findViewById(R.id.tv_head_content)).setText(R.string.send_comment);
        ImageView returnView = (ImageView) findViewById(R.id.iv_head_return);
        returnView.setVisibility(View.VISIBLE);
        //圆形进度条
        progressBar = (ProgressBar) findViewById(R.id.pb_head_progressbar);
        //家政员头像
        auntHeadImage = (ImageView) findViewById(R.id.iv_comment_aunt_head_img);
        //家政员培训图标
        trainingIcon = (ImageView) findViewById(R.id.iv_aunt_list_item_train);
        //家政员的姓名
        auntNameText = (TextView) findViewById(R.id.tv_aunt_list_item_name);
        //家政员的年龄
        auntAgeText = (TextView) findViewById(R.id.tv_aunt_list_item_age);
        //家政员出生地
        auntOriginText = (TextView) findViewById(R.id.tv_aunt_list_item_province);
        //服务时间
        serviceTimeText = (TextView) findViewById(R.id.tv_aunt_list_item_serviceTime);
        //家政员评分的布局
        ratingLayout = (LinearLayout) findViewById(R.id.ll_comment_aunt_ratingbar);
        //家政员评分
        auntRatingBar = (RatingBar) findViewById(R.id.rb_aunt_list_item_rating);
        //家政员的星级评分
        commentRatingBar = (RatingBar) findViewById(R.id.rb_activity_comment);
        //家政员评价信息
        commentEdit = (EditText) findViewById(R.id.et_activity_comment_content);
        //语言输入
        speechButton = (Button) findViewById(R.id.btn_comment_speech);
        //发表颜评价
        submitButton = (TextView) findViewById(R.id.tv_activity_comment_submit);
        //对阿姨评价的布局
        evaluationLayout = (LinearLayout) findViewById(R.id.ll_comment_aunt_evaluation);
        //对阿姨提问的布局
        questionLayout = (LinearLayout) findViewById(R.id.ll_comment_aunt_question);
        //设置家政员选项的问题
        questionListView = (LinearLayoutForListView) findViewById(R.id.gv_comment_aunt_question);
        //该家政人还没评论的提示文本
        noEvaluationText = (TextView) findViewById(R.id.tv_comment_aunt_noevaluation);
        SlidingLinearLayout sll = (SlidingLinearLayout) findViewById(R.id.sll);
        sll.setSlideListener(this);
        //初始化监听器
        speechButton.setOnClickListener(this);
        commentRatingBar.setOnRatingBarChangeListener(ratingChangeListener);
        returnView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        //动画相关
        fadeAnimation = new AlphaAnimation(0.1f, 1.0f);
        // Stays visible while the info request runs; onAuntInfoLoaded hides it, and until then
        // submit taps are ignored.
        progressBar.setVisibility(View.VISIBLE);
        //获取家政员评价信息
        Map<String, String> map = new AuntCommentRequestBuilder(this).buildCommentInfo(orderId);
        new CommentInfoCallback(this).send(this, map);
    }

    @Override
    protected void onDestroy() {
        // Hides the bar, then cancels requests with this activity, the same object passed to
        // send() by both callbacks.
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        RequestManager.getInstance().cancelRequest(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_comment_speech://语言输入
                MainTabNavigator.startSpeech(this, commentEdit);
                break;
            case R.id.tv_activity_comment_submit:
                // A visible bar means a load or an earlier submit is still in flight, so repeated
                // taps cannot send twice.
                if (progressBar.getVisibility() == View.VISIBLE) {
                    return;
                }
                //隐藏软键盘
                KeyboardUtil.hideKeyboard(this, submitButton);
                // A score of zero means the user has not rated yet, so nothing is sent.
                if (score <= 0) {
                    ToastUtils.showToast(this, R.string.please_evaluation);
                    return;
                }
                progressBar.setVisibility(View.VISIBLE);
                //获得家政员选项的问题答案
                String answers = "";
                if (questionAdapter != null) {
                    answers = questionAdapter.getAnswers();
                }
                //家政员评论入口实参
                Map<String, String> map = new CommentRequestBuilder(this).build(orderId, score, commentEdit.getText().toString().trim(), answers);
                //访问接口参数
                new CommentSubmitCallback(this).send(this, map);
                break;
            case R.id.iv_head_return:
                finish();
                break;
        }
    }

    /**
     * 关闭进度条
     */
    protected final void showNetworkError() {
        // Unless the activity is finishing, this hides the bar so submit works again, and shows
        // the network toast.
        if (this != null && !isFinishing()) {
            progressBar.setVisibility(View.GONE);
            ToastUtils.showToast(CommentActivity.this, R.string.network_tip);
        }
    }

    /**
     * 首次评分时显示评价布局
     */
    static void showEvaluation(CommentActivity activity) {
        // Acts only while score is still 0, so the fade and margin change happen once. A caller
        // must therefore invoke it before storing the new score.
        if (activity.score == 0) {
            activity.fadeAnimation.setDuration(2000L);
            activity.evaluationLayout.startAnimation(activity.fadeAnimation);
            // Copies the rating layout's existing params and adds a 20-pixel top margin, in raw
            // pixels rather than dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(activity.ratingLayout.getLayoutParams());
            params.setMargins(0, 20, 0, 0);
            activity.ratingLayout.setLayoutParams(params);
            activity.noEvaluationText.setVisibility(View.GONE);
            activity.evaluationLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示获取到的家政员信息
     */
    static void onAuntInfoLoaded(CommentActivity activity, BaseResultBean bean) {
        try {
            if (activity != null && !activity.isFinishing()) {
                if (activity.progressBar != null) {
                    activity.progressBar.setVisibility(View.GONE);
                }
                // The bean, its D part, the object and the success flag are all required;
                // otherwise only the progress bar is hidden.
                if (bean != null && bean.getD() != null && bean.getD().getObject() != null && bean.isSuccessful()) {
                    activity.auntInfoComment = (AuntInfoCommentBean) bean.getD().getObject();
                    AuntInfoCommentBean info = activity.auntInfoComment;
                    if (activity != null) {
                        try {
                            if (!activity.isFinishing()) {
                                if (info.getAS_IsTraining()) {
                                    activity.trainingIcon.setVisibility(View.VISIBLE);
                                } else {
                                    activity.trainingIcon.setVisibility(View.GONE);
                                }
                                activity.auntNameText.setText(info.getAB_Name());
                                activity.auntOriginText.setText(info.getAB_Origin());
                                String age = info.getAB_Age();
                                // Age is shown only when it is a positive integer. A non-numeric
                                // value throws NumberFormatException, caught below, so the later
                                // fields are skipped while name and origin are already set.
                                if (age != null && !age.equals("") && Integer.parseInt(age) > 0) {
                                    String ageText = String.format(activity.getString(R.string.format_age_tip),
                                            info.getAB_Age());
                                    activity.auntAgeText.setText(ageText);
                                }
                                //服务家庭数
                                String familyNumber = info.getAS_ServiceFamilyNum();
                                // A missing, empty or non-positive count falls back to "0"; for
                                // example, "-1" displays as 0 families.
                                String familyText = familyNumber != null && !familyNumber.equals("")
                                        && Integer.parseInt(familyNumber) > 0
                                        ? String.format(activity.getString(R.string.service_family_number),
                                        familyNumber)
                                        : String.format(activity.getString(R.string.service_family_number), "0");
                                activity.serviceTimeText.setText(familyText);
                                String auntScore = info.getAS_AuntScore();
                                // The score text is used directly as the bar's progress when it is
                                // 0 or more.
                                if (auntScore != null && !auntScore.equals("")
                                        && Integer.parseInt(auntScore) >= 0) {
                                    activity.auntRatingBar.setProgress(Integer.parseInt(auntScore));
                                }
                                // Uses AuntID only, without the AB_ID fallback used on other
                                // screens.
                                String photoPath = ImageHelper.getUpperBodyImageUrl(activity, info.getAuntID());
                                if (!photoPath.equals("")) {
                                    DisplayImageOptions options = new ImageOptions().defaultOptions();
                                    ImageLoader.getInstance().displayImage(photoPath, activity.auntHeadImage, options);
                                }
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分数取整到整星，并按星级显示对应的问题
     */
    static void updateScore(CommentActivity activity) {
        // Rounds up to whole stars: a score of 45 gives 45/20.0 = 2.25, ceil gives 3, and the
        // score becomes 60. A score of 1 becomes 20, and 100 stays 100.
        int stars = (int) Math.ceil((float) (activity.score / 20.0));
        activity.score = stars * 20;
        activity.commentRatingBar.setProgress(activity.score);
        if (activity.auntInfoComment != null) {
            List<OnTimeRateBean> onTimeRates = activity.auntInfoComment.getOntimerate();
            if (onTimeRates != null && onTimeRates.size() > 0) {
                activity.questionLayout.setVisibility(View.VISIBLE);
                List<OnTimeRateBean> questions = new ArrayList<OnTimeRateBean>();
                // Ratings of 1 to 3 stars take the first half of the list and 4 to 5 stars take
                // the rest. With 5 entries, size/2 = 2, so a low rating gets indices 0 and 1 and a
                // high rating gets 2 to 4.
                questions = stars <= 3 ? onTimeRates.subList(0, onTimeRates.size() / 2)
                        : onTimeRates.subList(onTimeRates.size() / 2, onTimeRates.size());
                // A new adapter is built on every score update, so answers chosen in the previous
                // set are dropped.
                activity.questionAdapter = new OnTimeRateAdapter(activity, questions);
                activity.questionListView.setAdapter(activity.questionAdapter);
            } else {
                activity.questionLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 处理评价提交结果
     */
    static void onCommentSubmitted(CommentActivity activity, BaseResultBean bean) {
        // The reputation counts as good for a score of 80 or more, meaning 4 or 5 stars.
        boolean isGoodReputation = true;
        // The bar is hidden even when the activity is finishing, before any other check.
        activity.progressBar.setVisibility(View.GONE);
        if (!activity.isFinishing()) {
            if (bean != null && bean.getD() != null && bean.getD().getData() != null) {
                if (bean.isSuccessful()) {
                    // A static flag on MyApplication, set only on a successful submit.
                    MyApplication.commentSubmitted = true;
                    Intent intent = new Intent();
                    if (activity.score < 80) {
                        isGoodReputation = false;
                    }
                    // A true type leads to CommentSuccessActivity, anything else to
                    // CommonCommentSuccessActivity; both receive the reputation flag and the order
                    // id.
                    if (bean.getD() != null && bean.getD().getData() != null && bean.getD().getData().getType()) {
                        intent.setClass(activity, CommentSuccessActivity.class);
                    } else {
                        intent.setClass(activity, CommonCommentSuccessActivity.class);
                    }
                    intent.putExtra("isGoodReputation", isGoodReputation);
                    intent.putExtra("orderID", activity.orderId);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // A non-empty server message is shown as is; an empty one falls back to the
                    // generic failure text.
                    String errorMsg = bean.getD().getData().getErrorMsg();
                    if (!errorMsg.equals("")) {
                        ToastUtils.showToast(activity, errorMsg);
                    } else {
                        ToastUtils.showToast(activity, R.string.submit_failure);
                    }
                }
            } else {
                ToastUtils.showToast(activity, R.string.submit_failure);
            }
        }
    }
}
