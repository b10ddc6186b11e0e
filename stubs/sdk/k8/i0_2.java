// Stand-in for a Braze SDK internal (shrunk in the app build): the warning logged when a blank SDK
// auth signature is given for a user.
package k8;

public final class i0_2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String userId;
    public final String signature;

    public i0_2(String userId, String signature) {
        super(0);
        this.userId = userId;
        this.signature = signature;
    }

    @Override
    public final Object invoke() {
        // Only whether a signature was given is logged; the signature itself is a credential.
        return "SDK auth signature for user " + this.userId + " cannot be blank. Not setting it.";
    }
}
