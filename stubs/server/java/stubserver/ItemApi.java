// Stand-in for the app's backend server, for local runs and tests: items, stores, discover, places and hidden stores.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;
import stubserver.StubServer.Auth;
import stubserver.StubServer.Req;

final class ItemApi {
    static final Set<String> CATEGORIES = Set.of("MEAL", "BAKED_GOODS", "GROCERIES", "OTHER");
    static final Set<String> DIETS = Set.of("VEGETARIAN", "VEGAN");
    private static final double DEFAULT_RADIUS_KM = 30;

    private ItemApi() {}

    static void register(StubServer s) {
        s.route("api/item/v7/", Auth.REQUIRED, ItemApi::listItems);
        s.route("api/item/v7/{itemId}", Auth.REQUIRED, ItemApi::getItem);
        s.route("api/item/v7/{itemId}/setFavorite", Auth.REQUIRED, ItemApi::setFavorite);
        s.route("api/item/v7/{itemId}/getPriceCalculations", Auth.REQUIRED, ItemApi::priceCalculations);
        s.route("api/itempreferences/v1/{userId}/", Auth.REQUIRED, ItemApi::getPreferences);
        s.route("api/itempreferences/v1/{userId}/update", Auth.REQUIRED, ItemApi::updatePreferences);
        s.route("api/store/v4/{storeId}", Auth.REQUIRED, ItemApi::storeInformation);
        s.route("api/discover/v1/", Auth.REQUIRED, ItemApi::discoverAll);
        s.route("api/discover/v1/bucket", Auth.REQUIRED, ItemApi::discoverBucket);
        s.route("api/manufactureritem/v1/", Auth.REQUIRED, ItemApi::manufacturerItems);
        s.route("api/hiddenstore/v2/unlock", Auth.REQUIRED, ItemApi::unlockHiddenStore);
        s.route("api/hiddenstore/v2/remove", Auth.REQUIRED, ItemApi::removeHiddenStore);
        s.route("api/widget/v1/getfavorites", Auth.REQUIRED, ItemApi::favouriteWidget);
        s.route("api/map/v1/listAllBusinessLocationPicker", Auth.OPTIONAL, ItemApi::businessLocations);
        s.route("api/location/v1/search", Auth.OPTIONAL, ItemApi::searchLocation);
        s.route("api/location/v1/lookup", Auth.OPTIONAL, ItemApi::reverseLookup);
    }

    /** A lat/lng pair from {"latitude":..,"longitude":..} under one of the keys, or null. */
    static double[] origin(JsonObject body, String... keys) {
        JsonObject o = keys.length == 0 ? body : J.objAt(body, keys);
        Double lat = J.num(o, "latitude", "lat"), lng = J.num(o, "longitude", "lng", "lon");
        return lat == null || lng == null ? null : new double[] {lat, lng};
    }

    static double[] originOf(JsonObject body) {
        return origin(body, "origin", "location", "user_location");
    }

    static State.Item item(Req r, String id) {
        State.Item it = r.st.items.get(id);
        if (it == null || !r.st.visible(it, r.user)) throw StubServer.notFound("ITEM_NOT_FOUND", "unknown item " + id);
        return it;
    }

    static double distance(State st, State.Item it, double[] o) {
        State.Store s = st.storeOf(it);
        return o == null ? 0 : State.distanceKm(o[0], o[1], s.lat, s.lng);
    }

    static JsonObject view(Req r, State.Item it, double[] o) {
        return Views.item(r.st, it, r.user, o == null ? null : o[0], o == null ? null : o[1], r.now);
    }

    static List<JsonObject> views(Req r, List<State.Item> items, double[] o) {
        List<JsonObject> out = new ArrayList<>();
        for (State.Item it : items) out.add(view(r, it, o));
        return out;
    }

