/*
 * Stand-in for the app's REST API server, which can't be had. A small server on
 * 127.0.0.1 that keeps its state in memory and answers every endpoint of
 * lorriren/model/ex/api/rest/*.java with the JSON shapes of lorriren/model/ex/api/data/N*.java
 * (lower_case_with_underscores names, as the app's Gson reads them), computed from what was sent.
 * Uploaded media are served back at the paths of the URL templates in lorriren/model/UserSettings.
 *
 * Start it alone (after the build):
 *     java -cp target/classes:<gson jar> server.ApiServer [port]
 * The port comes from the argument, else -Dserver.port, else 8765. Point the app at it with
 * -Dlorriren.api=http://127.0.0.1:8765 -Dlorriren.media=http://127.0.0.1:8765
 * (and -Dlorriren.ws=ws://127.0.0.1:<ws port>/ws: WebSocketHub, on its own port, logged at the start).
 *
 * Errors are answered the way lorriren/model/error/ServerException reads them: a non-2xx status
 * with {"code": n, "message": "...", "timestamp": s}. Codes the app itself tests: 20104 session
 * expired (401), 20005 malformed mobile, 20101 no user with that mobile, 20201 md5 already
 * uploaded, 20202 chunked media already uploaded, 20301 stream gone, 20302 not a member of the
 * stream, 20315 media already in the stream. The others used here: 20001 bad or missing
 * parameter, 20002 no such endpoint, 20102 mobile already registered, 20105 wrong password,
 * 20106 wrong SMS code, 20107 sign-in service not offered, 20203 media not found, 20204 not the
 * owner, 20303 only the owner may do this, 20304 unknown invite code, 20401 people not found,
 * 20402 cluster not found, 20501 suggestion not found.
 * SMS codes and invitations are written to this server's log (standard output). A session lasts
 * -Dserver.session.seconds (default 30 days).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class ApiServer {

    /** An answer that is not JSON: the bytes of a media file. */
    static final class Raw {
        final String contentType;
        final byte[] bytes;

        Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** An error answer in the app's form. */
    static final class ApiError extends RuntimeException {
        final int status;
        final int code;

        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Call call);
    }

    /** A part of a multipart/form-data body. */
    static final class Part {
        final String contentType;
        final byte[] bytes;

        Part(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /** One request: its parameters from the path, query, form, multipart or JSON body. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, List<String>> form = new LinkedHashMap<>();
        final Map<String, Part> parts = new LinkedHashMap<>();
        JsonObject json;
        JsonArray jsonArray;
        byte[] body = new byte[0];
        String[] pathArgs = new String[0];
        Store.User user;
        Store.Session session;

        Call(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** The scheme and host the client used, for the URLs handed back to it. */
        String base() {
            String host = headers.get("host");
            return "http://" + (host != null ? host : "127.0.0.1:" + port);
        }

        long pathLong(int index) {
            return toLong(pathArgs[index], "path");
        }

        /** A query, form or multipart value; null when absent. */
        String param(String name) {
            List<String> values = params(name);
            return values.isEmpty() ? null : values.get(0);
        }

        List<String> params(String name) {
            List<String> values = new ArrayList<>();
            if (query.containsKey(name)) {
                values.addAll(query.get(name));
            }
            if (form.containsKey(name)) {
                values.addAll(form.get(name));
            }
            if (parts.containsKey(name)) {
                values.add(parts.get(name).text());
            }
            return values;
        }

        String require(String name) {
            String value = param(name);
            if (value == null || value.isEmpty()) {
                throw new ApiError(400, 20001, "missing parameter " + name);
            }
            return value;
        }

        long longParam(String name, long fallback) {
            String value = param(name);
            return value == null || value.isEmpty() ? fallback : toLong(value, name);
        }

        int count(int fallback) {
            long count = longParam("count", fallback);
            return (int) Math.max(1, Math.min(count, 1000));
        }

        List<Long> longs(String name) {
            List<Long> ids = new ArrayList<>();
            for (String value : params(name)) {
                ids.add(toLong(value, name));
            }
            return ids;
        }

        boolean flag(String name) {
            String value = param(name);
            return "1".equals(value) || "true".equalsIgnoreCase(value);
        }
    }

    static long toLong(String value, String name) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            throw new ApiError(400, 20001, "bad number for " + name + ": " + value);
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replace("{id}", "(\\d+)").replace("{s}", "([^/]+)"));
            this.open = open;
            this.handler = handler;
        }
    }

    private static final List<Route> routes = new ArrayList<>();
    static int port;
    static final Store store = new Store();

    /** Registers a route that needs a bearer session. {id} matches a number, {s} a path segment. */
    static void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** Registers a route open without a session. */
    static void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    public static void main(String[] args) throws IOException {
        port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8765);
        start(port);
        log("API server on http://127.0.0.1:" + port + ", push socket on ws://127.0.0.1:" + WebSocketHub.start() + "/ws");
    }

    /** Starts the server on loopback; port 0 picks a free one. Returns the server. */
    public static HttpServer start(int requestedPort) throws IOException {
        if (routes.isEmpty()) {
            AccountRoutes.register();
            MediaRoutes.register();
            StreamRoutes.register();
            PeopleRoutes.register();
            FeedbackRoutes.register();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        server.createContext("/", ApiServer::serve);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        port = server.getAddress().getPort();
        WebSocketHub.start();
        return server;
    }

    static void log(String line) {
        System.out.println("[api] " + line);
        System.out.flush();
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] out;
        try {
            Call call = read(exchange, method, path);
            Object answer = dispatch(call);
            if (answer instanceof Raw) {
                contentType = ((Raw) answer).contentType;
                out = ((Raw) answer).bytes;
            } else {
                out = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = error(e.code, e.getMessage()).toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = error(20000, "internal error: " + e).toString().getBytes(StandardCharsets.UTF_8);
        }
        log(method + " " + exchange.getRequestURI() + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Object dispatch(Call call) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(call.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(call.method)) {
                continue;
            }
            call.pathArgs = new String[m.groupCount()];
            for (int i = 0; i < m.groupCount(); i++) {
                call.pathArgs[i] = decode(m.group(i + 1));
            }
            synchronized (store) {
                if (!route.open) {
                    store.authenticate(call);
                }
                return route.handler.handle(call);
            }
        }
        throw new ApiError(pathKnown ? 405 : 404, 20002, "no endpoint " + call.method + " " + call.path);
    }

    private static Call read(HttpExchange exchange, String method, String path) throws IOException {
        Call call = new Call(method, path);
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            call.headers.put(h.getKey().toLowerCase(Locale.US), h.getValue().get(0));
        }
        parseUrlEncoded(exchange.getRequestURI().getRawQuery(), call.query);
        byte[] body = readAll(exchange.getRequestBody());
        if ("gzip".equalsIgnoreCase(call.headers.get("content-encoding")) && body.length > 0) {
            body = readAll(new GZIPInputStream(new ByteArrayInputStream(body)));
        }
        call.body = body;
        String type = call.headers.getOrDefault("content-type", "").toLowerCase(Locale.US);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), call.form);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, call.headers.get("content-type"), call.parts);
        } else if (type.startsWith("application/json") && body.length > 0) {
            try {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    call.json = json.getAsJsonObject();
                } else if (json.isJsonArray()) {
                    call.jsonArray = json.getAsJsonArray();
                }
            } catch (RuntimeException e) {
                throw new ApiError(400, 20001, "malformed JSON body");
            }
        }
        return call;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void parseUrlEncoded(String text, Map<String, List<String>> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    private static void parseMultipart(byte[] body, String contentType, Map<String, Part> into) {
        Matcher bm = BOUNDARY.matcher(contentType);
        if (!bm.find()) {
            throw new ApiError(400, 20001, "multipart body without boundary");
        }
        byte[] delimiter = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary line
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next boundary
            byte[] data = new byte[Math.max(0, dataEnd - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, data, 0, data.length);
            String name = null;
            String type = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.US);
                if (lower.startsWith("content-disposition:")) {
                    Matcher nm = PART_NAME.matcher(line);
                    if (nm.find()) {
                        name = nm.group(1);
                    }
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring("content-type:".length()).trim();
                }
            }
            if (name != null) {
                into.put(name, new Part(type, data));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- JSON helpers ----

    static long now() {
        return System.currentTimeMillis();
    }

    /** The API time form, e.g. 2016-05-04T10:20:30+0800. */
    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date(millis));
    }

    static JsonElement json(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement) {
            return (JsonElement) value;
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        } else if (value instanceof long[]) {
            JsonArray array = new JsonArray();
            for (long l : (long[]) value) {
                array.add(l);
            }
            return array;
        } else if (value instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                o.add(String.valueOf(e.getKey()), json(e.getValue()));
            }
            return o;
        } else if (value instanceof Iterable) {
            JsonArray array = new JsonArray();
            for (Object o : (Iterable<?>) value) {
                array.add(json(o));
            }
            return array;
        }
        return new JsonPrimitive(value.toString());
    }

    /** An object from name, value pairs. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], json(pairs[i + 1]));
        }
        return o;
    }

    /** The NResponse envelope around data. */
    static JsonObject ok(Object data) {
        JsonObject o = obj("code", 0, "message", "ok", "timestamp", now() / 1000);
        o.add("data", json(data));
        return o;
    }

    /** The NPaginationResponse envelope. */
    static JsonObject paged(Object data, JsonObject pagination) {
        JsonObject o = ok(data);
        o.add("pagination", pagination);
        return o;
    }

    static JsonObject error(int code, String message) {
        return obj("code", code, "message", message, "timestamp", now() / 1000);
    }

    /**
     * One page of a list by offset: p is the offset the previous page handed out as next.
     * Returns [from, to) and fills the NPagination into pagination.
     */
    static int[] page(Call call, int total, int defaultCount, JsonObject pagination) {
        int count = call.count(defaultCount);
        int from = (int) Math.min(Math.max(0, call.longParam("p", 0)), total);
        int to = Math.min(total, from + count);
        pagination.add("next", to < total ? new JsonPrimitive(String.valueOf(to)) : JsonNull.INSTANCE);
        pagination.add("prev", from > 0 ? new JsonPrimitive(String.valueOf(Math.max(0, from - count))) : JsonNull.INSTANCE);
        pagination.addProperty("has_more", to < total);
        pagination.addProperty("total", total);
        return new int[]{from, to};
    }

    static <T> JsonObject pagedList(Call call, List<T> items, int defaultCount, java.util.function.Function<T, Object> render) {
        JsonObject pagination = new JsonObject();
        int[] range = page(call, items.size(), defaultCount, pagination);
        JsonArray data = new JsonArray();
        for (T item : items.subList(range[0], range[1])) {
            data.add(json(render.apply(item)));
        }
        return paged(data, pagination);
    }
}
