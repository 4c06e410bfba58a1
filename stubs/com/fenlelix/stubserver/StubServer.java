package com.fenlelix.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's server (which can't be had here): a small HTTP server on a loopback
 * port, answering the app's POST paths from an in-memory store seeded from the JSON files beside
 * it. Every reply is the app's envelope {code, msg, data}; code 200 is success. The caller is
 * known by the "token" header that log-in hands out.
 */
public class StubServer {

    /**
     * One route: computes the reply's data from the request, or throws Fail.
     */
    public interface Route {
        Object answer(Request request);
    }

    /**
     * A part of the app's API; each module registers its paths.
     */
    public interface Routes {
        void register(StubServer server);
    }

    /**
     * A refused request: its code and message go back in the envelope.
     */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        public Fail(String message) {
            this(500, message);
        }
    }

    /**
     * An answer sent as it is, without the envelope (an outside service's reply, e.g. the
     * geocoder's).
     */
    public static class Plain {
        final JsonObject reply;

        public Plain(JsonObject reply) {
            this.reply = reply;
        }
    }

    /**
     * The request's JSON body (empty when none; a GET's query fields go in it) and its caller.
     */
    public class Request {
        public final JsonObject body;
        public final String path;
        private final String token;

        Request(String path, JsonObject body, String token) {
            this.path = path;
            this.body = body;
            this.token = token;
        }

        /**
         * The logged-in caller, or null.
         */
        public JsonObject user() {
            String id = token == null ? null : sessions.get(token);
            return id == null ? null : findBy("users", "userId", id);
        }

        /**
         * The logged-in caller; a request without one fails with code 401.
         */
        public JsonObject requireUser() {
            JsonObject user = user();
            if (user == null) {
                throw new Fail(401, "请先登录");
            }
            return user;
        }

        public String string(String key) {
            JsonElement value = body.get(key);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        public int integer(String key, int fallback) {
            String value = string(key);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, JsonArray> tables = new HashMap<>();
    /** token -> userId */
    private final Map<String, String> sessions = new HashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        for (Routes part : new Routes[]{new UserRoutes(), new AccountRoutes(), new WelcomeRoutes(), new BusinessRoutes(), new OrderRoutes(), new HomeRoutes(), new MessageRoutes()}) {
            part.register(this);
        }
    }

    /**
     * Starts on the given loopback port; 0 picks a free one.
     */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + server.url());
    }

    /**
     * The base address the app's Retrofit takes, ending in "/".
     */
    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Answers the path with the route; returns the route it answered with before, or null.
     */
    public Route route(String path, Route route) {
        return routes.put(path, route);
    }

    /**
     * A store table, loaded on first use from the seed file of that name beside this class.
     */
    public synchronized JsonArray table(String name) {
        return tables.computeIfAbsent(name, key -> JsonParser.parseReader(new InputStreamReader(
                StubServer.class.getResourceAsStream(key + ".json"), StandardCharsets.UTF_8)).getAsJsonArray());
    }

    public JsonObject findBy(String table, String key, String value) {
        for (JsonElement row : table(table)) {
            JsonElement field = row.getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && field.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Logs the user in: a new token that later requests carry.
     */
    public String openSession(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user.get("userId").getAsString());
        return token;
    }

    /**
     * One page of rows, in the shape {records, total, current, pages}, for the body's pageNo and
     * pageSize (1 and 10 when absent).
     */
    public static JsonObject page(List<JsonObject> rows, Request request) {
        int size = request.integer("pageSize", 10);
        int current = request.integer("pageNo", 1);
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i >= 0 && i < rows.size() && i < current * size; i++) {
            records.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", rows.size());
        page.addProperty("current", current);
        page.addProperty("pages", (rows.size() + size - 1) / size);
        return page;
    }

    public static List<JsonObject> rows(JsonArray array) {
        List<JsonObject> rows = new ArrayList<>();
        array.forEach(row -> rows.add(row.getAsJsonObject()));
        return rows;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonObject envelope = new JsonObject();
        try {
            Route route = routes.get(path);
            if (route == null) {
                throw new Fail(404, "no such path: " + path);
            }
            JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            JsonObject fields = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            String query = exchange.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] field = pair.split("=", 2);
                fields.addProperty(field[0], field.length > 1 ? field[1] : "");
            }
            Object data;
            synchronized (this) {
                data = route.answer(new Request(path, fields, exchange.getRequestHeaders().getFirst("token")));
            }
            if (data instanceof Plain) {
                envelope = ((Plain) data).reply;
            } else {
                envelope.addProperty("code", 200);
                envelope.addProperty("msg", "success");
                envelope.add("data", GSON.toJsonTree(data));
            }
        } catch (Fail fail) {
            envelope.addProperty("code", fail.code);
            envelope.addProperty("msg", fail.getMessage());
        }
        byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
