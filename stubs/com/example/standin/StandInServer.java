// Stands in for the app's own server (the addresses ServerUrls names): a JDK HTTP server on 127.0.0.1
// answering /api/<name> from the JSON data files (StandInData), keeping in memory what the app sends,
// and handing out placeholder art and sounds (/res/<name>.<kind>) and plain web pages (/page/*.html).
package com.example.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * One server per JVM. Its state (port, requests received, handlers) is kept in JDK objects under a
 * system property, so test runs where Robolectric loads this class in more than one class loader
 * share one server and one record of requests.
 */
public final class StandInServer {
    private static final String STATE = "standin.server.state";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StandInData data;

    private StandInServer() {
    }

    /** The answers that need code; any other /api/ name answers the data's key of that name, or null. */
    private static void routes() {
        handle("gameSeriesGetGameUrl", p -> {
            JsonObject game = data().game(parseInt(p.get("id")));
            return game == null ? answer(404, "no game series " + p.get("id"), null) : ok(game);
        });
        // gameVisitLogInsertGameLogUrl, gameDatumInsertGameLogUrl: recorded (received) and answered 200.
        AccountStandIn.routes();
        OrderStandIn.routes();
        UserInfoStandIn.routes();
        HomeStandIn.routes();
        WeeklyStandIn.routes();
    }

    /** Starts the server once per JVM on 127.0.0.1, port game.server.port (default 18080; 0 = any free port). */
    public static synchronized void start() {
        synchronized (System.getProperties()) {
            Map<String, Object> state = state();
            if (state.containsKey("port")) {
                return;
            }
            int port = Integer.getInteger("game.server.port", 18080);
            try {
                HttpServer server = HttpServer.create(
                        new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stand-in-server");
                    t.setDaemon(true);
                    return t;
                }));
                server.createContext("/api/", StandInServer::api);
                server.createContext("/res/", StandInServer::art);
                server.createContext("/page/", StandInServer::page);
                server.createContext("/puzzle_game/", StandInServer::puzzleGame);
                server.createContext("/", StandInServer::other);
                // started from a daemon thread, so its dispatcher thread is a daemon too and keeps no run alive
                Thread starter = new Thread(server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                port = server.getAddress().getPort();
                System.setProperty("game.server.port", String.valueOf(port));
            } catch (BindException e) {
                // already running (another class loader or run holds the port)
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
            state.put("port", port);
            routes();
        }
    }

