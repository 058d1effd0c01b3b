/*
 * Subclasses Gson's TypeToken so List<MessageBean> survives erasure as the superclass type
 * argument, letting the parser build a typed list.
 */
package com.jaldevik.clienthousekeeping.fragment;

import com.jaldevik.clienthousekeeping.entity.MessageBean;

import java.util.List;

final class MessageListTypeToken extends com.google.gson.reflect.TypeToken<List<MessageBean>> {
    final MessageListResponseListener listener;
    
    MessageListTypeToken(final MessageListResponseListener listener) {
        super();
        this.listener = listener;
    }
}
