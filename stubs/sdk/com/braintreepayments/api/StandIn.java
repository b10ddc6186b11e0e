// Stand-in for the Braintree SDK: the test hook. Unless a test calls setPaid(true), every
// tokenisation/payment ends as a declined one (failure callback); nothing reaches Braintree.
package com.braintreepayments.api;

public final class StandIn {
    private static volatile boolean paid;

    private StandIn() { }

    public static void setPaid(boolean value) { paid = value; }

    static boolean paid() { return paid; }

    static Exception declined() { return new Exception("Payment declined (Braintree stand-in: no payment service)"); }

    static void main(Runnable r) { new android.os.Handler(android.os.Looper.getMainLooper()).post(r); }
}
