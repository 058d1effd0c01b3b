/*
 * Parses a consult-list response into a ResultBean holding a list of MyNearMessageBean and hands
 * it to the fragment's handleResult.
 */
package com.jaldevik.clienthousekeeping.fragment;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

final class ConsultListResponseListener implements Response.Listener<String> {

    final NeighbourMessageFragment fragment;

    ConsultListResponseListener(NeighbourMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // A new type token is passed on each response so the parser knows the generic list type to
        // build.
        ResultBean result = ResultParser.getInstance(
                fragment.getActivity()).parseGeneric(
                        response, new MyNearMessageTypeToken(this));
        fragment.handleResult(result);
    }
}
