// Stand-in for the Adyen SDK: a stored (saved) payment method (kept as its JSON).
package com.adyen.checkout.components.model.paymentmethods;

import com.adyen.checkout.core.model.ModelObject;
import org.json.JSONObject;

public class StoredPaymentMethod extends ModelObject {
    public static final Serializer<StoredPaymentMethod> SERIALIZER = new Serializer<StoredPaymentMethod>() {
        public JSONObject serialize(StoredPaymentMethod m) { return m.json; }
        public StoredPaymentMethod deserialize(JSONObject json) { return new StoredPaymentMethod(json); }
    };

    private final JSONObject json;

    StoredPaymentMethod(JSONObject json) { this.json = json; }

    public String getId() { return json.optString("id", null); }
    public String getType() { return json.optString("type", null); }
    public String getBrand() { return json.optString("brand", null); }
    public String getLastFour() { return json.optString("lastFour", null); }
}
