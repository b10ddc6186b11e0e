/*
 * Builder for ViewInjectorImpl. A non-null View must be passed to view(...) before build(), which
 * otherwise throws IllegalStateException. Each build() returns a new injector over the stored
 * singleton.
 */
package app.di;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelComponentHolder implements ViewComponentBuilder {
    public final SingletonComponentImpl singleton;

    public ViewModelComponentHolder(
            SingletonComponentImpl singleton, RetainedComponentImpl retainedComponent,
            ActivityComponentImpl activity) {
        this.singleton = singleton;
    }

    /**
     * The view the injector is built for; it must be given before build().
     */
    public View view;

    @Override
    public final ViewModelComponentHolder view(View view) {
        // A null view throws NullPointerException at once.
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public final ViewInjectorImpl build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewInjectorImpl(singleton);
    }
}
