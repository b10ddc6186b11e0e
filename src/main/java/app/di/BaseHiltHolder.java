/*
 * Combines the retained component with the Hilt entry points for building activity components and
 * reaching the activity-retained lifecycle, so one object can fill both roles.
 */
package app.di;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import components.ComponentMarker;
import retained.RetainedComponent;

public abstract class BaseHiltHolder implements
        RetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        ComponentMarker {
}
