/*
 * Stand-in for the app's REST server (the one behind com.fenrovio.Retrofit.QmtApi), which can't be
 * had. It listens on 127.0.0.1 only, at the port of the app's api_base_url setting, and answers
 * every QmtApi method from the JSON rows in stubs/data (most routes pick rows by the request's
 * parameters; the full lists give every row). Every media/ path in an answer is made an address on
 * Media.java, the media host, which serves them.
 *
 * Layout:
 *   stubs/java/apiserver/ApiServer.java  this file: the HTTP server and the helpers routes use.
 *   stubs/java/apiserver/Routes.java     the route table: one path per QmtApi method, grouped by area.
 *   stubs/data/<area>/<name>.json        the data rows: a JSON array of objects whose keys are the
 *                                        app model's JSON names (plus any keys the routes filter on).
 *
 * To add a route: add the QmtApi method, then in Routes.java add, in its area's block,
 *   routes.put("area/path", q -> list(where(rows("area/name"), "key", q.get("param"))));
 * q holds the query (and form) parameters; return what the method's model reads: list(...) for a
 * ResultObject, single(...) for a ResultObjectSingleData, or an object built with object(...);
 * return null for "not found" (HTTP 404, so the app's callback sees no body).
 * To add data: add rows to stubs/data/<area>/<name>.json (a new file for a new table); files are
 * read on every request, so no restart is needed.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class ApiServer {

    /** Answers one request from its parameters; null means not found. */
    public interface Route {
        JsonElement answer(Map<String, String> q);
    }

    /** The data folder, relative to the project root (the working directory of mvn and of the tests). */
    static final String DATA = "stubs/data/";

    /**
     * Starts the server once per JVM (the tests' class loaders share the system property). If another
     * run on this machine holds the port, waits for it to be freed rather than talk to that run's server.
     */
    public static synchronized void start(int port) throws IOException, InterruptedException {
        if (System.getProperty("apiserver.port") != null) return;
        Map<String, Route> routes = Routes.table();
        HttpServer server = null;
        for (int tries = 0; server == null; tries++) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (BindException e) {
                if (tries == 600) throw e;
                if (tries == 0) System.out.println("API server: port " + port + " is busy, waiting for it");
                Thread.sleep(1000);
            }
        }
        server.createContext("/", exchange -> handle(exchange, routes));
        server.start();
        System.setProperty("apiserver.port", String.valueOf(port));
    }

    /** Starts the server on the given port and keeps it running. */
    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]));
        System.out.println("API server on http://127.0.0.1:" + args[0] + "/");
    }

    private static void handle(HttpExchange exchange, Map<String, Route> routes) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/media/")) {
            Media.serve(exchange);
            return;
        }
        int status = 200;
        JsonElement answer;
        try {
            Route route = routes.get(exchange.getRequestURI().getPath().substring(1));
            Map<String, String> q = parameters(exchange.getRequestURI().getRawQuery());
            try (InputStream body = exchange.getRequestBody()) {
                q.putAll(parameters(new String(readAll(body), StandardCharsets.UTF_8)));
            }
            answer = route == null ? null : route.answer(q);
            if (answer != null) Media.addresses(answer);
            if (answer == null) {
                status = 404;
                answer = object("status", "false", "message", "Not found");
            }
        } catch (RuntimeException e) {
            status = 500;
            answer = object("status", "false", "message", String.valueOf(e));
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> parameters(String query) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (query == null || query.isEmpty()) return q;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            q.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    // ---- Helpers for Routes ----

    /** The rows of stubs/data/<name>.json. */
    static List<JsonObject> rows(String name) {
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA + name + ".json"), StandardCharsets.UTF_8)) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : new JsonParser().parse(reader).getAsJsonArray()) rows.add(row.getAsJsonObject());
            return rows;
        } catch (IOException e) {
            throw new IllegalStateException("no data file " + name, e);
        }
    }

    /** The rows that pass the test. */
    static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> test) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject row : rows) if (test.test(row)) kept.add(row);
        return kept;
    }

    /** The rows whose key equals the value (ignoring case); all rows when the value is null or empty. */
    static List<JsonObject> where(List<JsonObject> rows, String key, String value) {
        if (value == null || value.isEmpty()) return rows;
        return filter(rows, row -> value.equalsIgnoreCase(text(row, key)));
    }

    /** The rows whose numeric key lies between from and to; an end that is null or empty is open. */
    static List<JsonObject> between(List<JsonObject> rows, String key, String from, String to) {
        return filter(rows, row -> {
            int n = Integer.parseInt(text(row, key));
            return (from == null || from.isEmpty() || n >= Integer.parseInt(from))
                    && (to == null || to.isEmpty() || n <= Integer.parseInt(to));
        });
    }

    /** The rows where any of the keys contains the word (ignoring case); all rows when the word is null or empty. */
    static List<JsonObject> containing(List<JsonObject> rows, String word, String... keys) {
        if (word == null || word.isEmpty()) return rows;
        String lower = word.toLowerCase();
        return filter(rows, row -> {
            for (String key : keys) if (text(row, key).toLowerCase().contains(lower)) return true;
            return false;
        });
    }

    /** The row's value under the key as text ("" when absent). */
    static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A list answer: {"status": "true", "data": [rows]}. */
    static JsonObject list(List<JsonObject> rows) {
        return object("status", "true", "data", rows);
    }

    /** A single answer: {"status": "true", "data": first row}, or null (404) when there is none. */
    static JsonObject single(List<JsonObject> rows) {
        return rows.isEmpty() ? null : object("status", "true", "data", rows.get(0));
    }

    /** An object of key, value pairs; values are strings, numbers, JSON or lists of JSON. */
    static JsonObject object(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.add((String) keysAndValues[i], json(keysAndValues[i + 1]));
        }
        return object;
    }

    /** A value as JSON. */
    static JsonElement json(Object value) {
        if (value instanceof JsonElement) return (JsonElement) value;
        if (value instanceof List) {
            JsonArray array = new JsonArray();
            for (Object item : (List<?>) value) array.add(json(item));
            return array;
        }
        return new Gson().toJsonTree(value);
    }
}
