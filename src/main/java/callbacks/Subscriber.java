/*
 * Registers listeners, optionally on a given executor, and removes them by handle.
 */
package callbacks;

import java.util.concurrent.Executor;

import handles.Handle;

public interface Subscriber {

    void register(Listener listener);

    void unregister(Handle s);

    void registerOn(Executor e, Listener listener);
}
