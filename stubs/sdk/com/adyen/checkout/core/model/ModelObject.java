// Stand-in for the Adyen SDK: base of its JSON models.
package com.adyen.checkout.core.model;

import org.json.JSONObject;

public abstract class ModelObject {
    public interface Serializer<T extends ModelObject> {
        JSONObject serialize(T model);
        T deserialize(JSONObject json);
    }
}
