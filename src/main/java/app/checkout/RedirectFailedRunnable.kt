package app.checkout

/**
 * The payment app could not be opened: once the sheet has settled, the payment is given up and the
 * error is shown, so another method can be chosen. The kind is the caller's case number.
 */
class RedirectFailedRunnable(val kind: Int, val fragment: CheckoutFragment) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        fragment.redirectingToApp = false
        fragment.showPaymentError()
    }
}
