/*
 * Message builder for a user id rejected because of its byte length; it echoes the full input id
 * after the fixed explanation.
 */
package app.messages;

public final class UserIdTooLongLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $userId;

    @Override
    public final Object invoke() {
        return "Rejected user id with byte length longer than 997. Not changing user. Input user id: " + this.$userId;
    }

    public UserIdTooLongLog(String userId) {
        super(0);
        this.$userId = userId;
    }
}