    static Set<String> strings(JsonArray a) {
        Set<String> out = new java.util.HashSet<>();
        if (a != null) for (JsonElement e : a) if (e.isJsonPrimitive()) out.add(e.getAsString().toUpperCase(Locale.ROOT));
        return out;
    }

    /** Regular (pickup) items the user may see, nearest first, that pass the filter. */
    static List<State.Item> nearby(Req r, double[] o, double radiusKm, Predicate<State.Item> filter) {
        List<State.Item> out = new ArrayList<>();
        for (State.Item it : r.st.items.values()) {
            if (!"MAGIC_BAG".equals(it.kind) || !r.st.visible(it, r.user)) continue;
            if (o != null && distance(r.st, it, o) > radiusKm) continue;
            if (filter.test(it)) out.add(it);
        }
        out.sort(Comparator.comparingDouble(it -> distance(r.st, it, o)));
        return out;
    }

    static <T> List<T> page(List<T> all, int offset, int size) {
        if (offset >= all.size() || offset < 0) return new ArrayList<>();
        return new ArrayList<>(all.subList(offset, Math.min(all.size(), offset + size)));
    }

    // ---------------------------------------------------------------- items

    /** ListItemRequest: origin + radius (km), filters, free text, paging (page 1 is the first). */
    private static Object listItems(Req r) {
        JsonObject b = r.body;
        double[] o = originOf(b);
        Double radius = J.num(b, "radius");
        boolean favoritesOnly = Boolean.TRUE.equals(J.bool(b, "favorites_only"));
        boolean hiddenOnly = Boolean.TRUE.equals(J.bool(b, "hidden_only"));
        boolean stockOnly = Boolean.TRUE.equals(J.bool(b, "with_stock_only", "hide_sold_out", "show_only_available"));
        boolean weCareOnly = Boolean.TRUE.equals(J.bool(b, "we_care_only"));
        Set<String> categories = strings(J.arrAt(b, "item_categories", "categories"));
        Set<String> diets = strings(J.arrAt(b, "diet_categories", "diet_preferences"));
        String text = J.str(b, "search_phrase", "search_text", "query");
        String soldOutItemId = J.str(b, "sold_out_item_id");
        Instant earliest = instant(J.str(b, "pickup_earliest")), latest = instant(J.str(b, "pickup_latest"));
        for (String c : categories) if (!CATEGORIES.contains(c)) throw StubServer.badRequest("INVALID_CATEGORY", c);
        // Favourites and unlocked hidden stores are listed wherever they are; searches stay within the radius.
        double limit = favoritesOnly || hiddenOnly ? Double.MAX_VALUE : radius == null || radius <= 0 ? DEFAULT_RADIUS_KM : radius;
        List<State.Item> found = nearby(r, o, limit, it -> {
            State.Store s = r.st.storeOf(it);
            if (favoritesOnly && !r.user.favorites.contains(it.id)) return false;
            if (hiddenOnly && !s.hidden) return false;
            if (stockOnly && it.stock <= 0) return false;
            if (weCareOnly && !s.weCare) return false;
            if (it.id.equals(soldOutItemId)) return false;
            if (!categories.isEmpty() && !categories.contains(it.category)) return false;
            if (!diets.isEmpty() && !it.diet.containsAll(diets)) return false;
            if (earliest != null && it.pickupEnd.isBefore(earliest)) return false;
            if (latest != null && it.pickupStart.isAfter(latest)) return false;
            return text == null || text.isBlank() || matches(it, s, text);
        });
        int size = pageSize(J.integer(b, "page_size", "size"), 20);
        int pageNo = J.integer(b, "page") == null ? 1 : Math.max(1, J.integer(b, "page"));
        return J.obj("items", views(r, page(found, (pageNo - 1) * size, size), o));
    }

    static int pageSize(Integer requested, int dflt) {
        return requested == null || requested <= 0 ? dflt : Math.min(requested, 100);
    }

