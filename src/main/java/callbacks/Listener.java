package callbacks;

/**
 * What a {@link Subscriber} registers. It stands in for an unidentified library callback type
 * (shrunk in the app build); nothing in the app calls a member on it.
 */
public interface Listener {
}
