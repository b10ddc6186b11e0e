package app.di;

import components.ComponentMarker;
import singleton.SingletonEntryPoints;

/**
 * Combines the application-level injector with the singleton context entry point.
 */
public abstract class BaseViewHolderHost implements
        ApplicationInjector,
        SingletonEntryPoints.ContextEntryPoint,
        dagger.hilt.android.internal.managers.c_2.a_2,
        dagger.hilt.android.internal.managers.g.a_2,
        ComponentMarker {
}
