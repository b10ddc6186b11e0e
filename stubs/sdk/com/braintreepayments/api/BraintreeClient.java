// Stand-in for the Braintree SDK: the client (keeps its authorization, talks to no one).
package com.braintreepayments.api;

import android.content.Context;

public class BraintreeClient {
    final Context context;
    final String authorization;

    public BraintreeClient(Context context, String authorization) {
        this.context = context;
        this.authorization = authorization;
    }
}
