/*
 * Resets the checkout view model, then completes the payment for the given identifier.
 */
package app.checkout

class SubmitPaymentAction(
    val fragment: CheckoutFragment,
    val identifier: String,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.reset()
        fragment.completePayment(identifier)
    }
}
