/*
 * Shows one manufacturer order's status screen. It reads the order id from the "ORDERID" extra,
 * has OrderViewModel fetch that order, and observes the order and event LiveData through shared
 * observer classes that drive the two card views. Turning cancellation on or off pushes both cards
 * through OrderCardUpdater again. Each resume refreshes the order and sends a screen analytics
 * event built from lastState. Between onStart and onStop, a receiver listens for device time, zone
 * and date changes and asks the view model to recompute its time skew correction.
 */
package com.app.tgtg.activities.main.fragments.manufacturers.order

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Window
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import app.checkout.OrderObserver
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.ui.ChooseQuestionActivity
import com.app.tgtg.activities.orderview.OrderViewModel
import com.app.tgtg.model.remote.order.OrderState
import app.databinding.OrderListBaseBinding
import helpdesk.HelpQuestion
import helpdesk.HelpTopic
import kotlinx.coroutines.launch
import app.livedata.event.EventObserver
import app.order.card.BaseOrderCard
import app.order.card.OrderWhatsNextView
import app.orderstatus.ManufacturerOrderBaseActivity
import orderstatus.OrderCardUpdater
import orderstatus.OrderEventHandler
import app.orderstatus.OrderStatusCardView
import app.ui.LoadingPopupWindow
import app.util.setStatusBarColor
import app.insets.applyEdgeToEdge
import app.util.setOnSafeClickListener as setClickListener

class ManufacturerOrderActivity : ManufacturerOrderBaseActivity() {
    /**
     * Created lazily on first access and public so the shared order observer can render into it.
     */
    val adapter: OrderStatusCardView by lazy { OrderStatusCardView(this) }
    private val secondaryAdapter: OrderWhatsNextView by lazy { OrderWhatsNextView(this) }
    private val orderViewModel: OrderViewModel by viewModels()
    val helper: LoadingPopupWindow by lazy { LoadingPopupWindow(this) }
    private val cardUpdater: OrderCardUpdater = OrderCardUpdater()
    /**
     * Assigned only when the intent carries "ORDERID". trackOrderState reads it for the Order_Id
     * property.
     */
    lateinit var orderId: String
    lateinit var binding: OrderListBaseBinding
    /**
     * Sent as Cancellation_Available in the screen event and toggled only by enableCancellation
     * and disableCancellation.
     */
    var cancellationAvailable = false

    /** The order's view model, for the collected / not collected answers (manufacturerorder actions). */
    val viewModel: OrderViewModel
        get() = orderViewModel

    var caveatTimeChange = TimeChangeReceiver()

