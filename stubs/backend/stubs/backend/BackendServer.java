// Stand-in for the county's REST backend, for tests and the local run: a small HTTP server on a
// loopback port that does the work of each endpoint the app calls (accounts, OTP, tickets, comments,
// attachments, notifications, catalogues, blog, plain JSON feeds) on in-memory state seeded from
// stubs/backend/seed.json. Nothing is canned: every answer is computed from that state and the request.
package stubs.backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;

/**
 * Entry point and router. Tests: {@code BackendServer s = BackendServer.start();}, point the three
 * URL_TARGET_* prefs at {@code s.baseUrl()}, read a "sent" OTP with {@code s.lastOtp("warga@example.id")},
 * {@code s.stop()} at the end.
 */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final State state;
    private final HttpServer http;
    private final ServerSocket front;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(int port, State state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        state.baseUrl = baseUrl();
        http.createContext("/", this::dispatch);
        http.setExecutor(pool);
        new AccountApi(this).register();
        new TicketApi(this).register();
        new CatalogApi(this).register();
        new CallPageApi(this).register();
        new TaxApi(this).register();
        http.start();
        pool.execute(this::acceptLoop);
    }

    /** Starts on an ephemeral loopback port with the default seed file. */
    public static BackendServer start() {
        return start(0);
    }

    public static BackendServer start(int port) {
        return start(port, defaultSeed());
    }

    /** Starts with another seed file of the same shape as stubs/backend/seed.json. */
    public static BackendServer start(int port, Path seedFile) {
        try {
            return new BackendServer(port, new State(JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject()));
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start: " + e, e);
        }
    }

    /** System property backend.seed, else stubs/backend/seed.json in the working directory or above. */
    static Path defaultSeed() {
        String prop = System.getProperty("backend.seed");
        if (prop != null) return Paths.get(prop);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent())
            if (Files.isRegularFile(dir.resolve("stubs/backend/seed.json"))) return dir.resolve("stubs/backend/seed.json");
        throw new IllegalStateException("stubs/backend/seed.json not found; set -Dbackend.seed=<file>");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + front.getLocalPort() + "/";
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
            // already closed
        }
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last OTP issued to a user, by id, email, user name or phone: what the text message would show. */
    public String lastOtp(String userId) {
        synchronized (state) {
            State.User u = state.findUser(userId);
            if (u == null && userId != null && userId.matches("\\d{1,9}")) u = state.users.get(Integer.parseInt(userId));
            State.Otp otp = u == null ? null : state.otps.get(u.id);
            return otp == null ? null : otp.code;
        }
    }

    /** Moves a ticket on as an officer would (1 process, 2 approved, 3 rejected, 5 check-in), with history and notification. */
    public void setTicketStatus(int ticketId, int status, String note) {
        synchronized (state) {
            State.Ticket t = state.tickets.get(ticketId);
            if (t == null) throw new IllegalArgumentException("no ticket " + ticketId);
            state.changeStatus(t, status, null, note);
        }
    }

    /** How many times the usage counter of a service category was hit. */
    public int usage(int categoryId) {
        synchronized (state) {
            return state.usage.getOrDefault(categoryId, 0);
        }
    }

    /** Makes every access token issued so far expired, as if time had passed. */
    public void expireTokens() {
        synchronized (state) {
            state.sessions.values().forEach(s -> { if (!s.refresh) s.expiresAt = 0; });
        }
    }

    public static void main(String[] a) throws InterruptedException {
        BackendServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 0);
        System.out.println(s.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // The JDK server answers 400 to a request target that starts with "//", which the app sends for
    // TicketApi.trackingUrl (base + "/tracking/tickets"). So clients talk to this loopback relay, which
    // folds leading slashes, asks for "Connection: close" and pipes the bytes to the HttpServer.
    private void acceptLoop() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                pool.execute(() -> relay(client));
            } catch (IOException e) {
                if (!front.isClosed()) e.printStackTrace();
            }
        }
    }

    private void relay(Socket client) {
        try (client; Socket back = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort())) {
            InputStream in = new BufferedInputStream(client.getInputStream());
            StringBuilder head = new StringBuilder();
            for (int c; (head.length() < 4 || !head.substring(head.length() - 4).equals("\r\n\r\n")) && (c = in.read()) >= 0; ) head.append((char) c);
            String[] lines = head.toString().split("\r\n");
            String[] first = lines[0].split(" ", 3);
            if (first.length < 3) return;
            first[1] = first[1].replaceFirst("^/{2,}", "/");
            StringBuilder out = new StringBuilder(String.join(" ", first)).append("\r\n");
            for (int i = 1; i < lines.length; i++)
                if (!lines[i].isEmpty() && !lines[i].regionMatches(true, 0, "Connection:", 0, 11)) out.append(lines[i]).append("\r\n");
            OutputStream toBack = back.getOutputStream();
            toBack.write(out.append("Connection: close\r\n\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
            toBack.flush();
            pool.execute(() -> {
                try {
                    in.transferTo(toBack);
                } catch (IOException ignored) {
                    // the exchange is over and the sockets are closed
                }
            });
            back.getInputStream().transferTo(client.getOutputStream());
        } catch (IOException ignored) {
            // the client went away
        }
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Res handle(Req r) throws Exception;
    }

    private record Route(Set<String> methods, String[] pattern, Handler handler) {}

    /** methods: comma list; pattern: path segments, where "{name}" matches any one segment. */
    void route(String methods, String pattern, Handler h) {
        routes.add(new Route(Set.of(methods.split(",")), pattern.split("/"), h));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Res res = null;
        try {
            Req req = new Req(ex);
            boolean pathKnown = false;
            for (Route rt : routes) {
                if (!match(rt.pattern, req)) continue;
                pathKnown = true;
                if (!rt.methods.contains(req.method)) continue;
                synchronized (state) {
                    res = rt.handler.handle(req);
                }
                break;
            }
            if (res == null) res = pathKnown ? error(405, "METHOD_NOT_ALLOWED", req.method + " tidak didukung untuk " + req.path, null)
                    : error(404, "NOT_FOUND", "Alamat tidak dikenal: " + req.path, null);
        } catch (ApiError e) {
            res = e.raw != null ? new Res(e.status, JSON, e.raw.getBytes(StandardCharsets.UTF_8)) : error(e.status, e.code, e.getMessage(), e.itemCode);
        } catch (Exception e) {
            e.printStackTrace();
            res = error(500, "SERVER_ERROR", "Kesalahan server: " + e.getClass().getSimpleName(), null);
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.getResponseHeaders().set("Connection", "close");   // the relay serves one exchange per connection
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(res.body);
        }
    }

    private static boolean match(String[] pattern, Req req) {
        if (pattern.length != req.seg.length) return false;
        for (int i = 0; i < pattern.length; i++)
            if (!pattern[i].startsWith("{") && !pattern[i].equalsIgnoreCase(req.seg[i])) return false;
        req.vars.clear();
        for (int i = 0; i < pattern.length; i++)
            if (pattern[i].startsWith("{")) req.vars.put(pattern[i].substring(1, pattern[i].length() - 1), req.seg[i]);
        return true;
    }

    // ---------------------------------------------------------------- responses

    static final String JSON = "application/json; charset=utf-8";

    record Res(int status, String type, byte[] body) {}

    /** An error, answered as BaseApiDao with one BaseErrorDao {code, message, itemCode, errorCode} in errors. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code, itemCode, raw;

        ApiError(int status, String code, String message, String itemCode, String raw) {
            super(message);
            this.status = status;
            this.code = code;
            this.itemCode = itemCode;
            this.raw = raw;
        }
    }

    static ApiError fail(int status, String code, String message) {
        return new ApiError(status, code, message, null, null);
    }

    static ApiError invalid(String itemCode, String message) {
        return new ApiError(422, "VALIDATION_FAILED", message, itemCode, null);
    }

    static ApiError notFound(String message) {
        return fail(404, "NOT_FOUND", message);
    }

    /** 401: the app's ResponseErrorHandler reads "token" with "invalid"/"expired" as a lost session. */
    static ApiError unauthorized(String message) {
        return new ApiError(401, "UNAUTHORIZED", message, "Authorization", null);
    }

    /** The exact body the app maps to its "ticket restricted" text. */
    static ApiError forbidden() {
        return new ApiError(403, "FORBIDDEN", "You dont have permission", null, "{\"data\":false,\"message\":\"You dont have permission\"}");
    }

    static Res error(int status, String code, String message, String itemCode) {
        JsonArray errors = new JsonArray();
        errors.add(o("code", status, "message", message, "itemCode", itemCode, "errorCode", code));
        return json(status, o("message", message, "errors", errors));
    }

    static Res json(int status, JsonElement body) {
        return new Res(status, JSON, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** Success envelope of BaseApiDao: data, message "Success", plus extra fields a response DAO declares. */
    static Res ok(Object data, Object... extra) {
        JsonObject body = o("data", data == null ? JsonNull.INSTANCE : data, "message", "Success");
        o(extra).entrySet().forEach(e -> body.add(e.getKey(), e.getValue()));
        return json(200, body);
    }

    /** One page of a list: data plus meta {page, size, offset, total, totalPages}. */
    static Res page(List<? extends JsonElement> all, Paging p, Object... extra) {
        JsonArray data = new JsonArray();
        all.subList(Math.min(p.offset, all.size()), p.size <= 0 ? all.size() : Math.min(all.size(), p.offset + p.size)).forEach(data::add);
        Object[] more = Arrays.copyOf(extra, extra.length + 2);
        more[extra.length] = "meta";
        more[extra.length + 1] = o("page", p.number, "size", p.size, "offset", p.offset, "total", all.size(),
                "totalPages", p.size <= 0 ? 1 : (all.size() + p.size - 1) / p.size);
        return ok(data, more);
    }

    /** A JsonObject from key, value pairs; values go through Gson, null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject obj = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2)
            if (kv[i + 1] != null) obj.add((String) kv[i], kv[i + 1] instanceof JsonElement je ? je : GSON.toJsonTree(kv[i + 1]));
        return obj;
    }

    /** Paging as the app sends it: page[number]/page[size], page/limit|per_page, or offset/limit (size 0 = all). */
    static final class Paging {
        final int number, size, offset;

        Paging(Req r, int defaultSize) {
            size = r.pi(defaultSize, "page[size]", "limit", "per_page", "pageSize", "size");
            if (r.p("offset") != null && r.p("page[number]", "page") == null) {
                offset = Math.max(0, r.pi(0, "offset"));
                number = size > 0 ? offset / size + 1 : 1;
            } else {
                number = Math.max(1, r.pi(1, "page[number]", "page"));
                offset = size > 0 ? (number - 1) * size : 0;
            }
        }
    }
}
