// Stand-in for OkGo 3 (com.lzy.okgo), not served by Maven Central: only the members this app calls.
package com.lzy.okgo.model;

/** Outcome of a request: the converted body on success, the exception on failure. */
public final class Response<T> {
    private final T body;
    private final Throwable throwable;
    private final okhttp3.Response rawResponse;

    private Response(T body, Throwable throwable, okhttp3.Response rawResponse) {
        this.body = body;
        this.throwable = throwable;
        this.rawResponse = rawResponse;
    }

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        return new Response<>(body, null, rawResponse);
    }

    public static <T> Response<T> error(Throwable throwable, okhttp3.Response rawResponse) {
        return new Response<>(null, throwable, rawResponse);
    }

    /** HTTP status code, or -1 when no answer came. */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }

    /** The converted body; null on errors. */
    public T body() {
        return body;
    }

    public Throwable getException() {
        return throwable;
    }

    public boolean isSuccessful() {
        return throwable == null;
    }
}
