package com.jaldevik.clienthousekeeping.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信分享结果: WeChat starts this screen with its answer to a share request (share.ShareHelper);
 * it shows the result and closes. Started with no answer, it closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID").handleIntent(getIntent(), this)) {
			finish();
		}
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		ToastUtils.showCenterToast(this, resp.errCode == 0 ? R.string.weibo_share_success
				: resp.errCode == -2 ? R.string.weibo_cancel_share : R.string.weibo_share_failed);
		finish();
	}
}
