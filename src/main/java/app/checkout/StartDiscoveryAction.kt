package app.checkout

import app.util.MainNavigator

class StartDiscoveryAction(
    val fragment: PaymentFragment,
) : () -> Unit {

    override fun invoke() {
        val activity = fragment.requireActivity()
        // Destination and clearTask are set inside apply, before launch is called.
        MainNavigator(activity).apply {
            setDestination(MainNavigator.Destination.DISCOVER)
            clearTask = true
        }.launch()
    }
}
