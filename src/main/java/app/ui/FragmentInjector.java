/*
 * Injection entry point that supplies dependencies to an AddressDetailsFragment instance.
 */
package app.ui;

public interface FragmentInjector {
    void inject(AddressDetailsFragment arg1);
}
