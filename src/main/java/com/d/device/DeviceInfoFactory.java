/*
 * Picks and caches one DeviceInfo for the process: getDeviceInfo turns the Xiaomi TV check into a
 * type code, and initDeviceInfo builds the matching implementation on the first call only, then
 * logs every value it reports.
 */
package com.d.device;

import android.content.Context;
import android.util.Log;

public class DeviceInfoFactory {

    public static DeviceInfo getDeviceInfo(Context context) {
        // 非小米电视按普通Android设备处理
        int type = 0;
        if (!DeviceUtils.isMiTv()) {
            type = 1;
        }

        return initDeviceInfo(context, type);
    }

    private static DeviceInfo instance;

    /**
     * Type 0 selects the Xiaomi TV variant and any other value the plain Android one; once an
     * instance exists, later calls return it and ignore both arguments.
     */
    public static DeviceInfo initDeviceInfo(Context context, int type) {
        if (instance == null) {
            if (type == 0) {
                instance = new MiTvDeviceInfo(context);
                Log.d("deviceApi", "------------>  MiTV device");
            } else {
                instance = new AndroidDeviceInfo(context);
                Log.d("deviceApi", "------------>  common android device");
            }

            Log.d("deviceApi", "------------> getDeviceId:" + instance.getDeviceId());
            Log.d("deviceApi", "------------> getAnonymousDeviceId:" + instance.getAnonymousDeviceId());
            Log.d("deviceApi", "------------> getDeviceMac:" + instance.getDeviceMac());
            Log.d("deviceApi", "------------> getPlatform:" + instance.getPlatform());
            Log.d("deviceApi", "------------> getRomVersion:" + instance.getRomVersion());
        }

        return instance;
    }
}
