package app.main

import app.ui.ConfirmPopupBuilder

/*
 * The call forms the main view uses on [ConfirmPopupBuilder], over the builder's own members.
 */

internal fun ConfirmPopupBuilder.setTitle(res: Int) = setTitleRes(res)

internal fun ConfirmPopupBuilder.setMessage(res: Int) = setDescriptionRes(res)

internal var ConfirmPopupBuilder.message: CharSequence?
    get() = description
    set(value) {
        description = value
    }

internal fun ConfirmPopupBuilder.setPositiveButton(res: Int) = setPositiveTextRes(res)

internal fun ConfirmPopupBuilder.setNegativeButton(res: Int) = setNegativeTextRes(res)

/** The action of the positive button. */
internal fun ConfirmPopupBuilder.setOnPositive(action: (() -> Unit)?) {
    setPositiveAction(action ?: {})
}

/**
 * The action of the other (negative) button: in the collection-time popup that button cancels the
 * order, the popup's main decision.
 */
internal var ConfirmPopupBuilder.onPrimaryClick: (() -> Unit)?
    get() = negativeAction
    set(value) {
        negativeAction = value
    }

/** Whether the popup may be dismissed without choosing a button. */
internal var ConfirmPopupBuilder.cancelable: Boolean
    get() = allowDismiss
    set(value) {
        allowDismiss = value
    }

/** Whether a touch outside the popup dismisses it (the popup window is then focusable). */
internal var ConfirmPopupBuilder.canceledOnTouchOutside: Boolean
    get() = focusable
    set(value) {
        focusable = value
    }
