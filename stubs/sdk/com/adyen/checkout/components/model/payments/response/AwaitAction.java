// Stand-in for the Adyen SDK: a "wait for the shopper's app" action.
package com.adyen.checkout.components.model.payments.response;

import org.json.JSONObject;

public class AwaitAction extends Action {
    public static final Serializer<AwaitAction> SERIALIZER = new Serializer<AwaitAction>() {
        public JSONObject serialize(AwaitAction a) { return a.json; }
        public AwaitAction deserialize(JSONObject json) { return new AwaitAction(json); }
    };

    AwaitAction(JSONObject json) { super(json); }
}