    /** The parameters of every request received at /api/apiName, in arrival order. */
    public static List<Map<String, String>> received(String apiName) {
        List<Map<String, String>> list = received().get(apiName);
        if (list == null) {
            return new ArrayList<>();
        }
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    public static void clearReceived() {
        received().clear();
    }

    /** The parameters of the last request at /api/apiName, or null. */
    public static Map<String, String> last(String apiName) {
        List<Map<String, String>> list = received(apiName);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /**
     * Answers /api/apiName with handler(parameters): a String is sent as it is (JSON), anything
     * else through Gson; use ok(data) or answer(code, message, data) for the app's reply shape.
     * A handler that throws makes an HTTP 500 answer; a null handler removes the one set before.
     */
    public static void handle(String apiName, Function<Map<String, String>, Object> handler) {
        if (handler == null) {
            handlers().remove(apiName);
        } else {
            handlers().put(apiName, handler);
        }
    }

    public static Map<String, Object> ok(Object data) {
        return answer(200, "success", data);
    }

    public static Map<String, Object> answer(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("status", code == 200);
        m.put("data", data);
        return m;
    }

    /** http://127.0.0.1:port of the running server. */
    public static String base() {
        Object port = state().get("port");
        return "http://127.0.0.1:" + (port != null ? port : Integer.getInteger("game.server.port", 18080));
    }

    /** The data files of System.getProperty("standin.data", "stubs/data"), read once. */
    public static synchronized StandInData data() {
        if (data == null) {
            data = new StandInData(dataDir());
        }
        return data;
    }

    static File dataDir() {
        return new File(System.getProperty("standin.data", "stubs/data"));
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> state() {
        synchronized (System.getProperties()) {
            Object s = System.getProperties().get(STATE);
            if (s == null) {
                s = new ConcurrentHashMap<String, Object>();
                ((Map<String, Object>) s).put("received", new ConcurrentHashMap<String, List<Map<String, String>>>());
                ((Map<String, Object>) s).put("handlers", new ConcurrentHashMap<String, Function<Map<String, String>, Object>>());
                System.getProperties().put(STATE, s);
            }
            return (Map<String, Object>) s;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, List<Map<String, String>>> received() {
        return (Map<String, List<Map<String, String>>>) state().get("received");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Function<Map<String, String>, Object>> handlers() {
        return (Map<String, Function<Map<String, String>, Object>>) state().get("handlers");
    }

    private static void api(HttpExchange ex) throws IOException {
        try {
            String name = ex.getRequestURI().getPath().substring("/api/".length()).replaceAll("/+$", "");
            Map<String, String> params = params(ex);
            received().computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()))
                    .add(Collections.unmodifiableMap(params));
            Function<Map<String, String>, Object> handler = handlers().get(name);
            Object answer;
            if (handler != null) {
                answer = handler.apply(params);
            } else {
                JsonElement value = data().value(name);
                answer = ok(value);
            }
            String json = answer instanceof String ? (String) answer : GSON.toJson(answer);
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Query, form and JSON body fields, flattened to strings (nested JSON as its text). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), params);
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        if (body.isEmpty()) {
            return params;
        }
        if (type.contains("json") || body.trim().startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
                return params;
            } catch (RuntimeException notAnObject) {
                params.put("_body", body);
                return params;
            }
        }
        if (type.contains("x-www-form-urlencoded")) {
            form(body, params);
        } else {
            params.put("_body", body);
        }
        return params;
    }

    private static void form(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /**
     * /res/<name>.<ext>: a placeholder by the name's kind (see kind) and the extension; a plain picture
     * is drawn here (see plain).
     */
    private static void art(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().replaceAll(".*/", "");
        String lower = name.toLowerCase(Locale.ROOT);
        String ext = lower.contains(".") ? lower.substring(lower.lastIndexOf('.') + 1) : "";
        String stem = lower.contains(".") ? lower.substring(0, lower.lastIndexOf('.')) : lower;
        String kind = kind(stem);
        String file;
        String type;
        if (ext.matches("mp3|wav|ogg|m4a|aac")) {
            file = "voice.wav";
            type = "audio/wav";
        } else if (ext.equals("gif") || stem.endsWith("gif")) {
            file = kind + ".gif";
            type = "image/gif";
        } else {
            file = kind + ".png";
            type = "image/png";
        }
        if (stem.matches(ITEM_BG) && type.startsWith("image/")) {
            send(ex, 200, type, background(name.replaceAll("^[sS]\\d+_|_(?i:bg)\\.[^.]*$", ""), type.substring(6)));
            return;
        }
        if (kind.equals("plain") && type.startsWith("image/")) {
            // a button says its word (rules, start), framed while focused; an item's picture in a state is
            // the item's own picture, dimmed while blurred (games show an item's focus picture all along and
            // frame it apart)
            String word = lower.matches(".*(rule|guize).*") ? "rules"
                    : lower.matches(".*start(focus|blur)?image.*") ? "start"
                    : name.replaceAll("^[sS]\\d+_|\\.[^.]*$|_?(?i:(un)?focus|blur)", "");
            boolean item = stem.matches(ITEM_STATE);
            send(ex, 200, type, plain(word, !item && stem.matches(".*(?<!un)focus.*"),
                    item && stem.matches(".*blur(image)?"), type.substring(6)));
            return;
        }
        File f = new File(new File(dataDir(), "art"), file);
        if (!f.isFile()) {
            send(ex, 404, "text/plain", ("no placeholder " + f).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, type, Files.readAllBytes(f.toPath()));
    }

    /** An item's or an extra's picture in a state, by its name less the extension. */
    private static final String ITEM_STATE = "s\\d+_i\\d+(_e\\d+)?_(focus|blur)|.*item\\d+(focus|blur)image";

    /** An item's or an extra's background picture (s5_i3_bg), by its name less the extension. */
    private static final String ITEM_BG = "s\\d+_i\\d+(_e\\d+)?_bg";

    /** Placeholder kind by words in a name: error, success, focus, blur, bg or plain. */
    static String kind(String lower) {
        if (lower.matches(".*(error|wrong|fail|cuowu).*")) {
            return "error";
        }
        if (lower.matches(".*(success|succ|correct|right|fireworks).*")) {
            return "success";
        }
        // drawn: an item's or an extra's picture in a state (s5_i3_focus, s5_i3_e2_blur, htg34Item3BlurImage),
        // a rule, start, back, OK or other button in any state (s5_rule, djmRuleFocusImage, ftg45StartBlurImage,
        // qslsmBackBlurImage, zswCurrectFocusImage, htxFrontUnFocusImage, epgExitBtn1FocusImage), a page
        // menu's focused tab (pageMenu1FocusImage), an order card's and a weekly stage's focused picture
        // (orderCard1Focus, weekly_stage1_focus)
        if (lower.matches(ITEM_STATE + "|.*(rule|guize|start(focus|blur)?image|back(focus|blur)?image|currect"
                + "|front(un)?focus|btn\\d|pagemenu\\d+focus|card\\d+focus|stage\\d+_focus).*")) {
            return "plain";
        }
        // an option's frame while it is not focused (xxxFocusBgImage, xxxSelectBgImage) is a blur
        if (lower.matches(".*(blur|focusbg|selectbg|unselect).*")) {
            return "blur";
        }
        if (lower.matches(".*(focus|current|select|finger|frame).*")) {
            return "focus";
        }
        // the sound switch's pictures (bgVoiceOnImage, bgVoiceOffImage) are buttons, not backgrounds
        if (lower.matches(".*(bg(?!voice)|bj|background|jpg|welcome|loging).*")) {
            return "bg";
        }
        return "plain";
    }

    /** Colours of plain pictures, mid-tones on which white and black text both read. */
    private static final int[] PLAIN = {0xb66227, 0x92751f, 0x52861d, 0x1d8a42, 0x1d867e, 0x2580ae, 0x5072da,
            0x925cdd, 0xcc2bcc, 0xd53a88};

    /**
     * A plain picture: one box in a colour taken from the word (its numbers count on, so i1, i2, i3
     * differ) with the word written on it, in the machine's sans-serif font; a focused one in a bright
     * frame, a dimmed one darker with grey words.
     */
    private static byte[] plain(String word, boolean framed, boolean dimmed, String format) throws IOException {
        BufferedImage img = new BufferedImage(128, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        Color colour = colour(word);
        g.setColor(dimmed ? new Color(colour.getRed() * 2 / 5, colour.getGreen() * 2 / 5, colour.getBlue() * 2 / 5)
                : colour);
        g.fillRoundRect(2, 2, 124, 92, 24, 24);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        Font font = new Font(Font.SANS_SERIF, Font.BOLD, 32);
        String[] lines = {word};
        int cut = 0;
        for (int i = 1; i < word.length() && g.getFontMetrics(font).stringWidth(word) > 224; i++) {
            boolean hump = Character.isUpperCase(word.charAt(i)) && Character.isLowerCase(word.charAt(i - 1))
                    || word.charAt(i - 1) == '_';
            cut = hump && Math.abs(2 * i - word.length()) < Math.abs(2 * cut - word.length()) ? i : cut;
        }
        lines = cut > 0 ? new String[]{word.substring(0, cut), word.substring(cut)} : lines;
        int widest = 1;
        for (String line : lines) {
            widest = Math.max(widest, g.getFontMetrics(font).stringWidth(line));
        }
        g.setFont(font.deriveFont(Math.min(32f, 32f * 112 / widest)));
        FontMetrics m = g.getFontMetrics();
        g.setColor(dimmed ? Color.LIGHT_GRAY : Color.WHITE);
        for (int i = 0; i < lines.length; i++) {
            int top = (96 - m.getHeight() * lines.length) / 2 + m.getHeight() * i;
            g.drawString(lines[i], (128 - m.stringWidth(lines[i])) / 2, top + m.getAscent());
        }
        if (framed) {
            g.setColor(new Color(0xffd400));
            g.setStroke(new BasicStroke(8));
            g.drawRoundRect(6, 6, 116, 84, 20, 20);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /** The colour of a plain picture's word: its numbers count on, so i1, i2, i3 differ. */
    private static Color colour(String word) {
        long n = word.replaceAll("\\d", "").hashCode();
        for (String d : word.split("\\D+")) {
            n = d.isEmpty() ? n : n * 5 + Long.parseLong(d.length() > 9 ? d.substring(d.length() - 9) : d);
        }
        return new Color(PLAIN[(int) Math.floorMod(n, (long) PLAIN.length)]);
    }

    /**
     * An item's background: the mid-tone background (as bg.png) tinted with the item's colour, and at its
     * top, right of the middle, where the games leave room, the item's own box and word, so that a step's
     * background names its item.
     */
    private static byte[] background(String word, String format) throws IOException {
        Color colour = colour(word);
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color((0x6a * 2 + colour.getRed()) / 3, (0x7a * 2 + colour.getGreen()) / 3,
                (0x8a * 2 + colour.getBlue()) / 3));
        g.fillRect(0, 0, 320, 180);
        g.setColor(colour);
        g.fillRoundRect(176, 3, 56, 28, 10, 10);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        Font font = new Font(Font.SANS_SERIF, Font.BOLD, 20);
        g.setFont(font.deriveFont(Math.min(20f, 20f * 50 / Math.max(1, g.getFontMetrics(font).stringWidth(word)))));
        FontMetrics m = g.getFontMetrics();
        g.setColor(Color.WHITE);
        g.drawString(word, 204 - m.stringWidth(word) / 2, 17 - m.getHeight() / 2 + m.getAscent());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    private static void page(HttpExchange ex) throws IOException {
        sendPage(ex, ex.getRequestURI().getPath().replaceAll(".*/", "").replaceAll("\\.html?$", ""));
    }

    /** A plain page with the title (letters, digits, _ . - and spaces of it) as its heading. */
    private static void sendPage(HttpExchange ex, String title) throws IOException {
        String name = title.replaceAll("[^A-Za-z0-9_. -]", "");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head>"
                + "<body><h1>" + name + "</h1><p>Page of the stand-in server.</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Paths outside /api/, /res/ and /page/: the pay servers' (PayServerStandIn), else 404. */
    private static void other(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!PayServerStandIn.handles(path)) {
            send(ex, 404, "text/plain", ("no stand-in for " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), params);
        form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
        PayServerStandIn.Answer answer = PayServerStandIn.answer(path, params);
        send(ex, answer.status, answer.body.startsWith("{") ? "application/json; charset=utf-8" : "text/plain; charset=utf-8",
                answer.body.getBytes(StandardCharsets.UTF_8));
    }

    /** The web game (/puzzle_game/gameApi?seriesId=N) and the share report (/puzzle_game/shareReport?userId=): plain pages naming them. */
    private static void puzzleGame(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), params);
        String path = ex.getRequestURI().getPath();
        String title = path.endsWith("/gameApi") ? "series " + params.get("seriesId")
                : path.endsWith("/shareReport") ? "report of " + params.get("userId") : null;
        if (title == null) {
            send(ex, 404, "text/plain", ("no stand-in for " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        sendPage(ex, title);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
