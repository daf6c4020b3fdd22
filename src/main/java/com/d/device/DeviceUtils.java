/*
 * Static helpers that gather device identity: MAC addresses from sources chosen by API level,
 * hashes of those values, platform and channel from system properties and manifest meta-data, and
 * Xiaomi detection. Most methods catch exceptions, print the stack trace and return empty, -1 or
 * null instead of throwing.
 */
package com.d.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Iterator;
import java.util.Properties;

public class DeviceUtils {
    /**
     * Empty means not loaded yet; a null or empty lookup result makes getChannel read the manifest
     * again on the next call.
     */
    private static String cachedChannel = "";

    /**
     * 判断是否是小米电视
     * ro.product.sw.provider是小米系统的标识
     * @return 是否小米电视
     */
    public static boolean isMiTv() {
        // isMiuiRom treats a missing property as true, so a Xiaomi device without
        // ro.platform.mitv.miuirom counts as a Xiaomi TV.
        return isXiaomi() && isMiuiRom();
    }

    public static int getGlobalInt(Context context, String name, int defaultValue) {
        try {
            return Settings.Global.getInt(context.getContentResolver(), name, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only reached after an exception, and then -1 is returned whatever defaultValue was.
        return -1;
    }

    /**
     * 通过读取 /sys/class/net/wlan0/address 文件获取wlan0的mac，读不到时读取eth0的mac
     * @return String
     */
    public static String readWlan0Mac() {
        String mac = "";

        try {
            // Reads the address through a shell cat and keeps the first line, trimmed; any failure
            // leaves mac empty.
            Process process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            String line = "";
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    mac = line.trim();
                    break;
                }
            }
            input.close();
            ir.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (TextUtils.isEmpty(mac)) {
            try {
                // eth0 fallback: the text is uppercased and cut to 17 characters, the length of
                // AA:BB:CC:DD:EE:FF; shorter content throws, is caught, and the empty mac is
                // returned.
                FileReader fr = new FileReader("/sys/class/net/eth0/address");
                String ethMac = readAll(fr);
                fr.close();
                return ethMac.toUpperCase().substring(0, 17);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return mac;
    }

    public static String getMacAddress2(Context context) {
        String mac = "";
        // API below 23 asks WifiManager, API 23 reads the sysfs file, API 24 and up scans
        // NetworkInterface; each path can yield empty or null.
        if (Build.VERSION.SDK_INT < 23) {
            mac = getWifiMac(context);
        } else if (Build.VERSION.SDK_INT < 24 && Build.VERSION.SDK_INT >= 23) {
            mac = readWlan0Mac();
        } else if (Build.VERSION.SDK_INT >= 24) {
            mac = getWlan0Mac(context);
        }

        if (TextUtils.isEmpty(mac)) {
            // A fixed placeholder replaces an empty or null result, so getDeviceId and
            // getAnonymousId always receive a non-empty MAC.
            mac = "02:00:00:00:00:00";
        }

        return mac;
    }

    public static String getAnonymousId(Context context, String packageName) {
        String anonymousId = "";
        String mac = getMacAddress2(context);
        if (mac != null && mac.length() > 0) {
            anonymousId = android.provider.Settings.Secure.getString(context.getContentResolver(), "android_id");
            // Hashes MAC, android_id and package name joined with no separator into 40 lowercase
            // hex characters; a null android_id is joined as the text null.
            anonymousId = sha1String(mac + anonymousId + packageName);
            Log.d("getSHA1", "anonymousId " + anonymousId);
        }

        return anonymousId;
    }

    private static String readAll(Reader reader) throws IOException {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];

        while (true) {
            // Reads up to 4096 chars per pass until read returns a negative count; closing the
            // reader is left to the caller.
            int read = reader.read(buffer);
            if (read < 0) {
                return builder.toString();
            }

            builder.append(buffer, 0, read);
        }
    }

    public static String getSystemProperty(String key) {
        try {
            // Calls SystemProperties.get(String) by reflection; the class object is passed as
            // receiver, which a static method ignores. Any failure returns empty.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method getMethod = clazz.getMethod("get", String.class);
            return (String) getMethod.invoke(clazz, key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String md5(byte[] bytes) {
        if (bytes == null) {
            return "";
        }

        String sha = "";

        try {
            // A digest failure leaves sha empty; otherwise the result is 32 lowercase hex
            // characters.
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(bytes);
            byte[] digest = md.digest();
            sha = toHexString(digest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sha;
    }

    public static String getPlatformId(Context context) {
        final String PROP_PLATFORM_ID = "ro.platform.mitv.platformid";
        String pf = "";

        // Lookup order: system property, then manifest meta-data device_ptf, then a fixed code per
        // channel, else a last fixed code.
        String mtvpfver = getSystemProperty(PROP_PLATFORM_ID);

        if (!TextUtils.isEmpty(mtvpfver)) {
            return mtvpfver;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                if (applicationInfo.metaData != null) {
                    Object devicePtf = applicationInfo.metaData.get("device_ptf");
                    if (devicePtf != null) {
                        // Appending to the empty string turns meta-data of any type, such as an
                        // integer, into its text.
                        pf += devicePtf;
                    }
                }
            }

            if (!TextUtils.isEmpty(pf)) {
                return pf;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // 读不到平台ID时按渠道给默认值
        if ("tcl".equalsIgnoreCase(getChannel(context))) {
            return "11001";
        }

        // Each test calls getChannel again, but a non-empty channel is cached after the first
        // read; comparing from the literal keeps a null channel from throwing.
        if ("dalsaria".equalsIgnoreCase(getChannel(context))) {
            return "11003";
        }

        if ("cibn".equalsIgnoreCase(getChannel(context))) {
            return "11004";
        }

        return "11002";
    }

    /**
     * 获取渠道名
     * @param applicationContext 上下文
     * @return 字符
     */
    public static String getChannel(Context applicationContext) {
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }

        try {
            PackageManager packageManager = applicationContext.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                if (applicationInfo.metaData != null) {
                    // getString gives null when the key is missing, and that null is returned as
                    // is.
                    cachedChannel = applicationInfo.metaData.getString("channel");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return cachedChannel;
    }

    private static String sha1String(String value) {
        if (value == null || value.length() == 0) {
            return "";
        } else {
            String sha = sha1(value.getBytes());
            return sha;
        }
    }

    public static String toHexString(byte[] array) {
        StringBuilder sb = new StringBuilder();
        for (byte value : array) {
            // Masking with 0xFF stops negative bytes from sign-extending, so -1 prints as ff; each
            // byte becomes exactly two lowercase digits.
            sb.append(String.format("%02x", value & 0xFF));
        }

        return sb.toString();
    }

    private static String sha1(byte[] bytes) {
        if (bytes == null) {
            return "";
        }

        String sha = "";

        try {
            // Same flow as md5 with SHA-1, giving 40 hex characters or empty on failure.
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.reset();
            md.update(bytes);
            byte[] digest = md.digest();
            sha = toHexString(digest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sha;
    }

    /**
     * 判断是不是小米设备
     * ro.product.sw.provider是小米系统的标识
     * @return 是不是小米设备
     */
    public static boolean isXiaomi() {
        String brand = Build.BRAND;
        // Brand match ignores case; if it fails, the ro.product.sw.provider property is checked
        // the same way.
        if (!TextUtils.isEmpty(brand) && "xiaomi".equalsIgnoreCase(brand)) {
            return true;
        }

        // 再次用getSystemProperty试试
        String swProvider = DeviceUtils.getSystemProperty("ro.product.sw.provider");
        if (!TextUtils.isEmpty(swProvider) && "xiaomi".equalsIgnoreCase(swProvider)) {
            return true;
        }

        return false;
    }

    private static boolean isMiuiRom() {
        String miuiRom = DeviceUtils.getSystemProperty("ro.platform.mitv.miuirom");
        if (TextUtils.isEmpty(miuiRom)) {
            // A missing or unreadable property counts as a MIUI ROM; otherwise only the text true,
            // in any case, does.
            return true;
        }

        return miuiRom.equalsIgnoreCase("true");
    }

    public static String getAppVersion() {
        FileInputStream stream;
        try {
            stream = new FileInputStream("/system/vendor/app/build_info");
            Properties properties = new Properties();
            // Both keys are required: appVersion 1.2 and appVersionExt abc give 1.2 abc with a
            // trailing space; a missing key or unreadable file gives empty.
            properties.load(stream);
            stream.close();
            String appVersion = properties.getProperty("appVersion");
            String appVersionExt = properties.getProperty("appVersionExt");
            return appVersion != null && appVersionExt != null ? appVersion + " " + appVersionExt + " " : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String getWifiMac(Context context) {
        // Zero is PackageManager.PERMISSION_GRANTED; without ACCESS_WIFI_STATE the method returns
        // empty without touching WifiManager.
        if (context.checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE") == 0) {
            try {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                return wifiManager.getConnectionInfo().getMacAddress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    private static String getWlan0Mac(Context context) {
        try {
            Iterator iterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();

            while (true) {
                NetworkInterface networkInterface;
                do {
                    // The inner loop skips interfaces until one is named wlan0, case ignored;
                    // running out returns null.
                    if (!iterator.hasNext()) {
                        return null;
                    }

                    networkInterface = (NetworkInterface) iterator.next();
                } while (!networkInterface.getName().equalsIgnoreCase("wlan0"));

                byte[] hardwareAddress = networkInterface.getHardwareAddress();
                if (hardwareAddress == null) {
                    return null;
                }

                StringBuilder builder = new StringBuilder();
                byte[] bytes = hardwareAddress;
                int length = hardwareAddress.length;

                for (int i = 0; i < length; ++i) {
                    byte value = bytes[i];
                    // Each byte becomes two uppercase hex digits and a colon, negatives shown
                    // unsigned; the last colon is removed below, so bytes 0x0A and 0xFF give
                    // 0A:FF.
                    builder.append(String.format("%02X:", new Object[]{Byte.valueOf(value)}));
                }

                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }

                return builder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure ends in null, which getMacAddress2 replaces with its placeholder.
            return null;
        }
    }

}
