// Stand-in for the app's backend server, for local runs and tests: settings, user data, vouchers, impact, support and privacy.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Auth;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

final class AccountApi {
    static final double CO2E_KG_PER_BAG = 2.7;
    static final long MAX_UPLOAD_BYTES = 5L * 1024 * 1024;

    private AccountApi() {}

    static void register(StubServer s) {
        s.route("api/app/v1/app_settings", Auth.NONE, r -> Views.appSettings(r.st));
        s.route("api/app/v1/user_settings", Auth.REQUIRED, r -> Views.userSettings(r.st, r.user));
        s.route("api/app/v1/savePushToken", Auth.REQUIRED, AccountApi::savePushToken);
        s.route("api/user/v1/", Auth.REQUIRED, r -> Views.user(r.user));
        s.route("api/user/v1/update", Auth.REQUIRED, AccountApi::updateUser);
        s.route("api/user/v1/confirmEmail/{token}", Auth.OPTIONAL, AccountApi::confirmEmail);
        s.route("api/user/v1/getEmailStatus", Auth.REQUIRED, AccountApi::emailStatus);
        s.route("api/user/v1/emailChangeRequest", Auth.REQUIRED, AccountApi::emailChange);
        s.route("api/user/v1/resendWelcomeEmail", Auth.REQUIRED, AccountApi::resendWelcome);
        s.route("api/user/v1/terms/approve", Auth.REQUIRED, AccountApi::approveTerms);
        s.route("api/selfonboarding/v1/selfonboard", Auth.REQUIRED, AccountApi::selfOnboard);
        s.route("api/tracking/v1/events", Auth.REQUIRED, r -> {
            r.st.trackingEvents += countEvents(r.body);
            return null;
        });
        s.route("api/tracking/v1/anonymousEvents", Auth.NONE, r -> {
            r.st.anonymousEvents += Math.max(1, countEvents(r.body));
            return null;
        });
        s.route("api/voucher/v3/", Auth.REQUIRED, r -> J.obj("vouchers", voucherList(r.st, r.user, r.now)));
        s.route("api/voucher/v3/add", Auth.REQUIRED, AccountApi::addVoucher);
        s.route("api/voucher/v3/{voucherId}", Auth.REQUIRED, r -> voucherDetails(r.st, voucher(r), r.now));
        s.route("api/voucher/v3/{voucherId}/storeFilterList", Auth.REQUIRED, AccountApi::voucherStores);
        s.route("api/impact/v1/{userId}", Auth.REQUIRED, AccountApi::impact);
        s.route("api/impact/v1/{userId}/moneySaved", Auth.REQUIRED, AccountApi::moneySaved);
        s.route("api/impact/v1/{userId}/dranoNia", Auth.REQUIRED, AccountApi::co2e);
        s.route("api/support/v2/consumer/", Auth.REQUIRED, AccountApi::consumerSupport);
        s.route("api/support/v2/consumer/refund/choice", Auth.REQUIRED, AccountApi::refundChoice);
        s.route("api/support/v2/consumer/{supportRequestId}/confirm", Auth.REQUIRED, AccountApi::confirmSupport);
        s.route("api/support/v1/business/", Auth.OPTIONAL, AccountApi::businessSupport);
        s.route("api/support/v2/uploading/files", Auth.REQUIRED, AccountApi::upload);
        s.route("api/gdpr/v1/{userId}/exportUserData", Auth.REQUIRED, AccountApi::exportData);
        s.route("api/gdpr/v1/{userId}/deleteUser", Auth.REQUIRED, AccountApi::deleteUser);
        s.route("api/userfeedback/v1/sendFeedback", Auth.REQUIRED, AccountApi::feedback);
    }

    private static int countEvents(JsonObject body) {
        JsonArray a = J.arrAt(body, "events");
        return a == null ? 0 : a.size();
    }

    // ---------------------------------------------------------------- user

