/*
 * Base for order cards: a LinearLayout that holds the Order given to bind.
 */
package app.order.card

import android.widget.LinearLayout
import app.insets.BaseInsetsActivity
import com.app.tgtg.model.remote.Order

abstract class BaseOrderCard(context: BaseInsetsActivity) : LinearLayout(context) {
    var order: Order? = null

    abstract fun bind(order: Order)
}
