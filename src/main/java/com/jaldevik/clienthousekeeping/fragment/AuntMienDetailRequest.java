/*
 * Supplies the form parameters for the aunt detail request. getParams reads the fragment's page
 * index, aunt ID and tag each time it is called, so the values current when the request is sent
 * are the ones used.
 */
package com.jaldevik.clienthousekeeping.fragment;

import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.api.aunt.AuntInfoApi;
import com.jaldevik.clienthousekeeping.request.StringUtils;

import java.util.Map;

/**
 * Form request for an aunt's detail page. Null IDs or tags are passed through
 * StringUtils.nullToEmpty before sending.
 */
final class AuntMienDetailRequest extends ApiRequest {
    final AuntMienDetailFragment fragment;

    AuntMienDetailRequest(final AuntMienDetailFragment fragment, final Response.Listener<String> listener, final Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected final Map<String, String> getParams() {
        // getInstance is called before the static fetchAuntInfo builds the map, and its return
        // value is not kept.
        AuntInfoApi.getInstance(this.fragment.activity);
        return AuntInfoApi.fetchAuntInfo(this.fragment.pageIndex, StringUtils.nullToEmpty(this.fragment.auntId), StringUtils.nullToEmpty(this.fragment.fragmentTag));
    }
}
