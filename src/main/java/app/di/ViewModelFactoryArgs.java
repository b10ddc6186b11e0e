package app.di;

/**
 * Carries the singleton, retained and activity components together; all three are fixed at
 * construction.
 */
public final class ViewModelFactoryArgs {
    public final SingletonComponentImpl singleton;
    public final RetainedComponentImpl retained;
    public final ActivityComponentImpl activity;

    public ViewModelFactoryArgs(SingletonComponentImpl singleton, RetainedComponentImpl retained, ActivityComponentImpl activity) {
        this.singleton = singleton;
        this.retained = retained;
        this.activity = activity;
    }
}
