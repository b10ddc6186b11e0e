package app.checkout

import androidx.lifecycle.Observer
import app.util.showErrorOnMainThread
import java.util.concurrent.CancellationException

/**
 * The reservation sheet's error observer (the same steps as OrderObserver mode 0, which also
 * serves two order screens). A cancelled request is not an error and is ignored. Otherwise the
 * loading dialog hides, the sheet is dismissed unless skipDismiss asks to keep it open this once
 * (the flag is cleared), the flow returns to step 1 and the error is shown on the main thread.
 */
class CheckoutStepErrorObserver(private val fragment: CheckoutFragment2) : Observer<Throwable> {
    override fun onChanged(value: Throwable) {
        if (value is CancellationException) return
        fragment.loadingDialog?.hide()
        if (!fragment.viewModel.skipDismiss) {
            fragment.dismissCheckout(false)
        }
        fragment.viewModel.skipDismiss = false
        fragment.animateToStep(1)
        showErrorOnMainThread(fragment.requireContext(), value)
    }
}
