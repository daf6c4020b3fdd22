// Stand-in for the TV store's pay SDK facade (AppPaySDK): the billing service is not rebuilt here.
// An order is checked and recorded; its status is waiting for pay, never paid.
package com.yunos.tv.apppaysdk.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.yunos.tv.apppaysdk.business.bean.BusinessError;
import com.yunos.tv.apppaysdk.business.bean.OrderPayStatus;
import com.yunos.tv.apppaysdk.business.listener.CreateOrderCallBack;
import com.yunos.tv.apppaysdk.business.parameters.CreateOrderParams;
import com.yunos.tv.apppaysdk.config.ApiConfig;
import com.yunos.tv.apppaysdk.util.OrderParamBuilder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AppPaySDK {
    private static AppPaySDK instance;
    private final Context context;
    private final String appKey;
    private boolean debuggable;
    private final Set<String> orderNos = Collections.synchronizedSet(new HashSet<String>());
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppPaySDK(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    public static void init(Context context, String appKey, String appSecret) {
        instance = new AppPaySDK(context.getApplicationContext(), appKey);
        ApiConfig.APP_KEY = appKey;
        ApiConfig.APP_SECRET = appSecret;
        ApiConfig.packageName = context.getPackageName();
    }

    public static AppPaySDK getInstance() {
        return instance;
    }

    public void setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
    }

    /** Fails for a missing field, a price that is not above 0 or an order number used before; else waiting for pay. */
    public void createOrder(CreateOrderParams params, final CreateOrderCallBack callBack) {
        final Map<String, String> order = OrderParamBuilder.buildCreateOrderMap(params);
        final BusinessError error = check(order);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callBack.createOrderFailed(error);
                    return;
                }
                callBack.createOrderSuccess(new Gson().toJson(order));
                callBack.orderPayStatus(OrderPayStatus.WAITING_FOR_PAY);
            }
        });
    }

    private BusinessError check(Map<String, String> order) {
        if (appKey == null || appKey.isEmpty()) {
            return BusinessError.SDK_UN_INIT_ERROR;
        }
        for (String key : new String[]{"order_no", "price", "product_id", "product_name"}) {
            if (!order.containsKey(key)) {
                return BusinessError.IN_PARAMETER_ERROR;
            }
        }
        try {
            if (Double.parseDouble(order.get("price")) <= 0) {
                return BusinessError.IN_PARAMETER_ERROR;
            }
        } catch (NumberFormatException e) {
            return BusinessError.IN_PARAMETER_ERROR;
        }
        // Order numbers are remembered only in this process's memory, so a repeated number is
        // refused until the app restarts and is accepted again afterwards; the pay SDK has its
        // billing service decide whether an order number already exists.
        if (!orderNos.add(order.get("order_no"))) {
            return BusinessError.CP_ORDER_NUM_EXIST;
        }
        return null;
    }
}
