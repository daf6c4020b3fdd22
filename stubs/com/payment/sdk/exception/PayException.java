// Stand-in for the Mi TV billing client's checked exception (com.payment.sdk.exception.PayException).
package com.payment.sdk.exception;

public class PayException extends Exception {
    public PayException(String message) {
        super(message);
    }
}
