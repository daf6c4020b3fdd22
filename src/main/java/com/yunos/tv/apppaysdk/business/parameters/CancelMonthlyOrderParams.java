/*
 * Carries the input for cancelling a monthly order: a fixed order type plus buyer, callback URL,
 * order numbers and product fields, each set through a setter that returns the same object so
 * calls can be chained.
 */
package com.yunos.tv.apppaysdk.business.parameters;

/**
 * 取消包月订单入参
 * <p/>
 */
public final class CancelMonthlyOrderParams extends BaseOrderParams {

    /**
     * Number of the order being cancelled; the only field declared here, while the other fields
     * read and written below are inherited.
     */
    private String originalOrderNo;

    public CancelMonthlyOrderParams() {
        this.orderType = OrderTypeEnum.CANCEL_MONTHLY_ORDER.orderType;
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

    /**
     * Returns the enum constant directly rather than the inherited field, so the result stays the
     * cancel type even if that field is changed after construction.
     */
    public int getOrderType() {
        return OrderTypeEnum.CANCEL_MONTHLY_ORDER.orderType;
    }

    public String getOriginalOrderNo() {
        return this.originalOrderNo;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProductName() {
        return this.productName;
    }

    public CancelMonthlyOrderParams setBuyer(final String buyer) {
        this.buyer = buyer;
        return this;
    }

    public CancelMonthlyOrderParams setCallbackUrl(final String callbackUrl) {
        this.callbackUrl = callbackUrl;
        return this;
    }

    public CancelMonthlyOrderParams setOrderNo(final String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public CancelMonthlyOrderParams setOriginalOrderNo(final String originalOrderNo) {
        this.originalOrderNo = originalOrderNo;
        return this;
    }

    public CancelMonthlyOrderParams setProductId(final String productId) {
        this.productId = productId;
        return this;
    }

    public CancelMonthlyOrderParams setProductName(final String productName) {
        this.productName = productName;
        return this;
    }

}
