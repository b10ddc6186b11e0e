package app.di;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * A new instance is built on every viewModelFactories() call, holding both components.
 */
public final class ViewModelFactoryImpl implements ViewModelComponentBuilder {
    public final SingletonComponentImpl singleton;
    public final RetainedComponentImpl retained;

    public ViewModelFactoryImpl(SingletonComponentImpl singleton, RetainedComponentImpl retained) {
        this.singleton = singleton;
        this.retained = retained;
    }
}
