/*
 * Sends signed GET requests to a remote API and hands the parsed result back on the main thread.
 * get writes the method name, app key, timestamp, version, format and an MD5 signature into the
 * caller's map. buildUrl then turns the map into a query string, and requestAsync queues the call
 * on the shared OkHttp client. Transport failures and non-2xx codes reach requestFailure; a 2xx
 * body goes through handleResponse, which calls responseFailure for a business error or bad JSON
 * and responseSuccess otherwise.
 */
package com.yunos.tv.apppaysdk.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.yunos.tv.apppaysdk.config.ApiConfig;
import com.yunos.tv.apppaysdk.net.error.LocalError;
import com.yunos.tv.apppaysdk.net.response.ErrorResponse;
import com.yunos.tv.apppaysdk.ut.UTErrorCode;
import com.yunos.tv.apppaysdk.ut.UTReporter;
import com.yunos.tv.apppaysdk.util.DateUtils;
import com.yunos.tv.apppaysdk.util.ErrorMapper;
import com.yunos.tv.apppaysdk.util.Logger;
import com.yunos.tv.apppaysdk.util.SignUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * APP pay sdk api client
 */
public class HttpApiClient {

    /**
     * Created by getInstance on the first get call and reused for every later request.
     */
    private static HttpApiClient instance;
    /**
     * Static but assigned in the constructor, so it is built together with the single instance and
     * shared by all requests.
     */
    private static OkHttpClient httpClient;
    /**
     * Bound to the main looper so every ResponseCallback method is run on the UI thread rather
     * than on OkHttp's worker thread.
     */
    private Handler mainHandler;

