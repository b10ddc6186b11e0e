// Stand-in for the Adyen SDK: a payment method from the backend (kept as its JSON).
package com.adyen.checkout.components.model.paymentmethods;

import com.adyen.checkout.core.model.ModelObject;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentMethod extends ModelObject {
    public static final Serializer<PaymentMethod> SERIALIZER = new Serializer<PaymentMethod>() {
        public JSONObject serialize(PaymentMethod m) { return m.json; }
        public PaymentMethod deserialize(JSONObject json) { return new PaymentMethod(json); }
    };

    final JSONObject json;

    public PaymentMethod() { this(new JSONObject()); }

    PaymentMethod(JSONObject json) { this.json = json; }

    public String getType() { return json.optString("type", null); }
    public String getName() { return json.optString("name", null); }

    public List<String> getBrands() {
        JSONArray a = json.optJSONArray("brands");
        if (a == null) return null;
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) out.add(a.optString(i));
        return out;
    }
}
