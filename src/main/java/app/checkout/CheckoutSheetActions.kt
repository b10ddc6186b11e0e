package app.checkout

import android.view.View
import app.ui.ConfirmPopupBuilder
import com.app.tgtg.R

/*
 * Follow-ups the reservation sheet posts when it is reopened for a special case (cancel, no payment
 * app, aborted payment), and its quantity buttons. The kind is the caller's case number and is kept
 * for it.
 */

/** The sheet reopened to cancel the order: the loading state shows until the cancel is answered. */
class ShowLoadingRunnable(val kind: Int, val fragment: CheckoutFragment2) : Runnable {
    override fun run() {
        fragment.showLoadingView()
    }
}

/** Kind 0 asks the server to cancel the order (see AnimatedRunnable). */
typealias CancelOrderRunnable = AnimatedRunnable

/** The chosen method's app is not installed: the user is told and picks another method. */
class NoProviderRunnable(val kind: Int, val fragment: CheckoutFragment2) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        ConfirmPopupBuilder(fragment.requireActivity()).apply {
            setTitleRes(R.string.missing_provider_popup_title)
            setDescriptionRes(R.string.missing_provider_popup_description)
            setPositiveTextRes(android.R.string.ok)
            allowDismiss = true
            anchorView = fragment.requireView()
            show()
        }
        fragment.showPaymentOptionsList()
    }
}

/** The user left the payment unfinished: the payment methods are offered again. */
class UserAbortedRunnable(val kind: Int, val fragment: CheckoutFragment2) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        fragment.showPaymentOptionsList()
    }
}

/** The minus (kind 0) and plus (kind 1) buttons of the quantity picker. */
class QuantityStepClickListener(val kind: Int, val fragment: CheckoutFragment2) : View.OnClickListener {
    override fun onClick(v: View) {
        val quantity = fragment.viewModel.currentStep
        fragment.updateQuantity(if (kind == 0) quantity - 1 else quantity + 1)
    }
}
