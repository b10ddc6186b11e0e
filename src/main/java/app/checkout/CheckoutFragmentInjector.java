package app.checkout;

/**
 * Implemented by the fragment component; the reservation sheet injects itself through it on attach.
 */
public interface CheckoutFragmentInjector {
    void injectCheckout(CheckoutFragment2 fragment);
}
