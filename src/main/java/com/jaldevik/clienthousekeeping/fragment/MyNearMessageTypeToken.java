/*
 * A Gson TypeToken subclass that keeps the List<MyNearMessageBean> type after erasure so the
 * parser can build that list.
 */
package com.jaldevik.clienthousekeeping.fragment;

import com.jaldevik.clienthousekeeping.entity.MyNearMessageBean;

import java.util.List;

final class MyNearMessageTypeToken extends
        com.google.gson.reflect.TypeToken<List<MyNearMessageBean>>{

    final ConsultListResponseListener responseListener;

    MyNearMessageTypeToken(ConsultListResponseListener responseListener) {
        this.responseListener = responseListener;
    }
}
