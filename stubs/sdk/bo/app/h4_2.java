// Stand-in for a Braze SDK internal (bo.app, shrunk in the SDK): the purchase event companion.
package bo.app;

public class h4_2 {
    public static final Factory k = new Factory();

    public static class Factory {
        public x1_2 a(String productId, String price, String currency) { return new x1_2("purchase", productId, price, currency); }
    }
}
