/*
 * Volley success callback for the client info request: it parses the raw response text into a
 * ResultBean of ClientInfoBean with ResultParser, obtained for the static
 * AccountManager.appContext, and passes the result to AccountManager.handleClientInfo.
 */
package com.jaldevik.clienthousekeeping.request;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

/**
 * 客户信息响应监听
 */
final class ClientInfoListener implements Response.Listener<String>{
	final AccountManager loader;

	ClientInfoListener(AccountManager loader) {
		this.loader = loader;
	}

	@Override
	public void onResponse(String response) {
		ResultBean<ClientInfoBean> bean = ResultParser.getInstance(AccountManager.appContext).parseClass(response, ClientInfoBean.class);
		// Success or failure of the parsed result is left entirely to
		// AccountManager.handleClientInfo.
		AccountManager.handleClientInfo(bean);
	}
	
}
