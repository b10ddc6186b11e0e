/*
 * Zero-argument action that does nothing, for callers that require a callback.
 */
package app.ui

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
