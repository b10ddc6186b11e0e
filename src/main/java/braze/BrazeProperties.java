/*
 * Collects typed properties into a JSONObject, which forJsonPut exposes. addProperty checks each
 * key with the shared KeyValidator and stores supported values under the key returned by m0_2.a.
 * On bad keys, unsupported types or JSON errors it logs instead of throwing. sanitizeKeys works on
 * an object in place: it drops invalid top-level keys and converts Date values at every nesting
 * level. Both the JSONObject constructor and copy pass their data through sanitizeKeys.
 */
package braze;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.braze.models.IPutIntoJson;

import com.braze.support.BrazeLogger;
import x8.d0_2;
import x8.m0_2;

public final class BrazeProperties implements IPutIntoJson<Object> {

    /**
     * Shared validator with no state; each rejected key also logs its own warning.
     */
    public static final KeyValidator keyValidator = new KeyValidator();
    /**
     * addProperty writes into this object and forJsonPut returns this same reference, so later
     * additions also appear in JSON already handed out.
     */
    public JSONObject properties;

    public BrazeProperties() {
        this.properties = new JSONObject();
    }

    /**
     * Mutates and returns the given object. With the flag true, keys that fail KeyValidator are
     * removed. Date values become d0_2.b(date, 2). Nested objects are recursed into with the flag
     * false, so only the top level is key-checked. Example: with true, {"$a": 1, "b": {"$c": 2}}
     * becomes {"b": {"$c": 2}}.
     */
    public static JSONObject sanitizeKeys(JSONObject jSONObject, boolean z10) throws JSONException {
        // Keys are copied into a list first because removing entries while the object's own key
        // iterator is live could break the iteration.
        ArrayList arrayList = new ArrayList();
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            Object next = keys.next();
            Intrinsics.checkNotNullExpressionValue(next, "jsonObjectIterator.next()");
            arrayList.add(next);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            if (z10 && !keyValidator.isValidKey(str)) {
                jSONObject.remove(str);
            } else {
                Object obj = jSONObject.get(str);
                if (obj instanceof Date) {
                    jSONObject.put(str, d0_2.b((Date) obj, 2));
                }
                if (obj instanceof JSONObject) {
                    JSONObject jSONObject2 = (JSONObject) obj;
                    // The nested object is changed in place, so putting it back under the same key
                    // keeps that key pointing at the converted values.
                    sanitizeKeys(jSONObject2, false);
                    jSONObject.put(str, jSONObject2);
                }
            }
        }
        return jSONObject;
    }

    /**
     * Invalid keys are logged by the validator and ignored. Type checks run in order, so a Long is
     * stored as a long and an Integer as an int. Other Number types, such as Float or Short, fall
     * through to the unsupported-type warning.
     */
    public final void addProperty(String key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (keyValidator.isValidKey(key)) {
            try {
                if (value instanceof Long) {
                    this.properties.put(m0_2.a(key), ((Number) value).longValue());
                } else {
                    if (value instanceof Integer) {
                        this.properties.put(m0_2.a(key), ((Number) value).intValue());
                    } else {
                        if (value instanceof Double) {
                            this.properties.put(m0_2.a(key), ((Number) value).doubleValue());
                        } else {
                            if (value instanceof Boolean) {
                                this.properties.put(m0_2.a(key), ((Boolean) value).booleanValue());
                            } else {
                                if (value instanceof Date) {
                                    // Dates are converted with d0_2.b(date, 2) before storing, the
                                    // same conversion sanitizeKeys applies.
                                    this.properties.put(m0_2.a(key), d0_2.b((Date) value, 2));
                                } else {
                                    if (value instanceof String) {
                                        this.properties.put(m0_2.a(key), m0_2.a((String) value));
                                    } else {
                                        // The caller's JSONObject is sanitized in place and stored
                                        // by reference. Its invalid keys disappear from the
                                        // caller's object as well, and later edits by the caller
                                        // show up here.
                                        if (value instanceof JSONObject) {
                                            JSONObject jSONObject = this.properties;
                                            String strSanitize = m0_2.a(key);
                                            JSONObject jSONObject2 = (JSONObject) value;
                                            sanitizeKeys(jSONObject2, true);
                                            jSONObject.put(strSanitize, jSONObject2);
                                        } else {
                                            if (value instanceof Map) {
                                                JSONObject jSONObject3 = this.properties;
                                                String strSanitize2 = m0_2.a(key);
                                                // Maps become a new JSONObject, built from a copy
                                                // of the map, before sanitizing.
                                                JSONObject jSONObject4 = new JSONObject(kotlin.collections.MapsKt.toMap((Map) value));
                                                sanitizeKeys(jSONObject4, true);
                                                jSONObject3.put(strSanitize2, jSONObject4);
                                            } else {
                                                // A null value keeps the key, stored as
                                                // JSONObject.NULL, rather than leaving it out.
                                                if (value == null) {
                                                    this.properties.put(m0_2.a(key), JSONObject.NULL);
                                                } else {
                                                    // Lists, arrays and other types are only logged; no
                                                    // property is added for them.
                                                    BrazeLogger.brazelog(this, BrazeLogger.Priority.W, null, false, new UnsupportedValueMessage(key));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e8) {
                // Reached, for example, when a Double is NaN or infinite, which JSONObject.put
                // rejects; the property is skipped.
                BrazeLogger.brazelog(this, BrazeLogger.Priority.E, e8, false, JsonExceptionMessage.INSTANCE);
            }
        }
    }

    /**
     * Makes a deep copy by serializing to a string and parsing it back, so nested objects are not
     * shared. The constructor then sanitizes the copy again. If anything throws, it logs a warning
     * and returns null.
     */
    public final BrazeProperties copy() {
        BrazeProperties brazeProperties;
        try {
            brazeProperties = new BrazeProperties(new JSONObject(this.properties.toString()));
        } catch (Exception e8) {
            BrazeLogger.brazelog(this, BrazeLogger.Priority.W, e8, false, CloneFailureMessage.INSTANCE);
            brazeProperties = null;
        }
        return brazeProperties;
    }

    @Override
    public final Object forJsonPut() {
        // Returns the live object, not a copy; use copy() for an independent one.
        return this.properties;
    }

    /**
     * Sanitizes the given object in place and keeps that same reference, so the caller's object
     * also loses any invalid top-level keys.
     */
    public BrazeProperties(JSONObject jSONObject) throws JSONException {
        sanitizeKeys(jSONObject, true);
        this.properties = jSONObject;
    }

    public static final class KeyValidator {
        /**
         * Examples: "" and "   " are rejected as blank, "$price" is rejected for its leading '$',
         * and "price" passes. Each rejection logs a warning before returning false.
         */
        public final boolean isValidKey(String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            if (StringsKt.isBlank(key)) {
                BrazeLogger.brazelog(this, BrazeLogger.Priority.W, null, false, BlankKeyMessage.INSTANCE);
                return false;
            }
            if (StringsKt.startsWith(key, "$", false)) {
                BrazeLogger.brazelog(this, BrazeLogger.Priority.W, null, false, LeadingDollarKeyMessage.INSTANCE);
                return false;
            }
            return true;
        }
    }
}
