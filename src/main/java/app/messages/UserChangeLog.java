/*
 * Holds the current and the new user id and renders the message announcing the switch between
 * them.
 */
package app.messages;

public final class UserChangeLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $currentUserId;
    public final String $newUserId;

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("Changing current user ");
        sb.append(this.$currentUserId);
        sb.append(" to new user ");
        sb.append(this.$newUserId);
        sb.append('.');
        return sb.toString();
    }

    /**
     * Argument order matters: UserChangeLog("a", "b") gives "Changing current user a to new user
     * b.".
     */
    public UserChangeLog(String currentUserId, String newUserId) {
        super(0);
        this.$currentUserId = currentUserId;
        this.$newUserId = newUserId;
    }
}
