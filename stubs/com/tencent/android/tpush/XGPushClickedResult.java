// Stand-in for the Tencent XG push SDK's XGPushClickedResult; the stand-in shows no notifications itself.
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