    private HttpApiClient() {

        // Connect and write wait up to 50 seconds, read up to 30; if SslUtils fails to build the
        // socket factory, its RuntimeException escapes this constructor.
        httpClient = new OkHttpClient().newBuilder()
                .connectTimeout(50, TimeUnit.SECONDS)
                .writeTimeout(50, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .sslSocketFactory(SslUtils.createSslSocketFactory())
                .hostnameVerifier(SslUtils.createHostnameVerifier())
                .build();

        mainHandler = new Handler(Looper.getMainLooper());
    }

    private static HttpApiClient getInstance() {
        if (instance == null) {
            instance = new HttpApiClient();
        }
        return instance;
    }

    private <T> T parseJson(final String jsonStr, final Class<T> tClass) {
        return new Gson().fromJson(jsonStr, tClass);
    }

    /**
     * 处理http请求返回的结果，主线程回调callback
     *
     * @param result       请求返回数据
     * @param apiCallback 处理入参回调对象
     * @param <T>          具体要返回的类型
     */
    private <T> void handleResponse(final String result, final ResponseCallback<T> apiCallback) {
        Logger.debug("app_pay_sdk", "response result:" + result);

        // Parsing runs inside the posted Runnable, so it happens on the main thread, and any
        // exception is caught there and turned into responseFailure.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (apiCallback != null) {
                    try {
                        /** 解析请求结果，判断业务请求是否成功**/
                        ErrorResponse errorObj = parseJson(result, ErrorResponse.class);
                        /** 请求返回失败结果 **/
                        if (errorObj != null && errorObj.getError_response() != null && !errorObj.getError_response().isSuccess()) {
                            String errorMsg;
                            int errorCode;
                            String errorTrackCode;
                            // A non-empty sub_msg wins and its sub_code is mapped; otherwise the
                            // top-level msg and code are used.
                            if (!TextUtils.isEmpty(errorObj.getError_response().getSub_msg())) {
                                /** 细分业务错误 **/
                                errorMsg = errorObj.getError_response().getSub_msg();
                                errorCode = ErrorMapper.parseRemoteCode(errorObj.getError_response().getSub_code());

                                apiCallback.responseFailure(errorMsg, errorCode);

                               /** ut埋点统计**/
                                errorTrackCode = UTErrorCode.UT_RESPONSE_SUB_ERROR.code;
                            } else {
                                errorMsg = errorObj.getError_response().getMsg();
                                errorCode = ErrorMapper.parseRemoteCode(errorObj.getError_response().getCode());

                                apiCallback.responseFailure(errorMsg, errorCode);
                                /** ut埋点统计**/
                                errorTrackCode = UTErrorCode.UT_RESPONSE_REMOTE_ERROR.code;
                            }

                            // Reported after the callback, with the same mapped code and message
                            // the caller received.
                            UTReporter.report(errorTrackCode, errorCode, errorMsg);

                        } else {
                            /**
                             * 请求返回成功,解析出具体的返回对象
                             */
                            Object response = parseJson(result, apiCallback.getClazz());
                            // Reached when the body has no error_response or it reports success;
                            // the body is parsed a second time into the callback's own class and
                            // passed on as a plain Object.
                            apiCallback.responseSuccess(response);
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        Logger.error("app_pay_sdk", "JsonSyntaxException ,e:" + e.getMessage());
                        // Malformed JSON from either parse ends here with the local JSON parse
                        // code.
                        apiCallback.responseFailure("JsonSyntaxException", LocalError.JSON_PARSE_ERROR.code);

                        //统计Json解析失败错误
                        UTReporter.report(UTErrorCode.UT_JSON_SYNTAX_ERROR.code, UTErrorCode.UT_JSON_SYNTAX_ERROR.errorCode, e.getMessage());

                    } catch (ClassCastException e) {
                        e.printStackTrace();
                        Logger.error("app_pay_sdk", "ClassCastException ,e:" + e.getMessage());
                        // Shares the JSON parse code with the case above; only the UT report tells
                        // the two apart.
                        apiCallback.responseFailure("ClassCastException", LocalError.JSON_PARSE_ERROR.code);

                        //统计Json解析失败错误
                        UTReporter.report(UTErrorCode.UT_CLASS_CAST_ERROR.code, UTErrorCode.UT_CLASS_CAST_ERROR.errorCode, e.getMessage());

                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.error("app_pay_sdk", "parse response result occur error!,e:" + e.getMessage());
                        // Any other exception lands here, including one thrown by the callback
                        // itself, so responseFailure can follow a responseSuccess that already
                        // ran.
                        apiCallback.responseFailure("unKnowException", LocalError.UNKNOWN_NET_ERROR.code);

                        //统计未知错误
                        UTReporter.report(UTErrorCode.UT_UNCAUGHT_ERROR.code, UTErrorCode.UT_UNCAUGHT_ERROR.errorCode, e.getMessage());
                    }

                }
            }
        });
    }

    /**
     * 业务请求get方法
     *
     * @param host     请求host
     * @param method   业务请求方法名称
     * @param params   业务请求参数
     * @param callback 请求结果回调，分失败和成功结果
     * @param <T>      具体的返回对象
     */
    public static <T> void get(String host, String method, Map<String, String> params, ResponseCallback<T> callback) {
        // params must be non-null and writable, because the signing fields are put into the
        // caller's map before the request is built.
        addSignParams(method, params);
        getInstance().requestAsync(host, params, callback);
    }

    private static void addSignParams(String method, Map<String, String> params) {
        //其余请求参数
        params.put("method", method);
        params.put("app_key", ApiConfig.APP_KEY);
        params.put("timestamp", DateUtils.currentTimeString());
        params.put("v", "2.0");
        //签名方法
        params.put("sign_method", "md5");
        //返回结果格式
        params.put("format", "json");

        try {
            // Signed last, so the signature covers the caller's parameters plus the six fields
            // added above; on IOException no sign entry is added and the request is still sent.
            params.put("sign", SignUtils.sign(params, ApiConfig.APP_SECRET, "md5"));
        } catch (IOException e) {
            e.printStackTrace();
            Logger.error("app_pay_sdk", "request sign generate failed!");
            UTReporter.report(UTErrorCode.UT_SIGN_PARAMS_ERROR.code, UTErrorCode.UT_SIGN_PARAMS_ERROR.errorCode, e.getMessage());
        }
    }

    /**
     * url is the host given to get; a null map becomes empty so buildUrl returns the bare host.
     */
    private <T> void requestAsync(String url, Map<String, String> params, final ResponseCallback<T> callback) {

        if (params == null) {
            params = new HashMap<String, String>();
        }

        String getUrl = buildUrl(url, params);

        Logger.debug("app_pay_sdk", "get form async request:" + getUrl);

        final Request request = new Request.Builder().url(getUrl).build();

        // enqueue returns at once and OkHttp calls back on its own thread, which is why each
        // outcome is posted to mainHandler.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onRequestFailure(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only 2xx responses reach handleResponse; on other codes onResponseError logs and
                // reports, and the callback receives a request failure.
                if (response.isSuccessful()) {
                    // Reads the whole body as a string on the OkHttp thread before handing it to
                    // the main thread.
                    String result = response.body().string();
                    /** 处理请求结果*/
                    handleResponse(result, callback);

                } else {
                    /** 网络请求返回错误*/
                    onResponseError(response);
                    // Copied into a final local so the Runnable can use it after onResponse
                    // returns.
                    final int code = response.code();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.requestFailure(new IOException("response code:" + code));
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Logs and reports on the calling thread, then delivers the same exception to requestFailure
     * on the main thread.
     */
    private void onRequestFailure(Request request, IOException e, final ResponseCallback callback) {
        final IOException exception = e;
        Logger.error("app_pay_sdk", "request fail,request url:" + request.url().toString() + ", error msg:" + exception.getMessage());
        UTReporter.report(UTErrorCode.UT_REQUEST_FAIL_ERROR.code, UTErrorCode.UT_REQUEST_FAIL_ERROR.errorCode, exception.getMessage());

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.requestFailure(exception);
                }
            }
        });

    }

    private void onResponseError(final Response response) {
        Logger.debug("app_pay_sdk", "response body error," + "request url:" + response.request().url()
                + ",response code:" + response.code());
        UTReporter.report(UTErrorCode.UT_RESPONSE_FAIL_ERROR.code, UTErrorCode.UT_RESPONSE_FAIL_ERROR.errorCode, "response code:" + response.code());
    }

    /**
     * 拼接req url
     *
     * @param url    请求url
     * @param params 拼接
     * @return String
     */
    private static String buildUrl(String url, Map<String, String> params) {
        StringBuilder stringBuilder = new StringBuilder(url);
        boolean isFirst = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The first pair starts with '?' unless url already contains one: "h/api" with a=1 and
            // b=x y gives "h/api?a=1&b=x+y", while "h/api?z=0" gives "h/api?z=0&a=1&b=x+y".
            stringBuilder.append(isFirst && !url.contains("?") ? "?" : "&");
            stringBuilder.append(entry.getKey());
            stringBuilder.append("=");
            // Only values are encoded, with the one-argument URLEncoder form that uses the
            // platform default charset; pair order follows the map's iteration order.
            stringBuilder.append(URLEncoder.encode(entry.getValue()));
            isFirst = false;
        }
        return stringBuilder.toString();
    }

}
