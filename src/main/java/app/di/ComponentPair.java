package app.di;

/**
 * Pairs a singleton component with a retained component built on it; neither can change after
 * construction.
 */
public final class ComponentPair {
    public final SingletonComponentImpl component;
    public final RetainedComponentImpl retained;

    public ComponentPair(SingletonComponentImpl component, RetainedComponentImpl retained) {
        this.component = component;
        this.retained = retained;
    }
}
