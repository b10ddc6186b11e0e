/*
 * Lazily supplies the warning text that KeyValidator logs when a key is blank; one shared instance
 * is reused.
 */
package braze;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BlankKeyMessage extends Lambda implements Function0 {
    public static final BlankKeyMessage INSTANCE = new BlankKeyMessage();

    public BlankKeyMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "The BrazeProperties key cannot be null or contain only whitespaces. Not adding property.";
    }
}
