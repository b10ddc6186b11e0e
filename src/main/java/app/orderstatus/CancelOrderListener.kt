package app.orderstatus

import androidx.lifecycle.ViewModelProvider
import com.app.tgtg.activities.main.fragments.manufacturers.order.ManufacturerOrderActivity
import com.app.tgtg.activities.orderview.OrderViewModel

/**
 * Confirm action of the cancel dialog: cancels the order through the screen's own view model
 * (the instance the activity already holds in its ViewModelStore).
 */
class CancelOrderListener(private val activity: ManufacturerOrderActivity) : () -> Unit {
    override fun invoke() {
        ViewModelProvider(activity)[OrderViewModel::class.java].cancelOrder()
    }
}
