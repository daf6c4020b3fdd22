// Stand-in for the WeChat SDK's QR sign-in client (diffdev): WeChat's server cannot be reached here.
package com.tencent.mm.opensdk.diffdev;

public interface OAuthListener {
    void onAuthGotQrcode(String path, byte[] data);

    void onQrcodeScanned();

    void onAuthFinish(OAuthErrCode errCode, String authCode);
}
