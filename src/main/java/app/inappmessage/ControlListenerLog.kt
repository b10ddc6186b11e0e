/*
 * Supplies, as a () -> String, the fixed log text for the control listener.
 */
package app.inappmessage

internal object ControlListenerLog : () -> String {
    override fun invoke(): String {
        return "Using the control in-app message manager listener."
    }
}