    private static boolean matches(State.Item it, State.Store s, String text) {
        String hay = (it.name + " " + it.description + " " + s.name + " " + s.branch + " " + s.city + " " + it.category)
                .toLowerCase(Locale.ROOT);
        for (String w : text.toLowerCase(Locale.ROOT).trim().split("\\s+")) if (!hay.contains(w)) return false;
        return true;
    }

    static Instant instant(String s) {
        try {
            return s == null ? null : Instant.parse(s);
        } catch (RuntimeException e) {
            throw StubServer.badRequest("INVALID_TIME", "not an ISO-8601 instant: " + s);
        }
    }

    private static Object getItem(Req r) {
        return view(r, item(r, r.param("itemId")), originOf(r.body));
    }

    private static Object setFavorite(Req r) {
        State.Item it = item(r, r.param("itemId"));
        Boolean fav = J.bool(r.body, "is_favorite");
        if (fav == null) throw StubServer.badRequest("MISSING_FIELD", "is_favorite is required");
        if (fav) r.user.favorites.add(it.id);
        else r.user.favorites.remove(it.id);
        return null;
    }

    /** A JSON array: one PriceCalculation per quantity the user may buy now. */
    private static Object priceCalculations(Req r) {
        State.Item it = item(r, r.param("itemId"));
        JsonArray out = new JsonArray();
        int max = Math.min(it.maxPerOrder, Math.max(0, it.stock));
        for (int q = 1; q <= max; q++) out.add(Views.priceCalculation(it, q));
        return out;
    }

    // ---------------------------------------------------------------- preferences

    static JsonObject preferences(State.User u) {
        return J.obj("enabled", u.prefsEnabled, "item_categories", u.prefCategories,
                "diet_categories", u.prefDiet, "collection_time_ranges", u.prefTimes);
    }

    private static Object getPreferences(Req r) {
        r.checkSelf(r.param("userId"));
        return preferences(r.user);
    }

    private static Object updatePreferences(Req r) {
        r.checkSelf(r.param("userId"));
        Set<String> cats = strings(J.arrAt(r.body, "item_categories")), diets = strings(J.arrAt(r.body, "diet_categories"));
        for (String c : cats) if (!CATEGORIES.contains(c)) throw StubServer.badRequest("INVALID_CATEGORY", c);
        for (String d : diets) if (!DIETS.contains(d)) throw StubServer.badRequest("INVALID_DIET_CATEGORY", d);
        State.User u = r.user;
        u.prefsEnabled = Boolean.TRUE.equals(J.bool(r.body, "enabled"));
        u.prefCategories = new ArrayList<>(cats);
        u.prefDiet = new ArrayList<>(diets);
        u.prefTimes = new ArrayList<>(strings(J.arrAt(r.body, "collection_time_ranges")));
        return preferences(u);
    }

    // ---------------------------------------------------------------- stores

    static State.Store visibleStore(Req r, String id) {
        State.Store s = r.st.stores.get(id);
        if (s == null || (s.hidden && !r.user.unlockedStores.contains(id))) throw StubServer.notFound("STORE_NOT_FOUND", "unknown store " + id);
        return s;
    }

    private static Object storeInformation(Req r) {
        State.Store s = visibleStore(r, r.param("storeId"));
        double[] o = originOf(r.body);
        List<JsonObject> items = new ArrayList<>();
        for (State.Item it : r.st.items.values()) if (it.storeId.equals(s.id)) items.add(view(r, it, o));
        return Views.store(r.st, s, r.user, o == null ? null : o[0], o == null ? null : o[1], items);
    }

    private static Object unlockHiddenStore(Req r) {
        String code = J.str(r.body, "unlock_code");
        for (State.Store s : r.st.stores.values()) {
            if (s.hidden && s.unlockCode != null && s.unlockCode.equalsIgnoreCase(code == null ? "" : code.trim())) {
                return J.obj("state", r.user.unlockedStores.add(s.id) ? "OK" : "ALREADY_UNLOCKED");
            }
        }
        return J.obj("state", "WRONG_CODE");
    }

