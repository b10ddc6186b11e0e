// Stand-in for the app's backend server, for local runs and tests: renders state as the app's JSON models.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns entities into the JSON the app's kotlinx models read. Key names are the models' serial
 * names where the model class is in the tree, and snake_case of the property names the app's code
 * reads where the class is missing (see stubs/server/README.md).
 */
final class Views {
    private Views() {}

    static String iso(Instant t) {
        return t == null ? null : t.truncatedTo(ChronoUnit.SECONDS).toString();
    }

    static JsonObject price(long minor, int decimals, String currency) {
        return J.obj("code", currency, "minor_units", minor, "decimals", decimals);
    }

    static JsonObject latLng(double lat, double lng) {
        return J.obj("latitude", lat, "longitude", lng);
    }

    static JsonObject picture(String id, String url) {
        return url == null ? null : J.obj("picture_id", id, "current_url", url);
    }

    static JsonObject address(State.Store s) {
        return J.obj("street_address", s.street, "city", s.city, "postal_code", s.postalCode,
                "country", J.obj("iso_code", s.countryIso, "name", s.countryName));
    }

    /** StoreLocation / PickupLocation: {address, information, location}. */
    static JsonObject storeLocation(State.Store s) {
        return J.obj("address", address(s), "information", s.street + ", " + s.postalCode + " " + s.city,
                "location", latLng(s.lat, s.lng));
    }

    /** StoreInformation; items are added only when withItems is given. */
    static JsonObject store(State st, State.Store s, State.User u, Double originLat, Double originLng, List<JsonObject> withItems) {
        JsonObject o = J.obj(
                "store_id", s.id, "store_name", s.name, "branch", s.branch, "website", s.website,
                "store_location", storeLocation(s), "logo_picture", picture("logo-" + s.id, s.logoUrl),
                "cover_picture", picture("cover-" + s.id, s.coverUrl), "store_time_zone", s.timeZone,
                "hidden", s.hidden, "we_care", s.weCare, "is_manufacturer", s.manufacturer,
                "description", s.description, "email", s.email, "phone_number", s.phone,
                "tax_identifier", "VAT-" + s.id.toUpperCase(), "milestones", new JsonArray());
        if (originLat != null && originLng != null) J.put(o, "distance", round(State.distanceKm(originLat, originLng, s.lat, s.lng)));
        if (withItems != null) J.put(o, "items", withItems);
        return o;
    }

    static double round(double d) {
        return Math.round(d * 1000) / 1000.0;
    }

    static long taxOf(long gross, double vatPercent) {
        return Math.round(gross - gross / (1 + vatPercent / 100.0));
    }

    static JsonArray salesTaxes(State.Item it, long gross) {
        JsonArray a = new JsonArray();
        a.add(J.obj("tax_amount", price(taxOf(gross, it.vatPercent), it.decimals, it.currency),
                "tax_description", "VAT", "tax_percentage", it.vatPercent));
        return a;
    }

    /** PriceCalculation for a quantity. */
    static JsonObject priceCalculation(State.Item it, int quantity) {
        long gross = it.priceMinor * quantity, tax = taxOf(gross, it.vatPercent);
        return J.obj("quantity", quantity,
                "price_including_taxes", price(gross, it.decimals, it.currency),
                "price_excluding_taxes", price(gross - tax, it.decimals, it.currency),
                "total_applied_taxes", price(tax, it.decimals, it.currency),
                "sales_taxes", salesTaxes(it, gross));
    }

