// Stand-in for the app's backend server, for local runs and tests: lifecycle, routing, auth and test controls.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small working backend for the app: every endpoint of the app's Retrofit interface that its
 * jobs call, answered from in-memory state seeded from seed.json. Bound to 127.0.0.1 only.
 *
 * <p>Run: {@code java -cp <classes>:<resources>:gson.jar stubserver.StubServer 0}. Tests:
 * {@code StubServer s = StubServer.start(0); ... s.stop();}
 */
public final class StubServer {

    /** Who may call a route: anyone, anyone (user attached when a valid token is sent), or users only. */
    enum Auth { NONE, OPTIONAL, REQUIRED }

    interface Handler {
        /** Returns a JsonElement for a 200 JSON reply, a Resp for anything else, or null for 200 with no body. */
        Object handle(Req r) throws Exception;
    }

    /** A failed request: answered as {"errors":[{"code":..,"message":..}]} with the given status. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static final class Resp {
        final int status;
        final JsonElement body;

        Resp(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    /** One incoming request, already authenticated and with its path parameters pulled out. */
    static final class Req {
        String method, path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        Headers headers;
        byte[] raw;
        JsonObject body;
        State.User user;
        String accessToken;
        State st;
        Instant now;
        StubServer server;

        String param(String name) {
            return params.get(name);
        }

        /** The signed-in user; only REQUIRED routes may call this. */
        State.User user() {
            return user;
        }

        /** A {userId} path parameter must name the signed-in user. */
        void checkSelf(String userId) {
            if (!st.users.containsKey(userId) || st.users.get(userId).deleted) throw notFound("USER_NOT_FOUND", "unknown user " + userId);
            if (!userId.equals(user.id)) throw new ApiError(403, "FORBIDDEN", "user id does not match the token");
        }
    }

    private static final class Route {
        final String[] segments;
        final Auth auth;
        final Handler handler;

        Route(String pattern, Auth auth, Handler handler) {
            this.segments = pattern.split("/", -1);
            this.auth = auth;
            this.handler = handler;
        }

