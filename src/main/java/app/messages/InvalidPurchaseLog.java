package app.messages;

public final class InvalidPurchaseLog extends pl.l_2 implements ol.a_2 {
    /**
     * Holds no state, so this one shared instance serves every use.
     */
    public static final InvalidPurchaseLog INSTANCE = new InvalidPurchaseLog();

    @Override
    public final Object invoke() {
        return "Purchase logged with invalid properties. Not logging custom event to Braze.";
    }

    public InvalidPurchaseLog() {
        super(0);
    }
}
