/*
 * Builds the input of an order-creation request. A new instance starts as a default order, each
 * setter stores one field and returns the same object, and the getters read the fields back as
 * they were stored.
 */
package com.yunos.tv.apppaysdk.business.parameters;

/**
 * 创建订单入参; setters return this so calls can be chained.
 */
public final class CreateOrderParams extends BaseOrderParams {

    private String price;
    private String realPrice;

    public CreateOrderParams() {
        // Uses DEFAULT_ORDER's value, 0, so an order built without setOrderType goes out as a
        // plain order and not a monthly one.
        this.orderType = OrderTypeEnum.DEFAULT_ORDER.orderType;
    }

    public String getBuyer() {
        return this.buyer;
    }

    public String getCallbackUrl() {
        return this.callbackUrl;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public int getOrderType() {
        return this.orderType;
    }

    public String getPrice() {
        return this.price;
    }

    public String getRealPrice() {
        return this.realPrice;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProductName() {
        return this.productName;
    }

    public CreateOrderParams setCallbackUrl(final String callbackUrl) {
        this.callbackUrl = callbackUrl;
        return this;
    }

    public CreateOrderParams setOrderNo(final String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public CreateOrderParams setOrderType(final OrderTypeEnum orderType) {
        // Only the enum's int is kept, so MONTHLY_ORDER is stored as 1 and getOrderType returns 1;
        // a null argument throws NullPointerException here.
        this.orderType = orderType.orderType;
        return this;
    }

    /**
     * The price is kept as given, with no parsing or range check; any format rule is left to
     * whatever reads it.
     */
    public CreateOrderParams setPrice(final String price) {
        this.price = price;
        return this;
    }

    public CreateOrderParams setProductId(final String productId) {
        this.productId = productId;
        return this;
    }

    public CreateOrderParams setProductName(final String productName) {
        this.productName = productName;
        return this;
    }
}
