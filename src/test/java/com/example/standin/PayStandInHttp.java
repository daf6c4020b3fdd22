package com.example.standin;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Serves PayServerStandIn and, under /api/, OrderStandIn on 127.0.0.1 (port game.server.port) for the pay tests, until StandInServer routes to them. */
public final class PayStandInHttp {
    private static HttpServer server;
    private static final Map<String, Integer> RECEIVED = new java.util.concurrent.ConcurrentHashMap<>();
    /** A 2x2 grey PNG for every /res/ picture. */
    private static final byte[] PICTURE = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAAAAABX3VL4AAAADklEQVR4nGNoaGBoaAAABgYCASzBUNcAAAAASUVORK5CYII=");

    /** How many requests came to a path, e.g. /api/gameOrderFindByIdUrl. */
    public static int received(String path) {
        return RECEIVED.getOrDefault(path, 0);
    }

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"),
                    Integer.getInteger("game.server.port", 18080)), 0);
        } catch (BindException runningAlready) {
            return;
        }
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", ex -> {
            Map<String, String> params = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), params);
            String raw = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String path = ex.getRequestURI().getPath();
            PayServerStandIn.Answer answer;
            RECEIVED.merge(path, 1, Integer::sum);
            if (path.startsWith("/res/")) {
                ex.sendResponseHeaders(200, PICTURE.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(PICTURE);
                }
                return;
            }
            if (path.startsWith("/api/")) {
                if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).contains("form-urlencoded")) {
                    form(raw, params);
                } else {
                    params.put("_body", raw);
                }
                String json = OrderStandIn.answer(path.substring("/api/".length()), params);
                answer = new PayServerStandIn.Answer(json == null ? 404 : 200, json == null ? "not found" : json);
            } else {
                form(raw, params);
                answer = PayServerStandIn.answer(path, params);
            }
            byte[] body = answer.body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(answer.status, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("game.server.port", String.valueOf(server.getAddress().getPort()));
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    private static void form(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
