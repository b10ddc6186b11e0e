/*
 * Supplies, as a () -> String, the fixed text logged when a display request fails.
 */
package app.inappmessage

internal object DisplayRequestErrorLog : () -> String {
    override fun invoke(): String {
        return "Error running requestDisplayInAppMessage"
    }
}
