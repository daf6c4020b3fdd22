// Stands in for the app server's order APIs (gameOrderFindByIdUrl, gameOrderIsChilidLockUrl,
// gameOrderCreateOrderParamUrl, gameOrderAlRefundUrl, queryOrderUrl) and for WeChat Pay's unified
// order (wechatPayUnifiedOrderUrl, an XML post), with the data of stubs/data/order.json. Orders it
// creates stay unpaid unless a test's own markPaid call says otherwise.
package com.example.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OrderStandIn {

    /** The API names answered here (paths /api/<name>). */
    public static final String[] APIS = {"gameOrderFindByIdUrl", "gameOrderIsChilidLockUrl",
            "gameOrderCreateOrderParamUrl", "gameOrderAlRefundUrl", "queryOrderUrl", "wechatPayUnifiedOrderUrl"};

    private static JsonObject data;
    private static final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    private static final Set<String> paid = Collections.synchronizedSet(new HashSet<String>());
    private static final Map<String, String> overrides = new ConcurrentHashMap<>();
    private static final AtomicInteger lastOrder = new AtomicInteger(1000);

    private OrderStandIn() {
    }

    /** The answer of api for the request parameters, or null when api is not one of APIS. */
    public static String answer(String api, Map<String, String> p) {
        String override = overrides.get(api);
        if (override != null) {
            if (override.isEmpty()) {
                throw new IllegalStateException("stand-in told to fail " + api);
            }
            return override;
        }
        switch (api) {
            case "gameOrderFindByIdUrl":
                return gameOrderFindByIdUrl(p);
            case "gameOrderIsChilidLockUrl":
                return gameOrderIsChilidLockUrl(p);
            case "gameOrderCreateOrderParamUrl":
                return gameOrderCreateOrderParamUrl(p);
            case "gameOrderAlRefundUrl":
                return gameOrderAlRefundUrl(p);
            case "queryOrderUrl":
                return queryOrderUrl(p);
            case "wechatPayUnifiedOrderUrl":
                return wechatPayUnifiedOrderUrl(p);
            default:
                return null;
        }
    }

    /** Routes the APIS of StandInServer here. */
    public static void routes() {
        for (final String api : APIS) {
            StandInServer.handle(api, p -> answer(api, p));
        }
    }

    /** A test's own call: the order counts as paid from now on. */
    public static void markPaid(String orderNo) {
        paid.add(orderNo);
    }

    /** A test's own call: api answers exactly this text ("": the request fails; null: as the data says again). */
    public static void override(String api, String answer) {
        if (answer == null) {
            overrides.remove(api);
        } else {
            overrides.put(api, answer);
        }
    }

    /** The page: background, plans and the order log (refunds asked show result "3"). */
    public static synchronized String gameOrderFindByIdUrl(Map<String, String> p) {
        return reply(200, "success", data().get("gameOrderFindByIdUrl"));
    }

    /** Whether the child lock (the quiz before an order) is on: "true" or "false". */
    public static synchronized String gameOrderIsChilidLockUrl(Map<String, String> p) {
        return reply(200, "success", data().get("gameOrderIsChilidLockUrl"));
    }

    /** The pay order of plan orderId for userId: the fields of every channel, with a new order number. */
    public static synchronized String gameOrderCreateOrderParamUrl(Map<String, String> p) {
        if (isEmpty(p.get("userId"))) {
            return reply(401, "请先登录", null);
        }
        JsonObject plan = null;
        for (JsonElement e : data().getAsJsonObject("gameOrderFindByIdUrl").getAsJsonArray("orderList")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(p.get("orderId"))) {
                plan = e.getAsJsonObject();
            }
        }
        if (plan == null) {
            return reply(404, "没有这个订购项", null);
        }
        String no = "OD" + lastOrder.incrementAndGet();
        String price = plan.get("price").getAsString();
        String fen = new BigDecimal(price).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
        String name = plan.get("name").getAsString();
        JsonObject order = data().getAsJsonObject("gameOrderCreateOrderParamUrl").deepCopy();
        for (String k : new String[]{"order_no", "out_trade_no", "order", "porder"}) {
            order.addProperty(k, no);
        }
        for (String k : new String[]{"pid", "product_id"}) {
            order.addProperty(k, plan.get("id").getAsString());
        }
        for (String k : new String[]{"pname", "product_name", "body"}) {
            order.addProperty(k, name);
        }
        order.addProperty("price", price);
        order.addProperty("total_fee", fen);
        order.addProperty("orderType", plan.has("orderType") ? plan.get("orderType").getAsInt() : 0);
        order.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", ""));
        JsonObject info = order.getAsJsonObject("orderInfo");
        info.addProperty("customerOrderId", no);
        info.addProperty("orderDesc", name);
        info.addProperty("trxAmount", Integer.parseInt(fen));
        Map<String, String> signed = new TreeMap<>();
        for (String k : new String[]{"nonce_str", "out_trade_no", "appid", "total_fee", "trade_type", "mch_id",
                "body", "notify_url", "spbill_create_ip", "product_id"}) {
            signed.put(k, order.get(k).getAsString());
        }
        order.addProperty("sign", wechatSign(signed));
        order.addProperty("userId", p.get("userId"));
        orders.put(no, order);
        return reply(200, "success", order);
    }

    /** Asks the refund of an order of the log whose result is "0"; it then reads "3" (refunding). */
    public static synchronized String gameOrderAlRefundUrl(Map<String, String> p) {
        for (JsonElement e : data().getAsJsonObject("gameOrderFindByIdUrl").getAsJsonArray("orderLogList")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("orderNo").getAsString().equals(p.get("orderNo"))) {
                if (!"0".equals(row.get("result").getAsString())) {
                    return reply(400, "该订单不能申请退款", null);
                }
                row.addProperty("result", "3");
                return reply(200, "success", null);
            }
        }
        return reply(404, "订单不存在", null);
    }

    /** The pay state of an order: result 0 paid, 1 unpaid (sent explicitly, 0 being paid). */
    public static synchronized String queryOrderUrl(Map<String, String> p) {
        JsonObject order = orders.get(String.valueOf(p.get("orderNo")));
        if (order == null) {
            return reply(404, "订单不存在", null);
        }
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", p.get("orderNo"));
        d.addProperty("orderName", order.get("product_name").getAsString());
        d.addProperty("result", paid.contains(p.get("orderNo")) ? 0 : 1);
        return reply(200, "success", d);
    }

    /** WeChat Pay's unified order: a code_url for a whole, well signed order of this server; FAIL otherwise. */
    public static synchronized String wechatPayUnifiedOrderUrl(Map<String, String> p) {
        Map<String, String> xml = new TreeMap<>();
        String body = String.valueOf(p.get("_body")).trim().replaceFirst("^<xml>", "").replaceFirst("</xml>$", "");
        // Values are read as the raw text between tags, so a value wrapped in CDATA keeps its
        // wrapper here and then fails the sign check, unlike WeChat Pay, which reads a CDATA value
        // as its plain text.
        Matcher m = Pattern.compile("<(\\w+)>(.*?)</\\1>", Pattern.DOTALL).matcher(body);
        while (m.find()) {
            xml.put(m.group(1), m.group(2));
        }
        // Only these seven fields are checked here; WeChat Pay also requires body,
        // spbill_create_ip and notify_url and answers FAIL without them.
        for (String k : new String[]{"appid", "mch_id", "nonce_str", "out_trade_no", "total_fee", "sign", "trade_type"}) {
            if (isEmpty(xml.get(k))) {
                return wechat("FAIL", "缺少参数" + k, null, null);
            }
        }
        String sign = xml.remove("sign");
        if (!sign.equals(wechatSign(xml))) {
            return wechat("FAIL", "签名错误", null, null);
        }
        // An out_trade_no that gameOrderCreateOrderParamUrl did not create first gets
        // ORDERNOTEXIST here, whereas WeChat Pay's unified order creates the order itself.
        if (!orders.containsKey(xml.get("out_trade_no"))) {
            return wechat("SUCCESS", "OK", "订单不存在", null);
        }
        return wechat("SUCCESS", "OK", null, "weixin://wxpay/bizpayurl?pr=" + xml.get("out_trade_no"));
    }

    private static String wechat(String returnCode, String returnMsg, String errCodeDes, String codeUrl) {
        StringBuilder b = new StringBuilder("<xml><return_code>").append(returnCode).append("</return_code><return_msg>")
                .append(returnMsg).append("</return_msg>");
        if (returnCode.equals("SUCCESS")) {
            b.append("<result_code>").append(errCodeDes == null ? "SUCCESS" : "FAIL").append("</result_code>");
            // Success always reports trade_type NATIVE with a code_url and no prepay_id, whatever
            // trade_type was sent; WeChat Pay returns a prepay_id and gives a code_url only for
            // NATIVE.
            b.append(errCodeDes == null ? "<trade_type>NATIVE</trade_type><code_url>" + codeUrl + "</code_url>"
                    : "<err_code>ORDERNOTEXIST</err_code><err_code_des>" + errCodeDes + "</err_code_des>");
        }
        return b.append("</xml>").toString();
    }

    /** WeChat Pay's MD5 sign: k=v pairs in key order joined by &, then &key=, upper-case hex. */
    private static String wechatSign(Map<String, String> sorted) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (!isEmpty(e.getValue())) {
                b.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        b.append("key=").append(data().get("wechatPayKey").getAsString());
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(b.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String reply(int code, String message, JsonElement d) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        json.addProperty("status", code == 200);
        json.add("data", d == null ? JsonNull.INSTANCE : d);
        return json.toString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static JsonObject data() {
        if (data == null) {
            File f = new File(System.getProperty("standin.data", "stubs/data"), "order.json");
            try {
                data = new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8))
                        .getAsJsonObject();
            } catch (Exception e) {
                throw new IllegalStateException("stand-in data " + f + ": " + e, e);
            }
        }
        return data;
    }
}
