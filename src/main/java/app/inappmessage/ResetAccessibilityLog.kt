/*
 * Supplies, as a () -> String, the fixed text logged when the accessibility reset is skipped
 * because the ViewGroup is null.
 */
package app.inappmessage

internal object ResetAccessibilityLog : () -> String {
    override fun invoke(): String {
        return "In-app message ViewGroup was null. Not resetting in-app message accessibility for exclusive mode."
    }
}
