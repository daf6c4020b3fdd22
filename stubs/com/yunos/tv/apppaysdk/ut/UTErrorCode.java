// Stand-in for the TV store SDK's analytics error codes (ut).
package com.yunos.tv.apppaysdk.ut;

public enum UTErrorCode {
    UT_RESPONSE_SUB_ERROR("response_sub_error", 1),
    UT_RESPONSE_REMOTE_ERROR("response_remote_error", 2),
    UT_JSON_SYNTAX_ERROR("json_syntax_error", 3),
    UT_CLASS_CAST_ERROR("class_cast_error", 4),
    UT_UNCAUGHT_ERROR("uncaught_error", 5),
    UT_SIGN_PARAMS_ERROR("sign_params_error", 6),
    UT_REQUEST_FAIL_ERROR("request_fail_error", 7),
    UT_RESPONSE_FAIL_ERROR("response_fail_error", 8);

    public final String code;
    public final int errorCode;

    UTErrorCode(String code, int errorCode) {
        this.code = code;
        this.errorCode = errorCode;
    }
}
