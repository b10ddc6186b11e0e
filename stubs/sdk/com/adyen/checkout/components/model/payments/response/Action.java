// Stand-in for the Adyen SDK: a follow-up action from the backend (kept as its JSON).
package com.adyen.checkout.components.model.payments.response;

import com.adyen.checkout.core.model.ModelObject;
import org.json.JSONObject;

public class Action extends ModelObject {
    public static final Serializer<Action> SERIALIZER = new Serializer<Action>() {
        public JSONObject serialize(Action a) { return a.json; }
        // Always gives a plain Action, whereas the SDK's serializer returns the subclass that the
        // type field names.
        public Action deserialize(JSONObject json) { return new Action(json); }
    };

    final JSONObject json;

    protected Action(JSONObject json) { this.json = json == null ? new JSONObject() : json; }

    public String getType() { return json.optString("type", null); }
    public String getPaymentData() { return json.optString("paymentData", null); }
    public String getPaymentMethodType() { return json.optString("paymentMethodType", null); }
}
