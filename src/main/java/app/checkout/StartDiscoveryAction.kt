/*
 * Launches the main navigator with clearTask set and the discover destination chosen, leaving
 * checkout for the discover screen.
 */
package app.checkout

import app.util.MainNavigator

class StartDiscoveryAction(
    val fragment: CheckoutFragment,
) : () -> Unit {

    override fun invoke() {
        val activity = fragment.requireActivity()
        MainNavigator(activity, clearTask = true).apply {
            setDestination(MainNavigator.Destination.DISCOVER)
        }.launch()
    }
}
