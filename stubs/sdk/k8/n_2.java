// Stand-in for a Braze SDK internal (shrunk in the app build): the warning logged when an in-app purchase has no product id.
package k8;

public final class n_2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final n_2 g = new n_2();

    public n_2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Product ID cannot be null or blank. Not logging in-app purchase.";
    }
}
