/*
 * Declares the call that injects a LocationPermissionFragment from the fragment component.
 */
package app.locationpicker;

public interface FragmentInjector {
    public void injectFragment(final LocationPermissionFragment fragment);
}
