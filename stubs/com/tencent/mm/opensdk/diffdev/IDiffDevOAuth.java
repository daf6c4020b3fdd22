// Stand-in for the WeChat SDK's QR sign-in client (diffdev): WeChat's server cannot be reached here.
package com.tencent.mm.opensdk.diffdev;

public interface IDiffDevOAuth {
    /**
     * Only auth and detach here; the WeChat SDK interface also has stopAuth and listener methods.
     */
    boolean auth(String appId, String scope, String nonceStr, String timeStamp, String signature, OAuthListener listener);

    void detach();
}
