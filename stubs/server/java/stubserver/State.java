// Stand-in for the app's backend server, for local runs and tests: the in-memory state and its seed.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the server knows. All reads and writes happen while holding this object's monitor
 * (the dispatcher synchronizes on it), so the plain collections need no further locking.
 */
final class State {
    static final SecureRandom RANDOM = new SecureRandom();

    final Instant startedAt = Instant.now().truncatedTo(ChronoUnit.SECONDS);
    final Map<String, Store> stores = new LinkedHashMap<>();
    final Map<String, Item> items = new LinkedHashMap<>();
    final List<Place> places = new ArrayList<>();
    final List<JsonObject> countries = new ArrayList<>();
    final Map<String, VoucherCode> voucherCodes = new LinkedHashMap<>();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> accessTokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();          // refresh token -> user id
    final Map<String, Polling> pollings = new HashMap<>();
    final Map<String, Mail> mailbox = new HashMap<>();                   // lower-case email -> last mail
    final Map<String, String[]> emailTokens = new HashMap<>();           // token -> {userId, newEmail or null}
    final Map<String, List<Long>> authAttempts = new HashMap<>();        // email -> request times (ms)
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Payment> payments = new LinkedHashMap<>();
    final Map<String, Ticket> tickets = new LinkedHashMap<>();
    final List<JsonObject> uploads = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> gdprRequests = new ArrayList<>();
    final List<JsonObject> businessRequests = new ArrayList<>();
    int trackingEvents;
    String openMessageUrl, onAppOpenMessage;                            // the app settings' server message, if any
    int anonymousEvents;
    long accessTokenTtlSeconds = 3600;
    private long counter = 1000;

    // ---------------------------------------------------------------- entities

    static final class Store {
        String id, name, branch, description, website, email, phone, timeZone, unlockCode;
        String street, city, postalCode, countryIso, countryName;
        double lat, lng;
        boolean hidden, manufacturer, weCare;
        String logoUrl, coverUrl;
    }

    static final class Item {
        String id, storeId, name, description, category, kind, packaging, collectionInfo, currency;
        String estimatedDelivery;
        List<String> diet = new ArrayList<>();
        long priceMinor, valueMinor;
        int decimals, stock, maxPerOrder;
        double vatPercent, ratingSum;
        int ratingCount;
        Instant pickupStart, pickupEnd, soldOutAt, createdAt;
        String coverUrl;
    }

    static final class Place {
        String name, countryIso;
        double lat, lng;
    }

    static final class VoucherCode {
        String code, name, shortDescription, description, countryIso, currency, filterType;
        long maxItemPriceMinor;
        int decimals, uses, seats;
        Instant validFrom, validTo;
        List<String> storeIds = new ArrayList<>();
    }

    static final class UserVoucher {
        String id;
        VoucherCode code;
        int itemsLeft;
        Instant addedAt;
    }

    static final class User {
        String id, email, name, phoneCountryCode, phoneNumber, country, pushToken, thirdPartyKey;
        String pendingEmail;
        boolean verified, newsletter, pushNotifications, business, partner, deleted;
        boolean prefsEnabled;
        List<String> prefCategories = new ArrayList<>(), prefDiet = new ArrayList<>(), prefTimes = new ArrayList<>();
        final Set<String> favorites = new LinkedHashSet<>();
        final Set<String> unlockedStores = new LinkedHashSet<>();
        final List<UserVoucher> vouchers = new ArrayList<>();
        final List<JsonObject> savedCards = new ArrayList<>();
        final Map<String, Integer> approvedTerms = new LinkedHashMap<>();
        JsonObject address;                      // last valid delivery address
        String ownStoreName, ownStoreCountry;
        Instant createdAt;
    }

    static final class Session {
        String userId, refreshToken;
        Instant expiresAt;
    }

    static final class Polling {
        String id, email, userId, pin, requestToken;
        boolean approved, used;
        int wrongPins;
    }

    static final class Mail {
        String pin, pollingId, requestToken, emailToken, userId;
        int welcomeMails, orderMails;
    }

