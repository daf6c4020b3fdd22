// Stand-in for the Mi TV billing client's order bean (com.e.a.c.c, OrderInfo): the order fields over
// the device fields of com.velraria.info.DeviceInfo.
package com.e.a.c;

import com.velraria.info.DeviceInfo;

public class c extends DeviceInfo {
    private long appId;
    private long trxAmount;
    private int biz;
    private int isLogin;
    private String bizChannel;
    private String customerOrderId;
    private String orderDesc;
    private String rid;

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public long getTrxAmount() {
        return trxAmount;
    }

    public void setTrxAmount(long trxAmount) {
        this.trxAmount = trxAmount;
    }

    public int getBiz() {
        return biz;
    }

    public void setBiz(int biz) {
        this.biz = biz;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public String getBizChannel() {
        return bizChannel;
    }

    public void setBizChannel(String bizChannel) {
        this.bizChannel = bizChannel;
    }

    public String getCustomerOrderId() {
        return customerOrderId;
    }

    public void setCustomerOrderId(String customerOrderId) {
        this.customerOrderId = customerOrderId;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
