/*
 * Shows the list of service cities, taken from the local cache when the cache has entries and from
 * the server otherwise. handleResult takes a server reply, caches the list and shows it. It then
 * sets the current city in AppConstants from the first entry whose short name appears in the
 * stored city name. A header row shows the app tag; tapping it copies the tag to the clipboard
 * and, on success, opens a message dialog. Requests use the "CityListActivity" tag so that
 * onDestroy can cancel them.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.adapter.CityAdapter;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.dialog.MessageDialog;
import com.jaldevik.clienthousekeeping.entity.CityBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.CityManager;
import com.jaldevik.clienthousekeeping.request.ClipboardHelper;
import com.jaldevik.clienthousekeeping.widget.SlidingLinearLayout;

import java.util.Iterator;
import java.util.List;

/**
 * 
 * @Title CityListActivity
 * @Description : 城市列表
 * 
 */
public class CityListActivity extends BaseActivity implements View.OnClickListener {

    /** 列表控件 */
    private ListView cityListView;

    /** 适配器 */
    private CityAdapter cityAdapter;

    /** 小区提示弹框 */
    MessageDialog cityPicker;

    /** 滑动界面控件 */
    private SlidingLinearLayout slidingLayout;

    /**
     * 处理城市列表结果，缓存列表并更新当前城市
     */
    static void handleResult(CityListActivity activity, ResultBean bean) {
        // Replies that arrive after the activity starts finishing, failed replies and empty lists
        // leave the cache and the screen unchanged.
        if (activity != null && !activity.isFinishing() && bean != null && bean.isSuccess()) {
            List<CityBean> cityList = (List<CityBean>) bean.getObject();
            if (cityList != null && cityList.size() > 0) {
                CityManager.getInstance(activity);
                // The list is saved before it is shown, so the next visit reads it from
                // CityManager without a request.
                CityManager.saveCityList(cityList);
                activity.showCityList(cityList);
                Iterator<CityBean> iterator = cityList.iterator();
                while (iterator.hasNext()) {
                    CityBean city = iterator.next();
                    // Matching is a substring test. A stored name of "Hangzhou City" matches the
                    // short name "Hangzhou", and the constants are then set to that city's short
                    // name, code and bean. Only the first match applies; when nothing matches, the
                    // constants stay as they were.
                    if (city != null && AppConstants.cityName.contains(city.getCityShortName())) {
                        AppConstants.cityName = city.getCityShortName();
                        AppConstants.cityCode = city.getCityCode();
                        AppConstants.cityBean = city;
                        return;
                    }
                }
            }
        }
    }

    /** 本地城市列表 */
    private void showCityList(List<CityBean> list) {
        // 适配器
        cityAdapter = new CityAdapter(CityListActivity.this, list);
        // Each call builds a new adapter for the given list.
        cityListView.setAdapter(cityAdapter);
    }

    /**
     * 响应监听
     * 
     * @return
     */
    @Override
    public final Response.Listener<String> buildRequest(int requestKey) {
        return new CityListResponseListener(CityListActivity.this);
    }

    @Override
    public final void onReload() {

        // Built once with the dismiss listener and reused for every successful copy.
        cityPicker = new MessageDialog(this, new CityListDismissListener(this));

        TextView titleTextView = (TextView) this.findViewById(R.id.return_title_name);
        titleTextView.setText(R.string.city_list);

        ImageView goBack = (ImageView) findViewById(R.id.return_imageview);
        slidingLayout = (SlidingLinearLayout) this.findViewById(R.id.sliding_layout);
        slidingLayout.bindActivity(this);
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(this);

        cityListView = (ListView) this.findViewById(R.id.city_list_listview);
        // 头部视图
        View headerView = LayoutInflater.from(CityListActivity.this).inflate(R.layout.city_header_layout, null);
        // A listener is set on the header, and the header is added to the list.
        LinearLayout headerLayout = (LinearLayout) headerView.findViewById(R.id.gas_record_layout);
        TextView tvAppId = (TextView) headerView.findViewById(R.id.tv_app_id);
        tvAppId.setText(AppConstants.appTag);
        headerLayout.setOnClickListener(this);
        // The header is added here, before any adapter is set, in both the cached path and the
        // network path.
        cityListView.addHeaderView(headerView);

        CityManager.getInstance(this);

        List<CityBean> list = CityManager.getCityList();
        if (list == null || list.size() <= 0) {
            // 加载后台数据
            RequestManager.getInstance().sendRequest(true, "CityListActivity",
                    new CityListRequest(this, buildRequest(0), createNetListener(true, CityListActivity.this)));
        } else {
            showCityList(list);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.return_imageview:
            finish();
            break;

        case R.id.gas_record_layout:
            // 点击复制appid
            ClipboardHelper.getInstance(this);
            boolean result = ClipboardHelper.copyToClipboard(AppConstants.appTag);
            // When copying fails, nothing is shown.
            if (result) {
                if (cityPicker != null) {
                    // The dialog is shown before its message and button texts are set.
                    cityPicker.show();
                    cityPicker.setMessageResId(R.string.copy_app_id_success);
                    cityPicker.setLeftTextResId(R.string.please_finish);
                    cityPicker.setRightTextResId(R.string.jump);
                }
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_list_layout);
        onReload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any city request still pending under this activity's tag.
        RequestManager.getInstance().cancelRequest("CityListActivity");
    }
}
