/*
 * Holds an order record inside the same four-field wrapper of code, data, message and status.
 * OrderDetail stores order names, numbers and flags as given, several of them typed Object.
 * Nothing is computed or validated, and unset ints read as 0 while unset references read as null.
 */
package com.example.administrator.game.model;

/**
 * Same four-field layout as ApiResponse, but data is an OrderDetail; the two classes are unrelated
 * types.
 */
public class OrderResponse {
    private int code;
    private OrderDetail data;
    private Object message;
    private boolean status;

    public int getCode() {
        return code;
    }

    public OrderDetail getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(OrderDetail data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Plain holder for one order; its getters and setters only move values in and out.
     */
    public static class OrderDetail {
        private Object channel;
        /**
         * createTime, expireTime and payTime are typed Object here, unlike the String createTime
         * in ApiResponse.ContentData, so callers must check the runtime type before use.
         */
        private Object createTime;
        private String desc;

        private Object expireTime;

        /**
         * orderId and id are two separate ints, each defaulting to 0; setting one does not change
         * the other.
         */
        private int orderId;
        private String orderName;
        private String orderNo;
        /**
         * Typed Object, so the fee may hold any value; no arithmetic is possible without first
         * checking and converting its type.
         */
        private Object orderFee;
        private Object payTime;
        /**
         * payOrderId and paymentOrderId are distinct fields that are never linked here.
         */
        private Object payOrderId;
        private Object paymentOrderId;
        /**
         * Defaults to 0 when never set, so an unset result reads the same as an explicit 0.
         */
        private int result;
        private int id;
        private String userId;

        public Object getChannel() {
            return channel;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public String getDesc() {
            return desc;
        }

        public Object getExpireTime() {
            return expireTime;
        }

        public int getId() {
            return id;
        }

        public Object getOrderFee() {
            return orderFee;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getOrderName() {
            return orderName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public Object getPayOrderId() {
            return payOrderId;
        }

        public Object getPayTime() {
            return payTime;
        }

        public Object getPaymentOrderId() {
            return paymentOrderId;
        }

        public int getResult() {
            return result;
        }

        public String getUserId() {
            return userId;
        }

        public void setChannel(Object channel) {
            this.channel = channel;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setExpireTime(Object expireTime) {
            this.expireTime = expireTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrderFee(Object orderFee) {
            this.orderFee = orderFee;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayOrderId(Object payOrderId) {
            this.payOrderId = payOrderId;
        }

        public void setPayTime(Object payTime) {
            this.payTime = payTime;
        }

        public void setPaymentOrderId(Object paymentOrderId) {
            this.paymentOrderId = paymentOrderId;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
