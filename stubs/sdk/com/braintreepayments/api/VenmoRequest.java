// Stand-in for the Braintree SDK: a Venmo request.
package com.braintreepayments.api;

public class VenmoRequest {
    private final int usage;
    private boolean shouldVault;

    public VenmoRequest(int usage) { this.usage = usage; }

    public int getPaymentMethodUsage() { return usage; }
    public void setShouldVault(boolean v) { shouldVault = v; }
    public boolean getShouldVault() { return shouldVault; }
}
