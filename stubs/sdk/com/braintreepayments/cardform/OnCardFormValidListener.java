// Stand-in for Braintree's card form: hears the form's validity change.
package com.braintreepayments.cardform;

public interface OnCardFormValidListener {
    void onCardFormValid(boolean valid);
}
