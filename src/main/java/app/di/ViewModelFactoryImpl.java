package app.di;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Preconditions;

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

    /**
     * The handle of the view model about to be built; every view model of that component shares it.
     */
    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    @Override
    public final ViewModelFactoryImpl savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public final ViewModelFactoryImpl viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
        return this;
    }

    /**
     * A new view-model component for each view model Hilt's factory creates.
     */
    @Override
    public final AppViewModelFactory build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new AppViewModelFactory(singleton, retained, savedStateHandle);
    }
}
