/*
 * Parses a message-list response into a ResultBean holding a List<MessageBean>, with
 * MessageListTypeToken carrying the generic type. The result, which may be null, goes to
 * SystemMessageFragment.onMessagesLoaded, which makes all UI updates.
 */
package com.jaldevik.clienthousekeeping.fragment;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

final class MessageListResponseListener implements Response.Listener<String> {
    final SystemMessageFragment fragment;
    
    MessageListResponseListener(final SystemMessageFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void onResponse(final String s) {
        final ResultBean result = ResultParser.getInstance(this.fragment.getActivity()).parseGeneric(s, new MessageListTypeToken(this));
        SystemMessageFragment.onMessagesLoaded(this.fragment, result);
    }
}
