/*
 * Component contract whose inject() call injects the activity.
 */
package app.injection;

public interface ActivityInjector {
    void inject();
}
