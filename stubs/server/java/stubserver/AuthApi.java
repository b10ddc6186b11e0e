// Stand-in for the app's backend server, for local runs and tests: login, sign-up, tokens and logout.
package stubserver;

import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Auth;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

/**
 * Email login is a magic link plus PIN: authByEmail (known address) or signUpByEmail (new one)
 * "emails" a PIN and a link and answers WAIT with a polling id. The app then polls until the link
 * is clicked (test control approvePolling), or sends the PIN, or opens the link (authByRequestToken).
 */
final class AuthApi {
    private static final int MAX_AUTH_REQUESTS_PER_MINUTE = 5;
    private static final int MAX_WRONG_PINS = 5;

    private AuthApi() {}

    static void register(StubServer s) {
        String p = "api/auth/v3/";
        s.route(p + "authByEmail", Auth.NONE, AuthApi::authByEmail);
        s.route(p + "signUpByEmail", Auth.NONE, AuthApi::signUpByEmail);
        s.route(p + "authByRequestPollingId", Auth.NONE, AuthApi::authByPollingId);
        s.route(p + "authByRequestPin", Auth.NONE, AuthApi::authByPin);
        s.route(p + "authByRequestToken", Auth.NONE, AuthApi::authByRequestToken);
        s.route(p + "loginByThirdParty", Auth.NONE, AuthApi::loginByThirdParty);
        s.route(p + "signUpByThirdParty", Auth.NONE, AuthApi::signUpByThirdParty);
        s.route(p + "loginByDirectWebToAppLoginToken", Auth.NONE, AuthApi::loginByWebToken);
        s.route(p + "token/refresh", Auth.NONE, AuthApi::refresh);
        s.route(p + "logout", Auth.OPTIONAL, AuthApi::logout);
    }

