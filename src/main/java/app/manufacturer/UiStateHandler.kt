/*
 * Routes UI actions to the manufacturer fragment on the UI thread. The three checkout-related
 * action types also set checkoutOpen before their callback is queued.
 */
package app.manufacturer

import app.model.UiAction

internal class UiStateHandler(private val fragment: ManufacturerFragment) : (UiAction?) -> Unit {

    override fun invoke(action: UiAction?) {
        with(fragment) {
            // A null action does nothing, whether or not checkoutOpen is set.
            if (action == null) {
                if (checkoutOpen) {
                    return
                }
            } else when (action) {
                is UiAction.SecondaryCallbackAction -> {
                    checkoutOpen = true
                    // runOnUiThread runs the callback at once on the main thread and posts it
                    // there from any other thread.
                    requireActivity().runOnUiThread {
                        onSecondaryCallbackAction()
                    }

                }

                is UiAction.CloseAction -> {
                    checkoutOpen = true
                    requireActivity().runOnUiThread {
                        onCloseAction()
                    }
                }

                is UiAction.ConfirmAction -> {
                    checkoutOpen = true
                    requireActivity().runOnUiThread {
                        onConfirmAction()
                    }
                }

                else -> requireActivity().runOnUiThread { onUiAction(action) }
            }
        }
    }

}
