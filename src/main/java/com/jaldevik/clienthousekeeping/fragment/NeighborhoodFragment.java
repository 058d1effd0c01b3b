/*
 * Shows the community the user belongs to and the nearby residential areas in one list.
 * onCreateView reads the stored community id and sends a CommunityRequest;
 * CommunityResponseListener parses the reply and calls handleResult. handleResult fills the name
 * and user-count views, saves the current community id, puts the current community first in the
 * nearby list, caches that list and binds it to the adapter. With no data, the content layout is
 * hidden and an empty view is shown.
 */
package com.jaldevik.clienthousekeeping.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.adapter.CommunityUserAdapter;
import com.jaldevik.clienthousekeeping.activity.NearUserActivity;
import com.jaldevik.clienthousekeeping.activity.SelectMyNeighborhoodActivity;
import com.jaldevik.clienthousekeeping.base.BaseFragment;
import com.jaldevik.clienthousekeeping.entity.ClientCommunityBean;
import com.jaldevik.clienthousekeeping.entity.ClientCommunityInfoBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.CommunityCache;
import com.jaldevik.clienthousekeeping.request.StringUtils;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;

import java.util.ArrayList;
import java.util.List;

/** * 我所属的社区的展示Fragment */
public final class NeighborhoodFragment extends BaseFragment {

    /** 当前社区 */
    String currentCommunityId;
    /** 当前社区Bean */
    ClientCommunityInfoBean currentCommunity;

    /** 列表的Adapter */
    CommunityUserAdapter adapter;

    /** 小区列表的View */
    ListView listView;
    /** 整体的View，便于获取其中控件 */
    View rootView;

    /** 当前社区的名称控件 */
    TextView nameView;
    /** 社区用户数量 */
    TextView userNumView;

    /** 本地保存的社区ID */
    String communityId = "";

    /** 附近的小区列表 */
    List<ClientCommunityInfoBean> nearbyList = new ArrayList<ClientCommunityInfoBean>();

    /** 有数据时显示的内容容器，没有数据时隐藏 */
    LinearLayout emptyLayout;

    /** 宿主Activity */
    SelectMyNeighborhoodActivity activity;

    /**
     * Called asynchronously from the response listener, so it returns without touching views if
     * the fragment has no activity or the activity is finishing.
     */
    void handleResult(ResultBean rb) {
        if (null != getActivity()
                && !getActivity().isFinishing()) {
            hideLoading();
            // A null or failed result skips all updates, and the empty-view check below then runs
            // on the list's earlier value, which starts as an empty list.
            if (null != rb && rb.isSuccess()) {
                ClientCommunityBean oldBean = (ClientCommunityBean) rb
                        .getObject();
                if (null != oldBean) {
                    currentCommunity = oldBean.getClientCommunityInfo();
                    if (null != currentCommunity) {
                        currentCommunityId = currentCommunity
                                .getId();
                        nameView.setText(StringUtils.nullToEmpty(currentCommunity
                                .getCommunityName()));
                        userNumView.setText(StringUtils
                                .nullToEmpty(currentCommunity.getUserNum()));
                        // 保存用户所注册的社区ID
                        CommonPrefs
                                .getInstance(activity);
                        // Saved under "currentCommunityID", a key separate from the "communityID"
                        // value read in onCreateView.
                        CommonPrefs
                                .putCommonValue(
                                        "currentCommunityID",
                                        currentCommunityId);
                    }
                    // The server list replaces the field, and the current community is inserted at
                    // index 0 so the adapter shows it first; for example, two nearby areas become
                    // a list of three.
                    nearbyList = oldBean.getClientCommunityNearByCellList();
                    if (null != nearbyList) {
                        nearbyList.add(0, currentCommunity);
                    }
                    
                    // The list is cached through CommunityCache and a new adapter is built only
                    // when there is at least one entry.
                    if (null != nearbyList && nearbyList.size() > 0) {
                        // 缓存小区列表
                        CommunityCache.getInstance(getActivity());
                        CommunityCache
                                .writeCommunityList(nearbyList);
                        adapter = new CommunityUserAdapter(
                                getActivity(), nearbyList);
                        listView.setAdapter(adapter);
                    }
                }
            }
            // An empty or missing list hides the content container and inflates the empty view
            // from the neighborhood_empty_stub stub with the community empty text and no image.
            if (null == nearbyList || nearbyList.size() <= 0) {
                // 没有数据时显示空页面
                emptyLayout.setVisibility(View.GONE);
                showErrorView(rootView,
                        R.id.neighborhood_empty_stub, R.string.empty_view_community, 0);
            }
        }
    }

    /**
     * The page number is not used; every call returns a new CommunityResponseListener bound to
     * this fragment.
     */
    @Override
    public final com.android.volley.Response.Listener<String> buildRequest(int pageNumber) {
        return new CommunityResponseListener(this);
    }

    @Override
    public final void onReload() {
        super.onReload();
        if (getActivity() instanceof SelectMyNeighborhoodActivity) {
            activity = (SelectMyNeighborhoodActivity) getActivity();
        }

        LinearLayout topLayout = (LinearLayout) rootView.findViewById(R.id.first_item);
        // 默认关闭我的社区
        topLayout.setVisibility(View.GONE);

        emptyLayout = (LinearLayout) rootView.findViewById(R.id.neighborhood_empty_layout);
        nameView = (TextView) rootView.findViewById(R.id.neighborhood_name_view);
        userNumView = (TextView) rootView.findViewById(R.id.neighborhood_user_num_view);
        ((ImageView) rootView.findViewById(R.id.neighborhood_detail)).setVisibility(View.VISIBLE);

        listView = (ListView) rootView.findViewById(R.id.neighborhood_list_view);

        topLayout.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.first_item:
                // Opens the user list for the current community only after a successful response
                // has set its id; before that the click does nothing.
                if (!TextUtils.isEmpty(currentCommunityId)) {
                    Intent intent = new Intent(getActivity(), NearUserActivity.class);
                    intent.putExtra("ClientCommunityInfoBean", currentCommunity);
                    intent.putExtra("isMyNeighborhood", true);
                    startActivity(intent);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_my_neighborhood, null);
        onReload();
        CommonPrefs.getInstance(getActivity());
        // A missing value and the literal text "null" are both treated as no community, so the
        // request is sent with an empty id.
        communityId = (String) CommonPrefs.getCommonValue("communityID", "");
        if(TextUtils.isEmpty(communityId)||communityId.equals("null")){
            communityId = "";
        }
        showLoading(rootView, R.id.neighborhood_content_layout);
        // communityId must be set before this line, because CommunityRequest reads it when
        // building its parameters.
        RequestManager.getInstance().sendRequest(true, null, new CommunityRequest(this, buildRequest(0), createNetListener(true, getActivity())));
        return rootView;
    }
}
