package app.modules;

import analytics.EventTrackingManager;

import app.encoding.AsciiEncoder;

public final class DefaultInstanceModule implements cl.a_2 {

    /**
     * Hands out the EventTrackingManager singleton. getClass() makes a null module fail at once.
     */
    public static EventTrackingManager provideInstance(AsciiEncoder module) {
        module.getClass();
        EventTrackingManager eventTrackingManager = EventTrackingManager.INSTANCE;
        md.a_2.g(eventTrackingManager);
        return eventTrackingManager;
    }
}
