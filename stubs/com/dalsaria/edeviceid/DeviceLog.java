// Stand-in for the device-id service's logger (com.dalsaria.edeviceid): writes to the Android log.
package com.dalsaria.edeviceid;

import android.util.Log;

public class DeviceLog {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
