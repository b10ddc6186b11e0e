/*
 * Caches the first value produced by a delegate Provider and returns that same object on every
 * later get call. Creation happens at most once, under the provider's own monitor. A sentinel
 * object marks the not-yet-created state, so null results can be cached too.
 */
package app.scoped;

import javax.inject.Provider;


public final class ScopedProvider<T> implements Provider<T> {
    /**
     * Unique sentinel compared by identity, so it cannot collide with any value a delegate
     * returns.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public ScopedProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * Guards re-entrant creation: the lock is reentrant, so delegate.get() may call back into get
     * on the same thread and store an instance first. The outer result must then be the identical
     * object, or IllegalStateException is thrown.
     */
    public static void checkRecursiveResult(Object oldInstance, Object newInstance) {
        boolean instanceInited = oldInstance != UNINITIALIZED;
        if (instanceInited && oldInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                                            + "different results: "
                                            + oldInstance
                                            + " & "
                                            + newInstance
                                            + ". This is likely due to a circular dependency.");
        }
    }

    @Override
    public final T get() {
        // Double-checked locking around the delegate call.
        Object oldInstance = instance;
        Object newInstance = oldInstance;
        if (oldInstance == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock because another thread may have stored the instance after
                // the unlocked check.
                newInstance = instance;
                if (newInstance == UNINITIALIZED) {
                    newInstance = delegate.get();
                    checkRecursiveResult(instance, newInstance);
                    instance = newInstance;
                    // The delegate is not needed once the instance is cached.
                    delegate = null;
                }
            }
        }

        // Unchecked cast; the stored object always came from a Provider of T.
        return (T) newInstance;
    }
}
