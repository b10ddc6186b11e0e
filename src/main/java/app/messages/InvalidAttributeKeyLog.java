package app.messages;

public final class InvalidAttributeKeyLog extends pl.l_2 implements ol.a_2 {
    /**
     * Stateless message, so one shared instance is reused for every call.
     */
    public static final InvalidAttributeKeyLog INSTANCE = new InvalidAttributeKeyLog();

    @Override
    public final Object invoke() {
        return "Custom attribute key was invalid. Not adding to attribute array.";
    }

    public InvalidAttributeKeyLog() {
        super(0);
    }
}
