package app.checkout

import app.checkout2.AbortSuccess
import app.checkout2.Failure
import app.ui.ConfirmPopupBuilder
import com.app.tgtg.model.remote.order.AbortState

/*
 * The call forms the payment step uses on the builder and the payment states, over their own members.
 */

internal fun ConfirmPopupBuilder.setMessage(res: Int) = setDescriptionRes(res)

/** The text of the popup's (positive) button. */
internal fun ConfirmPopupBuilder.setButtonText(res: Int) = setPositiveTextRes(res)

/** Whether the popup may be dismissed without its button (back key or an outside touch). */
internal var ConfirmPopupBuilder.cancelable: Boolean
    get() = allowDismiss
    set(value) {
        allowDismiss = value
        focusable = value
    }

/** A single-button popup shows only the positive button. */
internal var ConfirmPopupBuilder.singleButton: Boolean
    get() = negativeText == null
    set(value) {
        if (value) negativeText = null
    }

internal fun ConfirmPopupBuilder.setOnButtonClick(action: () -> Unit) = setPositiveAction(action)

internal val AbortSuccess.abortState: AbortState get() = state

internal val Failure.reason: Throwable get() = throwable

internal val app.checkout2.AdyenIdealState.paymentMethod: com.adyen.checkout.components.model.paymentmethods.PaymentMethod
    get() = method
