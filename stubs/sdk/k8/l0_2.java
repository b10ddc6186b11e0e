// Stand-in for a Braze SDK internal (shrunk in the app build): the message logged when a push click intent has no campaign id.
package k8;

public final class l0_2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final l0_2 g = new l0_2();

    public l0_2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "No campaign ID in the push intent. Not logging push click.";
    }
}
