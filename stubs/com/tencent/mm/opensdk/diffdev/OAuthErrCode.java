// Stand-in for the WeChat SDK's QR sign-in client (diffdev): WeChat's server cannot be reached here.
package com.tencent.mm.opensdk.diffdev;

public enum OAuthErrCode {
    WechatAuth_Err_OK, WechatAuth_Err_NormalErr, WechatAuth_Err_NetworkErr, WechatAuth_Err_Timeout, WechatAuth_Err_Cancel
}
