// Stand-in for OkGo 3 (com.lzy.okgo), not served by Maven Central: only the members this app calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * What a request reports to. convertResponse runs on OkHttp's thread; onStart on the thread that
 * calls execute(); onSuccess or onError, then onFinish, on the main thread.
 */
@SuppressWarnings("rawtypes")
public interface Callback<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
