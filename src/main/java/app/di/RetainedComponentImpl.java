package app.di;

/**
 * Retained-level component. It holds the view-model store provider and keeps the singleton
 * component it was built from.
 */
public final class RetainedComponentImpl extends BaseHiltHolder {
    public final RetainedComponentImpl self = this;
    public final SingletonComponentImpl singleton;
    public cl.a_2<ek.a_2> viewModelFactory;

    public RetainedComponentImpl(
            SingletonComponentImpl singleton) {
        this.singleton = singleton;
        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        this.viewModelFactory = mk.a_2.a(new NewInstanceProvider<>());
    }

    /**
     * Returns a new pair on each call, carrying the same singleton and this component.
     */
    @Override
    public final ComponentPair componentPair() {
        return new ComponentPair(singleton, self);
    }

    @Override
    public final ek.a_2 viewModelStore() {
        return viewModelFactory.get();
    }

    /**
     * Returns a new ik.e_2 on every get(). The cast is unchecked, so a mismatched T fails only
     * where the value is used.
     */
    public static final class NewInstanceProvider<T> implements cl.a_2<T> {
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            return (T) new ik.e_2();
        }
    }
}
