// Stand-in for the Braintree SDK: base of PayPal requests.
package com.braintreepayments.api;

public abstract class PayPalRequest {
    private String currencyCode;

    public void setCurrencyCode(String code) { currencyCode = code; }
    public String getCurrencyCode() { return currencyCode; }
}
