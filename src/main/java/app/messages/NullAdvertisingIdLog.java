/*
 * Constant warning that AdvertisingIdTask logs at W level when the advertising ID is blank, shared
 * through the stateless INSTANCE.
 */
package app.messages;

public final class NullAdvertisingIdLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NullAdvertisingIdLog INSTANCE = new NullAdvertisingIdLog();

    @Override
    public final Object invoke() {
        return "Google Advertising ID cannot be null or blank";
    }

    public NullAdvertisingIdLog() {
        super(0);
    }
}
