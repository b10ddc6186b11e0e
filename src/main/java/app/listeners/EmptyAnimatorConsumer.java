package app.listeners;

/**
 * Ignores its argument. Serves as an end action that does nothing.
 */
public final class EmptyAnimatorConsumer implements r0.a_2 {
    @Override
    public final void accept(Object obj) {}
}
