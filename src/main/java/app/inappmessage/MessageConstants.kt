package app.inappmessage

/**
 * Log texts of the in-app message button click (app/itemview/ClickHandler case 8).
 */
object MessageConstants {
    /** A button click on a message that has no buttons. */
    @JvmField
    val NO_BUTTONS: () -> String = { "Cannot create button click listener since this in-app message does not have message buttons." }
}
