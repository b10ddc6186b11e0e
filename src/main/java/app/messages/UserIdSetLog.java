/*
 * Message builder that SetUserIdTask logs verbosely with the requested user id, before that id is
 * checked.
 */
package app.messages;

public final class UserIdSetLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $userId;

    @Override
    public final Object invoke() {
        return "User object user id set to: " + this.$userId;
    }

    public UserIdSetLog(String userId) {
        super(0);
        this.$userId = userId;
    }
}
