/*
 * Lazily supplies the error text logged when addProperty catches a JSONException and skips the
 * property.
 */
package braze;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JsonExceptionMessage extends Lambda implements Function0 {
    public static final JsonExceptionMessage INSTANCE = new JsonExceptionMessage();

    public JsonExceptionMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Caught json exception trying to add property.";
    }
}
