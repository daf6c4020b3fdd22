/*
 * Holds one payment order's fields and renders them as a JSON object string. Callers fill the
 * fields through setters in any order, then call toJson. Only name and price can be read back
 * through getters.
 */
package com.melvetro.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品信息
 */
public class PayOrder {
    /** 支付订单号 **/
    private String pid;
    /** 商户订单号 **/
    private String porder;
    /** 商品名称 **/
    private String name;
    /** 商品价格 **/
    private String price;
    /** 支付方式 **/
    private int payType;
    /** 创建时间 **/
    private String createDate;
    /** 商品描述 **/
    private String desc;
    /** 渠道 */
    private String channel;
    /** 附加参数 **/
    private String pextra;

    public String getName() {
        return name;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPrice() {
        return price;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Writes all nine fields under keys matching their field names. payType always appears as a
     * number and is 0 if never set. A string field left unset is null, and org.json's put removes
     * a key given a null value, so that key is absent from the output.
     */
    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("pid", pid);
        json.put("porder", porder);
        json.put("name", name);
        json.put("price", price);
        json.put("payType", payType);
        json.put("createDate", createDate);
        json.put("desc", desc);
        json.put("channel", channel);
        json.put("pextra", pextra);
        return json.toString();
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPextra(String pextra) {
        this.pextra = pextra;
    }

    public void setPorder(String porder) {
        this.porder = porder;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
