package com.jaldevik.clienthousekeeping.request;

import android.content.Context;
import android.os.Handler;

import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.prefs.ClientPrefs;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;

/**
 * 账户管理器
 */
public final class AccountManager
{
    
    private static AccountManager instance;

    /**
     * The last handler given wins; getInstance(context) without a handler keeps the previous one.
     */
    static Handler handler = null;

    private AccountManager()
    {
        // Nothing to do
    }
    
    public static synchronized AccountManager getInstance(Context context)
    {
        if (instance == null)
            instance = new AccountManager();
        appContext = context;
        return instance;
    }

    static Context appContext;

    public static synchronized AccountManager getInstance(Context context, Handler h)
    {
        if (instance == null)
            instance = new AccountManager();
        appContext = context;

        handler = h;
        return instance;
    }

    /** 保存返回的帐号信息，并通知handler */
    static void handleClientInfo(ResultBean bean)
    {
        if (bean != null && bean.getObject() != null)
        {
            ClientInfoBean clientInfo = (ClientInfoBean) bean.getObject();
            if (clientInfo != null)
            {
                CommonPrefs.getInstance(appContext);
                CommonPrefs.putCommonValue("account", clientInfo.getMobile());
                ClientPrefs.getInstance(appContext);
                ClientPrefs.saveClientInfo(clientInfo);
                // the older screens (contracted worker, balance) read the whole client info from this file
                FileCache.writeFile(appContext, clientInfo, "client_info.ser");
                if (handler != null)
                {
                    handler.sendEmptyMessage(0);
                }
            }
        }
    }

    /** 获取帐号信息 */
    public final void requestAccount()
    {
        RequestManager.getInstance().sendRequest(false, null, new ClientInfoRequest(this, new ClientInfoListener(this), new ErrorListener(this)));
    }
    
}
