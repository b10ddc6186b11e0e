/*
 * Lazily supplies the warning text KeyValidator logs when a key starts with '$'; one shared
 * instance is reused.
 */
package braze;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LeadingDollarKeyMessage extends Lambda implements Function0 {
    public static final LeadingDollarKeyMessage INSTANCE = new LeadingDollarKeyMessage();

    public LeadingDollarKeyMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "The leading character in the key string may not be '$'. Not adding property.";
    }
}
