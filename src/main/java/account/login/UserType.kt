package account.login

/**
 * Which sign-in method an account uses: email, Facebook or Google.
 */
enum class UserType {
    EMAIL_USER,
    FACEBOOK_USER,
    GOOGLE_USER;

    companion object {
        /**
         * The terms sheet's Facebook branch: a consumer signing in through Facebook.
         */
        @JvmField
        val CONSUMER = FACEBOOK_USER
    }
}
