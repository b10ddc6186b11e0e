/*
 * Builder Hilt uses to create an ActivityComponentImpl. activity(...) must be called with a
 * non-null Activity first; then build() returns a new component over the stored singleton and
 * retained components.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class ComponentPair implements ActivityComponentBuilder {
    public final SingletonComponentImpl component;
    public final RetainedComponentImpl retained;

    public ComponentPair(SingletonComponentImpl component, RetainedComponentImpl retained) {
        this.component = component;
        this.retained = retained;
    }

    /**
     * The activity the component is built for; it must be given before build().
     */
    public Activity activity;

    @Override
    public final ComponentPair activity(Activity activity) {
        // A null activity throws NullPointerException here rather than at build().
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public final ActivityComponentImpl build() {
        // Throws IllegalStateException if activity(...) was never called.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(component, retained);
    }
}
