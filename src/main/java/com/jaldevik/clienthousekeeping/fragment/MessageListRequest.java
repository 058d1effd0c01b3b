/*
 * Builds the form parameters for the system message list. ClientApi.getPushMessages receives the
 * fragment's page, read at send time, and the last-read timestamp fixed when the request was
 * built.
 */
package com.jaldevik.clienthousekeeping.fragment;

import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

final class MessageListRequest extends ApiRequest {
    final SystemMessageFragment fragment;
    
    /**
     * Seconds since the epoch, as stored in CommonPrefs by SystemMessageFragment; 0 when nothing
     * has been stored.
     */
    private final long lastReadTime;
    
    MessageListRequest(final SystemMessageFragment fragment, final Response.Listener<String> listener, final Response.ErrorListener errorListener, final long lastReadTime) {
        super(listener, errorListener);
        this.fragment = fragment;
        this.lastReadTime = lastReadTime;
    }
    
    @Override
    protected final Map<String, String> getParams() {
        ClientApi.getInstance(this.fragment.getActivity());
        return ClientApi.getPushMessages(this.fragment.page, this.lastReadTime);
    }
}
