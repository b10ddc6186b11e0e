/*
 * Entry point that ActivityContextListener calls once per activity, without arguments.
 */
package app.donations;

public interface HiltInjector {
    void inject();
}