    private static Object savePushToken(Req r) {
        String token = J.str(r.body, "push_token");
        if (OrderApi.blank(token)) throw StubServer.badRequest("MISSING_FIELD", "push_token is required");
        r.user.pushToken = token;
        return null;
    }

    /** Accepts the whole UserData; a new email starts a change awaiting confirmation, as emailChangeRequest does. */
    private static Object updateUser(Req r) {
        State.User u = r.user;
        JsonObject b = r.body;
        String country = J.str(b, "country");
        if (country != null && !r.st.knownCountries().contains(country.toUpperCase())) throw StubServer.badRequest("UNKNOWN_COUNTRY", country);
        String phone = J.str(b, "phone_number");
        if (phone != null && !phone.isBlank() && !phone.replaceAll("[\\s-]", "").matches("\\d{4,15}")) throw StubServer.badRequest("INVALID_PHONE_NUMBER", phone);
        if (J.str(b, "name") != null) u.name = J.str(b, "name").trim();
        if (country != null) u.country = country.toUpperCase();
        if (phone != null) u.phoneNumber = phone;
        if (J.str(b, "phone_country_code") != null) u.phoneCountryCode = J.str(b, "phone_country_code");
        String email = J.str(b, "email");
        if (email != null && !email.isBlank() && !email.trim().equalsIgnoreCase(u.email) && !email.trim().equalsIgnoreCase(u.pendingEmail)) {
            if (!AuthApi.validEmail(email)) throw StubServer.badRequest("INVALID_EMAIL", email);
            if (r.st.userByEmail(email) != null) throw new ApiError(409, "EMAIL_ALREADY_IN_USE", email);
            u.pendingEmail = email.trim();
            sendConfirmation(r.st, u, u.pendingEmail, u.pendingEmail);
        }
        if (J.bool(b, "wants_newsletter") != null) u.newsletter = J.bool(b, "wants_newsletter");
        if (J.bool(b, "wants_push_notifications") != null) u.pushNotifications = J.bool(b, "wants_push_notifications");
        return Views.user(u);
    }

    /** "Emails" a confirmation token: for the current address (welcome) or a new one (change). */
    private static void sendConfirmation(State st, State.User u, String toEmail, String newEmail) {
        // Here the confirmation token is only stored in st.emailTokens and recorded on the
        // State.Mail entry for toEmail, where local runs and tests can read it. This method sends
        // no message itself, while a real backend has to deliver the link by email before any user
        // could confirm.
        String token = State.token("ec_");
        st.emailTokens.put(token, new String[] {u.id, newEmail});
        State.Mail m = st.mail(toEmail);
        m.emailToken = token;
        m.userId = u.id;
    }

    private static Object confirmEmail(Req r) {
        String[] t = r.st.emailTokens.remove(r.param("token"));
        if (t == null) throw StubServer.notFound("TOKEN_NOT_FOUND", "unknown or used confirmation token");
        State.User u = r.st.users.get(t[0]);
        if (t[1] != null) {
            if (r.st.userByEmail(t[1]) != null) throw new ApiError(409, "EMAIL_ALREADY_IN_USE", t[1]);
            u.email = t[1];
            u.pendingEmail = null;
        }
        u.verified = true;
        return null;
    }

    private static Object emailStatus(Req r) {
        State.User u = r.user;
        String status = u.pendingEmail != null ? "VERIFY_EMAIL_CHANGE" : u.verified ? "EMAIL_VERIFIED" : "VERIFY_CURRENT_EMAIL";
        return J.obj("status", status, "current_email", u.email, "pending_email", u.pendingEmail);
    }

    private static Object emailChange(Req r) {
        String email = J.str(r.body, "new_email");
        if (!AuthApi.validEmail(email)) throw StubServer.badRequest("INVALID_EMAIL", "a valid email is required");
        if (r.st.userByEmail(email) != null) throw new ApiError(409, "EMAIL_ALREADY_IN_USE", email);
        r.user.pendingEmail = email.trim();
        sendConfirmation(r.st, r.user, email.trim(), email.trim());
        return null;
    }

