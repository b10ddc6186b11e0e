/*
 * Supplies, as a () -> String, the fixed text logged when accessibility preparation is skipped
 * because the ViewGroup is null.
 */
package app.inappmessage

internal object PrepareAccessibilityLog : () -> String {
    override fun invoke(): String {
        return "In-app message ViewGroup was null. Not preparing in-app message accessibility for exclusive mode."
    }
}
