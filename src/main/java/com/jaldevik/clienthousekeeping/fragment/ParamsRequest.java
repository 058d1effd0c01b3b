/*
 * Volley request for the list of nearby aunts, built from the community id, longitude, latitude
 * and page number held by its SelectTimeAuntFragment. Responses and errors go to the listeners
 * passed through to ApiRequest.
 */
package com.jaldevik.clienthousekeeping.fragment;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

final class ParamsRequest extends ApiRequest {
    final SelectTimeAuntFragment fragment;

    ParamsRequest(SelectTimeAuntFragment selectTimeAuntFragment,
            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.fragment = selectTimeAuntFragment;
    }

    /**
     * The fields are read when Volley builds the body, so the page number sent is the fragment's
     * value at send time; the two other filter arguments are always empty strings.
     */
    @Override
    protected final Map<String, String> getParams() {
        ClientApi.getInstance(fragment.activity);
        return ClientApi.getAroundBestAuntList(
                fragment.communityId, fragment.communityLng, fragment.communityLat, "", "", fragment.pageNumber);
    }
}
