// Stand-in for the Braintree SDK: how a Venmo account may be used (int constants, as in the SDK's @IntDef).
package com.braintreepayments.api;

public @interface VenmoPaymentMethodUsage {
    int SINGLE_USE = 1;
    int MULTI_USE = 2;
}
