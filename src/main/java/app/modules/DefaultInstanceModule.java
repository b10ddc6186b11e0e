/*
 * Provider whose get() passes the held encoder to provideInstance, which returns the shared
 * EventTrackingManager.INSTANCE.
 */
package app.modules;

import analytics.EventTrackingManager;

import app.encoding.AsciiEncoder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultInstanceModule implements Provider {
    private final AsciiEncoder module;

    public DefaultInstanceModule(AsciiEncoder module) {
        this.module = module;
    }

    @Override
    public EventTrackingManager get() {
        return provideInstance(module);
    }


    public static EventTrackingManager provideInstance(AsciiEncoder module) {
        // The encoder is used only as a null check: a null module throws here.
        module.getClass();
        EventTrackingManager eventTrackingManager = EventTrackingManager.INSTANCE;
        // Throws if INSTANCE is null, so no null is provided.
        Preconditions.checkNotNullFromProvides(eventTrackingManager);
        return eventTrackingManager;
    }
}
