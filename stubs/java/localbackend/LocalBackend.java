// Local stand-in for the app's REST backend, written for this project: an in-memory server on
// 127.0.0.1 (JDK HttpServer + Gson) that answers the POST endpoints under /v1/ the app's Retrofit
// services call, and serves uploaded files back at /files/<id>. Nothing is persisted.
package localbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTTP plumbing and routing. Every /v1/ call answers HTTP 200 with {"code":200,"message":"OK",
 * "data":{...}}, or HTTP 4xx with {"code":N,"message":"...","data":{...}}. Calls run one at a time
 * against the {@link Store}.
 */
public class LocalBackend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final boolean GUEST = true, AUTH = false;

    interface Handler {
        JsonElement handle(Req req) throws ApiError;
    }

    private record Route(boolean guest, Handler handler) {}

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Map<String, Route> routes = new HashMap<>();
    final Store store;

    private LocalBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + server.getAddress().getPort() + "/files/");
        new AccountApi(store).register(this);
        new CatalogApi(store).register(this);
        new BookingApi(store).register(this);
        new ChatApi(store).register(this);
        server.createContext("/", this::exchange);
        server.setExecutor(executor);
    }

    /** Starts a backend on 127.0.0.1; port 0 picks a free port. */
    public static LocalBackend start(int port) {
        try {
            LocalBackend backend = new LocalBackend(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the local backend on port " + port, e);
        }
    }

    /** The Retrofit base URL, e.g. http://127.0.0.1:8080/v1/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        LocalBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(backend.url());
    }

    void route(String path, boolean guest, Handler handler) {
        routes.put(path, new Route(guest, handler));
    }

    // ---------------------------------------------------------------------------------------------
    // Exchange
    // ---------------------------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/files/") && ex.getRequestMethod().equals("GET")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            JsonElement data;
            try {
                data = dispatch(ex, path, body);
            } catch (ApiError e) {
                send(ex, e.status, envelope(e.code, e.getMessage(), e.data));
                return;
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(ex, 500, envelope(500, "Internal error: " + e, new JsonObject()));
                return;
            }
            send(ex, 200, envelope(200, "OK", data == null ? new JsonObject() : data));
        } finally {
            ex.close();
        }
    }

    private JsonElement dispatch(HttpExchange ex, String path, byte[] body) throws ApiError {
        if (!path.startsWith("/v1/")) throw ApiError.notFound("Unknown path " + path);
        Route route = routes.get(path.substring("/v1/".length()).replaceAll("/+$", ""));
        if (route == null) throw ApiError.notFound("Unknown endpoint " + path);
        if (!ex.getRequestMethod().equals("POST")) throw new ApiError(405, 405, "Use POST");
        Req req = new Req();
        parseBody(req, ex.getRequestHeaders().getFirst("Content-Type"), body);
        JsonElement data;
        synchronized (store) {
            req.user = store.userByToken(bearer(ex.getRequestHeaders().getFirst("Authorization")));
            if (req.user == null && !route.guest) throw new ApiError(401, 401, "Unauthorized");
            data = route.handler.handle(req);
        }
        req.after.forEach(Runnable::run);
        return data;
    }

    private static String bearer(String header) {
        if (header == null) return null;
        header = header.trim();
        return header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : header;
    }

    private void serveFile(HttpExchange ex, String id) throws IOException {
        Store.StoredFile file;
        synchronized (store) {
            file = store.files.get(id);
        }
        if (file == null) {
            send(ex, 404, envelope(404, "No such file", new JsonObject()));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", file.contentType());
        ex.sendResponseHeaders(200, file.bytes().length == 0 ? -1 : file.bytes().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(file.bytes());
        }
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonObject json) throws IOException {
        byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Request bodies: form-urlencoded, multipart/form-data and JSON, parsed by hand
    // ---------------------------------------------------------------------------------------------

    private static void parseBody(Req req, String contentType, byte[] body) throws ApiError {
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (body.length == 0) return;
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE).matcher(contentType);
            if (!m.find()) throw ApiError.badRequest("Multipart body without boundary");
            parseMultipart(req, m.group(1), body);
        } else if (type.contains("json") || (type.isEmpty() && (body[0] == '{' || body[0] == '['))) {
            try {
                req.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw ApiError.badRequest("Malformed JSON body");
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                req.fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    private static void parseMultipart(Req req, String boundary, byte[] body) throws ApiError {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') return;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, headerEnd, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) throw ApiError.badRequest("Malformed multipart body");
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            String name = null, filename = null, partType = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    Matcher n = NAME.matcher(line.substring(line.indexOf(':') + 1));
                    if (n.find()) name = n.group(1);
                    Matcher f = FILENAME.matcher(line);
                    if (f.find()) filename = f.group(1);
                } else if (lower.startsWith("content-type:")) {
                    partType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                if (filename != null) {
                    req.files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Upload(filename, partType, content));
                } else {
                    req.fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------------------------------------
    // Request and error types shared by the API classes
    // ---------------------------------------------------------------------------------------------

    /** An uploaded file part; contentType may be null (the app's parts may lack one). */
    record Upload(String filename, String contentType, byte[] bytes) {}

    /** One call: form or multipart fields, uploaded files, a JSON body, and the caller (or null). */
    static final class Req {
        final Map<String, String> fields = new HashMap<>();
        final Map<String, List<Upload>> files = new HashMap<>();
        JsonElement json;
        Store.User user;
        /** Work outside the store, run once the call succeeded and the store is released. */
        final List<Runnable> after = new ArrayList<>();

        /** A field from the form, the multipart text parts or a top-level JSON member; null if absent. */
        String str(String name) {
            if (fields.containsKey(name)) return fields.get(name);
            if (json != null && json.isJsonObject()) {
                JsonElement e = json.getAsJsonObject().get(name);
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        String need(String name) throws ApiError {
            String value = str(name);
            if (value == null || value.trim().isEmpty()) throw ApiError.badRequest("Missing " + name);
            return value.trim();
        }

        int integer(String name) throws ApiError {
            return (int) number(name, need(name));
        }

        int integer(String name, int fallback) throws ApiError {
            String value = str(name);
            return value == null || value.isBlank() ? fallback : (int) number(name, value);
        }

        long lng(String name) throws ApiError {
            return (long) number(name, need(name));
        }

        long lng(String name, long fallback) throws ApiError {
            String value = str(name);
            return value == null || value.isBlank() ? fallback : (long) number(name, value);
        }

        double dbl(String name) throws ApiError {
            return number(name, need(name));
        }

        Double optDouble(String name) throws ApiError {
            String value = str(name);
            return value == null || value.isBlank() ? null : number(name, value);
        }

        private static double number(String name, String value) throws ApiError {
            try {
                return Double.parseDouble(value.trim().replace(',', '.'));
            } catch (NumberFormatException e) {
                throw ApiError.badRequest("Not a number: " + name);
            }
        }

        JsonObject body() throws ApiError {
            if (json == null || !json.isJsonObject()) throw ApiError.badRequest("A JSON object body is required");
            return json.getAsJsonObject();
        }

        List<Upload> files(String name) {
            return files.getOrDefault(name, List.of());
        }

        Upload file(String name) {
            List<Upload> list = files(name);
            return list.isEmpty() ? null : list.get(0);
        }
    }

    /** An error answer: HTTP status, envelope code, message, and data (an object, never null). */
    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int status, code;
        final JsonElement data;

        ApiError(int status, int code, String message) {
            this(status, code, message, new JsonObject());
        }

        ApiError(int status, int code, String message, JsonElement data) {
            super(message);
            this.status = status;
            this.code = code;
            this.data = data;
        }

        static ApiError badRequest(String message) {
            return new ApiError(400, 400, message);
        }

        static ApiError notFound(String message) {
            return new ApiError(404, 404, message);
        }

        static ApiError forbidden(String message) {
            return new ApiError(403, 403, message);
        }

        static ApiError conflict(String message) {
            return new ApiError(409, 409, message);
        }
    }
}
