/*
 * Message builder that, when invoked, names the user id the anonymous user is being changed to; a
 * null id prints as "null".
 */
package app.messages;

public final class AnonymousUserChangeLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $userId;

    @Override
    public final Object invoke() {
        return "Changing anonymous user to " + this.$userId;
    }

    public AnonymousUserChangeLog(String userId) {
        super(0);
        this.$userId = userId;
    }
}
