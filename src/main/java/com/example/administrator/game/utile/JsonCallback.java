/*
 * Base OkGo callback that parses the HTTP response body with Gson into an instance of the class
 * given at construction, reading straight from the body's character stream; subclasses handle the
 * parsed result.
 */
package com.example.administrator.game.utile;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonCallback<T> extends com.lzy.okgo.callback.AbsCallback<T> {

    private Class beanClass;

    public JsonCallback(Class beanClass) {
        this.beanClass = beanClass;
    }

    @Override
    public T convertResponse(Response response) {

        ResponseBody body = response.body();
        // A missing body, or a null beanClass, yields null as the parsed result.
        if (body == null) return null;

        T data = null;
        Gson gson = new Gson();
        JsonReader jsonReader = new JsonReader(body.charStream());

        if (beanClass != null) {
            data = gson.fromJson(jsonReader, beanClass);
        }
        return data;

    }


}
