// Stand-in for the app's backend server, for local runs and tests: orders, payments and payment methods.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Auth;
import stubserver.StubServer.Req;

/**
 * Order lifecycle (internal names): RESERVED (stock taken, unpaid) -> PAID (only through the test
 * control markPaymentPaid) -> REDEEMED or NOT_COLLECTED; RESERVED -> ABORTED and PAID -> CANCELLED
 * give the stock back.
 */
final class OrderApi {
    private static final int MONTHS_PER_PAGE = 3;

    private OrderApi() {}

    static void register(StubServer s) {
        String p = "api/order/v6/";
        s.route(p, Auth.REQUIRED, OrderApi::listMonthly);
        s.route(p + "active", Auth.REQUIRED, OrderApi::listActive);
        s.route(p + "inactive", Auth.REQUIRED, OrderApi::listInactive);
        s.route(p + "create/{itemId}", Auth.REQUIRED, OrderApi::create);
        s.route(p + "{orderId}", Auth.REQUIRED, r -> J.obj("order", Views.order(r.st, order(r), r.now)));
        s.route(p + "{orderId}/status", Auth.REQUIRED, r -> {
            State.Order o = order(r);
            return J.obj("order_id", o.id, "state", Views.orderInfoState(o));
        });
        s.route(p + "{orderId}/cancel", Auth.REQUIRED, OrderApi::cancel);
        s.route(p + "{orderId}/abort", Auth.REQUIRED, OrderApi::abort);
        s.route(p + "{orderId}/redeem", Auth.REQUIRED, OrderApi::redeem);
        s.route(p + "{orderId}/rate", Auth.REQUIRED, OrderApi::rate);
        s.route(p + "{orderId}/wouldBuyAgain", Auth.REQUIRED, OrderApi::wouldBuyAgain);
        s.route(p + "{orderId}/markNotCollected", Auth.REQUIRED, OrderApi::markNotCollected);
        s.route(p + "{receiptId}/sendOrderConfirmedEmail", Auth.REQUIRED, OrderApi::sendConfirmedEmail);
        s.route(p + "{orderId}/setAddress", Auth.REQUIRED, OrderApi::setAddress);
        s.route(p + "{orderId}/pay", Auth.REQUIRED, OrderApi::pay);
        s.route("api/payment/v3/{paymentId}", Auth.REQUIRED, r -> payment(r.st, payment(r)));
        s.route("api/payment/v3/{paymentId}/additionalAuthorization", Auth.REQUIRED, OrderApi::additionalAuthorization);
        s.route("api/payment/v3/{paymentId}/biometrics", Auth.REQUIRED, r -> {
            State.Payment p2 = payment(r);
            return J.obj("payment_id", p2.id, "biometrics_required", false, "challenge", State.token(""), "saved_payment_method_identifier", p2.savedCardId);
        });
        s.route("api/paymentMethod/v1/", Auth.REQUIRED, r -> paymentMethods(r, null));
        s.route("api/paymentMethod/v1/item/{itemId}", Auth.REQUIRED, r -> paymentMethods(r, ItemApi.item(r, r.param("itemId"))));
        s.route("api/paymentMethod/v1/savedpaymentmethod/delete", Auth.REQUIRED, OrderApi::deleteCard);
    }

    static State.Order order(Req r) {
        String id = r.params.containsKey("orderId") ? r.param("orderId") : r.param("receiptId");
        State.Order o = r.st.orders.get(id);
        if (o == null || !o.userId.equals(r.user.id)) throw StubServer.notFound("ORDER_NOT_FOUND", "unknown order " + id);
        return o;
    }

    static State.Payment payment(Req r) {
        State.Payment p = r.st.payments.get(r.param("paymentId"));
        if (p == null || !p.userId.equals(r.user.id)) throw StubServer.notFound("PAYMENT_NOT_FOUND", "unknown payment " + r.param("paymentId"));
        return p;
    }

    // ---------------------------------------------------------------- create / abort / cancel

