/*
 * Parses responses with Gson just as JsonCallback does. It also shows the shared loading dialog as
 * soon as it is constructed, and dismisses it both when a response is converted and in onFinish.
 * Because the dialog appears in the constructor, create the callback only when the request is
 * about to start.
 */
package com.example.administrator.game.utile;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonCallbackWithLoading<T> extends com.lzy.okgo.callback.AbsCallback<T> {

    private Class beanClass;

    public JsonCallbackWithLoading(Context ctx, Class beanClass) {
        LoadingDialogManager.getInstance().show(ctx);
        this.beanClass = beanClass;

    }

    @Override
    public T convertResponse(Response response) {

        // The dialog is dismissed before parsing, so it closes even if parsing then throws.
        LoadingDialogManager.getInstance().dismiss();

        ResponseBody body = response.body();
        if (body == null) return null;

        T data = null;
        Gson gson = new Gson();
        JsonReader jsonReader = new JsonReader(body.charStream());

        if (beanClass != null) {
            data = gson.fromJson(jsonReader, beanClass);
        }
        return data;

    }

    @Override
    public void onFinish() {
        // Also runs after network errors and timeouts, when no response is converted.
        LoadingDialogManager.getInstance().dismiss();
    }


}
