/*
 * Gathers device identifiers: a cloud UUID with a fixed fallback, the id UTDevice returns, a MAC
 * address as bare uppercase hex, and the model name. The hidden android.os.SystemProperties class
 * is reached through reflection, both for generic lookups and for the device name that tags one
 * model. Apart from getUtdid, failures are logged and turned into default values rather than
 * thrown.
 */
package com.yunos.tv.apppaysdk.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ta.utdid2.device.UTDevice;
import com.yunos.tvtaobao.uuid.CloudUUID;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;

public class DeviceInfo {

	public static String getUuid() {
		String uuid = "";
		try {
			uuid = CloudUUID.getCloudUUID();
		} catch (Throwable e) {
			Logger.error("app_pay_sdk","getUUID error, e:" + e.getMessage());
			e.printStackTrace();
		}
		// Null, empty or failed lookups all end with the same fixed default, so callers never
		// receive an empty UUID.
		if (TextUtils.isEmpty(uuid)) {
			Logger.error("app_pay_sdk","getUUID error, use default");
			uuid = "32CF0BD8B69435E2FAADECD2CCD0D3FC";
		}
		Logger.debug("app_pay_sdk","getUUID uuid=" + uuid);
		return uuid;
	}

    public static String getUtdid(Context context) {
        return UTDevice.getUtdid(context);
    }

	public static String getMacAddress(String interfaceName) {
		String mac;
		try {
			NetworkInterface nic = NetworkInterface.getByName(interfaceName);
			if (nic == null) {
				Logger.debug("app_pay_sdk",
					"getMacAddress: NIC == null");
				// The text "null", not a null reference, is returned on every failure path.
				return "null";
			}
			byte[] b = nic.getHardwareAddress();
			if (b == null) {
				Logger.debug("app_pay_sdk",
					"getMacAddress: b == null");
				return "null";
			}
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < b.length; i++) {
				// Masking turns the signed byte into 0..255, so byte -1 gives "ff" and 0x0A gives
				// "a", padded to "0a"; six bytes become twelve characters with no separators.
				String hex = Integer.toHexString(b[i] & 0xFF);
				if (hex.length() == 1) {
					hex = "0" + hex;
				}
				buffer.append(hex);
			}
			mac = buffer.toString().toUpperCase();
		} catch (Exception e) {
			Logger.error("app_pay_sdk",
					"getMacAddress: error:" + e.toString());
			mac = "null";
		}
		Logger.debug("app_pay_sdk",
				"getMacAddress Mac Address : " + mac);
		return mac;
	}

	public static String getSystemProperty(String key, String def) {
		String ret = def;
		try {
			Class<?> cls = Class.forName("android.os.SystemProperties");
			Method mtd = cls.getMethod("get", new Class[] { String.class,
					String.class });
			// The method is static, so the receiver is null; def comes back from the platform when
			// the key is unset, and from the catch when reflection fails.
			ret = (String) mtd.invoke(null, new Object[] { key, def });
		} catch (Exception e) {
			e.printStackTrace();
			Logger.error("app_pay_sdk",
					"getSystemProperty fail for key(" + key + ")");
		}
		return ret;
	}

	public static String getDeviceModel() {
		String deviceName = getProperty("ro.product.device");
		String deviceModel = Build.MODEL;
		// Only for the VIDAA_TV model, in any case, is the device name appended, giving
		// "VIDAA_TV_prefix_" plus the name; a null name appends "null".
		if("VIDAA_TV".equalsIgnoreCase(deviceModel)){
			deviceModel += "_prefix_"+deviceName;
		}
		return deviceModel;
	}

	private static String getProperty(String key) {
		try {
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class);
			Object prop = c.newInstance();
			return (String) get.invoke(prop, key);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Every failure path falls through to null.
		return null;
	}
}
