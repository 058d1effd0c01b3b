// Stand-in for the WeChat open SDK's BaseResp: errCode 0 = done, -2 = cancelled by the user.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {

    public int errCode;

    public String transaction;

    private final int type;

    public BaseResp(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
