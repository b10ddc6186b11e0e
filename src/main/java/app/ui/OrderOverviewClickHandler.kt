/*
 * Click handler that forwards to the overview fragment's parent through onOrderOverviewClicked.
 */
package app.ui

import android.view.View

class OrderOverviewClickHandler(private val overview: CheckoutOverviewFragment) :
    (View) -> Unit {

    override fun invoke(it: View) {
        // The cast throws if the parent is null or does not implement OrderOverViewListener.
        val parentFragment = overview.parentFragment
        (parentFragment as CheckoutOverviewFragment.OrderOverViewListener).onOrderOverviewClicked()
    }
}
