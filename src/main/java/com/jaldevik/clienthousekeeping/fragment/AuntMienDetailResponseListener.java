package com.jaldevik.clienthousekeeping.fragment;

import android.text.TextUtils;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.AuntMienDetailBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

/**
 * Handles the aunt-detail response. For empty bodies it only ends the refresh state, and it ignores
 * responses that arrive after the fragment is detached.
 */
final class AuntMienDetailResponseListener implements Response.Listener<String> {
    final AuntMienDetailFragment fragment;

    AuntMienDetailResponseListener(final AuntMienDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(final String s) {
        // isAdded() guards against using context or views after the fragment has been removed.
        if (!TextUtils.isEmpty(s) && this.fragment.isAdded()) {
            final ResultBean result = ResultParser.getInstance(this.fragment.activity).parseClass(s, AuntMienDetailBean.class);
            if (result != null) {
                // On failure, the server message is shown only if non-empty.
                if (!result.isSuccess()) {
                    final String msg = result.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showToast(this.fragment.activity, msg);
                    }
                }
                else {
                    this.fragment.callback((AuntMienDetailBean)result.getObject());
                }
            }
            // The pull-to-refresh state is ended whatever the outcome of the response.
            this.fragment.sendRefreshMessage(this.fragment.loadType);
        }
        else if (this.fragment.isAdded()) {
            this.fragment.sendRefreshMessage(this.fragment.loadType);
        }
    }
}
