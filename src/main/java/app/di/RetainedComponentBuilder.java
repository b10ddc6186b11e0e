package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Builds the retained component of one activity on the singleton component; Hilt keeps the result
 * in the activity's retained view model.
 */
public final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonComponentImpl singleton;

    public RetainedComponentBuilder(SingletonComponentImpl singleton) {
        this.singleton = singleton;
    }

    @Override
    public RetainedComponentImpl build() {
        return new RetainedComponentImpl(singleton);
    }
}