    static boolean validEmail(String e) {
        return e != null && e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static String email(Req r) {
        String e = J.str(r.body, "email");
        if (!validEmail(e)) throw StubServer.badRequest("INVALID_EMAIL", "a valid email is required");
        return e.trim();
    }

    /** More than five login mails to one address within a minute answers TOO_MANY_REQUESTS. */
    private static void rateLimit(Req r, String email) {
        long now = r.now.toEpochMilli();
        List<Long> times = r.st.authAttempts.computeIfAbsent(email.toLowerCase(), k -> new ArrayList<>());
        times.removeIf(t -> now - t > 60_000);
        if (times.size() >= MAX_AUTH_REQUESTS_PER_MINUTE) throw new ApiError(429, "TOO_MANY_REQUESTS", "too many login requests, wait a minute");
        times.add(now);
    }

    /** Creates a polling id and "emails" a 6-digit PIN and a login-link token. */
    private static State.Polling newPolling(State st, State.User u) {
        State.Polling p = new State.Polling();
        p.id = java.util.UUID.randomUUID().toString();
        p.email = u.email;
        p.userId = u.id;
        p.pin = String.format("%06d", State.RANDOM.nextInt(1_000_000));
        p.requestToken = State.token("lt_");
        st.pollings.put(p.id, p);
        // The PIN, polling id and login-link token are recorded on the State.Mail entry for the
        // address, so local runs and tests can read them. Nothing here sends them out, while a
        // real email login has to mail the PIN and link for the user to receive them.
        State.Mail m = st.mail(u.email);
        m.pin = p.pin;
        m.pollingId = p.id;
        m.requestToken = p.requestToken;
        m.userId = u.id;
        return p;
    }

    private static Object authByEmail(Req r) {
        String email = email(r);
        rateLimit(r, email);
        State.User u = r.st.userByEmail(email);
        if (u == null) return J.obj("state", "TERMS");
        State.Polling p = newPolling(r.st, u);
        // A partner (store) account logs in on the partner web page, which hands the mailed login token back.
        if (u.partner) return J.obj("state", "PARTNER", "partner_url", "https://partner.app.example/login?user_id=" + u.id, "polling_id", p.id);
        return J.obj("state", "WAIT", "polling_id", p.id);
    }

    private static Object signUpByEmail(Req r) {
        String email = email(r);
        rateLimit(r, email);
        String country = J.str(r.body, "device_country", "country_id", "country");
        if (country != null && !r.st.knownCountries().contains(country.toUpperCase())) {
            throw StubServer.badRequest("UNKNOWN_COUNTRY", "country " + country + " is not served");
        }
        State.User u = r.st.userByEmail(email);
        if (u == null) {
            u = r.st.newUser(email, country);
            u.newsletter = Boolean.TRUE.equals(J.bool(r.body, "newsletter_opt_in", "wants_newsletter"));
            u.approvedTerms.put("CONSUMER", 1);
        }
        return J.obj("state", "WAIT", "polling_id", newPolling(r.st, u).id);
    }

    private static State.Polling polling(Req r) {
        String id = J.str(r.body, "request_polling_id", "polling_id");
        State.Polling p = id == null ? null : r.st.pollings.get(id);
        if (p == null || p.used) throw StubServer.notFound("POLLING_ID_NOT_FOUND", "unknown or used polling id");
        String email = J.str(r.body, "email");
        if (email != null && !email.equalsIgnoreCase(p.email)) throw StubServer.badRequest("EMAIL_MISMATCH", "polling id belongs to another email");
        return p;
    }

    /** 202 with no body until the emailed link is clicked, then the login once. */
    private static Object authByPollingId(Req r) {
        State.Polling p = polling(r);
        if (!p.approved) return new Resp(202, null);
        p.used = true;
        return login(r.st, r.st.users.get(p.userId), r.now);
    }

    private static Object authByPin(Req r) {
        State.Polling p = polling(r);
        String pin = J.str(r.body, "request_pin", "pin");
        if (pin == null || !pin.trim().equals(p.pin)) {
            if (++p.wrongPins >= MAX_WRONG_PINS) p.used = true;
            throw StubServer.badRequest("WRONG_CODE", "the PIN does not match");
        }
        p.used = true;
        return login(r.st, r.st.users.get(p.userId), r.now);
    }

    private static Object authByRequestToken(Req r) {
        String token = J.str(r.body, "request_token", "token");
        String userId = J.str(r.body, "user_id");
        State.Polling found = null;
        for (State.Polling p : r.st.pollings.values()) {
            if (!p.used && p.requestToken.equals(token) && (userId == null || p.userId.equals(userId))) found = p;
        }
        if (found == null) throw new ApiError(401, "INVALID_REQUEST_TOKEN", "unknown or used login link");
        found.used = true;
        return login(r.st, r.st.users.get(found.userId), r.now);
    }

    /** The partner web login hands over the emailed login-link token for the same address. */
    private static Object loginByWebToken(Req r) {
        String email = email(r);
        String token = J.str(r.body, "token");
        for (State.Polling p : r.st.pollings.values()) {
            if (!p.used && p.email.equalsIgnoreCase(email) && p.requestToken.equals(token)) {
                p.used = true;
                return login(r.st, r.st.users.get(p.userId), r.now);
            }
        }
        throw new ApiError(401, "INVALID_LOGIN_TOKEN", "unknown web-to-app login token");
    }

    /** Third-party sign-in: any non-empty stand-in token identifies a user (provider + token). */
    private static String thirdPartyKey(Req r, String... tokenKeys) {
        // The provider token is never checked with its issuer. Any non-blank value, prefixed with
        // the upper-cased provider (or UNKNOWN), becomes the account key; for example, provider
        // "google" and token "abc" give "GOOGLE:abc". Real third-party sign-in verifies the token
        // with the provider first.
        String token = J.str(r.body, tokenKeys);
        if (token == null || token.isBlank()) throw StubServer.badRequest("MISSING_TOKEN", "a provider token is required");
        String provider = J.str(r.body, "provider", "registration_type");
        return (provider == null ? "UNKNOWN" : provider.toUpperCase()) + ":" + token;
    }

    private static State.User byThirdParty(State st, String key) {
        for (State.User u : st.users.values()) if (!u.deleted && key.equals(u.thirdPartyKey)) return u;
        return null;
    }

    private static Object loginByThirdParty(Req r) {
        State.User u = byThirdParty(r.st, thirdPartyKey(r, "access_token", "token"));
        if (u == null) throw StubServer.badRequest("FAILED_LOGIN_USER_NOT_FOUND", "no account for this sign-in; sign up first");
        return login(r.st, u, r.now);
    }

    private static Object signUpByThirdParty(Req r) {
        String key = thirdPartyKey(r, "auth", "access_token", "authorization", "token");
        State.User u = byThirdParty(r.st, key);
        if (u == null) {
            String country = J.str(r.body, "device_country", "country_id", "country");
            String email = J.str(r.body, "email");
            u = r.st.newUser(validEmail(email) ? email : null, country);
            if (u.email == null) u.name = "User " + u.id;
            u.thirdPartyKey = key;
            u.verified = u.email != null;
            u.approvedTerms.put("CONSUMER", 1);
        }
        return login(r.st, u, r.now);
    }

    /** LoginResponse: a fresh token pair plus the startup data the app caches. */
    static JsonObject login(State st, State.User u, Instant now) {
        State.Session s = new State.Session();
        s.userId = u.id;
        s.refreshToken = State.token("rt_");
        s.expiresAt = now.plusSeconds(st.accessTokenTtlSeconds);
        String access = State.token("at_");
        st.accessTokens.put(access, s);
        st.refreshTokens.put(s.refreshToken, u.id);
        JsonObject startup = J.obj(
                "user", Views.user(u),
                "app_settings", Views.appSettings(st),
                "user_settings", Views.userSettings(st, u),
                "orders", OrderApi.orderList(st, u, now, true, 0, 50),
                "vouchers", J.obj("vouchers", AccountApi.voucherList(st, u, now)));
        return J.obj("access_token", access, "refresh_token", s.refreshToken,
                "access_token_ttl_seconds", st.accessTokenTtlSeconds, "startup_data", startup);
    }

    /** New access and refresh token; the old refresh token stops working, old access tokens run out. */
    private static Object refresh(Req r) {
        String old = J.str(r.body, "refresh_token");
        String userId = old == null ? null : r.st.refreshTokens.remove(old);
        if (userId == null || r.st.users.get(userId).deleted) throw new ApiError(401, "UNAUTHORIZED", "unknown refresh token");
        JsonObject l = login(r.st, r.st.users.get(userId), r.now);
        return J.obj("access_token", J.str(l, "access_token"), "refresh_token", J.str(l, "refresh_token"),
                "access_token_ttl_seconds", r.st.accessTokenTtlSeconds);
    }

    private static Object logout(Req r) {
        if (r.accessToken != null) {
            State.Session s = r.st.accessTokens.remove(r.accessToken);
            r.st.refreshTokens.remove(s.refreshToken);
        }
        return null;
    }
}
