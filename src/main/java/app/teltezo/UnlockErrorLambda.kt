/*
 * Reports any failure of the unlock request to the callback as false.
 */
package app.teltezo

import androidx.fragment.app.a0_2

class UnlockErrorLambda(private val callback: a0_2) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        callback.accept(false)
    }
}
