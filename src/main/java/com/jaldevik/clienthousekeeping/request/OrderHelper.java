package com.jaldevik.clienthousekeeping.request;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.dialog.LoadingDialog;
import com.jaldevik.clienthousekeeping.entity.CommitOrderInfoBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;

/**
 * 下单工具类
 */
public final class OrderHelper
{
    
    /**
     * Request fields read by OrderParamsRequest when it builds params. They keep the last
     * submitted values, and serviceHour starts at "2".
     */
    static String auntId = ""; 
	static long serviceTimeMillis = 0;
	static String serviceAddress = "";
	static String serviceHour = "2";
	static String serviceDescription = "";
	static String discountId = "";

    /**
     * 发送通用参数请求，失败时不提示
     */
    public static void requestDefault(Context context, Response.Listener<String> successListener)
    {
        RequestManager.getInstance().sendRequest(false, "", new CommonParamsRequest(successListener, createResponseListener(false, (Activity) context, null), context));
    }
    
    /**
     * 用本地保存的订单信息提交订单
     */
    public static void submitOrder(Context context, String tag, Response.Listener<String> successListener, LoadingDialog loadingDialog)
    {
        if (loadingDialog != null)
        {
            loadingDialog.show();
            loadingDialog.setMessageResId(R.string.common_loading);
        }
        CommitOrderInfoBean bean = loadSavedOrder(context);

        // If loading the saved order throws, the error is reported and nothing is submitted.
        if(bean == null){
        	createResponseListener(true, (Activity)context, loadingDialog).onErrorResponse(new VolleyError());
        	return;
        }
        if(bean != null){
        	auntId = bean.getAuntID(); 
        	serviceTimeMillis = bean.getServiceTimeMillis();
        	serviceAddress = bean.getServiceAddress();
        	serviceHour = bean.getServiceHour();
        	serviceDescription = bean.getServiceDescription();
        	discountId = bean.getDiscountID();
        }

        OrderParamsRequest request = new OrderParamsRequest(successListener, createResponseListener(true, (Activity)context, loadingDialog), context);
        RequestManager.getInstance().sendRequest(true, tag, request);
    }
    
    private static Response.ErrorListener createResponseListener(boolean showErrorToast, Activity activity, LoadingDialog loadingDialog)
    {
        return new DismissErrorListener(loadingDialog, showErrorToast, activity);
    }

    private static CommitOrderInfoBean loadSavedOrder(Context context)
    {
        try
        {
            CommitOrderInfoBean localBean = new CommitOrderInfoBean();
            localBean.getSaveData(context);
            return localBean;
        }
        catch (Exception e)
        {
            return null;
        }
    }
	
}
