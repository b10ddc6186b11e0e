// Stand-in for a Braze SDK internal (shrunk in the app build): the validation warning for a purchase with no currency code.
package x8;

public final class x0_2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final x0_2 g = new x0_2();

    public x0_2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "The currency code is null or blank. The purchase is invalid.";
    }
}
