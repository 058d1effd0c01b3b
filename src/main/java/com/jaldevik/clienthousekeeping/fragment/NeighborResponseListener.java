/*
 * Handles the response to the nearby-aunt request for SelectTimeAuntFragment. It hides the empty
 * and no-more views first, then parses the string into a ResultBean of NeighborBean and passes it
 * to onNeighborResult.
 */
package com.jaldevik.clienthousekeeping.fragment;

import android.view.View;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.NeighborBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

final class NeighborResponseListener implements Response.Listener<String> {
    final SelectTimeAuntFragment fragment;

    NeighborResponseListener(SelectTimeAuntFragment selectTimeAuntFragment) {
        this.fragment = selectTimeAuntFragment;
    }

    @Override
    public final void onResponse(String response) {
        fragment.emptyStub.setVisibility(View.GONE);
        fragment.hideNoMoreView();
        ResultBean vo = ResultParser.getInstance(fragment.activity).parseClass(response,
                NeighborBean.class);
        fragment.onNeighborResult(vo);
    }
}
