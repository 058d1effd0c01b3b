/*
 * Volley request whose form parameters are built from the poster's consult id, client id and
 * message as they are when the queue asks for them, not when the request is made.
 */
package com.jaldevik.clienthousekeeping.request;

import java.util.Map;

import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network.ClientApi;

final class ConsultRequest extends ApiRequest {
    final ConsultMessagePoster poster;

    ConsultRequest(ConsultMessagePoster poster, Response.Listener<String> listener, Response.ErrorListener errorListener) {

        super(listener, errorListener);
        this.poster = poster;

    }

    @Override
    protected final Map<String, String> getParams() {
        // Sets up ClientApi with the poster's static context before its static builder is called.
        ClientApi.getInstance(ConsultMessagePoster.context);

        return ClientApi.postConsultMessage(poster.consultClientId, poster.message, poster.consultId);
    }
}
