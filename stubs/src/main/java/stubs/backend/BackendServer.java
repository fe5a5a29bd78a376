/*
 * Local stand-in for the app's backend (the server behind ApiService, AiApiService and
 * AiChatApiService). Not the real service: a small in-memory replacement built on the JDK's
 * HttpServer and Gson, seeded from backend/data.json, for running and testing the app locally.
 * It also serves the OSS-style uploads, the downloadable files and the AI stand-in (Ai.java).
 * Start: java -cp <classes>:<gson.jar> stubs.backend.BackendServer [port]   (default 8089)
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final AtomicLong SEQ = new AtomicLong(1000);

    private final HttpServer http;
    private final java.util.concurrent.ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, H> routes = new LinkedHashMap<>();
    /** Files served at /files/... (generated) and /oss/... (uploaded), keyed by path. */
    final Map<String, byte[]> files = new HashMap<>();
    final JsonObject data;
    final Api api;
    final Ai ai;

    /** A route handler; it returns the envelope's value, or DONE when it wrote the response itself. */
    interface H { Object run(Ctx c) throws Exception; }
    static final Object DONE = new Object();

    /** A failure: a business code inside the envelope, or a bare HTTP status (401). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code; final boolean http;
        Fail(int code, String msg, boolean http) { super(msg); this.code = code; this.http = http; }
    }
    static Fail fail(int code, String msg) { return new Fail(code, msg, false); }
    static Fail fail(String msg) { return new Fail(500, msg, false); }

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) throw new IOException("backend/data.json is not on the classpath");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        data.getAsJsonObject("files").entrySet().forEach(e ->
                files.put("/files/" + e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8)));
        api = new Api(this);
        ai = new Ai(this);
        api.routes();
        ai.routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        log("listening on " + s.url());
        return s;
    }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** The base URL to put in the app's base_url setting, ending in "/". */
    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    /** The last SMS code "delivered" to this phone (login or phone change), or null. */
    public synchronized String lastSmsCode(String phone) { return api.sms.get(phone); }

    /** The billing side: marks a payment notice (payNoteId or orderNo) paid. Only tests call this. */
    public synchronized boolean markPaid(String orderId) { return api.markPaid(orderId); }

    /** The back office (mediator, staff): sends the user with this phone a notice whose "go" opens goToPage for commonId. Only tests call this. */
    public synchronized void sendNotice(String phone, String title, String goToPage, String commonId) { api.sendNotice(phone, title, goToPage, commonId); }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }

    static void log(String s) { System.out.println("[backend] " + s); }
    static String id() { return String.valueOf(SEQ.incrementAndGet()); }
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }

    // ---- routing ----

    void get(String path, H h) { routes.put("GET " + path, h); }
    void post(String path, H h) { routes.put("POST " + path, h); }

    private H find(String method, String path, Ctx c) {
        H h = routes.get(method + " " + path);
        if (h != null) return h;
        String[] seg = path.split("/", -1);
        for (Map.Entry<String, H> e : routes.entrySet()) {
            String k = e.getKey();
            if (!k.startsWith(method + " ") || !k.contains("{}")) continue;
            String[] p = k.substring(method.length() + 1).split("/", -1);
            if (p.length != seg.length) continue;
            List<String> vars = new ArrayList<>();
            boolean ok = true;
            for (int i = 0; i < p.length && ok; i++) {
                if (p[i].equals("{}")) vars.add(seg[i]); else ok = p[i].equals(seg[i]);
            }
            if (ok) { c.vars = vars; return e.getValue(); }
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Ctx c = new Ctx(this, ex);
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if (method.equals("GET") && (path.startsWith("/files/") || path.startsWith("/oss/"))) {
                byte[] f;
                synchronized (this) { f = files.get(path); }
                if (f == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, mime(path), f);
                return;
            }
            H h = find(method, path, c);
            if (h == null) {
                log(method + " " + path + " -> 404");
                send(ex, 404, "application/json", "{\"code\":404,\"msg\":\"no such path\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object value;
            try {
                c.read();
                synchronized (this) { value = h.run(c); }
            } catch (Fail f) {
                log(method + " " + path + " -> " + f.code + " " + f.getMessage());
                JsonObject o = new JsonObject();
                o.addProperty("code", f.code);
                o.addProperty("msg", f.getMessage());
                o.addProperty("result", false);
                send(ex, f.http ? f.code : 200, "application/json;charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (value == DONE) return;
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.addProperty("msg", "success");
            o.add("value", value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
            o.addProperty("result", true);
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    static String mime(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".pdf")) return "application/pdf";
        if (p.endsWith(".wav")) return "audio/wav";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".txt")) return "text/plain;charset=utf-8";
        if (p.endsWith(".html")) return "text/html;charset=utf-8";
        return "application/octet-stream";
    }

    // ---- request context ----

    static final class Part {
        String name, filename, type; byte[] data;
        String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    static final class Ctx {
        final BackendServer srv; final HttpExchange ex;
        final Map<String, String> q = new HashMap<>();
        JsonObject body = new JsonObject();
        final List<Part> parts = new ArrayList<>();
        List<String> vars = new ArrayList<>();

        Ctx(BackendServer srv, HttpExchange ex) { this.srv = srv; this.ex = ex; }

        void read() throws IOException {
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) form(raw, q);
            byte[] in = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            if (in.length == 0) return;
            if (type.startsWith("multipart/")) multipart(in, ex.getRequestHeaders().getFirst("Content-Type"));
            else if (type.contains("x-www-form-urlencoded")) {
                Map<String, String> m = new HashMap<>();
                form(new String(in, StandardCharsets.UTF_8), m);
                m.forEach(body::addProperty);
            } else {
                JsonElement e = JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
                if (e.isJsonObject()) body = e.getAsJsonObject();
            }
        }

        private static void form(String raw, Map<String, String> out) {
            for (String kv : raw.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
                out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] in, String ct) {
            String b = ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
            int semi = b.indexOf(';');
            if (semi >= 0) b = b.substring(0, semi);
            byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(in, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < in.length && in[start] == '-' && in[start + 1] == '-') break;
                int headEnd = indexOf(in, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(in, delim, headEnd);
                if (headEnd < 0 || next < 0) break;
                Part p = new Part();
                for (String line : new String(in, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    String l = line.toLowerCase();
                    if (l.startsWith("content-disposition")) {
                        p.name = attr(line, "name");
                        p.filename = attr(line, "filename");
                    } else if (l.startsWith("content-type:")) p.type = line.substring(13).trim();
                }
                int dataEnd = next - 2; // the CRLF before the delimiter
                p.data = java.util.Arrays.copyOfRange(in, headEnd + 4, Math.max(headEnd + 4, dataEnd));
                parts.add(p);
                if (p.filename == null && p.name != null) body.addProperty(p.name, p.text());
                pos = next;
            }
        }

        private static String attr(String line, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:^|[ ;])" + key + "=\"([^\"]*)\"").matcher(line);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] a, byte[] n, int from) {
            outer:
            for (int i = Math.max(0, from); i <= a.length - n.length; i++) {
                for (int j = 0; j < n.length; j++) if (a[i + j] != n[j]) continue outer;
                return i;
            }
            return -1;
        }

        /** A parameter from the body (JSON, form or multipart field), else from the query. */
        String p(String k) {
            JsonElement e = body.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            String v = q.get(k);
            return v == null ? "" : v;
        }
        int i(String k, int def) {
            try { return Integer.parseInt(p(k).trim()); } catch (NumberFormatException e) { return def; }
        }
        JsonArray arr(String k) {
            JsonElement e = body.get(k);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }
        String var(int i) { return vars.get(i); }
        Part file(String name) {
            for (Part p : parts) if (p.filename != null && (name == null || name.equals(p.name))) return p;
            return null;
        }
        /** The user of the `authorization` header (raw token, first non-empty value), or null. */
        Api.User user() { String t = token(); return t == null ? null : srv.api.byToken(t); }
        String token() {
            List<String> hs = ex.getRequestHeaders().get("authorization");
            if (hs != null) for (String t : hs) if (t != null && !t.isBlank()) return t.trim();
            return null;
        }
        /** The current user; a missing, unknown or cancelled token answers HTTP 401. */
        Api.User me() {
            Api.User u = user();
            if (u == null) throw new Fail(401, "登录信息已失效，请重新登录", true);
            return u;
        }
        /** "http://host:port" as the client addressed this server. */
        String origin() {
            String h = ex.getRequestHeaders().getFirst("Host");
            return "http://" + (h == null ? "127.0.0.1:" + srv.http.getAddress().getPort() : h);
        }
        String abs(String url) { return url == null || !url.startsWith("/") ? url : origin() + url; }
    }

    // ---- JSON and paging helpers ----

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) o.add(k, JsonNull.INSTANCE);
        else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof String) o.addProperty(k, (String) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else o.add(k, GSON.toJsonTree(v));
    }

    /** A copy without the server's own "_" fields. */
    static JsonObject pub(JsonObject o) {
        JsonObject r = new JsonObject();
        o.entrySet().forEach(e -> { if (!e.getKey().startsWith("_")) r.add(e.getKey(), e.getValue()); });
        return r;
    }

    static JsonArray arr(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(i instanceof JsonElement ? (JsonElement) i : GSON.toJsonTree(i));
        return a;
    }

    /** BaseList: page-number paging. */
    static JsonObject page(List<?> all, int pageNum, int size) {
        if (size <= 0) size = 20;
        if (pageNum <= 0) pageNum = 1;
        int total = all.size(), pages = Math.max(1, (total + size - 1) / size);
        int from = Math.min(total, (pageNum - 1) * size), to = Math.min(total, from + size);
        return obj("total", total, "pages", pages, "totalPages", pages, "totalCount", total,
                "current", pageNum, "size", size, "records", arr(all.subList(from, to)));
    }

    static JsonObject page(List<?> all, Ctx c) { return page(all, c.i("pageNum", 1), c.i("pageSize", 20)); }

    /** BaseListPreNext: the anchor is the page number ("" for page 1); anchor.next is "" on the last page. */
    static JsonObject anchor(List<?> all, Ctx c) {
        int count = c.i("count", 20), page = c.i("anchor", 1);
        if (count <= 0) count = 20;
        if (page <= 0) page = 1;
        int total = all.size(), from = Math.min(total, (page - 1) * count), to = Math.min(total, from + count);
        return obj("total", String.valueOf(total),
                "anchor", obj("pre", page > 1 ? String.valueOf(page - 1) : "", "next", to < total ? String.valueOf(page + 1) : ""),
                "items", arr(all.subList(from, to)));
    }
}
