/*
 * Holds the order fields shared by subclasses as protected state; this class has no accessors, so
 * subclasses set and expose them.
 */
package com.yunos.tv.apppaysdk.business.parameters;

/**
 * Fields every order request carries.
 */
public abstract class BaseOrderParams {
    protected int orderType;
    protected String buyer;
    protected String callbackUrl;
    protected String orderNo;
    protected String productId;
    protected String productName;
}
