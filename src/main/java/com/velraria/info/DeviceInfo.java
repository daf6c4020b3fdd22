/*
 * Holds device and app descriptors as mutable strings with no validation. Each of the ten fields
 * has one getter and one setter, and all start as null until set.
 */
package com.velraria.info;

import com.e.annotation.FieldAnnotation;

public class DeviceInfo {
    /**
     * Only deviceID, platform, language, country and sdk_version carry this annotation; the other
     * five fields are left unmarked.
     */
    @FieldAnnotation
    private String deviceID;    //设备ID

    private String psubcode;    //渠道号

    @FieldAnnotation
    private String platform;    //平台

    private String mac; //mac

    @FieldAnnotation
    private String language;   //语言

    @FieldAnnotation
    private String country; //国家

    private String sn;

    /**
     * A combined locale string such as en_US, kept apart from the language and country fields;
     * nothing here keeps the three in agreement.
     */
    private String userLocale;  //用户语言  ex:  en_US

    private String codever; //应用程序内部版本号

    @FieldAnnotation
    private String sdk_version;    //SDK的版本号

    public String getCodever() {
        return codever;
    }

    public String getCountry() {
        return country;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getLanguage() {
        return language;
    }

    public String getMac() {
        return mac;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPsubcode() {
        return psubcode;
    }

    public String getSdk_version() {
        return sdk_version;
    }

    public String getSn() {
        return sn;
    }

    public String getUserLocale() {
        return userLocale;
    }

    public void setCodever(String codever) {
        this.codever = codever;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPsubcode(String psubcode) {
        this.psubcode = psubcode;
    }

    /**
     * The accessors follow the underscored field name (getSdk_version/setSdk_version) rather than
     * camel case.
     */
    public void setSdk_version(String sdk_version) {
        this.sdk_version = sdk_version;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * Like every setter here, this overwrites the field unchecked, null included.
     */
    public void setUserLocale(String userLocale) {
        this.userLocale = userLocale;
    }
}
