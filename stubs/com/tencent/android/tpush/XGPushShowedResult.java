// Stand-in for the Tencent XG push SDK's XGPushShowedResult; the stand-in shows no notifications itself.
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
