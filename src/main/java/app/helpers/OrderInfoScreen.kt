package app.helpers

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.app.tgtg.activities.main.fragments.manufacturers.order.ManufacturerOrderActivity
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.model.remote.Order

/**
 * Opens the order's detail screen (the manufacturer one for manufacturer orders) through [launcher],
 * so the caller hears about state changes the screen reports back (orderId / orderState extras).
 */
fun goToOrderInfoScreen(activity: Activity, order: Order, launcher: ActivityResultLauncher<Intent>) {
    val screen = if ("MANUFACTURER" == order.orderType) ManufacturerOrderActivity::class.java else OrderActivity::class.java
    launcher.launch(Intent(activity, screen).putExtra("ORDERID", order.orderId))
}
