/*
 * Declares the four outcomes a caller of order creation must handle: the created order as text, a
 * business error, an order's pay state, or a failed request with its message and exception.
 */
package com.yunos.tv.apppaysdk.business.listener;

import com.yunos.tv.apppaysdk.business.bean.BusinessError;
import com.yunos.tv.apppaysdk.business.bean.OrderPayStatus;

/**
 * Answers to AppPaySDK.createOrder, on the main thread.
 */
public abstract class CreateOrderCallBack {

    public abstract void createOrderSuccess(String orderStr);

    public abstract void createOrderFailed(BusinessError businessError);

    public abstract void orderPayStatus(OrderPayStatus orderPayStatus);

    public abstract void requestFailure(String msg, Exception exception);
}