    /** Takes stock; answers a CreateOrderState (SOLD_OUT, INSUFFICIENT_STOCK, ...) when it cannot. */
    private static Object create(Req r) {
        State.Item it = ItemApi.item(r, r.param("itemId"));
        Integer count = J.integer(r.body, "item_count");
        if (count == null || count < 1) throw StubServer.badRequest("INVALID_ITEM_COUNT", "item_count must be at least 1");
        String refused = null;
        if (r.now.isAfter(it.pickupEnd)) refused = "SALE_CLOSED";
        else if (it.stock <= 0) refused = "SOLD_OUT";
        else if (count > it.maxPerOrder) refused = "OVER_USER_LIMIT";
        else if (count > it.stock) refused = "INSUFFICIENT_STOCK";
        if (refused != null) return J.obj("state", refused);
        it.stock -= count;
        if (it.stock == 0) it.soldOutAt = r.now;
        State.Order o = new State.Order();
        o.id = r.st.nextId("ord-");
        o.userId = r.user.id;
        o.itemId = it.id;
        o.quantity = count;
        o.state = "RESERVED";
        o.createdAt = r.now;
        if ("MANUFACTURER".equals(it.kind)) o.address = r.user.address;
        r.st.orders.put(o.id, o);
        return J.obj("state", "SUCCESS", "order", Views.order(r.st, o, r.now), "user_address", o.address);
    }

    static void giveBack(State st, State.Order o) {
        State.Item it = st.items.get(o.itemId);
        if (it.stock <= 0) it.soldOutAt = null;
        it.stock += o.quantity;
    }

    private static Object abort(Req r) {
        State.Order o = order(r);
        switch (o.state) {
            case "RESERVED":
                o.state = "ABORTED";
                giveBack(r.st, o);
                for (State.Payment p : r.st.payments.values()) if (p.orderId.equals(o.id) && "PENDING".equals(p.state)) p.state = "USER_ABORTED";
                return J.obj("state", "SUCCESS");
            case "ABORTED":
            case "CANCELLED":
                return J.obj("state", "ALREADY_ABORTED");
            default:
                return J.obj("state", "CANNOT_ABORT_PAID_ORDER");
        }
    }

    /** Paid orders can be cancelled until an hour before pickup; the payment is refunded. */
    private static Object cancel(Req r) {
        State.Order o = order(r);
        if (Set.of("CANCELLED", "ABORTED").contains(o.state)) return J.obj("state", "ALREADY_CANCELLED");
        State.Item it = r.st.items.get(o.itemId);
        boolean parcelNotShipped = "MANUFACTURER".equals(it.kind) && "PAID".equals(o.state) && "ACTIVE".equals(Views.parcelState(it, o, r.now));
        if (!parcelNotShipped && (!Set.of("RESERVED", "PAID").contains(o.state) || r.now.isAfter(Views.cancelUntil(it)))) {
            return J.obj("state", "CANCEL_DEADLINE_EXCEEDED");
        }
        o.refunded = "PAID".equals(o.state);
        o.state = "CANCELLED";
        o.cancelReason = J.str(r.body, "cancel_reason_id");
        giveBack(r.st, o);
        for (State.Payment p : r.st.payments.values()) {
            if (p.orderId.equals(o.id)) p.state = "PAID".equals(p.state) ? "REFUNDED" : "USER_ABORTED";
        }
        return J.obj("state", "SUCCESS");
    }

    // ---------------------------------------------------------------- after purchase

    private static Object redeem(Req r) {
        State.Order o = order(r);
        if (!"PAID".equals(o.state)) throw StubServer.badRequest("ORDER_NOT_REDEEMABLE", "order is " + o.state);
        o.state = "REDEEMED";
        o.redeemedAt = r.now;
        return J.obj("state", "SUCCESS");
    }

