/*
 * Screen and app-info helpers. Both dp conversions first scale the dp value by a factor chosen
 * from MyApplication.screenHeightDp, then multiply by the display density and add 0.5 for
 * rounding. getSdkVersion parses the SDK string, and getChannelId reads a manifest meta-data
 * value.
 */
package com.example.administrator.game.utile;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.example.administrator.game.MyApplication;

/**
 * 屏幕相关操作
 */

public class ScreenUtils {

    /**
     * dp转px类型float
     */
    public static float dpToPxFloat(float value) {
        // Heights above 740 double the value, heights strictly between 700 and 740 multiply it by
        // 1.33, and any other height, including exactly 740, leaves it unchanged.
        if (MyApplication.screenHeightDp > 740) {
            value *= 2;
        } else if (MyApplication.screenHeightDp > 700 && MyApplication.screenHeightDp < 740) {
            value *= 1.33;
        }
        final float scale = MyApplication.getAppContext().getResources().getDisplayMetrics().density;
        // E.g. 10 dp at height 720 and density 1.5: 10*1.33 = 13.3, then 13.3*1.5 + 0.5 = 20.45.
        return value * scale + 0.5f;
    }

    /**
     * 获取Sdk版本
     */
    public static int getSdkVersion() {
        int version = 0; //默认为0
        try {
            // A string that fails to parse leaves the version at 0.
            version = Integer.valueOf(android.os.Build.VERSION.SDK);
        } catch (NumberFormatException e) {
        }
        return version;
    }
    /**
     * dp转px类型int
     */
    public static int dpToPxInt(int value) {
        if (MyApplication.screenHeightDp > 740) {
            value *= 2;
        } else if (MyApplication.screenHeightDp > 700 && MyApplication.screenHeightDp < 740) {
            // For an int, *= 1.33 truncates the product: 10 becomes 13, then (int)(13*2 + 0.5) =
            // 26 at density 2.
            value *= 1.33;
        }
        final float scale = MyApplication.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    /**
     * 获取TD渠道ID
     */
    public static String getChannelId(Context context){
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // Returns whatever is stored under this key, which is null if the key is
                        // absent; the fallback text below is returned only when there is no
                        // meta-data or the lookup throws.
                        return applicationInfo.metaData.getString("TD_CHANNEL_ID");
                    }
                }
            }
        } catch (Exception e) {

        }
        return "没有查询到";
    }
}
