/*
 * Lazily supplies the warning text logged when BrazeProperties.copy fails and returns null.
 */
package braze;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloneFailureMessage extends Lambda implements Function0 {
    public static final CloneFailureMessage INSTANCE = new CloneFailureMessage();

    public CloneFailureMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Failed to clone BrazeProperties";
    }
}
