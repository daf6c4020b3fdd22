// Stand-in for the TV store SDK's analytics reporter (ut): the report goes to the log only.
package com.yunos.tv.apppaysdk.ut;

import android.util.Log;

public class UTReporter {
    public static void report(String code, int errorCode, String msg) {
        Log.w("app_pay_sdk_ut", code + " " + errorCode + " " + msg);
    }
}
