/*
 * Tests HttpApiClient.get against a local HttpServer on a free loopback port, whose /router
 * handler records the decoded query parameters and answers with whatever body the test put in
 * reply. Each test sets reply, then calls get, which waits for the callback to store its outcome
 * in got. The tests then check the request signature and success parsing, how error bodies map to
 * codes, and the path taken when no server answers.
 */
package com.yunos.tv.apppaysdk.net;

import com.sun.net.httpserver.HttpServer;
import com.yunos.tv.apppaysdk.business.bean.BusinessError;
import com.yunos.tv.apppaysdk.config.ApiConfig;
import com.yunos.tv.apppaysdk.net.error.RemoteError;
import com.yunos.tv.apppaysdk.net.response.CancelAuthResponseData;
import com.yunos.tv.apppaysdk.util.ErrorMapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import static com.example.administrator.game.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpApiClientTest {
    private HttpServer server;
    /**
     * Written by the test thread and read by the server's handler thread, so volatile makes the
     * newest body visible to each request.
     */
    private volatile String reply;
    /**
     * A TreeMap keeps the keys in ascending order, which is the order the signature test rebuilds
     * the signed text in.
     */
    private final Map<String, String> query = new TreeMap<>();
    private final Map<String, Object> got = new HashMap<>();

    @Before
    public void serve() throws IOException {
        // The key and secret are set before any request, since the test expects them in app_key
        // and in the signature.
        ApiConfig.APP_KEY = "key1";
        ApiConfig.APP_SECRET = "secret1";
        // Port 0 lets the system pick a free port; host() reads the real one back from
        // getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/router", ex -> {
            // Split with limit 2 so a value that itself contains '=' stays whole; each value is
            // URL-decoded before it is stored.
            for (String pair : ex.getRequestURI().getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
            }
            // The body is read per request, so a test may change reply between calls to get.
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Sends one order query with order_no OD1 and fails the test if no callback has stored an
     * outcome within 10 s.
     */
    private void get(String host) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("order_no", "OD1");
        HttpApiClient.get(host, "yunos.pay.order.query", params, new ResponseCallback<CancelAuthResponseData>() {
            public void responseSuccess(Object response) {
                got.put("success", response);
            }

            public void responseFailure(String msg, int code) {
                got.put("failure", msg + "/" + code);
            }

            public void requestFailure(IOException e) {
                got.put("request", e);
            }

            public Class<CancelAuthResponseData> getClazz() {
                return CancelAuthResponseData.class;
            }
        });
        assertTrue(waitFor(() -> !got.isEmpty(), 10000));
    }

    private String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/router";
    }

    @Test
    public void signsTheSortedParametersWithTheSecretAndParsesSuccess() throws Exception {
        reply = "{\"request_id\":\"r1\",\"data\":{\"order_no\":\"OD1\"}}";
        get(host());
        assertTrue(got.get("success") instanceof CancelAuthResponseData);
        assertEquals("key1", query.get("app_key"));
        assertEquals("yunos.pay.order.query", query.get("method"));
        StringBuilder text = new StringBuilder("secret1");
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (!e.getKey().equals("sign")) {
                text.append(e.getKey()).append(e.getValue());
            }
        }
        text.append("secret1");
        byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032X", new BigInteger(1, md5)), query.get("sign"));
    }

    @Test
    public void mapsTheServerErrorSubCodeFirstThenTheCode() throws Exception {
        // The body carries both code 10001 and sub_code 25; the failure must report sub_msg with
        // the INVALID_SIGNATURE code, so the sub-code is the one used.
        reply = "{\"error_response\":{\"code\":\"10001\",\"msg\":\"bad\",\"sub_code\":\"25\",\"sub_msg\":\"invalid sign\"}}";
        get(host());
        assertEquals("invalid sign/" + RemoteError.INVALID_SIGNATURE.code, got.get("failure"));
        assertEquals(BusinessError.INVALID_SIGNATURE, ErrorMapper.toBusinessError(RemoteError.INVALID_SIGNATURE.code));

        // Cleared so the wait inside get sees only the outcome of the next request.
        got.clear();
        // With no sub_code, code 10007 alone must give the CP_ORDER_NUM_EXIST code together with
        // msg.
        reply = "{\"error_response\":{\"code\":\"10007\",\"msg\":\"order exists\"}}";
        get(host());
        assertEquals("order exists/" + RemoteError.CP_ORDER_NUM_EXIST.code, got.get("failure"));

        got.clear();
        // A body that is not JSON still reaches responseFailure; the number after the slash must
        // map to JSON_PARSE_ERROR.
        reply = "not json";
        get(host());
        assertEquals(BusinessError.JSON_PARSE_ERROR,
                ErrorMapper.toBusinessError(Integer.parseInt(((String) got.get("failure")).split("/")[1])));
    }

    @Test
    public void aFailedRequestIsReportedAsSuch() throws Exception {
        // The port is read before stopping, because once the server is stopped nothing listens
        // there and the call must end in requestFailure with an IOException.
        int port = server.getAddress().getPort();
        server.stop(0);
        get("http://127.0.0.1:" + port + "/router");
        assertTrue(got.get("request") instanceof IOException);
    }
}