    private static Object resendWelcome(Req r) {
        String id = J.str(r.body, "user_id");
        if (id != null) r.checkSelf(id);
        if (r.user.verified || r.user.email == null) throw StubServer.badRequest("EMAIL_ALREADY_VERIFIED", "nothing to confirm");
        sendConfirmation(r.st, r.user, r.user.email, null);
        r.st.mail(r.user.email).welcomeMails++;
        return null;
    }

    private static Object approveTerms(Req r) {
        String type = J.str(r.body, "terms_and_conditions_type");
        Integer version = J.integer(r.body, "version");
        if (!Set.of("MANUFACTURER", "CONSUMER").contains(String.valueOf(type)) || version == null) {
            throw StubServer.badRequest("INVALID_TERMS", "terms_and_conditions_type and version are required");
        }
        r.user.approvedTerms.put(type, version);
        return null;
    }

    /** Registers the user's own store; the user becomes a business user. */
    private static Object selfOnboard(Req r) {
        String name = J.str(r.body, "store_name"), country = J.str(r.body, "country_id");
        if (OrderApi.blank(name)) throw StubServer.badRequest("MISSING_FIELD", "store_name is required");
        if (country == null || !r.st.knownCountries().contains(country.toUpperCase())) throw StubServer.badRequest("UNKNOWN_COUNTRY", String.valueOf(country));
        if (r.user.business) throw new ApiError(409, "ALREADY_ONBOARDED", "user already has a store");
        r.user.ownStoreName = name.trim();
        r.user.ownStoreCountry = country.toUpperCase();
        r.user.business = true;
        return null;
    }

    // ---------------------------------------------------------------- vouchers

    static boolean voucherApplies(State st, State.UserVoucher v, State.Item it, Instant now) {
        State.VoucherCode c = v.code;
        if (v.itemsLeft <= 0 || now.isAfter(c.validTo) || now.isBefore(c.validFrom)) return false;
        if (!c.currency.equals(it.currency) || it.priceMinor > c.maxItemPriceMinor) return false;
        if ("WHITELIST".equals(c.filterType)) return c.storeIds.contains(it.storeId);
        if ("BLACKLIST".equals(c.filterType)) return !c.storeIds.contains(it.storeId);
        return true;
    }

    static String voucherState(State.UserVoucher v, Instant now) {
        if (now.isBefore(v.code.validFrom)) return "PENDING";
        return v.itemsLeft > 0 && !now.isAfter(v.code.validTo) ? "ACTIVE" : "INACTIVE";
    }

    static JsonObject voucher(State.UserVoucher v, Instant now) {
        State.VoucherCode c = v.code;
        return J.obj("id", v.id, "name", c.name, "short_description", c.shortDescription, "state", voucherState(v, now),
                "valid_from", Views.iso(c.validFrom), "valid_to", Views.iso(c.validTo), "items_left", v.itemsLeft,
                "max_item_price", Views.price(c.maxItemPriceMinor, c.decimals, c.currency));
    }

    static List<JsonObject> voucherList(State st, State.User u, Instant now) {
        List<JsonObject> out = new ArrayList<>();
        for (State.UserVoucher v : u.vouchers) out.add(voucher(v, now));
        return out;
    }

    static JsonObject voucherDetails(State st, State.UserVoucher v, Instant now) {
        State.VoucherCode c = v.code;
        return J.put(J.put(J.put(J.put(voucher(v, now), "description", c.description), "filter_type", c.filterType),
                "country_id", c.countryIso), "terms_url", "https://legal.example/vouchers/" + c.code.toLowerCase());
    }

    private static State.UserVoucher voucher(Req r) {
        for (State.UserVoucher v : r.user.vouchers) if (v.id.equals(r.param("voucherId"))) return v;
        throw StubServer.notFound("VOUCHER_NOT_FOUND", "unknown voucher " + r.param("voucherId"));
    }

