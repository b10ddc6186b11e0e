// Stand-in for a Braze SDK internal (bo.app, shrunk in the SDK): the event factory companion.
package bo.app;

public class j_2 {
    public static final Factory h = new Factory();

    public static class Factory {
        public x1_2 a(a2_2 source) { return new x1_2("click", source); }
        public x1_2 a() { return new x1_2("latest"); }
        public x1_2 e(String productId, String currencyCode) { return new x1_2("purchase", productId, currencyCode); }
    }
}
