// Stand-in for the Adyen SDK: a component error.
package com.adyen.checkout.core.exception;

public class ComponentException extends CheckoutException {
    public ComponentException(String message) { super(message); }
    public ComponentException(String message, Throwable cause) { super(message, cause); }
}