    private static Object removeHiddenStore(Req r) {
        String id = J.str(r.body, "store_id");
        return J.obj("state", id != null && r.user.unlockedStores.remove(id) ? "OK" : "NOT_FOUND");
    }

    // ---------------------------------------------------------------- discover

    static JsonObject bucket(String type, String display, String filler, String title, String subtext, Object items) {
        return J.obj("bucket_type", type, "display_type", display, "filler_type", filler, "title", title,
                "bucket_title", title, "subtext", subtext, "items", items);
    }

    /** The items behind a filler type, nearest first; null for an unknown filler. */
    static List<State.Item> filler(Req r, String filler, double[] o, double radius) {
        State.User u = r.user;
        switch (filler) {
            case "Favorites":
                return nearby(r, o, Double.MAX_VALUE, it -> u.favorites.contains(it.id));
            case "NearBy":
                return nearby(r, o, radius, it -> true);
            case "AlmostSoldOut":
                return nearby(r, o, radius, it -> it.stock > 0 && it.stock <= 2 && !r.now.isAfter(it.pickupEnd));
            case "NewItems":
                return nearby(r, o, radius, it -> "AVAILABLE".equals(r.st.itemState(it, r.now)) || "FEW_LEFT".equals(r.st.itemState(it, r.now)));
            case "Recommended":
                return nearby(r, o, radius, it -> it.stock > 0
                        && (u.prefCategories.isEmpty() || u.prefCategories.contains(it.category))
                        && it.diet.containsAll(u.prefDiet));
            default:
                if (filler.startsWith("Category_")) {
                    String cat = filler.substring("Category_".length());
                    return nearby(r, o, radius, it -> it.category.equals(cat));
                }
                return null;
        }
    }

    private static boolean supported(JsonArray supportedBuckets, String type, String display) {
        if (supportedBuckets == null || supportedBuckets.size() == 0) return true;
        for (JsonElement e : supportedBuckets) {
            JsonObject b = e.getAsJsonObject();
            if (!type.equals(J.str(b, "type"))) continue;
            JsonArray d = J.arrAt(b, "display_types");
            if (d == null || strings(d).contains(display)) return true;
        }
        return false;
    }

