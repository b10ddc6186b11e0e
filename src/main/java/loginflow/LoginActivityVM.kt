package loginflow

/**
 * The login flow's view state, as its screens observe it.
 */
object LoginActivityVM {
    /**
     * The states in code order: a [account.login.LoginResult] built from a code carries the state
     * at that position (4, the code a cancelled sign-in posts, is IDLE).
     */
    enum class FragmentState {
        NETWORK_ERROR,
        TGTG_ERROR,
        OTHER_ERROR,
        TERMS_AND_PRIVACY_COMPLETED,
        IDLE,
        OVERLAY_CONSENT_NEEDED,
        EMAIL_NEEDED,
        LOGIN_COMPLETED,
        TOO_MANY_REQUESTS
    }
}
