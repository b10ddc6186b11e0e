/*
 * Builder for FragmentInjectorImpl. fragment(...) must be called with a non-null Fragment before
 * build(). Each build() returns a new injector carrying the stored singleton, retained and
 * activity components.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelFactoryArgs implements FragmentComponentBuilder {
    public final SingletonComponentImpl singleton;
    public final RetainedComponentImpl retained;
    public final ActivityComponentImpl activity;

    public ViewModelFactoryArgs(SingletonComponentImpl singleton, RetainedComponentImpl retained, ActivityComponentImpl activity) {
        this.singleton = singleton;
        this.retained = retained;
        this.activity = activity;
    }

    /**
     * The fragment the injector is built for; it must be given before build().
     */
    public Fragment fragment;

    @Override
    public final ViewModelFactoryArgs fragment(Fragment fragment) {
        // Null is rejected here with NullPointerException.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public final FragmentInjectorImpl build() {
        // Throws IllegalStateException if fragment(...) was never called.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentInjectorImpl(singleton, retained, activity);
    }
}
