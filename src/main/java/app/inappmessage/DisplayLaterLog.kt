/*
 * Lambda-shaped object returning the fixed log text for a DISPLAY_LATER result, which pushes the
 * message back onto the stack.
 */
package app.inappmessage

internal object DisplayLaterLog : () -> String {
    override fun invoke(): String {
        return "The IInAppMessageManagerListener method beforeInAppMessageDisplayed returned DISPLAY_LATER. The in-app message will be pushed back onto the stack."
    }
}
