// Stand-in for Braze SDK internals (bo.app, shrunk in the SDK itself): the user-dependency manager
// and the parts of it the app's code reaches; everything is kept in memory, nothing is sent.
package bo.app;

import com.appboy.events.FeedUpdatedEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserDependencyManager {
    private final EventStore events = new EventStore();
    private final DeviceData device = new DeviceData();
    private final Feed feed = new Feed();
    private final SdkAuth auth = new SdkAuth();
    private final Session session = new Session();
    private final Attributes attributes = new Attributes();

    public EventStore m() { return events; }
    public DeviceData r() { return device; }
    public Feed g() { return feed; }
    public SdkAuth j() { return auth; }
    public Session c() { return session; }
    public Attributes i() { return attributes; }

    /** Logged SDK events, oldest first. */
    public static class EventStore {
        public final List<x1_2> logged = new ArrayList<>();
        public synchronized boolean a(x1_2 event) { if (event != null) logged.add(event); return event != null; }
    }

    public static class DeviceData {
        public String advertisingId;
        public boolean limitAdTracking;
        public void a(String id) { advertisingId = id; }
        public void a(boolean limit) { limitAdTracking = limit; }
    }

    public static class Feed {
        public FeedUpdatedEvent a() { return new FeedUpdatedEvent(); }
    }

    public static class SdkAuth {
        public final Map<String, z_2> signatures = new HashMap<>();
        public synchronized void a(z_2 signature, String userId) { signatures.put(userId, signature); }
        public Object b() { return new Object(); }
    }

    public static class Session {
        public void e() { }
    }

    public static class Attributes {
        public final Map<String, o1_2> values = new HashMap<>();
        public synchronized void b(String key, o1_2 value) { values.put(key, value); }
    }

    /** The external event messenger: publishes nothing to anyone. */
    public static class EventMessenger {
        public void a(Object event, Class<?> type) { }
    }
}
