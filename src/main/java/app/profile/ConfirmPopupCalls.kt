package app.profile

import app.ui.ConfirmPopupBuilder

/** ConfirmPopupBuilder setters under the names the profile screen's actions use. */
internal fun ConfirmPopupBuilder.setTitle(res: Int) = setTitleRes(res)

internal fun ConfirmPopupBuilder.setPositiveButtonText(res: Int) = setPositiveTextRes(res)

internal fun ConfirmPopupBuilder.setNegativeButtonText(res: Int) = setNegativeTextRes(res)

internal fun ConfirmPopupBuilder.setPositiveButtonAction(action: () -> Unit) = setPositiveAction(action)

/** Background drawable of the positive button. */
internal var ConfirmPopupBuilder.positiveButtonBackground: Int?
    get() = positiveBackgroundRes
    set(value) {
        positiveBackgroundRes = value
    }
