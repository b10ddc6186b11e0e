/*
 * A one-method callback; implementers decide what refresh() does.
 */
package app.checkout;

public interface OrderCallback {
    void refresh();
}
