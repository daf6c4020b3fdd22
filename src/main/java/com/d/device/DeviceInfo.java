package com.d.device;

/**
 * Has two implementations, AndroidDeviceInfo and MiTvDeviceInfo; DeviceInfoFactory picks one once.
 */
public interface DeviceInfo {
    /**
     * 获取设备ID
     * @return 设备ID
     */
    String getDeviceId();

    /**
     * 获取机器匿名ID
     * @return 机器匿名ID
     */
    String getAnonymousDeviceId();

    /**
     * 获取设备MAC
     * @return  设备MAC
     */
    String getDeviceMac();

    /**
     * 获取平台ID
     * @return 平台ID
     */
    String getPlatform();

    /**
     * 设备ROM版本
     * @return ROM信息（版本、构建Id，用 或 分开）
     */
    String getRomVersion();

}
