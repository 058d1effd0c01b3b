/*
 * Builds the Volley request for the consult list shown by NeighbourMessageFragment, taking the
 * page from the fragment and a timestamp fixed at construction.
 */
package com.jaldevik.clienthousekeeping.fragment;

import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

final class ConsultListRequest extends ApiRequest {

    final NeighbourMessageFragment fragment;

    /**
     * Fixed when the request is created, while the page number is read from the fragment each time
     * parameters are built.
     */
    private final long timestamp;

    ConsultListRequest(NeighbourMessageFragment fragment,
            Response.Listener<String> listener,
            Response.ErrorListener errorListener, long timestamp) {
        super(listener, errorListener);
        this.fragment = fragment;
        this.timestamp = timestamp;
    }
    
    /** 请求参数 */
    @Override
    protected Map<String, String> getParams() {
        // getInstance is called with the fragment's activity before the static parameter builder
        // is used.
        ClientApi.getInstance(fragment.getActivity());
        return ClientApi.getClientConsultList(fragment.pageNumber, timestamp);
    }
}
