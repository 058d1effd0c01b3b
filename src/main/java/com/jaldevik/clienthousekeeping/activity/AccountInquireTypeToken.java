/*
 * Captures the generic type List<AccountInquireBean> in a Gson TypeToken subclass, so that Gson
 * can recover the element type that is erased at runtime.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.AccountInquireBean;

import java.util.List;

final class AccountInquireTypeToken extends com.google.gson.reflect.TypeToken<List<AccountInquireBean>> {

    private final AccountInquireResponseListener activity;

    AccountInquireTypeToken(AccountInquireResponseListener activity) {
        this.activity = activity;
    }

}
