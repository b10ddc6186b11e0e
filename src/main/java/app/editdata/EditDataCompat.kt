package app.editdata

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.ui.ConfirmPopupBuilder

// The profile edit screen's dialogs and tracking under the names its helpers use.

fun ConfirmPopupBuilder.setTitle(res: Int) = setTitleRes(res)

fun ConfirmPopupBuilder.setMessage(res: Int) = setDescriptionRes(res)

fun ConfirmPopupBuilder.setPositiveButton(res: Int) = setPositiveTextRes(res)

fun ConfirmPopupBuilder.setNegativeButton(res: Int) = setNegativeTextRes(res)

/**
 * Runs [action] when the positive button is tapped.
 */
fun ConfirmPopupBuilder.setOnConfirm(action: () -> Unit) = setPositiveAction(action)

/**
 * The dialog's text, when it is built at run time rather than taken from a resource.
 */
var ConfirmPopupBuilder.message: CharSequence?
    get() = description
    set(value) {
        description = value
    }

/**
 * Whether a tap outside closes the dialog.
 */
var ConfirmPopupBuilder.isCancelable: Boolean
    get() = allowDismiss
    set(value) {
        allowDismiss = value
    }

fun EventTrackingManager.logEvent(event: AnalyticsAction?, properties: Map<String, Any?>?) =
    trackEventWithProperties(event, properties)
