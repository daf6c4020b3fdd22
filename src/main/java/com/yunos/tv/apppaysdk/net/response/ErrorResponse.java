/*
 * Models a reply's error envelope with fields named like its JSON keys, so a field-by-name parser
 * can fill it. error_response stays null when the reply has no error part.
 */
package com.yunos.tv.apppaysdk.net.response;

/**
 * A reply's error part: {"error_response":{"success":..,"code":..,"msg":..,"sub_code":..,"sub_msg":..}}.
 * A reply without error_response is a success.
 */
public class ErrorResponse {

    private ErrorBody error_response;

    public ErrorBody getError_response() {
        return error_response;
    }

    public static class ErrorBody {
        /**
         * code and sub_code are kept as text, not numbers; a key missing from the reply leaves its
         * field null, or false for success.
         */
        private boolean success;
        private String code;
        private String msg;
        private String sub_code;
        private String sub_msg;

        public boolean isSuccess() {
            return success;
        }

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public String getSub_code() {
            return sub_code;
        }

        public String getSub_msg() {
            return sub_msg;
        }
    }
}
