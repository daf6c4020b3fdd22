/*
 * Translates server responses into SDK types: a server code string becomes a RemoteError's numeric
 * code, that number or a LocalError code becomes a BusinessError, and an order status string
 * becomes an OrderPayStatus. Each step is an if-else chain of exact comparisons that falls back to
 * an UNKNOWN value.
 */
package com.yunos.tv.apppaysdk.util;

import android.text.TextUtils;

import com.yunos.tv.apppaysdk.business.bean.BusinessError;
import com.yunos.tv.apppaysdk.business.bean.OrderPayStatus;
import com.yunos.tv.apppaysdk.net.error.LocalError;
import com.yunos.tv.apppaysdk.net.error.RemoteError;

public class ErrorMapper {

	/**
	 * Returns the numeric code of the matched RemoteError, not the input parsed as a number; null
	 * or empty input keeps the UNKNOWN_ERROR default.
	 */
	public static int parseRemoteCode(String code) {
		RemoteError error = RemoteError.UNKNOWN_ERROR;
		if(!TextUtils.isEmpty(code)){
			// Matching is exact string equality, so "10000" maps to PAY_SERVER_ERROR while "
			// 10000" or "010000" fall to UNKNOWN_ERROR.
			if("10000".equals(code)){
				error = RemoteError.PAY_SERVER_ERROR;
			} else if("10001".equals(code)){
				error = RemoteError.IN_PARAMETER_ERROR;
			} else if("10002".equals(code)){
				error = RemoteError.VERIFY_SIGN_ERROR;
			} else if("10003".equals(code)){
				error = RemoteError.PAY_PROGRESS_ERROR;
			} else if("10004".equals(code)){
				error = RemoteError.EMPTY_APP_SECRET;
			} else if("10005".equals(code)){
				error = RemoteError.ORDER_CREATE_FAILED;
			} else if("10007".equals(code)){
				error = RemoteError.CP_ORDER_NUM_EXIST;
			} else if("10009".equals(code)){
				error = RemoteError.ORDER_BIND_PASSPORT_FAILED;
			} else if("10010".equals(code)){
				error = RemoteError.ORDER_TYPE_CHECK_FAILED;
			} else if("10011".equals(code)){
				error = RemoteError.ORDER_AUTH_PAY_FAILED;
			} else if("10012".equals(code)){
				error = RemoteError.ORDER_AUTH_PAY_ACTION_FAILED;
			} else if("10013".equals(code)){
				error = RemoteError.ORDER_AUTH_PAY_INNER_FAILED_ORDERBIND;
			} else if("10014".equals(code)){
				error = RemoteError.ORDER_AUTH_PAY_ORIGINAL_ORDER_FAILED;
			} else if("10015".equals(code)){
				error = RemoteError.ORDER_AUTH_PAY_ORDER_NOT_PAID_BEFORE;
			} else if("10016".equals(code)){

				error = RemoteError.ORDER_AUTH_PAY_ORDER_PERIOD_NOT_OK;
			} else if("10017".equals(code)){
				error = RemoteError.ORDER_AUTH_PAY_NO_ORIGINAL_ORDER_FOUND_OK;
			} else if("10018".equals(code)){
				error = RemoteError.ORDER_AUTH_PAY_PRODUCT_NOT_MATCH;
			} else if("10019".equals(code)){
				error = RemoteError.ORDER_AUTH_PAY_ORDER_TYPE_ERROR;
			}
			else if("20000".equals(code)){
				error = RemoteError.YK_PAY_CENTER_ERROR;
			}
			else if("25".equals(code)){
				error = RemoteError.INVALID_SIGNATURE;
			}
			else if("29".equals(code)){
				error = RemoteError.INVALID_APP_KEY;
			}
			else if("11".equals(code)){
				error = RemoteError.APP_KEY_NOT_AUTH;
			}
			else{
				error = RemoteError.UNKNOWN_ERROR;
			}
		}
		return error.code;
	}

