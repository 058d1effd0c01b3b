package com.jaldevik.clienthousekeeping.request;

import java.util.Map;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.clienthousekeeping.network.ClientApi;

final class ConsultRequest extends y {
    final ConsultMessagePoster poster;

    ConsultRequest(ConsultMessagePoster poster, x<String> listener, w errorListener) {

        super(listener, errorListener);
        this.poster = poster;

    }

    /**
     * Builds the POST parameters from the poster's current fields at the moment the request body
     * is needed.
     */
    @Override
    protected final Map<String, String> l() {
        ClientApi.getInstance(ConsultMessagePoster.context);

        return ClientApi.postConsultMessage(poster.consultClientId, poster.message, poster.consultId);
    }
}
