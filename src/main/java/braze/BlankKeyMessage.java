package braze;

import functions.a_2;

import pl.l_2;

/**
 * Warning text for a key rejected as blank. It has no state, so one shared instance serves every
 * call.
 */
public final class BlankKeyMessage extends l_2 implements a_2 {
    public static final BlankKeyMessage INSTANCE = new BlankKeyMessage();

    public BlankKeyMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "The BrazeProperties key cannot be null or contain only whitespaces. Not adding property.";
    }
}
