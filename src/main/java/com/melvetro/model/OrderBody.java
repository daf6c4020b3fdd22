/*
 * Wraps a single order number and renders it as a JSON object string whose only key is "orderNo".
 */
package com.melvetro.model;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderBody {
    private String orderNo;

    public OrderBody() {
    }

    public OrderBody(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * A null order number leaves the key out, giving an empty object.
     */
    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("orderNo", orderNo);
        return json.toString();
    }
}
