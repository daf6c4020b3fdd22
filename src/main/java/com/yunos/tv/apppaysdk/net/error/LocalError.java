package com.yunos.tv.apppaysdk.net.error;

/**
 * Errors raised in the SDK itself; their codes are apart from the server's.
 */
public enum LocalError {
    /**
     * Negative codes keep these apart from the server's codes.
     */
    SDK_UN_INIT_ERROR(-1001),
    ORDER_NO_NOT_MATCH_ERROR(-1002),
    JSON_PARSE_ERROR(-1003),
    UNKNOWN_NET_ERROR(-1004);

    public final int code;

    LocalError(int code) {
        this.code = code;
    }
}