    fun openHelpdesk() {
        val hd = mutableListOf(
            HelpTopic(
                R.string.helpdesk_topic_order_question_delivery_generic,
                R.string.helpdesk_topic_order_answer_delivery_generic,
                0,
                R.string.helpdesk_btn_contact_us,
                true,
                7,
                0,
                false,
                "delivery_general_help",
                196
            )
        )
        // If the order has not loaded yet, the method returns without opening the helpdesk.
        val order = orderViewModel.orderLiveData.value ?: return
        val question = HelpQuestion(R.string.helpdesk_topic_my_order, order, "my_order", hd, 2)

        val intent = Intent(this, ChooseQuestionActivity::class.java)
        intent.putExtra("faq", question)
        startActivity(intent)
        // Slides in from the right, and onBackPressed plays the mirrored animation when leaving.
        overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    fun enableCancellation() {
        cancellationAvailable = true
        // Both cards go through the updater again so they re-render with the new cancellation
        // flag.
        cardUpdater.update(mutableListOf<BaseOrderCard>(adapter, secondaryAdapter))
    }

    fun disableCancellation() {
        cancellationAvailable = false
        cardUpdater.update(mutableListOf<BaseOrderCard>(adapter, secondaryAdapter))
    }

    @JvmField
    var state: OrderState? = null

    @JvmField
    var lastState: String? = null

    /**
     * Does nothing for null. Example: "PARTIAL_REFUND_INITIATED" becomes "REFUNDED_OR_CANCELLED",
     * while "REDEEMED" or any unlisted string becomes "PURCHASED".
     */
    fun trackOrderState(state: String?) {
        if (state == null) return

        val mappedState = when (state) {
            "FAILED", "FULLY_REFUNDED", "FULL_REFUND_INITIATED", "PARTIALLY_REFUNDED",
            "PARTIAL_REFUND_INITIATED", "ABORTED", "CANCELLED", "REFUNDED_OR_CANCELLED",
            "USER_ABORTED" -> {
                "REFUNDED_OR_CANCELLED"
            }
            else -> "PURCHASED"
        }

        EventTrackingManager.trackEventWithProperties(
            AnalyticsAction.SCREEN_ORDER,
            hashMapOf(
                "State" to mappedState,
                "Swipe_Active" to false,
                "Notification_Enabled" to NotificationManagerCompat.from(this).areNotificationsEnabled(),
                "Order_Id" to orderId,
                "Cancellation_Available" to cancellationAvailable,
                "Manufacturers_Item" to true
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setContentView, because Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setStatusBarColor(this, R.color.surfaces_10)
        // view binding
        binding = OrderListBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title.text = getString(R.string.order_toolbar_title)

        setClickListener(binding.toolbar.ivToolbarBack) {
            onBackPressed()
        }

        if (intent.hasExtra("ORDERID")) {
            // The !! throws if the extra exists but holds null.
            this@ManufacturerOrderActivity.orderId = intent.getStringExtra("ORDERID")!!
            // start loading the order
            val oM = orderViewModel
            // The fetch starts before the observers attach, but LiveData hands its latest value to
            // each new active observer, so no result is lost.
            oM.fetchOrder(orderId)
            with(orderViewModel) {
                orderLiveData.observe(
                    this@ManufacturerOrderActivity,
                    OrderObserver(1, this@ManufacturerOrderActivity)
                )

                eventLiveData.observe(
                    this@ManufacturerOrderActivity,
                    EventObserver(OrderEventHandler(this@ManufacturerOrderActivity))
                )
            }
            applyEdgeToEdge()
        } else {
            Toast.makeText(this, R.string.error_no_order, Toast.LENGTH_LONG).show()
            // Without an order id there is nothing to show, so the user gets a toast and the
            // screen closes.
            finishAfterTransition()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        helper.hide()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the first one right after onCreate's fetchOrder.
        orderViewModel.refreshOrder()

        // lastState is null until something assigns it, and in that case no event is sent.
        trackOrderState(lastState)
    }

    override fun onStart() {
        super.onStart()

        // listen for changes of the device time, time zone and date
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
            addAction(Intent.ACTION_DATE_CHANGED)
        }

        // Registered on every onStart. onStop unregisters it.
        registerReceiver(
            caveatTimeChange,
            intentFilter
        )
    }

    override fun onStop() {
        try {
            // The catch swallows the IllegalArgumentException that unregisterReceiver throws when
            // this receiver is not registered.
            unregisterReceiver(caveatTimeChange)
        } catch (e: IllegalArgumentException) {
        }
        super.onStop()
    }

    /**
     * An inner class so it can reach orderViewModel. The coroutine runs in viewModelScope, which
     * ties it to the view model's lifetime rather than to this broadcast.
     */
    inner class TimeChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Toast.makeText(
                context,
                "time change " + intent?.action,
                Toast.LENGTH_SHORT
            ).show()
            val dm = orderViewModel
            dm.viewModelScope.launch {
                dm.updateTimeSkewCorrection()
            }
        }
    }

    /**
     * The case table app/checkout/OrderObserver (kind 1) switches on, by OrderState ordinal:
     * 1 ACTIVE, 2 REDEEMED, 3 REFUNDED_OR_CANCELLED, 4 UNREDEEMED, 5 NOT_COLLECTED, 6 SHIPPED,
     * 7 DELIVERED; the other states (payment states, RESERVED, PENDING) have no case (0).
     */
    object WhenMappings {
        /**
         * The array size follows OrderState.entries, so a new enum value gets a slot that stays 0
         * until a line here assigns it.
         */
        @JvmField
        val `$EnumSwitchMapping$0`: IntArray = IntArray(OrderState.entries.size).also {
            it[OrderState.ACTIVE.ordinal] = 1
            it[OrderState.REDEEMED.ordinal] = 2
            it[OrderState.REFUNDED_OR_CANCELLED.ordinal] = 3
            it[OrderState.UNREDEEMED.ordinal] = 4
            it[OrderState.NOT_COLLECTED.ordinal] = 5
            it[OrderState.SHIPPED.ordinal] = 6
            it[OrderState.DELIVERED.ordinal] = 7
        }
    }

    companion object {
        private const val DEFAULT_CODE = 0

        /** Unused int marker that the shared order observer (app/checkout/OrderObserver kind 1) reads. */
        const val REQUEST_CODE = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1000 returning result 1002 passes 1002 to this screen's caller and closes
        // the screen.
        if (requestCode == 1000 && resultCode == 1002) {
            setResult(1002)
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // super finishes the activity, and the following call then replaces the default exit with
        // a left-to-right slide.
        super.onBackPressed()
        overridePendingTransition(
            R.anim.slide_in_from_left_to_right,
            R.anim.slide_out_from_left_to_right
        )
    }
}
