/*
 * Singleton action whose invoke does nothing, for places that require a () -> Unit.
 */
package app.ui

object NoOpAction2 : () -> Unit {

    override fun invoke() {
    }
}
