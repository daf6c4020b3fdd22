/*
 * Holds the body returned after cancelling automatic renewal, filled by Gson from JSON. Field
 * names keep the snake_case keys because Gson matches fields by name, while the getters use camel
 * case.
 */
package com.yunos.tv.apppaysdk.net.response;

/**
 * 取消自动续费返回结构体
 */

public class CancelAuthResponseData {

    /**
     * data字段
     */
    private data data;

    /**
     * 唯一请求id，方便定位问题
     */
    private String request_id;

    public data getData() {
        return data;
    }


    public String getRequestId() {
        return request_id;
    }

    /**
     * Inner class for the nested data object, holding the platform and vendor order numbers;
     * toString prints both.
     */
    public class data {

        /**
         * 平台返回订单号
         */
        private String order_no;

        /**
         * 厂商订单号
         */
        private String cp_order_no;

        public String getCpOrderNo() {
            return cp_order_no;
        }

        public String getOrderNo() {
            return order_no;
        }

        @Override
        public String toString() {
            return "data{" +
                    "order_no='" + order_no + '\'' +
                    ", cp_order_no='" + cp_order_no + '\'' +
                    '}';
        }
    }

}
