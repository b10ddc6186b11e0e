/*
 * Placeholder callback that does nothing; ErrorObserver swaps it out before display.
 */
package dranonia

object NoOpAction : () -> Unit {
    override fun invoke() {
        // NOOP.
    }
}