    /** AddVoucherResponse: state, and the voucher's details when OK (adding a code twice is OK). */
    private static Object addVoucher(Req r) {
        String code = J.str(r.body, "code", "voucher_code");
        State.VoucherCode c = code == null ? null : r.st.voucherCodes.get(code.trim().toUpperCase());
        if (c == null) return J.obj("state", "NOT_VALID");
        for (State.UserVoucher v : r.user.vouchers) {
            if (v.code == c) return J.obj("state", "OK", "voucher_details", voucherDetails(r.st, v, r.now));
        }
        if (r.now.isAfter(c.validTo)) return J.obj("state", "EXPIRED");
        if (c.countryIso != null && !c.countryIso.equalsIgnoreCase(r.user.country)) return J.obj("state", "USER_NOT_ELIGIBLE");
        if (c.seats <= 0) return J.obj("state", "NO_SEATS_LEFT");
        c.seats--;
        State.UserVoucher v = new State.UserVoucher();
        v.id = r.st.nextId("v-");
        v.code = c;
        v.itemsLeft = c.uses;
        v.addedAt = r.now;
        r.user.vouchers.add(v);
        return J.obj("state", "OK", "voucher_details", voucherDetails(r.st, v, r.now));
    }

    private static Object voucherStores(Req r) {
        State.VoucherCode c = voucher(r).code;
        List<JsonObject> stores = new ArrayList<>();
        for (String id : c.storeIds) {
            State.Store s = r.st.stores.get(id);
            if (s != null) stores.add(J.obj("store_id", s.id, "store_name", s.name, "branch", s.branch, "address", Views.address(s)));
        }
        return J.obj("filter_type", c.filterType,
                "whitelist", "WHITELIST".equals(c.filterType) ? stores : List.of(),
                "blacklist", "BLACKLIST".equals(c.filterType) ? stores : List.of());
    }

    // ---------------------------------------------------------------- impact

    /** Per-currency savings (value minus price) of the user's paid and collected orders; the largest currency wins. */
    private static JsonObject saved(State st, List<State.Order> orders) {
        return sum(st, orders, it -> it.valueMinor - it.priceMinor);
    }

    /** The orders' total of [perBag] (minor units of one bag), in the currency most spent in. */
    private static JsonObject sum(State st, List<State.Order> orders, java.util.function.ToLongFunction<State.Item> perBag) {
        Map<String, Long> byCurrency = new TreeMap<>();
        int decimals = 2;
        for (State.Order o : orders) {
            State.Item it = st.items.get(o.itemId);
            byCurrency.merge(it.currency, perBag.applyAsLong(it) * o.quantity, Long::sum);
            decimals = it.decimals;
        }
        String best = null;
        for (Map.Entry<String, Long> e : byCurrency.entrySet()) if (best == null || e.getValue() > byCurrency.get(best)) best = e.getKey();
        return Views.price(best == null ? 0 : byCurrency.get(best), decimals, best == null ? "EUR" : best);
    }

    private static int bags(List<State.Order> orders) {
        int n = 0;
        for (State.Order o : orders) n += o.quantity;
        return n;
    }

    private static Object impact(Req r) {
        r.checkSelf(r.param("userId"));
        List<State.Order> orders = r.st.countedOrders(r.user.id);
        int bags = bags(orders);
        return J.obj("magic_bag_count", bags, "money_saved", saved(r.st, orders), "co2e_saved", Views.round(bags * CO2E_KG_PER_BAG));
    }

