/*
 * Lambda-shaped object returning the fixed text logged when another message is already showing.
 */
package app.inappmessage

internal object DisplayBlockedLog : () -> String {
    override fun invoke(): String {
        return "A in-app message is currently being displayed. Ignoring request to display in-app message."
    }
}
