/*
 * Produces a device identifier by trying sources in order: the Wi-Fi MAC, then the telephony
 * device id, then the SIM serial, then a random UUID. Each result starts with a prefix naming its
 * source ("wifi", "imei", "sn" or "uuid"), so ids from different sources can be told apart.
 */
package com.melvetro.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

public class DeviceIdUtils
{
	/**
	 * Nothing is stored, so each call returns a different id.
	 */
	public static String generateUuid()
	{
		String uuid = UUID.randomUUID().toString();
		Log.e("DeviceId from UUID : ", uuid);
		return "uuid" + uuid;
	}

	public static String getDeviceId(Context context)
	{
		String wifiDeviceId = getWifiDeviceId(context);

		// An empty Wi-Fi result falls through to telephony, and an empty telephony result falls
		// through to a new UUID, so the value returned is never empty.
		if(TextUtils.isEmpty(wifiDeviceId))
		{
			String telephonyDeviceId = getTelephonyDeviceId(context);

			if(TextUtils.isEmpty(telephonyDeviceId))
			{
				telephonyDeviceId = generateUuid();
			}

			return telephonyDeviceId;
		}

		return wifiDeviceId;
	}

	/**
	 * Returns an empty string rather than null when no MAC is reported, and getDeviceId treats
	 * that as a miss.
	 */
	public static String getWifiDeviceId(Context context)
	{
		StringBuilder deviceIdBuilder = new StringBuilder();

		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		String wifiMac = wifiInfo.getMacAddress();

		if (!TextUtils.isEmpty(wifiMac))
		{
			deviceIdBuilder.append("wifi").append(wifiMac);

			Log.e("DeviceId from Mac: ", deviceIdBuilder.toString());
		}

		return deviceIdBuilder.toString();
	}

    /**
     * Prefers the device id and uses the SIM serial only when the device id is empty. Returns an
     * empty string when both are empty or null.
     */
    public static String getTelephonyDeviceId(Context context)
    {
        StringBuilder deviceIdBuilder = new StringBuilder();

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String imei = telephonyManager.getDeviceId();

        if (!TextUtils.isEmpty(imei))
        {
            deviceIdBuilder.append("imei").append(imei);

            Log.e("DeviceId from IMEI: ", deviceIdBuilder.toString());
        }
        else
        {
            String sn = telephonyManager.getSimSerialNumber();

            if (!TextUtils.isEmpty(sn))
            {
                deviceIdBuilder.append("sn").append(sn);

                Log.e("DeviceId from SimSerial: ", deviceIdBuilder.toString());
            }
        }

        return deviceIdBuilder.toString();
    }
}
