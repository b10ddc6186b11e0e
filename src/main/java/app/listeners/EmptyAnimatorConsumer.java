/*
 * Ignores its argument. ViewRevealConsumer installs it as the end callback of the primary view's
 * animation.
 */
package app.listeners;

public final class EmptyAnimatorConsumer implements androidx.core.util.Consumer {
    @Override
    public final void accept(Object obj) {}
}
