/*
 * Declares the one call that injects the activity through its generated component.
 */
package app.locationpicker;

public interface ActivityInjector {
    public void injectActivity();
}
