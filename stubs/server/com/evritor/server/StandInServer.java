/*
 * Runs one HTTP server on a free loopback port per JVM: startOnce starts it, sets "office.server"
 * and ConfigUtils.initUrl, and calls seed again whenever Robolectric's application object changes,
 * which clears every route and file and registers each area afresh from seed.json. serve checks
 * the byte files first, then the handlers, and answers 404 with a small JSON error for any other
 * path. For a handler, query and body form fields are merged, with body fields overwriting query
 * fields of the same name, and the Answer is sent as the code, describe and data envelope.
 */
package com.evritor.server;

import com.evritor.community.utils.ConfigUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's back end (test class path only): a small HTTP server on a free loopback
 * port that answers the paths the app calls, from in-memory data seeded by seed.json beside this
 * file. Every answer is the envelope {"code":"000","describe":"...","data":...} that GsonRequest
 * and ListStringRequest parse. Each area of the back end is one class that registers its paths
 * with {@link #route}; add a new area to {@link #startOnce}.
 */
public class StandInServer {

    /** Answers one request; params are the posted form fields and the query parameters. */
    public interface Handler {
        Answer handle(Map<String, String> params);
    }

    /** The envelope of one answer. */
    public static class Answer {
        final String code;
        final String describe;
        final Object data;

        public Answer(String code, String describe, Object data) {
            this.code = code;
            this.describe = describe;
            this.data = data;
        }

        public static Answer ok(Object data) {
            return new Answer("000", "成功", data);
        }

        public static Answer fail(String code, String describe) {
            return new Answer(code, describe, "");
        }
    }

    private static StandInServer sInstance;
    private static Object sSeededFor;

    private final HttpServer mServer;
    private final Map<String, Handler> mRoutes = new ConcurrentHashMap<String, Handler>();
    private final Map<String, byte[]> mFiles = new ConcurrentHashMap<String, byte[]>();
    private final Gson mGson = new Gson();

    private StandInServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", this::serve);
    }

    /**
     * Starts the server once per JVM, points the app at it ("office.server" and
     * ConfigUtils.initUrl) and returns it. Each test (each new application of the host) gets the
     * data fresh from the seed files, so no test sees what another one changed.
     */
    public static synchronized StandInServer startOnce() {
        try {
            if (sInstance == null) {
                sInstance = new StandInServer();
                sInstance.mServer.start();
            }
            System.setProperty("office.server", sInstance.url());
            ConfigUtils.initUrl(0);
            Object application = RuntimeEnvironment.getApplication();
            if (application != sSeededFor) {
                sInstance.seed();
                sSeededFor = application;
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
        return sInstance;
    }

    private void seed() throws IOException {
        mRoutes.clear();
        mFiles.clear();
        JsonObject seed = readSeed();
        LoginApi login = new LoginApi(seed);
        login.register(this);
        new StartApi(login).register(this);
        new HomeApi(login).register(this);
        ShareSpaceApi shareSpace = new ShareSpaceApi(login);
        new EWorkApi(login, shareSpace).register(this);
        new NoticeApi(login).register(this);
        new UpdateApi(seed).register(this);
        new PersonalApi(login, shareSpace).register(this);
        new PassCodeApi(login).register(this);
        shareSpace.register(this);
        new PushApi(login).register(this);
        new EHouseApi(login, shareSpace).register(this);
        new FoodApi(login).register(this);
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    /** The handler registered so far for the path of the given app address, or null. */
    Handler handler(String address) {
        return mRoutes.get(URI.create(address).getPath());
    }

    /** Registers a handler for the path of the given app address (e.g. ConfigUtils.SERVER_LOGIN + "/user/login"). */
    public void route(String address, Handler handler) {
        mRoutes.put(URI.create(address).getPath(), handler);
    }

    /** Serves the bytes as a file (not in the envelope) at the path of the given address. */
    public void routeFile(String address, byte[] body) {
        mFiles.put(URI.create(address).getPath(), body);
    }

    private static JsonObject readSeed() throws IOException {
        File file = new File(System.getProperty("user.dir"), "stubs/server/com/evritor/server/seed.json");
        return new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Handler handler = mRoutes.get(exchange.getRequestURI().getPath());
        byte[] body;
        int status;
        byte[] file = mFiles.get(exchange.getRequestURI().getPath());
        if (file != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, file.length);
            OutputStream out = exchange.getResponseBody();
            out.write(file);
            out.close();
            return;
        }
        if (handler == null) {
            status = 404;
            body = "{\"error\":\"no such path\"}".getBytes(StandardCharsets.UTF_8);
        } else {
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            params.putAll(parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            Answer answer = handler.handle(params);
            Map<String, Object> envelope = new LinkedHashMap<String, Object>();
            envelope.put("code", answer.code);
            envelope.put("describe", answer.describe);
            envelope.put("data", answer.data);
            status = 200;
            body = mGson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Map<String, String> parseForm(String form) throws IOException {
        Map<String, String> map = new HashMap<String, String>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
