/*
 * Stateless constant message for a failed startup of the user dependency manager, shared through
 * INSTANCE because every call returns identical text.
 */
package app.messages;

public final class DependencyStartupFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DependencyStartupFailedLog INSTANCE = new DependencyStartupFailedLog();

    @Override
    public final Object invoke() {
        return "Failed to startup user dependency manager.";
    }

    public DependencyStartupFailedLog() {
        super(0);
    }
}
