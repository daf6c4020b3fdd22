package com.yunos.tv.apppaysdk.net;

import java.io.IOException;

/**
 * Answers of HttpApiClient.get, on the main thread: the parsed reply, a server error with its
 * mapped code, or a failed request.
 */
public interface ResponseCallback<T> {

    /**
     * This takes Object, not T. The value arrives parsed into getClazz's class and needs a cast.
     */
    void responseSuccess(Object response);

    void responseFailure(String msg, int code);

    void requestFailure(IOException e);

    /** The class the reply is parsed into. */
    Class<T> getClazz();
}
