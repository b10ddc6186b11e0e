package app.di;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import components.ComponentMarker;
import retained.RetainedComponent;

/**
 * Retained-scope counterpart: combines RetainedComponent with the shared ComponentMarker.
 */
public abstract class BaseHiltHolder implements
        RetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint,
        ComponentMarker {
}
