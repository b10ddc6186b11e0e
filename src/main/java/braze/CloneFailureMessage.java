package braze;

import functions.a_2;

import pl.l_2;

/**
 * Log text used when copy() cannot reparse the serialized properties.
 */
public final class CloneFailureMessage extends l_2 implements a_2 {
    public static final CloneFailureMessage INSTANCE = new CloneFailureMessage();

    public CloneFailureMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Failed to clone BrazeProperties";
    }
}