    private static Object moneySaved(Req r) {
        r.checkSelf(r.param("userId"));
        List<State.Order> orders = r.st.countedOrders(r.user.id);
        Map<Integer, List<State.Order>> byMonth = new TreeMap<>(java.util.Comparator.reverseOrder());
        // The current month is always listed, with no bags until one is bought (as the app's first-bag state reads it).
        ZonedDateTime today = Instant.now().atZone(ZoneOffset.UTC);
        byMonth.put(today.getYear() * 100 + today.getMonthValue(), new ArrayList<>());
        for (State.Order o : orders) {
            ZonedDateTime t = o.createdAt.atZone(ZoneOffset.UTC);
            byMonth.computeIfAbsent(t.getYear() * 100 + t.getMonthValue(), k -> new ArrayList<>()).add(o);
        }
        List<JsonObject> months = new ArrayList<>();
        byMonth.forEach((ym, list) -> months.add(J.obj("year", ym / 100, "month", ym % 100,
                "magic_bag_count", bags(list), "money_saved", saved(r.st, list),
                "original_price", sum(r.st, list, it -> it.valueMinor), "money_spent", sum(r.st, list, it -> it.priceMinor))));
        return J.obj("money_saved_total", saved(r.st, orders), "money_saved_list", months);
    }

    /** CO2e saved and everyday equivalents, from 2.7 kg CO2e per bag. */
    private static Object co2e(Req r) {
        r.checkSelf(r.param("userId"));
        double kg = bags(r.st.countedOrders(r.user.id)) * CO2E_KG_PER_BAG;
        int showerMinutes = (int) Math.round(kg * 5);
        return J.obj("drano_nia_value", Views.round(kg),
                "saved_electricity", J.obj("value", (int) Math.round(kg / 0.233)),
                "saved_smart_phone_charges", J.obj("value", (int) Math.round(kg / 0.008)),
                "saved_cups_of_coffee", J.obj("value", (int) Math.round(kg / 0.21)),
                "saved_hot_shower", J.obj("value_hour", showerMinutes / 60, "value_minute", showerMinutes % 60));
    }

    // ---------------------------------------------------------------- support

    /** A ticket about a paid order of the user's offers a refund choice (refunding_uuid). */
    private static Object consumerSupport(Req r) {
        if (!r.user.verified) throw new ApiError(403, "EMAIL_NOT_VERIFIED", "verify your email first");
        String message = J.str(r.body, "message", "body", "description", "text");
        if (OrderApi.blank(message)) throw StubServer.badRequest("MISSING_FIELD", "a message is required");
        State.Ticket t = new State.Ticket();
        t.id = r.st.nextId("sr-");
        t.userId = r.user.id;
        t.orderId = J.str(r.body, "order_id", "receipt_id");
        t.subject = J.str(r.body, "subject", "topic", "reason");
        t.message = message;
        t.createdAt = r.now;
        if (t.orderId != null) {
            State.Order o = r.st.orders.get(t.orderId);
            if (o == null || !o.userId.equals(r.user.id)) throw StubServer.notFound("ORDER_NOT_FOUND", "unknown order " + t.orderId);
            if (Set.of("PAID", "REDEEMED", "NOT_COLLECTED").contains(o.state)) t.refundingUuid = java.util.UUID.randomUUID().toString();
        }
        r.st.tickets.put(t.id, t);
        return J.obj("support_request_id", t.id, "refunding_uuid", t.refundingUuid, "state", "CREATED");
    }

    private static Object refundChoice(Req r) {
        String uuid = J.str(r.body, "refunding_uuid", "uuid");
        String type = J.str(r.body, "refund_type", "refund_choice", "type");
        if (!Set.of("ORIGINAL_PAYMENT", "REFUSE_REFUND").contains(String.valueOf(type))) throw StubServer.badRequest("INVALID_REFUND_TYPE", String.valueOf(type));
        for (State.Ticket t : r.st.tickets.values()) {
            if (t.userId.equals(r.user.id) && t.refundingUuid != null && t.refundingUuid.equals(uuid)) {
                if (t.refundChoice != null) throw new ApiError(409, "REFUND_ALREADY_CHOSEN", t.refundChoice);
                t.refundChoice = type;
                if ("ORIGINAL_PAYMENT".equals(type)) {
                    State.Order o = r.st.orders.get(t.orderId);
                    o.refunded = true;
                    o.state = "CANCELLED";
                    State.Payment p = o.paymentId == null ? null : r.st.payments.get(o.paymentId);
                    if (p != null) p.state = "REFUNDED";
                }
                return null;
            }
        }
        throw StubServer.notFound("REFUND_NOT_FOUND", "unknown refunding uuid");
    }

