/*
 * Supplies device identity for ordinary Android boxes by passing each DeviceInfo getter to
 * DeviceUtils, with the MAC address as the root of both IDs.
 */
package com.d.device;

import android.content.Context;
import android.os.Build;

// 普通盒子Android走此
public class AndroidDeviceInfo implements DeviceInfo {
    protected Context context;

    AndroidDeviceInfo(Context c) {
        this.context = c;
    }

    @Override
    public String getDeviceId() {
        // Lowercase 32-character MD5 hex of the MAC text, so it tracks whatever getDeviceMac
        // reports.
        return DeviceUtils.md5(getDeviceMac().getBytes());
    }

    @Override
    public String getAnonymousDeviceId() {
        return DeviceUtils.getAnonymousId(context, context.getPackageName());
    }

    @Override
    public String getDeviceMac() {
        return DeviceUtils.getMacAddress2(context);
    }

    @Override
    public String getPlatform() {
        return DeviceUtils.getPlatformId(context);
    }

    @Override
    public String getRomVersion() {
        return Build.VERSION.RELEASE + "." + Build.VERSION.INCREMENTAL;
    }
}
