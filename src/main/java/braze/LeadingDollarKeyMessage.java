package braze;

import functions.a_2;

import pl.l_2;

/**
 * Warning text for a key that starts with '$'. It has no state, so one shared instance is reused.
 */
public final class LeadingDollarKeyMessage extends l_2 implements a_2 {
    public static final LeadingDollarKeyMessage INSTANCE = new LeadingDollarKeyMessage();

    public LeadingDollarKeyMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "The leading character in the key string may not be '$'. Not adding property.";
    }
}
