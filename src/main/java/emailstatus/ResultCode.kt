package emailstatus

/** What the profile screen does after an email action succeeded. */
enum class ResultCode {
    /** A confirmation mail went out: tell the user to check the inbox. */
    VERIFY_CURRENT_EMAIL,
    /** An email change is pending: load the state again. */
    VERIFY_EMAIL_CHANGE,
    /** The email is verified: back to the profile. */
    EMAIL_VERIFIED
}
