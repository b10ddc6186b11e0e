package app.checkout

import app.actions.SessionStore

/**
 * The only button of the payment time-out popup: the unfinished payment is given up (its session
 * is reset and its work stopped) and the payment sheet is closed.
 */
class SessionStoreListener(val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() {
        SessionStore.reset()
        fragment.cancelPayment()
        fragment.dismissAllowingStateLoss()
    }
}
