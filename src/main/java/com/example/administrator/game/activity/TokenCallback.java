/*
 * Handles the result of the token login started by NewHomeActivity.loadWebView. A null response or
 * body shows error 1. A body with code 200 stores the user id in MyApplication and saves the
 * returned access token under "user"/"token", and any other code shows the server's own message.
 */
package com.example.administrator.game.activity;

import kotlin.jvm.internal.Intrinsics;

import com.example.administrator.game.MyApplication;
import com.example.administrator.game.model.LoginResponse;
import com.example.administrator.game.utile.JsonCallback;
import com.example.administrator.game.utile.SpUtils;
import com.example.administrator.game.utile.ToastUtils;

public final class TokenCallback extends JsonCallback<LoginResponse> {
    TokenCallback(Class cls) {
        super(cls);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<LoginResponse> response) {
        // Both checks run before any field of the body is read.
        if (response == null || response.body() == null) {
            ToastUtils.showErrorMessage(1);
            return;
        }
        LoginResponse body = response.body();
        Intrinsics.checkExpressionValueIsNotNull(body, "response.body()");
        // Only code 200 counts as a successful login.
        if (body.getCode() == 200) {
            LoginResponse body2 = response.body();
            Intrinsics.checkExpressionValueIsNotNull(body2, "response.body()");
            LoginResponse.LoginData data = body2.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "response.body().data");
            // getUser_2 later passes this id to the page, and loadWeekTiles sends it with its
            // request.
            MyApplication.userId = data.getUserId();
            LoginResponse body3 = response.body();
            Intrinsics.checkExpressionValueIsNotNull(body3, "response.body()");
            LoginResponse.LoginData data2 = body3.getData();
            Intrinsics.checkExpressionValueIsNotNull(data2, "response.body().data");
            // Overwrites the stored token with the one returned, so the next refresh sends the new
            // one.
            SpUtils.put("user", "token", data2.getAccessToken());
            return;
        }
        LoginResponse body4 = response.body();
        Intrinsics.checkExpressionValueIsNotNull(body4, "response.body()");
        // A failed login leaves userId and the stored token as they were.
        ToastUtils.showMessage(body4.getMessage());
    }
}
