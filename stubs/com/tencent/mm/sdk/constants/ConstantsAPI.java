// Stand-in for the WeChat open SDK's ConstantsAPI: the request types the stand-in tells apart.
package com.tencent.mm.sdk.constants;

public interface ConstantsAPI {

    int COMMAND_SENDMESSAGE_TO_WX = 2;

    int COMMAND_PAY_BY_WX = 5;
}
