/*
 * Lazy singleton over a device-info object obtained from DeviceInfoFactory. initContext must run
 * before the first getInstance, which otherwise throws; the getters turn empty or literal "null"
 * strings into null.
 */
package com.example.device;

import android.content.Context;
import android.os.Build;

import com.d.device.DeviceInfoFactory;

public class DeviceInfo {
	
	private static com.d.device.DeviceInfo mDevice;
	private static DeviceInfo instance;
	private static Context mContext;

	public static DeviceInfo getInstance() {
		if (instance == null) {
			if (mContext == null) {
				throw new RuntimeException("Context Uninitialized!");
			}
			instance = new DeviceInfo(mContext);
		}
		return instance;
	}

	private DeviceInfo(Context c) {
		mContext = c;
		install();
	}

	public static void initContext(Context c) {
		// The application context is kept so the static field does not hold on to an activity.
		mContext = c.getApplicationContext();
	}
	
	public String getDeviceId() {
		String imei = mDevice.getDeviceId();
		if (StringUtil.isEmpty(imei) || "null".equals(imei)) {
			return null;
		}
		return imei;
	}
	
	public String getMac() {
		String mac = mDevice.getDeviceMac();
		if (StringUtil.isEmpty(mac) || "null".equals(mac)) {
			return null;
		}
		return mac;
	}
	
	public String getPlatform() {
		String model = mDevice.getPlatform();
		if (StringUtil.isEmpty(model) || "null".equals(model)) {
			return null;
		}
		return model;
	}

	/**
	 * android_api
	 */
	public String getSdkVersion() {
		return Build.VERSION.SDK_INT+"";
	}

	public void install() {
		// The factory is asked only once; later instances reuse the static mDevice.
		if (mDevice == null) {
			mDevice = DeviceInfoFactory.getDeviceInfo(mContext);
		}
	}
}
