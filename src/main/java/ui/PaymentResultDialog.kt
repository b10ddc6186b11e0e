package ui

/**
 * The outcome of a payment made in the embedded payment sheet. Only its listener is used: the
 * screen hosting the sheet closes it when the outcome has been shown.
 */
class PaymentResultDialog {
    interface Listener {
        fun closeEmbeddedPayment()
    }
}
