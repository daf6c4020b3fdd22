// Stand-in for the TV store SDK's analytics parameters (ut): the device's uuid and model.
package com.yunos.tv.apppaysdk.ut;

import com.yunos.tv.apppaysdk.util.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

public class UtParams {
    public static Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uuid", DeviceInfo.getUuid());
        params.put("device_model", DeviceInfo.getDeviceModel());
        return params;
    }
}
