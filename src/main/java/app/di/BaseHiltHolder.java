package app.di;

import components.ComponentMarker;
import retained.RetainedComponent;

/**
 * Retained-scope counterpart: combines RetainedComponent with the shared ComponentMarker.
 */
public abstract class BaseHiltHolder implements
        RetainedComponent,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        ComponentMarker {
}
