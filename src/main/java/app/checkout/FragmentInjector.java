/*
 * Single-method contract for injecting dependencies into a given CheckoutFragment2 instance.
 */
package app.checkout;

public interface FragmentInjector {
    void inject(CheckoutFragment2 fragment);
}
