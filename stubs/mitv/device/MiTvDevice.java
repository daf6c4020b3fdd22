// Stand-in for the Mi TV system device service (mitv.device.MiTvDevice): ids from this device's
// network interface, settings and system properties.
package mitv.device;

import android.content.Context;

import com.d.device.DeviceUtils;

public class MiTvDevice {
    public static String getDeviceMac() {
        return DeviceUtils.readWlan0Mac();
    }

    public static String getDeviceId() {
        return DeviceUtils.md5(getDeviceMac().getBytes());
    }

    public static String getAnonymousDeviceId(Context context, String packageName) {
        return DeviceUtils.getAnonymousId(context, packageName);
    }

    public static String getPlatform() {
        return DeviceUtils.getSystemProperty("ro.platform.mitv.platformid");
    }
}
