/*
 * Shows an aunt's resume as a web page and lets the client choose her for an interview or cancel
 * her. onReload takes the aunt id, request id, status and a show flag from the intent, loads the
 * page into a WebView and styles the select button by status. A select click, or a cancel
 * confirmed in the dialog, goes through requestStatusChange. That method shows the loading dialog
 * and sends a request tagged with the class name, and its reply goes to the listener built by
 * buildRequest for the same status code. onDestroy cancels requests carrying that tag.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;
import com.jaldevik.clienthousekeeping.dialog.MessageDialog;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReadAuntResumeActivity extends BaseActivity
{
    private WebView webView;
    private TextView cancelButton;
    TextView selectButton;
    /**
     * Built when the field is initialised, with this activity passed in, and attached to the
     * WebView in onReload before the page loads.
     */
    WebViewClient webViewClient = new ResumeWebViewClient(this);
    String auntId; //阿姨编号
    String requestId; //阿姨需求编号
    private MessageDialog confirmDialog;
    LoadingDialog loadingDialog; //加载dialog
    /**
     * A comma-joined string of ids read from prefs under "cancelAuntID" followed by the request
     * id.
     */
    private String cancelAuntIds;//取消阿姨编号
    ArrayList<String> cancelIdList;
    private List<String> cancelAuntList;
    /**
     * This field is set to 1 by the select click; the status read from the intent goes into a
     * local variable of the same name instead.
     */
    private int status;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_read);


        onReload();
    }

    @Override
    public final void onReload()
    {
        auntId = getIntent().getStringExtra("auntID");
        requestId = getIntent().getStringExtra("requestID");
        int status = getIntent().getIntExtra("status",0);
        // The key is spelled as shown; with no extra the flag defaults to true and the cancel row
        // is shown.
        boolean showChecked = getIntent().getBooleanExtra("isShowChceked",true);

        loadingImage =(ImageView) findViewById(R.id.loadingImage);
        webView = (WebView) findViewById(R.id.webview);
        selectButton = (TextView)findViewById(R.id.select);
        cancelButton=(TextView)findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);

        CommonPrefs.getInstance(ReadAuntResumeActivity.this);
        cancelAuntIds = (String)CommonPrefs.getCommonValue("cancelAuntID"+requestId, "");
        TextView barTitle =(TextView)findViewById(R.id.bar_title);
        barTitle.setText(R.string.settinginterview_read_resume);
        // Splitting an empty stored string gives a one-element list holding "", not an empty list.
        // The copy into an ArrayList gives a resizable list, since Arrays.asList is fixed-size.
        cancelAuntList = Arrays.asList(cancelAuntIds.split("\\,"));
        if(cancelAuntList == null){
            cancelIdList =  new ArrayList<String>();
        }else {
            cancelIdList = new ArrayList<String>(cancelAuntList);
        }
        findViewById(R.id.left_btn).setOnClickListener(this);
        View cancelLayout = findViewById(R.id.cancel_layout);
        cancelLayout.setOnClickListener(this);
        cancelLayout.setVisibility(showChecked ? View.VISIBLE : View.GONE);

        WebSettings web = this.webView.getSettings();
        // 让网页支持JAVASCRIPT
        web.setJavaScriptEnabled(true);
        web.setUseWideViewPort(true);
        web.setSupportZoom(true);
        web.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        web.supportMultipleWindows();
        // A cached copy of the page is used whenever one exists, even if it is stale, and the
        // network is used only otherwise.
        web.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        web.setAllowFileAccess(false);
        web.setNeedInitialFocus(true);
        web.setBuiltInZoomControls(true);
        web.setJavaScriptCanOpenWindowsAutomatically(true);
        web.setLoadWithOverviewMode(true);
        web.setLoadsImagesAutomatically(true);

        getApplication();
        String clientId =AppApplication.getClientId();
        // The aunt ID and client ID go into the query string as given, with no encoding; a null
        // gives the text "null". The setting server.base, when set, replaces the page's host.
        String url = System.getProperty("server.base", "https://m.service.example/")
                + "clientApp/auntResume.php?auntID=" + auntId + "&clientID=" + clientId;
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(url);
        // The loading animation starts right after the load begins.
        showLoadingAnimation();
        loadingDialog = new LoadingDialog(this);
        //根据状态来设置选择按钮的样式
        switch (status){
            case 3:
                selectButton.setBackgroundResource(R.drawable.bg_text_blue_5);
                selectButton.setText("已选择面试");
                break;
            case 10:
                selectButton.setBackgroundResource(R.drawable.bg_text_gray_5);
                break;
        }
    }

    private void requestStatusChange(int status){
        // The tag "ReadAuntResumeActivity" is the same one that onDestroy cancels. The status code
        // goes both into the request and into the listener from buildRequest.
        loadingDialog.show();
        RequestManager.getInstance().sendRequest(false,"ReadAuntResumeActivity",new ResumeRequest(this,buildRequest(status),createNetListener(false,this),status));
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()){
            case R.id.left_btn:
                finish();
                break;
            case R.id.cancel://[取消]按钮
                if(confirmDialog == null){
                    // The dialog is created once and reused, with this activity as its click
                    // handler, so its confirm button lands in the btnRight case below.
                    confirmDialog = new MessageDialog(this,this);
                }
                confirmDialog.show();
                confirmDialog.setMessageResId(R.string.resume_cancel_message);
                break;
            case R.id.btnRight://[确认取消]按钮
                // The confirm button belongs to confirmDialog, which is created by the cancel click
                // that must come first.
                confirmDialog.dismiss();
                // Code 10 is the cancel change, the same value that gives the gray style in
                // onReload.
                requestStatusChange(10);
                break;
            case R.id.select://[选择面试]按钮
                status =1;
                // Code 3 is the select-for-interview change, matching the blue style in onReload.
                requestStatusChange(3);
                break;
        }
    }
    @Override
    public final Response.Listener<String> buildRequest(int responseCode)
    {
        return new ResumeResponseListener(this,responseCode);
    }

    ////////////////////////////////////////////////////////////

    @Override
    protected void onDestroy()
    {
        // Cancelling by tag stops replies from reaching this activity after it is destroyed.
        RequestManager.getInstance().cancelRequest("ReadAuntResumeActivity");
        super.onDestroy();
    }






}
