/*
 * Parses a red-envelope response as a RedEnvelopeBean result and passes it straight to the
 * fragment's callback. No success or attachment check is made here.
 */
package com.jaldevik.clienthousekeeping.fragment;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.RedEnvelopeBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

final class RedEnvelopeResponseListener implements Response.Listener<String> {
    final RedEnvelopeFragment fragment;
    
    RedEnvelopeResponseListener(final RedEnvelopeFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void onResponse(final String s) {
        final ResultBean result = ResultParser.getInstance(this.fragment.getActivity()).parseClass(s, RedEnvelopeBean.class);
        // The result may be null; callback shows a zero total then.
        this.fragment.callback(result);
    }
}
