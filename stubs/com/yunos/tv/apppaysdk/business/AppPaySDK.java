// Stand-in for the TV store's pay SDK facade (AppPaySDK): the billing service is not rebuilt here.
package com.yunos.tv.apppaysdk.business;

import android.content.Context;

public class AppPaySDK {
    private static AppPaySDK instance;
    private final Context context;
    private final String appKey;
    private boolean debuggable;

    private AppPaySDK(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    public static void init(Context context, String appKey, String appSecret) {
        instance = new AppPaySDK(context.getApplicationContext(), appKey);
    }

    public static AppPaySDK getInstance() {
        return instance;
    }

    public void setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
    }
}
