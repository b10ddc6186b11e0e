package app.di;

/**
 * Built new by each viewModelComponent() call; keeps the singleton component.
 */
public final class ViewModelComponentHolder {
    public final SingletonComponentImpl singleton;

    public ViewModelComponentHolder(
            SingletonComponentImpl singleton, RetainedComponentImpl retainedComponent,
            ActivityComponentImpl activity) {
        this.singleton = singleton;
    }
}
