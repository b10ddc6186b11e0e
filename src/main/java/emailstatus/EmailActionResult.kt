package emailstatus

/**
 * Outcome of an email change request. requestType is the flow that sent it: 2 when the user
 * submitted an address (a confirmation mail goes out), 1 when a pending change was re-sent, 0 for
 * none; code is what the screen does next on success.
 */
data class EmailActionResult(
    val success: Boolean,
    val requestType: Int,
    val code: ResultCode? = when (requestType) {
        2 -> ResultCode.VERIFY_CURRENT_EMAIL
        1 -> ResultCode.VERIFY_EMAIL_CHANGE
        else -> null
    }
)
