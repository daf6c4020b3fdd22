// Stand-in for the Mi TV billing client (com.payment.sdk.api.PayApi): gives an order a short key
// and answers every query about it unpaid ({"status":0,"data":{"result":0}}); only a test's own
// markPaid call makes a key paid (result 1).
package com.payment.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.e.a.c.c;
import com.google.gson.JsonObject;
import com.payment.sdk.exception.PayException;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PayApi {
    private static Context context;
    private static final Map<String, c> orders = new ConcurrentHashMap<String, c>();
    private static final Set<String> paid = Collections.synchronizedSet(new HashSet<String>());

    public static void initContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** {"status":0,"data":{"shortKey":..}} for a whole order; a non-zero status with status_msg otherwise. */
    public static String createShortkey(c order, int isRenew, int isLogin, boolean debug) {
        if (context == null) {
            return answer(1, "not initialised", null);
        }
        if (order == null || order.getAppId() <= 0 || order.getTrxAmount() <= 0
                || TextUtils.isEmpty(order.getCustomerOrderId())) {
            return answer(2, "invalid order info", null);
        }
        String shortKey = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        orders.put(shortKey, order);
        JsonObject data = new JsonObject();
        data.addProperty("shortKey", shortKey);
        return answer(0, "success", data);
    }

    /** {"status":0,"data":{"result":0 unpaid, 1 paid}} for a known short key. */
    public static String queryPayResult(int type, String shortKey, boolean debug) throws PayException {
        if (shortKey == null || !orders.containsKey(shortKey)) {
            throw new PayException("unknown short key " + shortKey);
        }
        JsonObject data = new JsonObject();
        data.addProperty("result", paid.contains(shortKey) ? 1 : 0);
        return answer(0, "success", data);
    }

    /** A test's own call: the order of this short key counts as paid from now on. */
    public static void markPaid(String shortKey) {
        paid.add(shortKey);
    }

    private static String answer(int status, String msg, JsonObject data) {
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        json.addProperty("status_msg", msg);
        if (data != null) {
            json.add("data", data);
        }
        return json.toString();
    }
}
