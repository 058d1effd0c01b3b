// Stand-in for the QQ connect SDK's UiError; the stand-in reports no errors.
package com.tencent.tauth;

public class UiError {
}
