package com.yunos.tv.apppaysdk.business.parameters;

/**
 * Order kinds; orderType is the value sent as order_type.
 */
public enum OrderTypeEnum {
    /**
     * These numbers are the values sent. Keep each one when reordering or adding kinds.
     */
    DEFAULT_ORDER(0),
    MONTHLY_ORDER(1),
    CANCEL_MONTHLY_ORDER(2);

    public final int orderType;

    OrderTypeEnum(int orderType) {
        this.orderType = orderType;
    }
}