    static final class Order {
        String id, userId, itemId, state, paymentId, confirmationEmail, cancelReason;
        int quantity;
        Instant createdAt, paidAt, redeemedAt;
        Integer overallRating;
        JsonObject rating;
        Boolean wouldBuyAgain;
        JsonObject address;
        boolean refunded;
    }

    static final class Payment {
        String id, orderId, userId, provider, state, returnUrl, savedCardId;
        Instant createdAt;
        int additionalAuthorizations;
    }

    static final class Ticket {
        String id, userId, orderId, refundingUuid, refundChoice, subject, message;
        boolean confirmed;
        Instant createdAt;
    }

    // ---------------------------------------------------------------- seed

    /** Loads /stubserver/seed.json from the class path; pickup windows are offsets from now. */
    void loadSeed() {
        JsonObject seed;
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json not on the class path");
            seed = J.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        for (JsonElement e : seed.getAsJsonArray("stores")) {
            JsonObject o = e.getAsJsonObject();
            Store s = new Store();
            s.id = J.str(o, "id");
            s.name = J.str(o, "name");
            s.branch = J.str(o, "branch");
            s.description = J.str(o, "description");
            s.website = J.str(o, "website");
            s.email = J.str(o, "email");
            s.phone = J.str(o, "phone");
            s.timeZone = J.str(o, "time_zone");
            s.street = J.str(o, "street");
            s.city = J.str(o, "city");
            s.postalCode = J.str(o, "postal_code");
            s.countryIso = J.str(o, "country_iso");
            s.countryName = J.str(o, "country_name");
            s.lat = J.num(o, "lat");
            s.lng = J.num(o, "lng");
            s.hidden = Boolean.TRUE.equals(J.bool(o, "hidden"));
            s.unlockCode = J.str(o, "unlock_code");
            s.manufacturer = Boolean.TRUE.equals(J.bool(o, "manufacturer"));
            s.weCare = Boolean.TRUE.equals(J.bool(o, "we_care"));
            s.logoUrl = J.str(o, "logo_url");
            s.coverUrl = J.str(o, "cover_url");
            stores.put(s.id, s);
        }
        Instant now = Instant.now().truncatedTo(ChronoUnit.MINUTES);
        for (JsonElement e : seed.getAsJsonArray("items")) {
            JsonObject o = e.getAsJsonObject();
            Item it = new Item();
            it.id = J.str(o, "id");
            it.storeId = J.str(o, "store_id");
            if (!stores.containsKey(it.storeId)) throw new IllegalStateException("item " + it.id + ": unknown store");
            it.name = J.str(o, "name");
            it.description = J.str(o, "description");
            it.category = J.str(o, "category");
            it.kind = J.str(o, "kind");
            it.packaging = J.str(o, "packaging");
            it.collectionInfo = J.str(o, "collection_info");
            it.estimatedDelivery = J.str(o, "estimated_delivery");
            it.currency = J.str(o, "currency");
            it.decimals = J.integer(o, "decimals");
            it.priceMinor = J.num(o, "price_minor").longValue();
            it.valueMinor = J.num(o, "value_minor").longValue();
            it.stock = J.integer(o, "stock");
            it.maxPerOrder = J.integer(o, "max_per_order");
            it.vatPercent = J.num(o, "vat_percent");
            it.ratingCount = J.integer(o, "rating_count");
            it.ratingSum = J.num(o, "rating_average") * it.ratingCount;
            it.pickupStart = now.plus(Math.round(J.num(o, "pickup_start_hours") * 60), ChronoUnit.MINUTES);
            it.pickupEnd = now.plus(Math.round(J.num(o, "pickup_end_hours") * 60), ChronoUnit.MINUTES);
            it.createdAt = now.minus(J.integer(o, "listed_days_ago"), ChronoUnit.DAYS);
            it.coverUrl = J.str(o, "cover_url");
            JsonArray diet = J.arrAt(o, "diet");
            if (diet != null) diet.forEach(d -> it.diet.add(d.getAsString()));
            if (it.stock == 0) it.soldOutAt = now.minus(1, ChronoUnit.HOURS);
            items.put(it.id, it);
        }
        for (JsonElement e : seed.getAsJsonArray("places")) {
            JsonObject o = e.getAsJsonObject();
            Place p = new Place();
            p.name = J.str(o, "name");
            p.countryIso = J.str(o, "country_iso");
            p.lat = J.num(o, "lat");
            p.lng = J.num(o, "lng");
            places.add(p);
        }
        for (JsonElement e : seed.getAsJsonArray("countries")) countries.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("vouchers")) {
            JsonObject o = e.getAsJsonObject();
            VoucherCode v = new VoucherCode();
            v.code = J.str(o, "code");
            v.name = J.str(o, "name");
            v.shortDescription = J.str(o, "short_description");
            v.description = J.str(o, "description");
            v.countryIso = J.str(o, "country_iso");
            v.currency = J.str(o, "currency");
            v.decimals = J.integer(o, "decimals");
            v.maxItemPriceMinor = J.num(o, "max_item_price_minor").longValue();
            v.uses = J.integer(o, "uses");
            v.seats = J.integer(o, "seats");
            v.filterType = J.str(o, "filter_type");
            v.validFrom = now.plus(J.integer(o, "valid_from_days"), ChronoUnit.DAYS);
            v.validTo = now.plus(J.integer(o, "valid_to_days"), ChronoUnit.DAYS);
            JsonArray ids = J.arrAt(o, "store_ids");
            if (ids != null) ids.forEach(id -> v.storeIds.add(id.getAsString()));
            voucherCodes.put(v.code.toUpperCase(), v);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(J.str(o, "email"), J.str(o, "country"));
            u.name = J.str(o, "name");
            u.verified = true;
            u.business = Boolean.TRUE.equals(J.bool(o, "business"));
            u.partner = Boolean.TRUE.equals(J.bool(o, "partner"));
        }
    }

    // ---------------------------------------------------------------- helpers

    String nextId(String prefix) {
        return prefix + (++counter);
    }

    static String token(String prefix) {
        byte[] b = new byte[18];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder(prefix);
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    User newUser(String email, String country) {
        User u = new User();
        u.id = nextId("");
        u.email = email;
        u.name = email == null ? "" : email.substring(0, Math.max(0, email.indexOf('@')));
        u.country = country == null ? "GB" : country.toUpperCase();
        u.createdAt = Instant.now();
        users.put(u.id, u);
        return u;
    }

    User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) {
            if (!u.deleted && email.equalsIgnoreCase(u.email)) return u;
        }
        return null;
    }

    Mail mail(String email) {
        return mailbox.computeIfAbsent(email.toLowerCase(), k -> new Mail());
    }

    Store storeOf(Item it) {
        return stores.get(it.storeId);
    }

    /** Hidden stores are visible only to users who unlocked them. */
    boolean visible(Item it, User u) {
        Store s = storeOf(it);
        return !s.hidden || (u != null && u.unlockedStores.contains(s.id));
    }

    /** Stock minus nothing: orders take stock when created, so stock is already what is left. */
    String itemState(Item it, Instant now) {
        if (now.isAfter(it.pickupEnd)) return "SALES_ENDED";
        if (it.pickupStart.isAfter(now.plus(1, ChronoUnit.DAYS))) return "INACTIVE_TODAY";
        if (it.stock <= 0) return "SOLD_OUT";
        if (it.stock <= 2) return "FEW_LEFT";
        return "AVAILABLE";
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Orders that count for impact: paid and not cancelled or aborted. */
    List<Order> countedOrders(String userId) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.userId.equals(userId) && Set.of("PAID", "REDEEMED", "NOT_COLLECTED").contains(o.state)) out.add(o);
        }
        return out;
    }

    Set<String> knownCountries() {
        Set<String> s = new HashSet<>();
        for (JsonObject c : countries) s.add(J.str(c, "iso").toUpperCase());
        return s;
    }
}