    private static Object discoverAll(Req r) {
        double[] o = originOf(r.body);
        double radius = J.num(r.body, "radius") == null ? DEFAULT_RADIUS_KM : J.num(r.body, "radius");
        JsonArray supported = J.arrAt(r.body, "supported_buckets");
        List<JsonObject> out = new ArrayList<>();
        List<State.Item> near = filler(r, "NearBy", o, radius);
        boolean anyStock = near.stream().anyMatch(it -> it.stock > 0 && !r.now.isAfter(it.pickupEnd));
        List<State.Item> favs = filler(r, "Favorites", o, radius);
        if (!favs.isEmpty()) out.add(bucket("ITEM", "FAVORITES", "Favorites", "Your favourites", null, views(r, page(favs, 0, 10), o)));
        if (near.isEmpty()) {
            out.add(bucket("HEADER", "NOTHING_NEARBY", "NothingNearby", "Nothing nearby yet",
                    "No stores within " + Math.round(radius) + " km", null));
            J.put(out.get(out.size() - 1), "button", "Change location");
        } else if (!anyStock) {
            out.add(bucket("HEADER", "SOLD_OUT", "SoldOut", "All sold out", "Everything nearby is sold out for today", null));
        }
        List<State.Item> almost = filler(r, "AlmostSoldOut", o, radius);
        if (!almost.isEmpty()) out.add(bucket("HEADER", "ALMOST_SOLD_OUT", "AlmostSoldOut", "Almost sold out",
                almost.size() + (almost.size() == 1 ? " offer is" : " offers are") + " almost gone", views(r, almost, o)));
        if (r.user.prefsEnabled) {
            List<State.Item> rec = filler(r, "Recommended", o, radius);
            out.add(bucket("ITEM", "RECOMMENDATIONS", "Recommended", "Recommended for you", null, views(r, page(rec, 0, 10), o)));
        } else {
            JsonObject b = bucket("ACTION", "ENABLE_PREFERENCES", "Preferences", "Get recommendations", "Tell us what you like", null);
            out.add(J.put(b, "button", "Set preferences"));
        }
        if (!near.isEmpty()) out.add(bucket("ITEM", "CLASSIC", "NearBy", "Nearby", null, views(r, page(near, 0, 10), o)));
        for (String cat : List.of("MEAL", "BAKED_GOODS", "GROCERIES")) {
            List<State.Item> c = filler(r, "Category_" + cat, o, radius);
            if (!c.isEmpty()) out.add(bucket("ITEM", "CATEGORY", "Category_" + cat, cat.replace('_', ' ').toLowerCase(Locale.ROOT), null, views(r, c, o)));
        }
        List<JsonObject> stores = new ArrayList<>();
        for (State.Store s : r.st.stores.values()) {
            if (!s.hidden && !s.manufacturer && (o == null || State.distanceKm(o[0], o[1], s.lat, s.lng) <= radius)) {
                stores.add(Views.store(r.st, s, r.user, o == null ? null : o[0], o == null ? null : o[1], null));
            }
        }
        if (!stores.isEmpty()) out.add(J.put(bucket("STORE", "LOGO_ONLY", "Stores", "Stores near you", null, null), "stores", stores));
        for (State.Item it : r.st.items.values()) {
            if ("DONATION".equals(it.kind) && it.stock > 0) {
                JsonObject b = bucket("ACTION", "DONATION", "Donation", "Donate a meal", "Help people near you", null);
                out.add(J.put(J.put(b, "donation", view(r, it, o)), "button", "Donate"));
                break;
            }
        }
        for (State.Order ord : r.st.orders.values()) {
            if (ord.userId.equals(r.user.id) && "REDEEMED".equals(ord.state) && ord.overallRating == null) {
                out.add(J.put(bucket("ACTION", "RATE_ORDER", "RateOrder", "How was your order?", null, null),
                        "rating_order", Views.order(r.st, ord, r.now)));
                break;
            }
        }
        if (r.st.countedOrders(r.user.id).isEmpty()) {
            out.add(J.put(bucket("ACTION", "HOW_IT_WORKS", "HowItWorks", "How it works", "Save food in three steps", null), "button", "Learn more"));
        }
        out.removeIf(b -> !supported(supported, J.str(b, "bucket_type"), J.str(b, "display_type")));
        return J.obj("item_availability_status", near.isEmpty() ? "NO_ITEMS_NEARBY" : anyStock ? "AVAILABLE" : "SOLD_OUT", "buckets", out);
    }

    /** One bucket's items, paged (page 0 is the first, as the favourites screen asks). */
    private static Object discoverBucket(Req r) {
        double[] o = originOf(r.body);
        double radius = J.num(r.body, "radius") == null ? DEFAULT_RADIUS_KM : J.num(r.body, "radius");
        String filler = J.str(J.objAt(r.body, "bucket"), "filler_type");
        List<State.Item> all = filler == null ? null : filler(r, filler, o, radius);
        if (all == null) throw StubServer.notFound("BUCKET_NOT_FOUND", "unknown filler type " + filler);
        JsonObject paging = J.objAt(r.body, "paging");
        int size = pageSize(J.integer(paging, "size"), 20);
        int pageNo = J.integer(paging, "page") == null ? 0 : Math.max(0, J.integer(paging, "page"));
        String title = "Favorites".equals(filler) && all.isEmpty() ? "You have no favourites yet" : filler;
        return J.obj("mobile_bucket", bucket("ITEM", "Favorites".equals(filler) ? "FAVORITES" : "CLASSIC", filler, title, null,
                views(r, page(all, pageNo * size, size), o)));
    }