    /** Item as the lists, buckets and detail screens read it. */
    static JsonObject item(State st, State.Item it, State.User u, Double originLat, Double originLng, Instant now) {
        State.Store s = st.storeOf(it);
        String state = st.itemState(it, now);
        JsonObject info = J.obj(
                "item_id", it.id, "name", it.name, "description", it.description,
                "item_category", it.category, "diet_categories", it.diet, "item_type", it.kind,
                "cover_picture", picture("cover-" + it.id, it.coverUrl),
                "logo_picture", picture("logo-" + s.id, s.logoUrl),
                "display_price", price(it.priceMinor, it.decimals, it.currency),
                "display_value", price(it.valueMinor, it.decimals, it.currency),
                "price_including_taxes", price(it.priceMinor, it.decimals, it.currency),
                "price_excluding_taxes", price(it.priceMinor - taxOf(it.priceMinor, it.vatPercent), it.decimals, it.currency),
                "sales_taxes", salesTaxes(it, it.priceMinor), "show_sales_taxes", "US".equals(s.countryIso),
                "packaging_option", it.packaging, "can_user_supply_packaging", !"CANT_BRING_ANYTHING".equals(it.packaging),
                "collection_info", it.collectionInfo, "max_quantity", it.maxPerOrder,
                "allergens_info", J.obj("url", null, "description", "Ask the store about allergens.", "shown_on_checkout", true),
                "positive_rating_reasons", it.ratingCount > 0 ? List.of("GREAT_VALUE", "FRIENDLY_STAFF") : List.of());
        if (it.ratingCount > 0) {
            J.put(info, "average_overall_rating", J.obj("rating", round(it.ratingSum / it.ratingCount),
                    "rating_count", it.ratingCount, "month_count", 6));
        }
        if ("MANUFACTURER".equals(it.kind)) {
            J.put(info, "manufacturer_information", J.obj("name", s.name, "address", address(s), "delivery_countries", List.of(s.countryIso),
                    "estimated_delivery", it.estimatedDelivery));
        }
        JsonObject o = J.obj(
                "information", info,
                "store", store(st, s, u, originLat, originLng, null),
                "display_name", s.name + (s.branch == null ? "" : " - " + s.branch) + " (" + it.name + ")",
                "pickup_interval", J.obj("start", iso(it.pickupStart), "end", iso(it.pickupEnd)),
                "pickup_location", storeLocation(s),
                "purchase_end", iso(it.pickupEnd),
                "items_available", Math.max(0, it.stock),
                "item_state", state,
                "sold_out_at", "SOLD_OUT".equals(state) ? iso(it.soldOutAt) : null,
                "favorite", u != null && u.favorites.contains(it.id),
                "sharing_url", "https://share.app.example/item/" + it.id,
                "in_sales_window", !now.isAfter(it.pickupEnd),
                "item_is_new", it.createdAt.isAfter(now.minus(7, ChronoUnit.DAYS)),
                "hidden", s.hidden);
        if (originLat != null && originLng != null) J.put(o, "distance", round(State.distanceKm(originLat, originLng, s.lat, s.lng)));
        return o;
    }

    /** OrderState as the app names it, derived from the internal lifecycle. */
    static String orderState(State st, State.Order o, Instant now) {
        State.Item it = st.items.get(o.itemId);
        switch (o.state) {
            case "RESERVED": return "RESERVED";
            case "PAID":
                if ("MANUFACTURER".equals(it.kind)) return parcelState(it, o, now);
                return now.isAfter(it.pickupEnd) ? "UNREDEEMED" : "ACTIVE";
            case "REDEEMED": return "REDEEMED";
            case "NOT_COLLECTED": return "NOT_COLLECTED";
            case "ABORTED": return "USER_ABORTED";
            default: return "REFUNDED_OR_CANCELLED";
        }
    }

    /** A paid parcel is ACTIVE (cancellable) until shipped a day after payment, then SHIPPED until its estimated delivery's last day. */
    static String parcelState(State.Item it, State.Order o, Instant now) {
        Instant paid = o.paidAt == null ? o.createdAt : o.paidAt;
        if (now.isBefore(paid.plus(1, ChronoUnit.DAYS))) return "ACTIVE";
        String days = it.estimatedDelivery == null ? "" : it.estimatedDelivery.replaceAll(".*[^0-9]", "");
        return now.isBefore(paid.plus(days.isEmpty() ? 5 : Integer.parseInt(days), ChronoUnit.DAYS)) ? "SHIPPED" : "DELIVERED";
    }

    /** OrderInfo.OrderInfoState for the status endpoint. */
    static String orderInfoState(State.Order o) {
        switch (o.state) {
            case "RESERVED": return "RESERVED";
            case "PAID":
            case "NOT_COLLECTED": return "PAID";
            case "REDEEMED": return "REDEEMED";
            case "ABORTED": return "USER_ABORTED";
            default: return "CANCELLED";
        }
    }

