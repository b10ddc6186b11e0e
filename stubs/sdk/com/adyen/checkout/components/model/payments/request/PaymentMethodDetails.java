// Stand-in for the Adyen SDK: what a component hands over to pay with (type plus fields, as JSON).
package com.adyen.checkout.components.model.payments.request;

import com.adyen.checkout.core.model.ModelObject;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PaymentMethodDetails extends ModelObject {
    public static final Serializer<PaymentMethodDetails> SERIALIZER = new Serializer<PaymentMethodDetails>() {
        public JSONObject serialize(PaymentMethodDetails d) {
            JSONObject o = new JSONObject();
            try {
                o.put("type", d.type);
                for (Iterator<String> it = d.fields.keys(); it.hasNext(); ) {
                    String k = it.next();
                    o.put(k, d.fields.get(k));
                }
            } catch (JSONException ignored) { }
            return o;
        }

        // Every type comes back as a GenericPaymentMethod, with the other keys as its fields,
        // where the SDK picks the subclass that matches the type.
        public PaymentMethodDetails deserialize(JSONObject json) {
            GenericPaymentMethod d = new GenericPaymentMethod(json.optString("type", null));
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String k = it.next();
                if (!k.equals("type")) d.put(k, json.opt(k));
            }
            return d;
        }
    };

    private String type;
    final JSONObject fields = new JSONObject();

    protected PaymentMethodDetails(String type) { this.type = type; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    protected void put(String key, Object value) {
        try { fields.put(key, value); } catch (JSONException ignored) { }
    }
}
