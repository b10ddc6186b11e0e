// Stand-in for a Braze SDK internal (shrunk in the app build): the validation warning for a purchase with no product id.
package x8;

public final class w0_2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final w0_2 g = new w0_2();

    public w0_2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "The product ID is null or blank. The purchase is invalid.";
    }
}
