package com.yunos.tv.apppaysdk.config;

/**
 * The app's key and secret at the TV store and its package name, set by AppPaySDK.init.
 */
public class ApiConfig {
    /**
     * These are plain statics with no locking. They stay null until assigned, and the last write
     * wins.
     */
    public static String APP_KEY;
    public static String APP_SECRET;
    public static String packageName;
}
