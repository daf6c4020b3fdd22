// Stand-in for the TV maker's device-id service (com.dalsaria.edeviceid): the device id is this
// device's ANDROID_ID.
package com.dalsaria.edeviceid;

import android.content.Context;
import android.provider.Settings;

public class DeviceEidHelper {
    public static String getDeviceEid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
