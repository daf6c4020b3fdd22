/*
 * Xiaomi TV variant: identity comes from the MiTvDevice library, platform from a global setting,
 * and ROM version from the vendor build_info file.
 */
package com.d.device;

import android.content.Context;

import mitv.device.MiTvDevice;

/**
 * 该类供小米电视使用
 */
public class MiTvDeviceInfo extends  AndroidDeviceInfo {

    MiTvDeviceInfo(Context c) {
        super(c);
    }

    @Override
    public String getDeviceId() {
        return MiTvDevice.getDeviceId();
    }

    @Override
    public String getAnonymousDeviceId() {
        return MiTvDevice.getAnonymousDeviceId(context, context.getPackageName());
    }

    @Override
    public String getDeviceMac() {
        return MiTvDevice.getDeviceMac();
    }

    @Override
    public String getPlatform() {
        // -1 means the setting is absent or unreadable, and only then is the library platform
        // used; a found id is returned as decimal text.
        int pid = DeviceUtils.getGlobalInt(context, "mi_platform_id", -1);
        return "" + (pid == -1 ? MiTvDevice.getPlatform() : pid);
    }

    @Override
    public String getRomVersion() {
        return DeviceUtils.getAppVersion();
    }

}
