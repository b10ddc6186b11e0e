package consumers;

/** A callback taking any value (animator callbacks, observers), as the Java consumers implement it. */
public interface ObjectConsumer extends androidx.core.util.Consumer<Object> {
}
