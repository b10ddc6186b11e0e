/*
 * Lambda-shaped object returning the fixed log text for a DISPLAY_NOW result from
 * beforeInAppMessageDisplayed.
 */
package app.inappmessage

internal object DisplayNowLog : () -> String {
    override fun invoke(): String {
        return "The IInAppMessageManagerListener method beforeInAppMessageDisplayed returned DISPLAY_NOW. The in-app message will be displayed."
    }
}
