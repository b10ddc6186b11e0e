/*
 * Single inject contract that ContextAvailableListener casts the activity component to.
 */
package app.injection2;

public interface Injector {
    void inject();
}
