/*
 * Checked exception for API failures, offering the four standard Exception constructors for
 * message and cause.
 */
package com.example.exception;

public class ApiException extends Exception {

    private static final long serialVersionUID = 1L;

    public ApiException() {
        super();
    }

    public ApiException(String s) {
        super(s);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }

}
