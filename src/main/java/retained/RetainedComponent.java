package retained;

import app.di.ComponentPair;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * The component that outlives configuration changes of one activity. Hilt reaches the activity
 * component builder and the retained lifecycle through the entry points below.
 */
public interface RetainedComponent extends ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * The singleton and retained components an activity component is built from.
     */
    ComponentPair componentPair();

    /**
     * The lifecycle that is cleared when the activity is finished for good.
     */
    ActivityRetainedLifecycle viewModelStore();

    @Override
    default ActivityComponentBuilder activityComponentBuilder() {
        return componentPair();
    }

    @Override
    default ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return viewModelStore();
    }
}