	/**
	 * Expects codes produced by parseRemoteCode or taken from LocalError, tested in order,
	 * RemoteError values first and LocalError values last; the first equal code wins, so a
	 * LocalError sharing a number with a RemoteError would take the remote branch.
	 */
	public static BusinessError toBusinessError(int errorCode) {
		// For example, parseRemoteCode("10007") gives CP_ORDER_NUM_EXIST.code, and that number
		// returns BusinessError.CP_ORDER_NUM_EXIST here.
		if (errorCode == RemoteError.PAY_SERVER_ERROR.code) {
			return BusinessError.PAY_SERVER_ERROR;
		} else if (errorCode == RemoteError.IN_PARAMETER_ERROR.code) {
			return BusinessError.IN_PARAMETER_ERROR;
		} else if (errorCode == RemoteError.VERIFY_SIGN_ERROR.code) {
			return BusinessError.VERIFY_SIGN_ERROR;
		} else if (errorCode == RemoteError.PAY_PROGRESS_ERROR.code) {
			return BusinessError.PAY_PROGRESS_ERROR;
		} else if (errorCode == RemoteError.CP_ORDER_NUM_EXIST.code) {
			return BusinessError.CP_ORDER_NUM_EXIST;
		} else if (errorCode == RemoteError.YK_PAY_CENTER_ERROR.code) {
			return BusinessError.YK_PAY_CENTER_ERROR;
		}	else if (errorCode == RemoteError.UNKNOWN_ERROR.code) {
			return BusinessError.UNKNOWN_ERROR;
		}
		else if (errorCode == RemoteError.INVALID_SIGNATURE.code) {
			return BusinessError.INVALID_SIGNATURE;
		}
		else if (errorCode == RemoteError.INVALID_APP_KEY.code) {
			return BusinessError.INVALID_APP_KEY;
		}
		else if (errorCode == RemoteError.APP_KEY_NOT_AUTH.code) {
			return BusinessError.APP_KEY_NOT_AUTH;
		}
		else if (errorCode == RemoteError.ORDER_CREATE_FAILED.code) {
			return BusinessError.ORDER_CREATE_FAILED;
		}
		else if (errorCode == RemoteError.ORDER_BIND_PASSPORT_FAILED.code) {
			return BusinessError.ORDER_BIND_PASSPORT_FAILED;
		}
		else if (errorCode == RemoteError.ORDER_TYPE_CHECK_FAILED.code) {
			return BusinessError.ORDER_TYPE_CHECK_FAILED;
		}
		else if (errorCode == RemoteError.ORDER_AUTH_PAY_FAILED.code) {
			return BusinessError.ORDER_AUTH_PAY_FAILED;
		}
		else if (errorCode == RemoteError.ORDER_AUTH_PAY_ACTION_FAILED.code) {
			return BusinessError.ORDER_AUTH_PAY_ACTION_FAILED;
		}
		else if (errorCode == RemoteError.ORDER_AUTH_PAY_INNER_FAILED_ORDERBIND.code) {
			return BusinessError.ORDER_AUTH_PAY_INNER_FAILED_ORDERBIND;
		}
		else if (errorCode == RemoteError.ORDER_AUTH_PAY_ORIGINAL_ORDER_FAILED.code) {
			return BusinessError.ORDER_AUTH_PAY_ORIGINAL_ORDER_FAILED;
		}
		else if (errorCode == RemoteError.ORDER_AUTH_PAY_ORDER_NOT_PAID_BEFORE.code) {
			return BusinessError.ORDER_AUTH_PAY_ORDER_NOT_PAID_BEFORE;
		}
		else if (errorCode == RemoteError.ORDER_AUTH_PAY_ORDER_PERIOD_NOT_OK.code) {
			return BusinessError.ORDER_AUTH_PAY_ORDER_PERIOD_NOT_OK;
		}
		else if (errorCode == RemoteError.ORDER_AUTH_PAY_NO_ORIGINAL_ORDER_FOUND_OK.code) {
			return BusinessError.ORDER_AUTH_PAY_NO_ORIGINAL_ORDER_FOUND_OK;
		}
		else if (errorCode == RemoteError.ORDER_AUTH_PAY_PRODUCT_NOT_MATCH.code) {
			return BusinessError.ORDER_AUTH_PAY_PRODUCT_NOT_MATCH;
		}
		else if (errorCode == RemoteError.ORDER_AUTH_PAY_ORDER_TYPE_ERROR.code) {
			return BusinessError.ORDER_AUTH_PAY_ORDER_TYPE_ERROR;
		}
		else if (errorCode == LocalError.SDK_UN_INIT_ERROR.code) {
			return BusinessError.SDK_UN_INIT_ERROR;
		} else if (errorCode == LocalError.ORDER_NO_NOT_MATCH_ERROR.code) {
			return BusinessError.ORDER_NO_NOT_MATCH_ERROR;
		} else if (errorCode == LocalError.JSON_PARSE_ERROR.code) {
			return BusinessError.JSON_PARSE_ERROR;
		} else if (errorCode == LocalError.UNKNOWN_NET_ERROR.code) {
			return BusinessError.UNKNOWN_NET_ERROR;
		}
		// Any other code, including RemoteError.EMPTY_APP_SECRET unless its number equals one
		// tested above, maps to UNKNOWN_ERROR.
		return BusinessError.UNKNOWN_ERROR;
	}

	/**
	 * Compares the input with each status's orderStatus string, case-sensitively, in a fixed
	 * order; null, empty or unmatched input returns UNKNOWN.
	 */
	public static OrderPayStatus toOrderPayStatus(String orderStatus) {
		if (!TextUtils.isEmpty(orderStatus)) {
			if (OrderPayStatus.CREATED.orderStatus.equals(orderStatus)) {
				return OrderPayStatus.CREATED;
			} else if (OrderPayStatus.WAITING_FOR_PAY.orderStatus.equals(orderStatus)) {
				return OrderPayStatus.WAITING_FOR_PAY;
			} else if (OrderPayStatus.PAID.orderStatus.equals(orderStatus)) {
				return OrderPayStatus.PAID;
			} else if (OrderPayStatus.PAY_FAILED.orderStatus.equals(orderStatus)) {
				return OrderPayStatus.PAY_FAILED;
			} else if (OrderPayStatus.CLOSED.orderStatus.equals(orderStatus)) {
				return OrderPayStatus.CLOSED;
			} else if (OrderPayStatus.REFUNDING.orderStatus.equals(orderStatus)) {
				return OrderPayStatus.REFUNDING;
			} else if (OrderPayStatus.REFUNDED.orderStatus.equals(orderStatus)) {
				return OrderPayStatus.REFUNDED;
			} else if (OrderPayStatus.PAY_TIME_OUT.orderStatus.equals(orderStatus)) {
				return OrderPayStatus.PAY_TIME_OUT;
			}
			return OrderPayStatus.UNKNOWN;
		} else {
			return OrderPayStatus.UNKNOWN;
		}
	}

}
