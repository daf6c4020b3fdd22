/*
 * Static helpers that collect device and network identifiers: model and brand from Build, the app
 * version from the package manager, the telephony device id, Wi-Fi and Ethernet MAC addresses, and
 * a hex digest over several of these joined together. Most getters return an empty string instead
 * of null when a value is missing or a lookup throws. ping runs the system ping binary and stores
 * its first non-empty output line in a static field that getPingResult reads, so ping must run
 * first or that getter returns null.
 */
package com.dalsaria.dangbeipaysdknew.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dalsaria.dangbeipaysdknew.util2.AppLog;
import com.dalsaria.edeviceid.DeviceLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.security.MessageDigest;

public class DeviceInfo {

    public static String getModel() {
        String model = android.os.Build.MODEL;
        if(null != model && model.length() > 0 ) {
            return model;
        }
        return "";
    }

    public static String getAppVersion(Context ctx) {
        String version = "";
        try {
            version = ctx.getPackageManager().getPackageInfo(
                    ctx.getPackageName(), 0).versionName;
            if(null != version && version.length() > 0 ) {
                return version;
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Writes each digest byte as two lowercase hex digits, adding a leading zero for values below
     * 0x10; for example 0x0A becomes "0a" and 0xFF becomes "ff". If the digest cannot be obtained,
     * the method returns early without hashing.
     */
    public static String md5(String pInput) {
        MessageDigest shaDigest = null;
        try {
            shaDigest = MessageDigest.getInstance("");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        // The input is turned into bytes with the platform default charset, so the same text can
        // hash differently under another default.
        byte[] md5Result = shaDigest.digest(pInput.getBytes());
        StringBuffer sb = new StringBuffer();
        for (byte md5 : md5Result) {
            String tmpStr = Integer.toHexString(0xFF & md5);
            if (tmpStr.length() == 1)
                sb.append("0");
            sb.append(tmpStr);
        }
        return sb.toString();
    }

    public static String getBrand() {
        String brand = android.os.Build.BRAND;
        if (null != brand && brand.length() > 0) {
            return brand;
        }
        return "";
    }

    /**
     * Device id, model, brand and Wi-Fi MAC are joined without separators, so changing any part
     * changes the digest, and empty parts simply drop out of the input.
     */
    public static String getDeviceFingerprint(Context ctx) {
        String deviceFinger = "";
        try {
            deviceFinger = md5(getDeviceId2(ctx)
                    + getModel() + getBrand()
                    + getWifiMac(ctx));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return deviceFinger;
    }

    /**
     * Holds the first non-empty stdout line seen across all ping calls; once set it is never
     * replaced, so later pings to other hosts do not change getPingResult.
     */
    private static String pingResult;
    public static void ping(String pingHost) throws IOException {
        Runtime r = Runtime.getRuntime();
        StringBuilder builder = new StringBuilder();
        // ping -c判断网址是否可以到达–c， 表示发送次数，后面紧接着一个数字，
        // 如-c3，就是发送3次，和windows下的-n作用相同。
        Process p = r.exec(new String[]{"/system/bin/ping", "-q", "-c1", String.valueOf(pingHost)});
        BufferedReader successReader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        BufferedReader errorReader = new BufferedReader(new InputStreamReader(p.getErrorStream()));
        String successResult;
        // stdout is read to its end before stderr, so the call blocks until the process closes its
        // output.
        while ((successResult = successReader.readLine()) != null) {
            DeviceLog.log("http", "ping successResult s " + successResult);

            if(TextUtils.isEmpty(pingResult)){
                if (!TextUtils.isEmpty(successResult)) {
                    pingResult = successResult;
                }
            }
            builder.append(successResult);
        }
        while ((successResult = errorReader.readLine()) != null) {
            DeviceLog.log("http", "ping errorResult s " + successResult);
            builder.append(successResult);
        }
    }

    public static String getEthernetMac() {
        String str = "";
        String macSerial = "";
        try {
            // Joins every trimmed stdout line of the cat command; an IOException is only printed,
            // and whatever was read before it is returned.
            Process pp = Runtime.getRuntime().exec(
                    "cat /sys/class/net/eth0/address");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            for (; null != str;) {
                str = input.readLine();
                if (str != null) {
                    macSerial += str.trim();
                }
            }
            input.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return macSerial;
    }

    public static String getDeviceId2(Context ctx) {
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = tm.getDeviceId();
            // Spaces are removed from the id; a null or empty id, or any exception during the
            // lookup, yields an empty string.
            if(null != deviceId && deviceId.length() > 0 )
                return deviceId.replace(" ", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getPingResult() {
        AppLog.logInfoWithTag("pingHost----",pingResult);
        return pingResult;
    }

    public static String getWifiMac(Context ctx) {
        WifiManager wifiman = (WifiManager) ctx
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo wi = wifiman.getConnectionInfo();
        // A null connection info and an empty or null MAC both fall through to an empty string.
        if (null != wi) {
            String mac = wi.getMacAddress();
            if(null != mac && mac.length() > 0 )
                return mac;
        }
        return "";
    }
}
