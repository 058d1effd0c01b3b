/*
 * Shows the housekeeping aunts of one community as a pull-to-refresh list, with a filter popup
 * that carries per-category counts and a button for joining the community. onCreate reads the
 * community from intent extras, onReload builds the views, and requestNeighborData sends the list
 * request. The static handleNeighborResult and handleJoinResult receive the activity as an
 * argument and update its package-private fields. mLoadMode, mPageNum, mIsFirstLoad and mAuntList
 * are the state shared between the request side and those handlers, and mAuntList is also the list
 * the adapter was built with. While the activity is alive, it is published in
 * AppApplication.nearUserActivity.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.adapter.AuntListAdapter;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;
import com.jaldevik.clienthousekeeping.entity.ClientCommunityInfoBean;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.NeighborBean;
import com.jaldevik.clienthousekeeping.entity.NeighborBestAuntBean;
import com.jaldevik.clienthousekeeping.entity.NeighborNumBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.StringUtils;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;
import com.jaldevik.clienthousekeeping.widget.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NearUserActivity extends BaseActivity {

    /**
     * Tag for the join request, and for the cancel call in onDestroy.
     */
    private static final String TAG = NearUserActivity.class.getSimpleName();

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_near_user);

        // Lets other code reach the live instance through a static field; onDestroy sets it back
        // to null.
        AppApplication.nearUserActivity = this;

        // Either extra may be null. showCommunity and openAuntMien prefer the community bean and
        // fall back to the client bean.
        mCommunityUserInfo = (ClientCommunityInfoBean) getIntent()
                .getSerializableExtra("ClientCommunityInfoBean");
        mClientInfo = (ClientInfoBean) getIntent().getSerializableExtra("clientInfoBean");

        mIsMyNeighborhood = getIntent().getBooleanExtra("isMyNeighborhood",
                false);

        // Must run before requestNeighborData, so that the views, the adapter and mCommunityID
        // exist before a response can touch them.
        onReload();

        requestNeighborData();

        // handleNeighborResult fills the counts and filter labels only while this flag is true,
        // and then clears it. So only the first successful response that carries counts updates
        // those labels.
        mIsFirstLoad = true;

    }

    @Override
    protected void onDestroy() {
        AppApplication.nearUserActivity = null;
        // Only requests sent with TAG are cancelled here, which covers the join request. The list
        // request in requestNeighborData is sent with a null tag, so this call does not cancel it.
        RequestManager.getInstance().cancelRequest(TAG);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the same extras as onCreate, for when a new intent reaches this existing
        // instance.
        mCommunityUserInfo = (ClientCommunityInfoBean) intent
                .getSerializableExtra("ClientCommunityInfoBean");
        mClientInfo = (ClientInfoBean) intent.getSerializableExtra("clientInfoBean");
        mIsMyNeighborhood = intent.getBooleanExtra("isMyNeighborhood", false);

        showCommunity();
        // Resetting the flag lets the next response rewrite the counts and labels for the new
        // community.
        mIsFirstLoad = true;

        if (mIsMyNeighborhood) {
            mCheckButton.setVisibility(View.GONE);
        } else {
            mCheckButton.setVisibility(View.VISIBLE);
            mCheckButton.setOnClickListener(this);
        }
        // reload clears the old community's aunts before it requests the new list.
        reload();
    }

    /** 小区的名称和用户数 */
    private void showCommunity() {
        // When neither bean is present, mCommunityID keeps whatever value it had before.
        if (mCommunityUserInfo != null) {
            mNeighborText.setText(StringUtils.nullToEmpty(mCommunityUserInfo
                    .getCommunityName()));
            mCommunityUserNumText.setText(StringUtils.nullToEmpty(mCommunityUserInfo
                    .getUserNum()));
            mCommunityID = mCommunityUserInfo.getId();
        } else if (mClientInfo != null) {
            // The client fallback sets only the ID and leaves both text views unchanged.
            mCommunityID = mClientInfo.getCommunityID();
        }
    }

    /**
     * 实现{@link com.jaldevik.clienthousekeeping.base.BaseActivity#onReload()}
     */
    @Override
    public final void onReload() {

        // Tab 0 is the "all" filter, so updateTabColors below highlights it.
        mSelectedTab = 0;

        // 初始化筛选框
        contentView = LayoutInflater.from(this).inflate(R.layout.pop_near_user_filter, null);
        // The array indices are the tab numbers compared against mSelectedTab: 0 all, 1 ordinary,
        // 2 new, 3 recommend. handleNeighborResult relies on the same indices.
        mFilterButtons = new TextView[4];
        mFilterButtons[3] = (TextView) contentView
                .findViewById(R.id.tv_near_pop_recommend);
        mFilterButtons[3].setOnClickListener(mListener);
        mFilterButtons[2] = (TextView) contentView
                .findViewById(R.id.tv_near_pop_new);
        mFilterButtons[2].setOnClickListener(mListener);
        mFilterButtons[1] = (TextView) contentView
                .findViewById(R.id.tv_near_pop_common);
        mFilterButtons[1].setOnClickListener(mListener);
        mFilterButtons[0] = (TextView) contentView
                .findViewById(R.id.tv_near_pop_all);
        mFilterButtons[0].setOnClickListener(mListener);

        // The popup content is inflated without a parent, so it has no place in the activity
        // layout and lives only inside this PopupWindow.
        mFilterPopup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background drawable, together with outside-touchable and focusable, lets a
        // touch outside the popup dismiss it on Android.
        mFilterPopup.setBackgroundDrawable(new BitmapDrawable(getResources(),
                (Bitmap) null));
        mFilterPopup.setOutsideTouchable(true);
        mFilterPopup.setFocusable(true);
        updateTabColors();

        mNeighborText = (TextView) findViewById(R.id.tv_select_myneighborhood_location_address);
        mCommunityUserNumText = (TextView) findViewById(R.id.tv_select_myneighborhood_location_number);
        mNumberAuntsText = (TextView) findViewById(R.id.tv_see_all);
        // Tapping the count text opens the filter popup as a dropdown under it (case tv_see_all in
        // onClick).
        mNumberAuntsText.setOnClickListener(this);

        // 滑动返回
        SlidingLinearLayout mLinearLayout = (SlidingLinearLayout) this
                .findViewById(R.id.sll);
        mLinearLayout.bindActivity(this);

        findViewById(R.id.iv_title_left).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_content)).setText(R.string.near_user_title);

        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_title_newmessage);
        mMessageBadge = (TextView) findViewById(R.id.tv_title_newmessage);
        layout.setVisibility(View.VISIBLE);
        layout.setOnClickListener(this);

        // 下拉刷新
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);

        // Must run after mNeighborText and mCommunityUserNumText are found, and before the adapter
        // is built, because the adapter reads mCommunityID.
        showCommunity();

        // 阿姨列表
        ListView auntList = (ListView) findViewById(R.id.lv_near_user);
        // mCommunityID has been assigned above, so the adapter gets this screen's community.
        mAuntListAdapter = new AuntListAdapter(this, mAuntList, mCommunityID);
        // The adapter shares mAuntList, so changes made to the list elsewhere become visible after
        // a notifyDataSetChanged or setAunts call.
        auntList.setAdapter(mAuntListAdapter);

        mCheckButton = (TextView) findViewById(R.id.tv_select_myneighborhood_location_setting);

        // This activity serves as the load listener behind onRefreshStart and onLoadMore.
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setBackCallback(this);

        // 根据类型隐藏/显示 查看邻居按钮
        if (mIsMyNeighborhood) { // 我的邻居

            mCheckButton.setVisibility(View.GONE);

        } else { // 查看邻居

            mCheckButton.setVisibility(View.VISIBLE);
            mCheckButton.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {

        super.onClick(v);
        switch (v.getId()) {
            // ll_little_aunt and ll_people_nearby_looknearby exist only after handleNeighborResult
            // inflates their view stubs, and that is also where their listeners are set.
            case R.id.ll_little_aunt:
                openAuntMien();
                break;

            case R.id.tv_no_nearuser_data:
                finish();
                break;

            case R.id.iv_title_left: // 返回
                finish();
                break;

            case R.id.ll_title_newmessage: // 选择小区
                startActivity(new Intent(this, SelectMyNeighborhoodActivity.class));
                break;

            case R.id.tv_select_myneighborhood_location_setting:
                // 加入小区
                CommonPrefs.getInstance(this);
                // The community ID is stored before the login check, so it is saved in both
                // branches.
                CommonPrefs.putCommonValue("communityID", mCommunityID);
                AppApplication.getInstance(this);

                // A logged-in user joins through the server, and the dialog stays open until
                // handleJoinResult dismisses it. Otherwise the join is only recorded locally,
                // through onJoinSuccess.
                if (AppApplication.isLoggedIn()) {
                    mLoadingDialog = new LoadingDialog(this);
                    mLoadingDialog.show();
                    mLoadingDialog.setMessageResId(R.string.near_user_joining);

                    RequestManager.getInstance().sendRequest(true, TAG,
                            new JoinCommunityRequest(this, buildRequest(1),
                                    createNetListener(true, this)));
                    break;
                }
                onJoinSuccess();
                break;

            case R.id.tv_see_all: // 筛选
                if (this != null && !isFinishing() && !destroyed) {
                    mFilterPopup.showAsDropDown(mNumberAuntsText);
                }
                break;

            case R.id.ll_people_nearby_looknearby:
                openAuntMien();
                break;

            default:
                break;
        }
    }

    /**
     * 加入小区成功
     */
    final void onJoinSuccess() {
        // This flag is the only signal this class gives other screens that the community changed.
        AppApplication.communityChanged = true;
        mCheckButton.setVisibility(View.GONE);
        ToastUtils.showCenterToast(this, R.string.near_user_join_success);
    }

    @Override
    protected void onResume() {

        super.onResume();
        CommonPrefs.getInstance(NearUserActivity.this);

        // The stored value must be an Integer, or this cast throws. For example, a stored 3 shows
        // "3" on the new-message badge; 0 or a missing value shows empty text on the no-message
        // badge.
        int number = (Integer) CommonPrefs.getCommonValue("NewNeighborMessageNumber",
                Integer.valueOf(0));
        if (number > 0) {
            mMessageBadge.setText(number + "");
            mMessageBadge.setBackgroundResource(R.drawable.badge_new_message);
        } else {
            mMessageBadge.setText("");
            mMessageBadge.setBackgroundResource(R.drawable.badge_no_message);
        }
    }

    @Override
    public final void onRefreshStart() {
        super.onRefreshStart();

        // Mode 1 makes handleNeighborResult append results and show a "no more data" toast when a
        // page comes back empty.
        mLoadMode = 1;
        requestNeighborData();

    }

    @Override
    public final void onLoadMore() {
        super.onLoadMore();

        // Mode 0 with page 1 makes handleNeighborResult clear mAuntList before it adds the
        // returned page.
        mLoadMode = 0;
        mPageNum = 1; // 重置
        requestNeighborData();
    }

    /**
     * 请求小区数据
     */
    private void requestNeighborData() {
        // Only the first load (mode -1) shows the loading stub, and the stub is kept so that
        // reload can show it again.
        if (mLoadMode == -1) {
            mEmptyStub = showLoading(this, R.id.near_user_loading_viewstub);
        }
        // The retry listener receives the mode as it is at send time, so later mode changes do not
        // affect this request.
        RequestManager.getInstance().sendRequest(true, null,
                new NearUserListRequest(this, buildRequest(0),
                        createRetryListener(this, mLoadMode)));
    }

    /**
     * 重置
     */
    final void reload() {
        // Resets to page 1 in mode 0 and empties both the list and the adapter right away, so old
        // rows vanish before the new page arrives.
        mLoadMode = 0;
        mPageNum = 1;
        mAuntList.clear();
        mAuntListAdapter.notifyDataSetChanged();
        requestNeighborData();

        // mEmptyStub is non-null only if the first load showed a loading view; otherwise nothing
        // is made visible here.
        if (mEmptyStub != null) {
            mEmptyStub.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据选中的筛选方式设置筛选选择框的颜色
     */
    @SuppressWarnings("deprecation")
    final void updateTabColors() {
        // Exactly one entry, the one at mSelectedTab, gets the gray color. If mSelectedTab lies
        // outside 0 to 3, every button stays white.
        for (int i = 0; i < mFilterButtons.length; i++) {
            if (i != mSelectedTab) {
                mFilterButtons[i].setTextColor(getResources().getColor(R.color.white));
            } else {
                mFilterButtons[i].setTextColor(getResources().getColor(R.color.text_gray));
            }
        }
    }

    /**
     * 打开阿姨风采页面
     */
    private void openAuntMien() {
        Intent intent = new Intent(this, AuntMienActivity.class);
        // With neither bean present, empty coordinates are sent.
        String lat = "";
        String lng = "";
        if (mCommunityUserInfo != null) {
            lat = mCommunityUserInfo.getCentralLat();
            lng = mCommunityUserInfo.getCentralLng();
        } else if (mClientInfo != null) {
            lat = mClientInfo.getCommunityLat();
            lng = mClientInfo.getCommunityLng();
        }
        // The extra keys must match what AuntMienActivity reads, spelled exactly as here. The name
        // comes from the text on screen, not from a bean.
        intent.putExtra("commumityName", mNeighborText.getText().toString());
        intent.putExtra("communityLat", lat);
        intent.putExtra("communityLng", lng);
        startActivity(intent);
    }

    @Override
    public final com.android.volley.Response.Listener<String> buildRequest(int type) {
        return new NearUserResponseListener(this, type);
    }

    // 数量为0时禁用对应的筛选选择框
    private static void setEnabledByCount(int count, TextView view) {
        // A count of 0 or less disables the button. For example, a recommend count of 0 makes tab
        // 3 unclickable.
        view.setEnabled(count > 0);
    }

    /**
     * 处理小区阿姨列表的返回结果
     */
    static void handleNeighborResult(NearUserActivity activity, ResultBean bean) {
        // Results that arrive after the activity has started finishing are ignored.
        if (activity != null && !activity.isFinishing()) {
            activity.hideLoading();
            // Passes the mode that was current at send time to the base class, so it can end the
            // matching refresh or load gesture.
            activity.sendRefreshMessage(activity.mLoadMode);
            if (bean != null) {
                if (bean.isSuccess() && bean.getObject() != null) {
                    NeighborBean neighbor = (NeighborBean) bean.getObject();
                    // The "all" button (index 0) is relabeled but never disabled; only tabs 1 to 3
                    // depend on their counts.
                    if (neighbor.getAuntClassNum() != null && activity.mIsFirstLoad) {
                        activity.mNeighborNum = neighbor.getAuntClassNum();
                        activity.mIsFirstLoad = false;
                        activity.mNumberAuntsText.setVisibility(View.VISIBLE);
                        activity.mNumberAuntsText.setText(StringUtils.formatText(
                                activity.getString(R.string.near_user_all),
                                String.valueOf(activity.mNeighborNum.getTotal())));
                        activity.mFilterButtons[0].setText(StringUtils.formatText(
                                activity.getString(R.string.near_user_all),
                                String.valueOf(activity.mNeighborNum.getTotal())));
                        activity.mFilterButtons[3].setText(StringUtils.formatText(
                                activity.getString(R.string.near_user_recommend),
                                String.valueOf(activity.mNeighborNum.getRecommendNum())));
                        activity.mFilterButtons[2].setText(StringUtils.formatText(
                                activity.getString(R.string.near_user_new_user),
                                String.valueOf(activity.mNeighborNum.getNewNum())));
                        activity.mFilterButtons[1].setText(StringUtils.formatText(
                                activity.getString(R.string.near_user_ordinary),
                                String.valueOf(activity.mNeighborNum.getOrdinaryNum())));
                        activity.mNeighborText.setText(StringUtils.nullToEmpty(neighbor.getCommunityName()));
                        activity.mCommunityUserNumText.setText(StringUtils.nullToEmpty(neighbor.getCommunityUserNum()));
                        setEnabledByCount(activity.mNeighborNum.getRecommendNum(), activity.mFilterButtons[3]);
                        setEnabledByCount(activity.mNeighborNum.getOrdinaryNum(), activity.mFilterButtons[1]);
                        setEnabledByCount(activity.mNeighborNum.getNewNum(), activity.mFilterButtons[2]);
                    }
                    List<NeighborBestAuntBean> data = neighbor.getData();
                    if (data != null && data.size() > 0) {
                        // In mode 0 a page replaces the list; in the other modes it is appended.
                        if (activity.mLoadMode == 0) {
                            activity.mAuntList.clear();
                            activity.mAuntListAdapter.notifyDataSetChanged();
                        }
                        // The page number goes up once for each non-empty page. For example, the
                        // first page with data moves it from 1 to 2.
                        activity.mPageNum++;
                        activity.mAuntList.addAll(data);
                        activity.mAuntListAdapter.setAunts(activity.mAuntList);
                    } else if (activity.mLoadMode == 1) {
                        ToastUtils.showCenterToast(activity, R.string.no_more_data);
                    }
                }
                // This block runs even when the request failed, so the footer or the empty view
                // always reflects the current mAuntList.
                try {
                    ViewStub emptyStub = (ViewStub) activity.findViewById(R.id.viewstub_no_near_user);
                    if (activity.mAuntList != null && activity.mAuntList.size() > 0) {
                        // Inflating a ViewStub removes it from the hierarchy, so this lookup
                        // returns null after the first inflation and the footer is inflated only
                        // once.
                        ViewStub footerStub = (ViewStub) activity.findViewById(R.id.vs_little_near_user);
                        if (footerStub != null) {
                            footerStub.inflate();
                        }
                        TextView tipsText = (TextView) activity.findViewById(R.id.tv_little_nearuser_data_1);
                        // More than five aunts selects the "more" tip. For example, 6 aunts show
                        // it and 5 show the "little" tip.
                        if (activity.mAuntList.size() > 5) {
                            tipsText.setText(R.string.near_user_more_tip);
                        } else {
                            tipsText.setText(R.string.near_user_little_tip);
                        }
                        activity.findViewById(R.id.ll_little_aunt).setOnClickListener(activity);
                        if (emptyStub != null && emptyStub.getVisibility() == View.VISIBLE) {
                            emptyStub.setVisibility(View.GONE);
                        }
                        if (activity.mListEmptyView != null) {
                            activity.mListEmptyView.setVisibility(View.GONE);
                        }
                    } else if (emptyStub != null) {
                        // The empty view is inflated the first time it is needed and kept in
                        // mListEmptyView. Later empty results find no stub and show that saved
                        // view instead.
                        activity.mListEmptyView = emptyStub.inflate();
                        activity.findViewById(R.id.ll_people_nearby_looknearby).setOnClickListener(activity);
                    } else if (activity.mListEmptyView != null) {
                        activity.mListEmptyView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 处理加入小区的返回结果
     */
    static void handleJoinResult(NearUserActivity activity, ResultBean bean) {
        if (activity != null && !activity.isFinishing()) {
            // The dialog is dismissed before the result is checked, so it also closes on failure
            // and on a null bean.
            if (activity.mLoadingDialog != null) {
                activity.mLoadingDialog.dismiss();
            }
            if (bean != null) {
                String msg = bean.getMsg();
                if (bean.isSuccess()) {
                    activity.onJoinSuccess();
                } else if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenterToast(activity, msg);
                } else {
                    ToastUtils.showCenterToast(activity, R.string.near_user_join_failed);
                }
            }
        }
    }

    AuntListAdapter mAuntListAdapter;

    // 小区id
    String mCommunityID;

    private ClientCommunityInfoBean mCommunityUserInfo;

    private ClientInfoBean mClientInfo;

    // 筛选选择框
    TextView mFilterButtons[];

    // 加入社区
    private TextView mCheckButton;

    private TextView mMessageBadge;

    // 阿姨数量，点击弹出筛选框
    TextView mNumberAuntsText;

    // 小区用户数
    TextView mCommunityUserNumText;

    // 小区名称
    TextView mNeighborText;

    // 选中的筛选方式
    int mSelectedTab;

    LoadingDialog mLoadingDialog;

    // 筛选小窗口
    PopupWindow mFilterPopup;

    private View contentView;

    /**
     * Set only on the first load that carries counts.
     */
    NeighborNumBean mNeighborNum;

    /**
     * Holds the loading view that showLoading returns on the first load; reload makes it visible
     * again.
     */
    private ViewStub mEmptyStub;

    /**
     * The inflated "no aunts" view; it is null until the first empty result.
     */
    private View mListEmptyView;

    // 是否首次加载
    boolean mIsFirstLoad;

    // 从小区列表进入另一个小区时不关闭本页
    public boolean skipFinish;

    /**
     * The same instance is handed to the adapter, so it is cleared and filled in place and never
     * replaced.
     */
    List<NeighborBestAuntBean> mAuntList = new ArrayList<>();

    // 我的小区/附近小区
    private boolean mIsMyNeighborhood = false;

    // -1 首次加载, 0 刷新, 1 加载更多
    int mLoadMode = -1;

    /**
     * Reset to 1 by reload and onLoadMore, and incremented by handleNeighborResult for each
     * non-empty page.
     */
    int mPageNum = 1;

    /**
     * Created at field initialization with this activity, and attached to the four filter buttons
     * in onReload.
     */
    private View.OnClickListener mListener = new NearUserFilterClickListener(this);

}
