/*
 * Component interface through which the Hilt fragment base injects a MoreStuffFragment's
 * dependencies.
 */
package app.morestuff;

public interface FragmentInjector {
    void injectMoreStuff(MoreStuffFragment fragment);
}
