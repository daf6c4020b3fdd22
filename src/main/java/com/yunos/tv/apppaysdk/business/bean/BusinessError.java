/*
 * Keeps the pay SDK's business failures as constants, each holding a fixed message in errorMsg.
 * The declaration order sets ordinal() and the order of values(), so inserting a constant mid-list
 * shifts the ordinals of every constant after it.
 */
package com.yunos.tv.apppaysdk.business.bean;

/**
 * The errors the SDK hands to the app, each with the text shown to the user.
 */
public enum BusinessError {
    PAY_SERVER_ERROR("支付服务错误"),
    IN_PARAMETER_ERROR("参数错误"),
    VERIFY_SIGN_ERROR("验签失败"),
    PAY_PROGRESS_ERROR("支付处理中"),
    CP_ORDER_NUM_EXIST("订单号已存在"),
    YK_PAY_CENTER_ERROR("支付中心错误"),
    UNKNOWN_ERROR("未知错误"),
    INVALID_SIGNATURE("签名无效"),
    INVALID_APP_KEY("应用key无效"),
    APP_KEY_NOT_AUTH("应用key未授权"),
    ORDER_CREATE_FAILED("订单创建失败"),
    ORDER_BIND_PASSPORT_FAILED("订单绑定账号失败"),
    ORDER_TYPE_CHECK_FAILED("订单类型校验失败"),
    ORDER_AUTH_PAY_FAILED("代扣失败"),
    ORDER_AUTH_PAY_ACTION_FAILED("代扣操作失败"),
    ORDER_AUTH_PAY_INNER_FAILED_ORDERBIND("代扣订单绑定失败"),
    ORDER_AUTH_PAY_ORIGINAL_ORDER_FAILED("代扣原订单错误"),
    ORDER_AUTH_PAY_ORDER_NOT_PAID_BEFORE("代扣原订单未支付"),
    ORDER_AUTH_PAY_ORDER_PERIOD_NOT_OK("代扣周期不符"),
    ORDER_AUTH_PAY_NO_ORIGINAL_ORDER_FOUND_OK("代扣原订单不存在"),
    ORDER_AUTH_PAY_PRODUCT_NOT_MATCH("代扣商品不一致"),
    ORDER_AUTH_PAY_ORDER_TYPE_ERROR("代扣订单类型错误"),
    /**
     * These last four have the same names as LocalError's constants, which carry the SDK's own
     * negative codes; this enum keeps only the text, with no code.
     */
    SDK_UN_INIT_ERROR("SDK未初始化"),
    ORDER_NO_NOT_MATCH_ERROR("订单号不一致"),
    JSON_PARSE_ERROR("数据解析错误"),
    UNKNOWN_NET_ERROR("网络错误");

    /**
     * Assigned once in the constructor and final, so each constant's text never changes after the
     * enum loads.
     */
    public final String errorMsg;

    BusinessError(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
