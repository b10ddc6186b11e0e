/*
 * Lambda-shaped object returning the fixed text logged once the page finishes loading and the
 * wrapper opens.
 */
package app.inappmessage

internal object PageFinishedLoadingLog : () -> String {
    override fun invoke(): String {
        return "Page has finished loading. Opening in-app message view wrapper."
    }
}
