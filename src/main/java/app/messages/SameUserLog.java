/*
 * Message builder for a request to change to the user who is already current; user "u1" gives
 * "Received request to change current user u1 to the same user id. Not changing user."
 */
package app.messages;

public final class SameUserLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $userId;

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("Received request to change current user ");
        sb.append(this.$userId);
        sb.append(" to the same user id. Not changing user.");
        return sb.toString();
    }

    public SameUserLog(String userId) {
        super(0);
        this.$userId = userId;
    }
}
