// Stand-in for the TV store's cloud device uuid: the system property ro.aliyun.clouduuid, empty when unset.
package com.yunos.tvtaobao.uuid;

import com.yunos.tv.apppaysdk.util.DeviceInfo;

public class CloudUUID {
    public static String getCloudUUID() {
        return DeviceInfo.getSystemProperty("ro.aliyun.clouduuid", "");
    }
}