    private static Object manufacturerItems(Req r) {
        String country = J.str(r.body, "country_id");
        List<State.Item> all = new ArrayList<>();
        for (State.Item it : r.st.items.values()) {
            State.Store s = r.st.storeOf(it);
            if ("MANUFACTURER".equals(it.kind) && (country == null || country.equalsIgnoreCase(s.countryIso))) all.add(it);
        }
        int size = pageSize(J.integer(r.body, "page_size"), 20);
        int pageNo = J.integer(r.body, "page") == null ? 1 : Math.max(1, J.integer(r.body, "page"));
        List<State.Item> pageItems = page(all, (pageNo - 1) * size, size);
        return J.obj("items", views(r, pageItems, null), "has_more", pageNo * size < all.size());
    }

    /** Up to three favourites with something to collect, soonest pickup first. */
    private static Object favouriteWidget(Req r) {
        List<State.Item> favs = new ArrayList<>();
        for (String id : r.user.favorites) {
            State.Item it = r.st.items.get(id);
            if (it != null && r.st.visible(it, r.user) && it.stock > 0 && !r.now.isAfter(it.pickupEnd)) favs.add(it);
        }
        favs.sort(Comparator.comparing(it -> it.pickupStart));
        List<JsonObject> out = new ArrayList<>();
        for (State.Item it : page(favs, 0, 3)) {
            State.Store s = r.st.storeOf(it);
            out.add(J.obj("item_id", it.id, "item_name", it.name, "store_name", s.name, "store_branch", s.branch,
                    "store_name_and_branch", s.branch == null ? s.name : s.name + " - " + s.branch,
                    "cover_picture", Views.picture("cover-" + it.id, it.coverUrl), "logo_picture", Views.picture("logo-" + s.id, s.logoUrl),
                    "pickup_interval", J.obj("start", Views.iso(it.pickupStart), "end", Views.iso(it.pickupEnd)),
                    "items_available", it.stock));
        }
        return J.obj("items", out, "has_favourites", !r.user.favorites.isEmpty());
    }

    // ---------------------------------------------------------------- places

    private static Object businessLocations(Req r) {
        List<JsonObject> info = new ArrayList<>();
        for (State.Store s : r.st.stores.values()) if (!s.hidden && !s.manufacturer) info.add(Views.latLng(s.lat, s.lng));
        return J.obj("info", info);
    }

    static JsonObject place(State.Place p) {
        return J.obj("name", p.name, "country_code", p.countryIso, "latitude", p.lat, "longitude", p.lng,
                "location", Views.latLng(p.lat, p.lng));
    }

    private static Object searchLocation(Req r) {
        String q = J.str(r.body, "query");
        double[] o = origin(r.body, "location");
        List<State.Place> found = new ArrayList<>();
        for (State.Place p : r.st.places) {
            if (q == null || q.isBlank() || p.name.toLowerCase(Locale.ROOT).contains(q.trim().toLowerCase(Locale.ROOT))) found.add(p);
        }
        if (o != null) found.sort(Comparator.comparingDouble(p -> State.distanceKm(o[0], o[1], p.lat, p.lng)));
        List<JsonObject> out = new ArrayList<>();
        for (State.Place p : found) out.add(place(p));
        return J.obj("locations", out);
    }

    /** The nearest known place to a point. */
    private static Object reverseLookup(Req r) {
        double[] o = origin(r.body);
        if (o == null) throw StubServer.badRequest("MISSING_LOCATION", "latitude and longitude are required");
        State.Place best = null;
        for (State.Place p : r.st.places) {
            if (best == null || State.distanceKm(o[0], o[1], p.lat, p.lng) < State.distanceKm(o[0], o[1], best.lat, best.lng)) best = p;
        }
        JsonObject out = place(best);
        return J.put(out, "distance", Views.round(State.distanceKm(o[0], o[1], best.lat, best.lng)));
    }
}