    /** First number found in each of overall/content/service (a Rating object or a bare number). */
    private static Integer ratingValue(JsonObject body, String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) return null;
        JsonPrimitive p = e.isJsonPrimitive() ? e.getAsJsonPrimitive() : J.deep(e, "rating", "value", "rating_value", "score");
        if (p == null || !p.isNumber()) return null;
        return p.getAsInt();
    }

    private static Object rate(Req r) {
        State.Order o = order(r);
        if (!"REDEEMED".equals(o.state)) throw StubServer.badRequest("ORDER_NOT_RATEABLE", "only a redeemed order can be rated");
        Integer overall = ratingValue(r.body, "overall");
        if (overall == null || overall < 1 || overall > 5) throw StubServer.badRequest("INVALID_RATING", "overall rating must be 1..5");
        State.Item it = r.st.items.get(o.itemId);
        if (o.overallRating != null) {   // a later step of the same rating: its scores replace the earlier ones
            it.ratingSum -= o.overallRating;
            it.ratingCount--;
        }
        o.overallRating = overall;
        o.rating = r.body;
        it.ratingSum += overall;
        it.ratingCount++;
        return null;
    }

    private static Object wouldBuyAgain(Req r) {
        State.Order o = order(r);
        JsonPrimitive p = J.deep(r.body, "would_buy_again", "answer", "value");
        if (p == null) {
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) if (e.getValue().isJsonPrimitive()) p = e.getValue().getAsJsonPrimitive();
        }
        if (p == null) throw StubServer.badRequest("MISSING_FIELD", "an answer is required");
        o.wouldBuyAgain = p.isBoolean() ? p.getAsBoolean() : "true".equalsIgnoreCase(p.getAsString()) || "1".equals(p.getAsString());
        return null;
    }

    private static Object markNotCollected(Req r) {
        State.Order o = order(r);
        if (!"PAID".equals(o.state)) throw StubServer.badRequest("ORDER_NOT_ACTIVE", "order is " + o.state);
        o.state = "NOT_COLLECTED";
        return null;
    }

    private static Object sendConfirmedEmail(Req r) {
        State.Order o = order(r);
        String email = J.str(r.body, "email");
        if (!AuthApi.validEmail(email)) throw StubServer.badRequest("INVALID_EMAIL", "a valid email is required");
        o.confirmationEmail = email;
        r.st.mail(email).orderMails++;
        return null;
    }

    /** UserAddressValidationResponse; a valid address is kept on the order and the user. */
    private static Object setAddress(Req r) {
        State.Order o = order(r);
        JsonObject a = r.body;
        List<String> invalid = new ArrayList<>();
        if (blank(J.str(a, "name"))) invalid.add("NAME");
        if (!AuthApi.validEmail(J.str(a, "email"))) invalid.add("EMAIL");
        String phone = J.str(a, "phone", "phone_number");
        if (phone == null || !phone.replaceAll("[\\s-]", "").matches("\\+?\\d{6,15}")) invalid.add("PHONE_NUMBER");
        if (blank(J.str(a, "phone_country_code"))) invalid.add("PHONE_COUNTRY_CODE");
        if (blank(J.str(a, "address1", "address_line1")) && blank(J.str(a, "street_name"))) invalid.add("ADDRESS_LINE1");
        if (blank(J.str(a, "city"))) invalid.add("CITY");
        String postal = J.str(a, "postal_code");
        if (postal == null || !postal.trim().matches("[A-Za-z0-9 -]{3,10}")) invalid.add("POSTAL_CODE");
        if (invalid.isEmpty()) {
            o.address = a;
            r.user.address = a;
        }
        return J.obj("valid", invalid.isEmpty(), "invalid_fields", invalid);
    }

    static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    // ---------------------------------------------------------------- payments

    static JsonObject payment(State st, State.Payment p) {
        return J.obj("payment_id", p.id, "order_id", p.orderId, "state", p.state, "payment_provider", p.provider);
    }

    /** Creates a payment in PENDING state (FAILED for a refused test card); a stored card is remembered when the payload asks for it. */
    private static Object pay(Req r) {
        State.Order o = order(r);
        if (!"RESERVED".equals(o.state)) throw StubServer.badRequest("ORDER_NOT_PAYABLE", "order is " + o.state);
        JsonObject auth = J.objAt(r.body, "authorization");
        if (auth == null) throw StubServer.badRequest("MISSING_FIELD", "authorization is required");
        State.Payment p = new State.Payment();
        p.id = r.st.nextId("pay-");
        p.orderId = o.id;
        p.userId = r.user.id;
        p.provider = J.str(auth, "payment_provider");
        p.returnUrl = J.str(auth, "return_url");
        p.state = "PENDING";
        p.createdAt = r.now;
        if (p.provider == null) p.provider = "ADYEN";
        // Adyen's test cards: a holder name "DECLINED" is refused at authorisation; the order stays unpaid.
        JsonPrimitive adyen = J.deep(auth, "adyen_authorization_payload");
        if (adyen != null && adyen.isString() && adyen.getAsString().startsWith("{")
                && "DECLINED".equals(J.str(J.parseObject(adyen.getAsString()), "holderName"))) p.state = "FAILED";
        JsonPrimitive store = J.deep(auth, "store_payment_card", "storePaymentCard", "storePaymentMethod");
        if (store != null && store.isBoolean() && store.getAsBoolean() && !"FAILED".equals(p.state)) {
            JsonPrimitive brand = J.deep(auth, "brand", "type");
            r.user.savedCards.add(J.obj("payment_provider", p.provider, "payment_type", "CREDITCARD",
                    "provider_type", "BRAINTREE".equals(p.provider) ? "braintreeSavedPaymentMethod" : "adyenSavedPaymentMethod",
                    "card_identifier", p.savedCardId = "card-" + r.st.nextId(""), "display_value", (brand == null ? "Card" : brand.getAsString()) + " •••• 1111",
                    "card_status", "ACTIVE", "is_preferred", true));
        }
        for (State.Payment old : r.st.payments.values()) if (old.orderId.equals(o.id) && "PENDING".equals(old.state)) old.state = "ABORTED";
        r.st.payments.put(p.id, p);
        o.paymentId = p.id;
        if ("VOUCHER".equals(p.provider)) {
            // The user's first voucher that applies to the item and covers the order's bags pays it at once.
            State.UserVoucher used = null;
            for (State.UserVoucher v : r.user.vouchers) {
                if (used == null && v.itemsLeft >= o.quantity && AccountApi.voucherApplies(r.st, v, r.st.items.get(o.itemId), r.now)) used = v;
            }
            if (used == null) p.state = "FAILED";
            else { used.itemsLeft -= o.quantity; markPaid(r.st, p.id); }
        }
        return payment(r.st, p);
    }

    /** Test control behind markPaymentPaid and /__test/paid. */
    static void markPaid(State st, String paymentId) {
        State.Payment p = st.payments.get(paymentId);
        if (p == null) throw new IllegalArgumentException("unknown payment id " + paymentId);
        State.Order o = st.orders.get(p.orderId);
        if (!"PENDING".equals(p.state) && !"PAID".equals(p.state)) throw new ApiError(409, "PAYMENT_NOT_PENDING", "payment is " + p.state);
        p.state = "PAID";
        o.state = "PAID";
        o.paidAt = Instant.now();
        o.paymentId = p.id;
    }

    private static Object additionalAuthorization(Req r) {
        State.Payment p = payment(r);
        if (!"PENDING".equals(p.state)) throw StubServer.badRequest("PAYMENT_NOT_PENDING", "payment is " + p.state);
        if (J.get(r.body, "authorization") == null) throw StubServer.badRequest("MISSING_FIELD", "authorization is required");
        p.additionalAuthorizations++;
        return payment(r.st, p);
    }

    /** Generic methods for the item's currency, the user's saved cards and usable vouchers, filtered by supported_types. */
    private static Object paymentMethods(Req r, State.Item it) {
        List<JsonObject> all = new ArrayList<>(r.user.savedCards);
        all.add(J.obj("payment_provider", "ADYEN", "provider_type", "adyenPaymentMethod", "payment_type", "CREDITCARD", "display_value", "Card",
                "card_status", "ACTIVE", "adyen_payload", "{\"type\":\"scheme\",\"name\":\"Card\"}"));
        all.add(J.obj("payment_provider", "ADYEN", "payment_type", "GOOGLEPAY", "display_value", "Google Pay"));
        all.add(J.obj("payment_provider", "BRAINTREE", "payment_type", "PAYPAL", "display_value", "PayPal"));
        if (it != null && "EUR".equals(it.currency)) all.add(J.obj("payment_provider", "ADYEN", "payment_type", "IDEAL", "display_value", "iDEAL"));
        for (State.UserVoucher v : r.user.vouchers) {
            if (it == null || AccountApi.voucherApplies(r.st, v, it, r.now)) {
                all.add(J.obj("payment_provider", "VOUCHER", "payment_type", "VOUCHER", "display_value", v.code.name,
                        "card_identifier", v.id, "has_vouchers_enabled", true,
                        "recurring_info", J.obj("display_values", J.obj("VOUCHER", v.code.name), "items_left", v.itemsLeft)));
            }
        }
        JsonArray supported = J.arrAt(r.body, "supported_types");
        if (supported != null && supported.size() > 0) {
            Map<String, Set<String>> allowed = new LinkedHashMap<>();
            for (JsonElement e : supported) {
                JsonObject s = e.getAsJsonObject();
                allowed.put(String.valueOf(J.str(s, "provider")).toUpperCase(), ItemApi.strings(J.arrAt(s, "payment_types")));
            }
            all.removeIf(m -> {
                Set<String> types = allowed.get(J.str(m, "payment_provider"));
                return !"VOUCHER".equals(J.str(m, "payment_provider")) && (types == null || !types.contains(J.str(m, "payment_type")));
            });
        }
        return J.obj("payment_methods", all, "state", all.isEmpty() ? "NO_AVAILABLE_METHODS" : "SUCCESS");
    }

    private static Object deleteCard(Req r) {
        String id = J.str(r.body, "provider_token");
        boolean removed = r.user.savedCards.removeIf(c -> J.str(c, "card_identifier").equals(id));
        if (!removed) throw StubServer.notFound("CARD_NOT_FOUND", "unknown saved card " + id);
        return J.obj("result", "success");
    }

    // ---------------------------------------------------------------- lists

    /** OrderListResult: active (paid, pickup not over) or inactive orders, newest first. */
    static JsonObject orderList(State st, State.User u, Instant now, boolean active, int pageNo, int size) {
        List<State.Order> found = new ArrayList<>();
        for (State.Order o : st.orders.values()) {
            if (!o.userId.equals(u.id) || Set.of("RESERVED", "ABORTED").contains(o.state)) continue;
            boolean isActive = "PAID".equals(o.state) && !now.isAfter(st.items.get(o.itemId).pickupEnd);
            if (isActive == active) found.add(o);
        }
        found.sort(Comparator.comparing((State.Order o) -> o.createdAt).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (State.Order o : ItemApi.page(found, pageNo * size, size)) out.add(Views.order(st, o, now));
        return J.obj("current_time", Views.iso(now), "has_more", (pageNo + 1) * size < found.size(), "orders", out);
    }

    private static Object listActive(Req r) {
        return orderList(r.st, r.user, r.now, true, 0, 100);
    }

    /** Paging page 0 is the first, as the app asks. */
    private static Object listInactive(Req r) {
        JsonObject paging = J.objAt(r.body, "paging");
        Integer pageNo = J.integer(paging, "page");
        return orderList(r.st, r.user, r.now, false, pageNo == null ? 0 : Math.max(0, pageNo),
                ItemApi.pageSize(J.integer(paging, "size", "limit"), 20));
    }

    /** OrderListMonthlyResult: months with orders, newest first, three a page, from next_page_year/month. */
    private static Object listMonthly(Req r) {
        JsonObject paging = J.objAt(r.body, "paging");
        Integer fromYear = J.integer(paging, "next_page_year", "offset", "page"), fromMonth = J.integer(paging, "next_page_month", "limit", "size");
        if (fromYear == null) fromMonth = null;
        Map<Integer, List<State.Order>> byMonth = new java.util.TreeMap<>(Comparator.reverseOrder());
        int bags = 0;
        for (State.Order o : r.st.orders.values()) {
            if (!o.userId.equals(r.user.id) || Set.of("RESERVED", "ABORTED").contains(o.state)) continue;
            ZonedDateTime t = o.createdAt.atZone(ZoneOffset.UTC);
            byMonth.computeIfAbsent(t.getYear() * 100 + t.getMonthValue(), k -> new ArrayList<>()).add(o);
            if (!"CANCELLED".equals(o.state)) bags += o.quantity;
        }
        int start = fromYear == null || fromMonth == null ? Integer.MAX_VALUE : fromYear * 100 + fromMonth;
        List<JsonObject> months = new ArrayList<>();
        Integer next = null;
        for (Map.Entry<Integer, List<State.Order>> e : byMonth.entrySet()) {
            if (e.getKey() > start) continue;
            if (months.size() == MONTHS_PER_PAGE) {
                next = e.getKey();
                break;
            }
            List<State.Order> list = e.getValue();
            list.sort(Comparator.comparing((State.Order o) -> o.createdAt).reversed());
            List<JsonObject> orders = new ArrayList<>();
            int monthBags = 0;
            for (State.Order o : list) {
                orders.add(Views.order(r.st, o, r.now));
                if (!"CANCELLED".equals(o.state)) monthBags += o.quantity;
            }
            months.add(J.obj("year", e.getKey() / 100, "month", e.getKey() % 100, "magic_bag_count", monthBags, "orders", orders));
        }
        return J.obj("current_time", Views.iso(r.now), "magic_bag_count", bags, "monthly_orders", months,
                "has_more", next != null, "next_page_year", next == null ? null : next / 100, "next_page_month", next == null ? null : next % 100);
    }
}