    static JsonObject order(State st, State.Order o, Instant now) {
        State.Item it = st.items.get(o.itemId);
        State.Store s = st.storeOf(it);
        long gross = it.priceMinor * o.quantity, tax = taxOf(gross, it.vatPercent);
        return J.obj(
                "order_id", o.id, "state", orderState(st, o, now), "quantity", o.quantity,
                "item_id", it.id, "item_name", it.name, "order_type", it.kind,
                "item_cover_image", picture("cover-" + it.id, it.coverUrl), "item_logo", picture("logo-" + s.id, s.logoUrl),
                "store_id", s.id, "store_name", s.name, "store_branch", s.branch, "store_logo", picture("logo-" + s.id, s.logoUrl),
                "store_time_zone", s.timeZone, "pickup_location", storeLocation(s),
                "pickup_interval", J.obj("start", iso(it.pickupStart), "end", iso(it.pickupEnd)),
                "redeem_interval", J.obj("start", iso(it.pickupStart.minus(30, ChronoUnit.MINUTES)), "end", iso(it.pickupEnd.plus(30, ChronoUnit.MINUTES))),
                "cancel_until", iso(cancelUntil(it)), "time_of_purchase", iso(o.createdAt),
                "price", price(gross, it.decimals, it.currency),
                "price_including_taxes", price(gross, it.decimals, it.currency),
                "price_excluding_taxes", price(gross - tax, it.decimals, it.currency),
                "total_applied_taxes", price(tax, it.decimals, it.currency),
                "sales_taxes", salesTaxes(it, gross), "show_sales_taxes", "US".equals(s.countryIso),
                "packaging_option", it.packaging, "can_user_supply_packaging", !"CANT_BRING_ANYTHING".equals(it.packaging),
                "item_collection_info", it.collectionInfo, "food_handling_instruction", "Keep refrigerated and eat within a day.",
                "confirmation_email", o.confirmationEmail, "is_rated", o.overallRating != null,
                "can_be_rated", "REDEEMED".equals(o.state) && o.overallRating == null,
                "overall_rating", o.overallRating, "would_buy_again", o.wouldBuyAgain,
                "is_buffet", false, "can_show_best_before_explainer", "GROCERIES".equals(it.category),
                "pickup_window_changed", false, "payment_id", o.paymentId, "user_address", o.address);
    }

    static Instant cancelUntil(State.Item it) {
        return it.pickupStart.minus(1, ChronoUnit.HOURS);
    }

    static JsonObject user(State.User u) {
        return J.obj("user_id", u.id, "name", u.name, "email", u.email, "phone_country_code", u.phoneCountryCode,
                "phone_number", u.phoneNumber, "country", u.country, "wants_newsletter", u.newsletter,
                "wants_push_notifications", u.pushNotifications, "is_email_verified", u.verified,
                "approved_terms_and_conditions", approvedTerms(u));
    }

    static List<JsonObject> approvedTerms(State.User u) {
        List<JsonObject> terms = new ArrayList<>();
        u.approvedTerms.forEach((type, version) -> terms.add(J.obj("terms_and_conditions_type", type, "version", version)));
        return terms;
    }

    static JsonObject appSettings(State st) {
        return J.obj("countries", st.countries, "open_message_url", st.openMessageUrl, "on_app_open_message", st.onAppOpenMessage);
    }

    static JsonObject userSettings(State st, State.User u) {
        List<JsonObject> terms = new ArrayList<>();
        u.approvedTerms.forEach((type, version) -> terms.add(J.obj("terms_and_conditions_type", type, "version", version)));
        boolean expired = false;
        for (JsonObject c : u.savedCards) expired |= "EXPIRED".equals(J.str(c, "card_status"));
        boolean anyVoucher = false;
        for (State.UserVoucher v : u.vouchers) anyVoucher |= v.itemsLeft > 0;
        return J.obj(
                "is_user_email_verified", u.verified, "has_active_email_change_request", u.pendingEmail != null,
                "is_business", u.business, "my_store_url", u.business ? "https://business.example/my-store/" + u.id : null,
                "show_manufacturer_items", true, "manufacturer_terms_version", 2,
                "approved_terms_and_conditions", terms, "has_expired_payment_methods", expired,
                "has_any_vouchers", anyVoucher, "braze_external_id", "ext-" + u.id,
                "phone_country_code_suggestion", dialCode(u.country), "feature_experiments", new JsonArray(),
                "privacy_url", "https://legal.example/privacy", "instagram_url", "https://social.example/app",
                "careers_url", "https://careers.example", "education_url", "https://learn.example",
                "blog_url", "https://blog.example", "manufacturer_terms_url", "https://legal.example/parcels/terms");
    }

    static String dialCode(String iso) {
        switch (iso == null ? "" : iso) {
            case "DK": return "45";
            case "GB": return "44";
            case "US": return "1";
            case "NL": return "31";
            case "FR": return "33";
            default: return "49";
        }
    }
}
