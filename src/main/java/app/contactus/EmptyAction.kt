/*
 * Singleton no-op action for callers that require a callback.
 */
package app.contactus

object EmptyAction : () -> Unit {

    override fun invoke() {
    }
}
