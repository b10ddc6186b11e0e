/*
 * Supplies, as a () -> String, the fixed text logged when the page-finished listener cannot open
 * the view wrapper.
 */
package app.inappmessage

internal object PageFinishedListenerErrorLog : () -> String {
    override fun invoke(): String {
        return "Failed to open view wrapper in page finished listener"
    }
}
