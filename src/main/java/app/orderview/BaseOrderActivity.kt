package app.orderview

import app.insets.BaseInsetsActivity
import com.app.tgtg.model.remote.order.OrderState

/** Base of the order screen: an insets-aware activity. */
abstract class BaseOrderActivity : base.ScreenActivity() {

    /**
     * The case table app/checkout/OrderObserver (its OrderActivity branch) switches on, read from
     * Java as OrderActivity.WhenMappings, by OrderState ordinal: 1 ACTIVE, 2 REDEEMED,
     * 3 REFUNDED_OR_CANCELLED, 4 UNREDEEMED, 5 NOT_COLLECTED; the other states have no case (0).
     * It lives here because OrderActivity's own `when` over OrderState already has a generated
     * OrderActivity$WhenMappings class.
     */
    object WhenMappings {
        @JvmField
        val `$EnumSwitchMapping$0`: IntArray = IntArray(OrderState.entries.size).also {
            it[OrderState.ACTIVE.ordinal] = 1
            it[OrderState.REDEEMED.ordinal] = 2
            it[OrderState.REFUNDED_OR_CANCELLED.ordinal] = 3
            it[OrderState.UNREDEEMED.ordinal] = 4
            it[OrderState.NOT_COLLECTED.ordinal] = 5
        }
    }
}