    private static Object confirmSupport(Req r) {
        State.Ticket t = r.st.tickets.get(r.param("supportRequestId"));
        if (t == null || !t.userId.equals(r.user.id)) throw StubServer.notFound("SUPPORT_REQUEST_NOT_FOUND", r.param("supportRequestId"));
        t.confirmed = true;
        return null;
    }

    private static Object businessSupport(Req r) {
        String email = J.str(r.body, "email");
        if (email == null && r.user != null) email = r.user.email;
        if (!AuthApi.validEmail(email)) throw StubServer.badRequest("INVALID_EMAIL", "a reply email is required");
        r.st.businessRequests.add(J.put(J.put(r.body.deepCopy(), "received_at", Views.iso(r.now)), "reply_email", email));
        return null;
    }

    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Multipart upload: every file part is counted by name and size (5 MB each at most, else 413). */
    private static Object upload(Req r) {
        String ct = r.headers.getFirst("Content-Type");
        int b = ct == null ? -1 : ct.indexOf("boundary=");
        if (b < 0) throw StubServer.badRequest("NOT_MULTIPART", "multipart/form-data with a boundary is required");
        String boundary = "--" + ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        List<String> urls = new ArrayList<>();
        for (String part : body.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            Matcher m = FILENAME.matcher(part.substring(0, headerEnd));
            if (!m.find()) continue;
            int size = part.length() - headerEnd - 4 - (part.endsWith("\r\n") ? 2 : 0);
            if (size > MAX_UPLOAD_BYTES) return new Resp(413, StubServer.errorBody("FILE_TOO_LARGE", m.group(1) + " is over 5 MB"));
            String id = r.st.nextId("f-");
            // Only the part's name, size and owner are recorded in st.uploads, and the part's
            // bytes are dropped once this loop moves on. A real upload service keeps the file
            // content behind the URL it hands back.
            r.st.uploads.add(J.obj("id", id, "name", m.group(1), "size", size, "user_id", r.user.id));
            urls.add("http://" + r.server.domain() + "/support/files/" + id + "/" + m.group(1));
        }
        if (urls.isEmpty()) throw StubServer.badRequest("NO_FILES", "no file parts found");
        return J.obj("urls", urls);
    }

    // ---------------------------------------------------------------- privacy, feedback

    private static Object exportData(Req r) {
        r.checkSelf(r.param("userId"));
        String email = J.str(r.body, "email");
        if (email == null) email = r.user.email;
        if (!AuthApi.validEmail(email)) throw StubServer.badRequest("INVALID_EMAIL", "an email to send the export to is required");
        r.st.gdprRequests.add(J.obj("type", "EXPORT", "user_id", r.user.id, "email", email, "at", Views.iso(r.now),
                "orders", OrderApi.orderList(r.st, r.user, r.now, false, 0, 1000)));
        return null;
    }

    /** Deletes the account: tokens stop working, the email is free again. */
    private static Object deleteUser(Req r) {
        r.checkSelf(r.param("userId"));
        State.User u = r.user;
        u.deleted = true;
        r.st.accessTokens.values().removeIf(s -> s.userId.equals(u.id));
        r.st.refreshTokens.values().removeIf(id -> id.equals(u.id));
        r.st.gdprRequests.add(J.obj("type", "DELETE", "user_id", u.id, "at", Views.iso(r.now)));
        return null;
    }

    private static Object feedback(Req r) {
        String rating = J.str(r.body, "rating");
        if (!Set.of("HAPPY", "NEUTRAL", "SAD", "NONE").contains(String.valueOf(rating))) throw StubServer.badRequest("INVALID_RATING", String.valueOf(rating));
        r.st.feedback.add(J.put(J.put(r.body.deepCopy(), "user_id", r.user.id), "received_at", Views.iso(r.now)));
        return null;
    }
}
