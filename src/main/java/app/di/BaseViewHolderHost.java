/*
 * Joins ApplicationInjector, the context entry point and the Hilt builder entry points for
 * activity-retained and service components in one abstract type, so the same object can be cast to
 * each.
 */
package app.di;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import components.ComponentMarker;
import singleton.SingletonEntryPoints;

public abstract class BaseViewHolderHost implements
        ApplicationInjector,
        SingletonEntryPoints.ContextEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        ComponentMarker {
}