        /** Literal segments must match; {name} matches one non-empty segment. */
        boolean match(String[] path, Map<String, String> out) {
            if (path.length != segments.length) return false;
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    if (path[i].isEmpty()) return false;
                    found.put(s.substring(1, s.length() - 1), URLDecoder.decode(path[i], StandardCharsets.UTF_8));
                } else if (!s.equals(path[i])) {
                    return false;
                }
            }
            out.putAll(found);
            return true;
        }
    }

    static ApiError notFound(String code, String message) {
        return new ApiError(404, code, message);
    }

    static ApiError badRequest(String code, String message) {
        return new ApiError(400, code, message);
    }

    private final State state = new State();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService pool;

    private StubServer() {
        state.loadSeed();
        AuthApi.register(this);
        AccountApi.register(this);
        ItemApi.register(this);
        OrderApi.register(this);
    }

    /** Adds a POST route relative to the base URL, e.g. "api/order/v6/{orderId}/cancel". Earlier routes win. */
    void route(String pattern, Auth auth, Handler handler) {
        routes.add(new Route(pattern, auth, handler));
    }

    // ---------------------------------------------------------------- public API

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = start(port);
        System.out.println("StubServer listening on http://127.0.0.1:" + s.port());
        System.out.flush();
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.pool = Executors.newFixedThreadPool(8);
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's Server.domain: "127.0.0.1:<port>" (used with https=false, production=false). */
    public String domain() {
        return "127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test control: payments are created unpaid, and only this marks one paid (its order becomes paid too). */
    public void markPaymentPaid(String paymentId) {
        synchronized (state) {
            OrderApi.markPaid(state, paymentId);
        }
    }

    /** Test control: the message the app settings announce at app open ("info" or "blocking"), as an operator sets it. */
    public void setAppOpenMessage(String url, String type) {
        synchronized (state) {
            state.openMessageUrl = url;
            state.onAppOpenMessage = type;
        }
    }

    /** Test control: approves an email-login polling id, as a user clicking the emailed link would. */
    public void approvePolling(String pollingId) {
        synchronized (state) {
            State.Polling p = state.pollings.get(pollingId);
            if (p == null) throw new IllegalArgumentException("unknown polling id " + pollingId);
            p.approved = true;
        }
    }

    /** Test control: the PIN last "emailed" to this address, or null. */
    public String pinFor(String email) {
        synchronized (state) {
            State.Mail m = state.mailbox.get(email.toLowerCase());
            return m == null ? null : m.pin;
        }
    }

    /** Test control: the login-link request token last "emailed" to this address (for authByRequestToken). */
    public String requestTokenFor(String email) {
        synchronized (state) {
            State.Mail m = state.mailbox.get(email.toLowerCase());
            return m == null ? null : m.requestToken;
        }
    }

    /** Test control: the email-confirmation token last "emailed" to this address (for confirmEmail). */
    public String emailTokenFor(String email) {
        synchronized (state) {
            State.Mail m = state.mailbox.get(email.toLowerCase());
            return m == null ? null : m.emailToken;
        }
    }

    /** Test control: lifetime of access tokens issued from now on (default 3600 s). */
    public void setAccessTokenTtlSeconds(long seconds) {
        synchronized (state) {
            state.accessTokenTtlSeconds = seconds;
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/__test/")) {
                resp = testControl(path.substring("/__test/".length()), query(ex.getRequestURI().getRawQuery()));
            } else {
                resp = dispatch(ex, path.startsWith("/") ? path.substring(1) : path, raw);
            }
        } catch (ApiError e) {
            resp = error(e);
        } catch (RuntimeException e) {
            resp = new Resp(500, errorBody("INTERNAL_ERROR", String.valueOf(e)));
        }
        byte[] out = resp.body == null ? new byte[0] : J.toJson(resp.body).getBytes(StandardCharsets.UTF_8);
        if (resp.body != null) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(resp.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Resp dispatch(HttpExchange ex, String path, byte[] raw) {
        String[] segs = path.split("/", -1);
        Map<String, String> params = new HashMap<>();
        Route route = null;
        for (Route r : routes) {
            params.clear();
            if (r.match(segs, params)) {
                route = r;
                break;
            }
        }
        if (route == null) throw notFound("NOT_FOUND", "no endpoint " + path);
        if (!"POST".equals(ex.getRequestMethod())) throw new ApiError(405, "METHOD_NOT_ALLOWED", "use POST");
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = path;
        r.params.putAll(params);
        r.query.putAll(query(ex.getRequestURI().getRawQuery()));
        r.headers = ex.getRequestHeaders();
        r.raw = raw;
        String ct = r.headers.getFirst("Content-Type");
        boolean multipart = ct != null && ct.toLowerCase().startsWith("multipart/");
        try {
            r.body = multipart ? new JsonObject() : J.parseObject(new String(raw, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw badRequest("INVALID_JSON", "body is not JSON: " + e.getMessage());
        }
        r.server = this;
        synchronized (state) {
            r.st = state;
            r.now = Instant.now();
            authenticate(r, route.auth);
            Object result;
            try {
                result = route.handler.handle(r);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            if (result instanceof Resp) return (Resp) result;
            return new Resp(200, (JsonElement) result);
        }
    }

    /** Bearer tokens: unknown or expired gives 401 on REQUIRED routes; "withoutAuthorization" calls send none. */
    private void authenticate(Req r, Auth auth) {
        if (auth == Auth.NONE) return;
        String h = r.headers.getFirst("Authorization");
        String token = h != null && h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : null;
        State.Session s = token == null ? null : state.accessTokens.get(token);
        boolean valid = s != null && s.expiresAt.isAfter(r.now) && state.users.containsKey(s.userId)
                && !state.users.get(s.userId).deleted;
        if (valid) {
            r.user = state.users.get(s.userId);
            r.accessToken = token;
        } else if (auth == Auth.REQUIRED) {
            throw new ApiError(401, "UNAUTHORIZED", token == null ? "missing bearer token" : "unknown or expired access token");
        }
    }

    private Resp testControl(String what, Map<String, String> q) {
        synchronized (state) {
            switch (what) {
                case "approve": {
                    String id = q.get("polling_id");
                    if (id == null || !state.pollings.containsKey(id)) throw notFound("POLLING_NOT_FOUND", "unknown polling id");
                    state.pollings.get(id).approved = true;
                    return new Resp(200, J.obj("polling_id", id, "approved", true));
                }
                case "pin":
                case "mail": {
                    String email = q.get("email");
                    State.Mail m = email == null ? null : state.mailbox.get(email.toLowerCase());
                    if (m == null) throw notFound("NO_MAIL", "nothing was emailed to " + email);
                    return new Resp(200, J.obj("email", email, "pin", m.pin, "polling_id", m.pollingId,
                            "request_token", m.requestToken, "user_id", m.userId, "email_token", m.emailToken,
                            "welcome_mails", m.welcomeMails, "order_mails", m.orderMails));
                }
                case "paid": {
                    String id = q.get("payment_id");
                    if (id == null || !state.payments.containsKey(id)) throw notFound("PAYMENT_NOT_FOUND", "unknown payment id");
                    OrderApi.markPaid(state, id);
                    return new Resp(200, J.obj("payment_id", id, "state", state.payments.get(id).state));
                }
                default:
                    throw notFound("NOT_FOUND", "unknown test control " + what);
            }
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) out.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    static JsonObject errorBody(String code, String message) {
        return J.obj("errors", List.of(J.obj("code", code, "message", message)));
    }

    private static Resp error(ApiError e) {
        return new Resp(e.status, errorBody(e.code, e.getMessage()));
    }
}
