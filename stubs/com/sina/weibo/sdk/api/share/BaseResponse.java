// Stand-in for the Sina Weibo SDK's BaseResponse. errCode as the app reads it: 0 cancelled, 1 failed,
// 2 shared; the stand-in only ever answers 0.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {

    public int errCode;
}
