package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Application-level component type: hands Hilt the builders of the retained and service
 * components, which the concrete component creates.
 */
public abstract class ExpSingletonComponent extends BaseViewHolderHost {

    /**
     * A new service component on every call.
     */
    public abstract ServiceComponent serviceComponent();

    /**
     * A new builder of an activity's retained component on every call.
     */
    public abstract RetainedComponentBuilder activityRetainedComponent();

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return activityRetainedComponent();
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilderImpl(this);
    }
}
