/*
 * Holds the app-wide component and one lazily created ActivityRetainedLifecycle. Each
 * ComponentPair builder it returns carries both itself and the singleton down to the activity
 * components.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class RetainedComponentImpl extends BaseHiltHolder {
    public final RetainedComponentImpl self = this;
    public final SingletonComponentImpl singleton;
    /**
     * Wrapped in DoubleCheck, so viewModelStore() returns the same RetainedLifecycleImpl every
     * time for this component, even though NewInstanceProvider makes a new one on each get().
     */
    public Provider<ActivityRetainedLifecycle> viewModelFactory;

    public RetainedComponentImpl(
            SingletonComponentImpl singleton) {
        this.singleton = singleton;
        // Runs from the constructor, so the provider exists before any caller can reach
        // viewModelStore().
        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        this.viewModelFactory = DoubleCheck.provider(new NewInstanceProvider<>());
    }

    @Override
    public final ComponentPair componentPair() {
        return new ComponentPair(singleton, self);
    }

    @Override
    public final ActivityRetainedLifecycle viewModelStore() {
        return viewModelFactory.get();
    }

    /**
     * Returns a new RetainedLifecycleImpl on every get(). The cast is unchecked, so a mismatched T
     * fails only where the value is used.
     */
    public static final class NewInstanceProvider<T> implements Provider<T> {
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
