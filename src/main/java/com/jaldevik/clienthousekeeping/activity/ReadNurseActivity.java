/*
 * Shows a nurse's details: it fetches a demand record by request id and fills in the manager's
 * photo, name and phone, the info list and the salary range. onCreate binds the views through
 * onReload, starts the loading animation and sends a request tagged with className, whose reply
 * goes to the listener from buildRequest. showNurseInfo takes the activity as a parameter and
 * writes into its fields directly. Tapping the phone number opens a call dialog for the stored
 * number, and the back button finishes.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.adapter.DemandAdapter;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.entity.ClientManagerInfoBean;
import com.jaldevik.clienthousekeeping.entity.DemandBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.CallDialogHelper;
import com.jaldevik.clienthousekeeping.request.ImageLoaderManager;
import com.jaldevik.clienthousekeeping.request.StringUtils;
import com.jaldevik.clienthousekeeping.widget.LinearLayoutForListView;
import com.jaldevik.clienthousekeeping.widget.rhythm.RoundedImageView;

/**
 * 月嫂详情
 */
public class ReadNurseActivity extends BaseActivity
{
    RoundedImageView headImage;
    ScrollView contentScroll;
    /**
     * Null until showNurseInfo has loaded data, so a tap on the number before then passes null to
     * the call dialog helper.
     */
    String mobile;  //月嫂电话
    TextView nameText, mobileText, salaryText;
    LinearLayoutForListView infoListView;

    /// 将请求结果显示到界面上
    static void showNurseInfo(ReadNurseActivity activity, ResultBean bean)
    {
        // With a null bean or object nothing changes: the loading image stays and the content
        // stays hidden.
        if (bean != null && bean.getObject() != null)
        {
            activity.hideLoadingImage();
            activity.contentScroll.setVisibility(View.VISIBLE);
            // The result object is cast to DemandBean, so the reply must carry that type.
            DemandBean demand = (DemandBean) bean.getObject();
            ClientManagerInfoBean clientManagerInfo = demand.getClientManagerInfo();
            if (clientManagerInfo != null)
            {
                // The photo is loaded only for a non-empty address; otherwise the layout's default
                // image stays.
                if (!TextUtils.isEmpty(clientManagerInfo.getHeadImg()))
                {
                    ImageLoaderManager.getInstance(activity).loadImage(clientManagerInfo.getHeadImg(), activity.headImage);
                }
                activity.nameText.setText(clientManagerInfo.getName());
                activity.mobileText.setText(clientManagerInfo.getMobile());
                activity.mobile = clientManagerInfo.getMobile();
            }
            activity.infoListView.setAdapter(new DemandAdapter(activity, demand.getInfo()));
            // nullToEmpty keeps the label alone when no range is given, rather than adding the
            // text "null".
            activity.salaryText.setText("工资范围："
                    + StringUtils.nullToEmpty(demand.getSalaryRange()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_nurse);
        // Views are bound before the request goes out so that they exist whenever the reply
        // arrives.
        onReload();
        String requestID = getIntent().getStringExtra("requestID");
        showLoadingAnimation();
        RequestManager.getInstance().sendRequest(false, className, new ReadNurseRequest(this,buildRequest(0), createNetListener(true,this),requestID));
    }

    @Override
    public final void onReload()
    {
        findViewById(R.id.left_btn).setOnClickListener(this);
        loadingImage =(ImageView) findViewById(R.id.loadingImage);
        headImage=(RoundedImageView)findViewById(R.id.headImage);
        infoListView=(LinearLayoutForListView)findViewById(R.id.infoListView);
        salaryText=(TextView)findViewById(R.id.salary);
        mobileText=(TextView)findViewById(R.id.mobile);
        nameText = (TextView)findViewById(R.id.name);
        contentScroll = (ScrollView) findViewById(R.id.contentScroll);
        mobileText.setOnClickListener(this);
        TextView barTitle = (TextView)findViewById(R.id.bar_title);
        barTitle.setText(R.string.searchnurse_detail);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()){
            case R.id.mobile:
                CallDialogHelper.showCallDialogWithNumber(this, mobile);
                break;
            default:
                // Only the back button and the phone number have this listener, so in practice
                // only the back button reaches this default case.
                finish();
        }
    }

    @Override
    public final Response.Listener<String> buildRequest(int responseCode)
    {
        // The response code is ignored; the listener receives only the activity.
        return new ReadNurseResponseListener(this);
    }
}
