// Stand-in for Firebase components' LazySet (shrunk in the app build), as app.tasks.DispatchTask
// kind 4 uses it: providers wait in b until the set is resolved; c holds the values once it is.
package gh;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import di.b_2;

public final class o_2 {
    public final Set<b_2<?>> b = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public volatile Set<Object> c;
}
