package braze;

import functions.a_2;

import pl.l_2;

/**
 * Log text used when a JSONException aborts addProperty. One stateless shared instance.
 */
public final class JsonExceptionMessage extends l_2 implements a_2 {
    public static final JsonExceptionMessage INSTANCE = new JsonExceptionMessage();

    public JsonExceptionMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Caught json exception trying to add property.";
    }
}
