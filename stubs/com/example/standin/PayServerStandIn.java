// Stand-in for the pay servers: BeePay's pay server (/beepay/...), the Dangbei pay host (/dbpay/...),
// its backup host (/backup/dbpay/...) and its error report (/dbpay/report). Every order stays unpaid
// unless a test's own call marks it paid.
package com.example.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvetro.util.Endpoints;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class PayServerStandIn {

    /** HTTP status and body of an answer. */
    public static final class Answer {
        public final int status;
        public final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    /** The BeePay app the server knows: APP_KEY and BEE_KEY of this build's manifest. */
    private static final String BEE_APP_KEY = "game-mitv-standin";
    private static final String BEE_KEY = "Z2FtZS1taXR2LXN0YW5kaW4tYmVla2V5";

    /** What the apps sent: BeePay orders (decrypted, with their orderNo), polled orderNos, Dangbei orders and error reports. */
    public static final List<JsonObject> beePayOrders = Collections.synchronizedList(new ArrayList<JsonObject>());
    public static final List<String> beePayPolls = Collections.synchronizedList(new ArrayList<String>());
    public static final List<Map<String, String>> dangbeiOrders = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    public static final List<Map<String, String>> dangbeiReports = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private static final Set<String> paid = Collections.synchronizedSet(new HashSet<String>());
    private static final AtomicInteger lastOrder = new AtomicInteger();
    private static volatile boolean dangbeiDown;

    /** A test's own call: the order (BeePay orderNo or Dangbei order) counts as paid from now on. */
    public static void markPaid(String orderNo) {
        paid.add(orderNo);
    }

    /** A test's own call: the Dangbei hosts and the report answer 500 while down. */
    public static void setDangbeiDown(boolean down) {
        dangbeiDown = down;
    }

    public static boolean handles(String path) {
        return path.startsWith("/beepay/") || path.startsWith("/dbpay/") || path.startsWith("/backup/dbpay/");
    }

    /** The answer to a request on path with its query or form parameters. */
    public static Answer answer(String path, Map<String, String> params) {
        if (path.equals("/beepay/init")) {
            return beePayInit(params);
        }
        if (path.equals("/beepay/config")) {
            return beePayStatus(params);
        }
        if (path.startsWith("/dbpay/") || path.startsWith("/backup/dbpay/")) {
            if (dangbeiDown) {
                return new Answer(500, "down");
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (name.equals("report")) {
                dangbeiReports.add(params);
                return new Answer(200, "ok");
            }
            if (name.equals("order")) {
                dangbeiOrders.add(params);
                String order = params.get("order");
                JsonObject json = new JsonObject();
                boolean isPaid = order != null && paid.contains(order);
                json.addProperty("paid", isPaid ? 1 : 0);
                json.addProperty("back", isPaid ? 1 : 0);
                json.addProperty("Out_trade_no", order);
                return new Answer(200, json.toString());
            }
            if (name.equals("timing")) {
                return new Answer(200, "ok");
            }
        }
        return new Answer(404, "not found");
    }

    private static Answer beePayInit(Map<String, String> params) {
        if (!BEE_APP_KEY.equals(params.get("appKey"))) {
            return beePayReply(404, null);
        }
        JsonObject order;
        try {
            order = new JsonParser().parse(crypt(Cipher.DECRYPT_MODE, params.get("data"))).getAsJsonObject();
        } catch (Exception e) {
            return beePayReply(500, null);
        }
        String orderNo = "BP" + lastOrder.incrementAndGet();
        order.addProperty("orderNo", orderNo);
        beePayOrders.add(order);
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", orderNo);
        data.addProperty("payUrl", Endpoints.SERVER + "/pay/" + orderNo);
        return beePayReply(200, data);
    }

    private static Answer beePayStatus(Map<String, String> params) {
        String orderNo;
        try {
            orderNo = new JsonParser().parse(crypt(Cipher.DECRYPT_MODE, params.get("data"))).getAsJsonObject()
                    .get("orderNo").getAsString();
        } catch (Exception e) {
            return beePayReply(500, null);
        }
        beePayPolls.add(orderNo);
        boolean known = false;
        for (JsonObject order : new ArrayList<>(beePayOrders)) {
            known |= orderNo.equals(order.get("orderNo").getAsString());
        }
        if (!known) {
            return beePayReply(401, null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", paid.contains(orderNo) ? "1" : "0");
        return beePayReply(200, data);
    }

    /** {status:0, code, data: encrypted data} as BeePay's JsonResponseHandler reads it. */
    private static Answer beePayReply(int code, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 0);
        reply.addProperty("code", code);
        if (data != null) {
            try {
                reply.addProperty("data", crypt(Cipher.ENCRYPT_MODE, data.toString()));
            } catch (Exception e) {
                return new Answer(500, e.toString());
            }
        }
        return new Answer(200, reply.toString());
    }

    /** Triple DES (ECB, PKCS5) with BEE_KEY; cipher text as Base64. */
    private static String crypt(int mode, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Base64.getDecoder().decode(BEE_KEY), "DESede"));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
    }
}
