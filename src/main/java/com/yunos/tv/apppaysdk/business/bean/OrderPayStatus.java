package com.yunos.tv.apppaysdk.business.bean;

/**
 * Pay state of an order; orderStatus is the server's status text.
 */
public enum OrderPayStatus {
    CREATED("CREATED"),
    WAITING_FOR_PAY("WAITING_FOR_PAY"),
    PAID("PAID"),
    PAY_FAILED("PAY_FAILED"),
    CLOSED("CLOSED"),
    REFUNDING("REFUNDING"),
    REFUNDED("REFUNDED"),
    PAY_TIME_OUT("PAY_TIME_OUT"),
    UNKNOWN("UNKNOWN");

    /**
     * Each constant's text equals its name, so valueOf on the server's status finds the constant.
     */
    public final String orderStatus;

    OrderPayStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
