/*
 * Shows one order, chosen by the ORDERID intent extra. The view model fetches it, and each
 * non-null order from orderLiveData either prepares or updates the what's-next card. showOrder
 * lays out the card list, the collect bottom sheet and the caller's result according to the
 * order's OrderState. Views are looked up through getCachedView, which memoizes findViewById. The
 * activity owns two countdown timers, which it cancels in onDestroy, and a time-change receiver,
 * which it registers in onStart and unregisters in onStop. Screen tracking is held back in
 * pendingScreenLog until showOrder has set a state name.
 */
package com.app.tgtg.activities.orderview

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import app.contact.ContactUsForm
import app.livedata.event.EventObserver
import app.order.card.OrderRatingCard
import app.order.card.OrderReminderCardView
import app.order.card.OrderStatusView
import app.order.card.OrderWhatsNextView
import app.orderview.BaseOrderActivity
import app.orderview.OrderEventHandler
import app.orderview.OrderItemAdapter
import settings.AppSettings2
import app.ui.LoadingPopupWindow
import app.util.AnimatorCallbacks
import app.util.dpToPx
import app.util.finishActivity
import app.util.setStatusBarColor
import app.view.onClick
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity
import com.app.tgtg.model.remote.order.OrderState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Button
import androidx.appcompat.widget.f0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.local.UserDataManager
import app.order.card.BaseOrderCard
import app.orderview.CancelCollectedAction
import app.orderview.CollectionCountdownTimer
import app.orderview.CollectionStartTimer
import app.orderview.ConfirmCollectedAction
import app.orderview.OrderRedeemerListener
import app.orderview.ReadBottomSheetHeightAction
import app.orderview.ShowBottomSheetAction
import app.ui.ConfirmPopupBuilder
import app.util.AnimationCallbacks
import app.util.DateFormatter
import app.util.setMagicBagLabels
import com.app.tgtg.model.remote.Order
import java.util.Locale
import java.util.concurrent.TimeUnit

class OrderActivity : BaseOrderActivity() {

    /**
     * Set when the tooltip's fade-in ends; the next touch anywhere clears it and fades the tooltip
     * out.
     */
    private var tooltipShown = false
    val controller by lazy { OrderStatusView(this) }
    @JvmField
    var dataLoaded = false
    /**
     * Started in showOrder with the milliseconds until pickup starts; a running one is cancelled
     * before it is replaced.
     */
    @JvmField var collectTimer: CountDownTimer? = null
    /**
     * Started in showOrder with the milliseconds until the redeem interval starts, and with the
     * order.
     */
    @JvmField var refreshTimer: CountDownTimer? = null
    private var pendingCount = 0
    var retryCount = 0

    /**
     * Assigned in onCreate before initializeViews; animateInt and collapseBottomSheet drive its
     * peekHeight.
     */
    lateinit var bottomsheetBehavior: BottomSheetBehavior<View>
    private val viewController by lazy { OrderWhatsNextView(this) }
    val sheetHelper by lazy { OrderRatingCard(this, this) }
    val viewModel: OrderViewModel by viewModels()
    val paymentHelper by lazy { LoadingPopupWindow(this) }
    private val orderRedeemHelper by lazy { OrderReminderCardView(this) }

    /**
     * Adapter of the rvOrder list; showOrder replaces its items on every call, according to the
     * state.
     */
    @JvmField var pendingEvents = OrderItemAdapter()


    /**
     * Enabled from the start, so both the system back action and the toolbar arrow end in
     * finishActivity.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishActivity()
        }
    }
    @JvmField
    var hasGooglePlay: Boolean = false
    @JvmField var swipeActive: Boolean = false
    /**
     * Upper-cased name of the last state shown; it stays null until showOrder runs, and while it
     * is null trackScreen defers.
     */
    @JvmField var stateName: String? = null
    @JvmField var currentOrderState: OrderState? = null
    lateinit var orderId: String
    @JvmField var pendingScreenLog = false
    /**
     * Entries are never removed, so each id resolves to the first view found for it for the life
     * of the activity.
     */
    private var viewCache = mutableMapOf<Int, View>()
    private var timeChangeReceiver = TimeChangeReceiver()

    /** getCachedView, under the name the order screen's helpers call it by. */
    fun findCachedViewById(id: Int): View? = getCachedView(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setStatusBarColor(this, R.color.surfaces_10)
        setContentView(R.layout.order_view_container)
        onBackPressedDispatcher.addCallback(backCallback)

        findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.order_toolbar_title)
        findViewById<View>(R.id.ivToolbarBack).onClick {
            onBackPressedDispatcher.onBackPressed()
        }


        // Must be set before initializeViews and any showOrder call, since both read
        // bottomsheetBehavior.
        bottomsheetBehavior = BottomSheetBehavior.from(findViewById<CoordinatorLayout>(R.id.orderBottomSheet))
        when {
            // orderId is assigned only in this branch; without the extra the screen shows an error
            // toast and finishes.
            intent.hasExtra("ORDERID") -> {
                orderId = intent.getStringExtra("ORDERID")!!
                with(viewModel) {
                    // The fetch starts before the observers attach. This loses nothing, because
                    // LiveData hands its latest value to an observer once that observer becomes
                    // active.
                    fetchOrder(this@OrderActivity.orderId)

                    orderLiveData.observe(this@OrderActivity) { order ->
                        if (order == null) return@observe

                        // Only the first order passes the reminder card to prepare; later orders
                        // just update the card's data.
                        if (!dataLoaded) {
                            viewController.prepare(
                                order,
                                orderRedeemHelper
                            )
                            dataLoaded = true
                        } else {
                            viewController.updateOrderData(
                                    order
                                )
                        }
                    }
                    eventLiveData.observe(this@OrderActivity, EventObserver(OrderEventHandler(this@OrderActivity)))

                }
                // Runs during onCreate, before onStart, which is the earliest point at which the
                // observers above can receive an order.
                initializeViews()
            }
            else -> {
                Toast.makeText(this, R.string.error_no_order, Toast.LENGTH_LONG).show()
                finishAfterTransition()
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        backCallback.remove()
        paymentHelper.hide()
        // Cancelling both timers stops their callbacks from reaching the activity after it is
        // destroyed.
        collectTimer?.cancel()
        refreshTimer?.cancel()
    }

    fun openContactUs() {
        // Does nothing until an order has loaded. Request code 1000 pairs with onActivityResult,
        // which forwards result 1002.
        viewModel.orderLiveData.value?.let {
            val entryData =
                ContactUsForm(
                    it
                )
            Intent(
                this,
                ContactUsActivity::class.java
            ).also {
                it.putExtra("entryData", entryData)
                startActivityForResult(it, 1000)
                overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
        }
    }

    fun collectOrder() {
        EventTrackingManager.trackEventWithProperties(AnalyticsAction.ACTION_COLLECTION_ACTIVATED, null)
        // Reads the order id before the animation, so the collect call uses the order that was
        // shown when the tap happened. It expects an order to be loaded.
        val orderId = viewModel.orderLiveData.value!!.orderId
        (getCachedView(R.id.tapToCollectView) as LinearLayout)
            .animate().alpha(0f).setDuration(250).setListener(AnimatorCallbacks().apply {
                // The collect request waits for the 250 ms fade of the tap-to-collect view to
                // finish.
                onEnd = androidx.core.util.Consumer {
                    viewModel.collectOrder(this@OrderActivity, orderId)
                }
            }).start()
    }

    fun trackScreen(state: String?, swipeActive: Boolean) {
        // With no state yet, the log is only marked as pending. For example, onResume runs before
        // the first order, and showOrder later replays the log with "ACTIVE".
        state ?: run {
            pendingScreenLog = true
            return
        }

        EventTrackingManager.trackEventWithProperties(
            AnalyticsAction.SCREEN_ORDER,
            hashMapOf(
                "State" to state,
                "Swipe_Active" to swipeActive,
                "Notification_Enabled" to NotificationManagerCompat.from(this).areNotificationsEnabled(),
                "Order_Id" to orderId,
                "Manufacturers_Item" to false
            )
        )
        pendingScreenLog = false
    }

    companion object {
        const val defaultCode = 0
        /** Unused int marker that the shared order observer reads. */
        const val REQUEST_CODE = 0
    }
    /**
     * Any change to the clock, time zone or date makes the view model recompute its time skew
     * correction in viewModelScope.
     */
    inner class TimeChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            viewModel.apply {
                viewModelScope.launch { updateTimeSkewCorrection() }
            }
        }
    }

    /**
     * Steps the peek height from one value to the other over 250 ms, and passes true so that each
     * step is animated.
     */
    fun animateInt(from: Int, to: Int) {
        android.animation.ValueAnimator.ofInt(from, to).apply {
            addUpdateListener {
                bottomsheetBehavior.setPeekHeight(it.animatedValue as Int, true)
            }
            duration = 250
        }.start()
    }

    fun collapseBottomSheet() {
        animateInt(
            bottomsheetBehavior.peekHeight,
            0
        )
        // Checks again after 500 ms, twice the animation length, and collapses the sheet only if
        // nothing has raised the peek height in the meantime.
        Handler(Looper.getMainLooper()).postDelayed({
            when (bottomsheetBehavior.peekHeight) {
                0 -> bottomsheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }, 500)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The first touch after the tooltip appears fades it out over 250 ms while moving it up 16
        // dp, and sets it to GONE at the end; the touch itself is still dispatched as usual.
        if (tooltipShown) {
            tooltipShown = false
            (getCachedView(R.id.tooltip) as LinearLayout)
                .animate().alpha(0f).yBy(-dpToPx(16).toFloat()).setDuration(250)
                .setListener(AnimatorCallbacks().apply {
                    onEnd = androidx.core.util.Consumer {
                        getCachedView(R.id.tooltip)?.visibility = View.GONE
                    }
                })
        }
        return super.dispatchTouchEvent(ev)
    }


    override fun onStart() {
        super.onStart()
        registerReceiver(timeChangeReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
            addAction(Intent.ACTION_DATE_CHANGED)
        })
    }

    override fun onStop() {
        super.onStop()
        try {
            unregisterReceiver(timeChangeReceiver)
        } catch (e: IllegalArgumentException) {
            // The receiver is only registered once onStart has run
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A 1002 result from the contact-us screen started in openContactUs is passed on to this
        // screen's caller, and then the screen closes.
        if (requestCode == 1000 && resultCode == 1002) {
            setResult(1002)
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        if (hasGooglePlay) {
            val appSettings = AppSettings2.appsettings
            // The reminder card is set up only while both hasGooglePlay and the stored
            // availability flag are true, and it is told whether notifications are enabled.
            if (appSettings.getBoolean("_googlePlayAvailable", false)) {
                orderRedeemHelper.setupView(
                    systemNotification = NotificationManagerCompat
                        .from(this)
                        .areNotificationsEnabled()
                )
            }
        }
        // The order is refreshed on every resume, so state changes made elsewhere reach showOrder.
        viewModel.refreshOrder()
        trackScreen(stateName, swipeActive)
    }

    fun getCachedView(id: Int): View? {
        // A null lookup is not cached, so an id with no view is searched again on each call.
        return viewCache[id] ?: findViewById<View?>(id)?.apply {
            viewCache[id] = this
        }
    }

    /** The rating card as the Java order observer (app/checkout/OrderObserver) reads it: [sheetHelper]. */
    @JvmField
    val ratingCard: Lazy<OrderRatingCard> = lazy { sheetHelper }

    /** The what's-next card, for the Java order observer. */
    val whatsNextCard: OrderWhatsNextView
        get() = viewController

    /** The pickup reminder card, for the Java order observer. */
    val reminderCard: OrderReminderCardView
        get() = orderRedeemHelper

    /** The tooltip has faded in; the next touch fades it out (see [dispatchTouchEvent]). */
    fun markTooltipShown() {
        tooltipShown = true
    }

    /** Height of the order bottom sheet as laid out when its slide-in started. */
    var bottomSheetHeight = 0

    /** True once the pickup window of the shown active order has started. */
    private var collectionOpen = false

    /**
     * Sets up the screen before the first order arrives: the cards are shown by [pendingEvents]
     * in a vertical list, the bottom sheet stays hidden until an active order slides it in, the
     * collect button waits for the pickup window, and a completed swipe redeems the order.
     */
    fun initializeViews() {
        val list = getCachedView(R.id.rvOrder) as RecyclerView
        list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        list.adapter = pendingEvents
        bottomsheetBehavior.peekHeight = 0
        (getCachedView(R.id.orderBottomSheet) as CoordinatorLayout).visibility = View.INVISIBLE
        (getCachedView(R.id.tapToCollectBtn) as Button).isEnabled = false
        (getCachedView(R.id.orderRedeemer) as OrderRedeemer).redeemListener = OrderRedeemerListener(this)
    }

    /**
     * Shows [order]: the cards its state calls for, the bottom sheet with the collect button for
     * an active order, the not-collected question, and the result the caller gets when the state
     * changed while the screen was open (130 redeemed, 123 refunded or cancelled, 131 not
     * collected, each with the orderId and orderState extras). [reminderCard] joins the cards
     * while pickup is more than 75 minutes away and Play services are available.
     */
    fun showOrder(order: Order, reminderCard: OrderReminderCardView = orderRedeemHelper) {
        // The rating sheet is hidden before each layout; REDEEMED may add it back to the cards.
        sheetHelper.hide()
        val state = order.state
        // An order without a state cannot be shown; the screen reports a generic error and closes.
        if (state == null) {
            Toast.makeText(this, R.string.generic_err_undefined_error, Toast.LENGTH_LONG).show()
            finishAfterTransition()
            return
        }
        pendingEvents.order = order
        // For example, OrderState.ACTIVE becomes "ACTIVE", the value that trackScreen sends as
        // State.
        stateName = state.name.uppercase(Locale.getDefault())
        setMagicBagLabels(
            getCachedView(R.id.storeNameBottomSheet) as TextView, order.storeNameAndBranch,
            getCachedView(R.id.tvBottomsheetItemName) as TextView, order.itemName, order.quantity ?: 0
        )
        // The first order shown is never a change, so results and redeem effects need a live one.
        val stateChanged = currentOrderState != null && state != currentOrderState
        // Example: the first call sees null, so stateChanged is false; a later ACTIVE followed by
        // REDEEMED gives true.
        currentOrderState = state
        val list = getCachedView(R.id.rvOrder) as RecyclerView
        val sheet = getCachedView(R.id.orderBottomSheet) as CoordinatorLayout
        when (state) {
            OrderState.ACTIVE -> {
                // The status card comes first and the what's-next card second; a reminder card may
                // be inserted after them at index 2.
                pendingEvents.setItems(arrayListOf<BaseOrderCard>(controller, viewController))
                (getCachedView(R.id.tvBottomSheetQuantityLabel) as TextView).text =
                    String.format(getString(R.string.order_status_quantity), order.quantity)
                // The sheet starts one full height below its place and slides up over 500 ms,
                // starting after 500 ms.
                val slideIn = TranslateAnimation(0f, 0f, sheet.height.toFloat(), 0f)
                slideIn.duration = 500L
                slideIn.fillAfter = true
                slideIn.interpolator = DecelerateInterpolator()
                slideIn.setAnimationListener(AnimationCallbacks(ShowBottomSheetAction(this), ReadBottomSheetHeightAction(this)))
                // bottomSheetHeight is recorded as the slide starts, 500 ms after this call.
                Handler(Looper.getMainLooper()).postDelayed({
                    sheet.startAnimation(slideIn)
                    bottomSheetHeight = sheet.height
                }, 500L)
                val now = DateFormatter.now()
                val untilRedeem = DateFormatter.parseMillis(order.redeemInterval?.intervalStart) - now
                val untilPickup = DateFormatter.parseMillis(order.pickupInterval?.intervalStart) - now
                // Example: pickup starts in 90 min, so untilPickup is 5,400,000 ms; collectionOpen
                // is false, and because 5,400,000 exceeds the 75-minute mark of 4,500,000 ms, the
                // reminder card is added.
                collectionOpen = untilPickup <= 0L
                bottomsheetBehavior.peekHeight = dpToPx(92)
                // The tooltip is offered once per user; the flag is written as the fade is
                // scheduled.
                val userId = UserDataManager.getUser().userId
                // The tooltip is offered only when f0_2.k returns false. It fades in and moves
                // down 16 dp over 250 ms after a 1.5 s delay.
                if (!f0_2.k(userId, "_orderViewTooltipSeen", AppSettings2.usersettings, false)) {
                    val tooltip = getCachedView(R.id.tooltip) as LinearLayout
                    tooltip.alpha = 0f
                    tooltip.visibility = View.VISIBLE
                    tooltip.animate().alpha(1f).yBy(dpToPx(16).toFloat()).setDuration(250L)
                        .setListener(AnimatorCallbacks().apply {
                            onEnd = androidx.core.util.Consumer { tooltipShown = true }
                        })
                        .setStartDelay(1500L)
                    AppSettings2.usersettings.edit().putBoolean(userId + "_orderViewTooltipSeen", true).apply()
                }
                if (untilPickup > TimeUnit.MINUTES.toMillis(75L) &&
                    AppSettings2.appsettings.getBoolean("_googlePlayAvailable", false)
                ) {
                    // setItems replaced the list just above, so the reminder card is inserted at
                    // most once per call, always at index 2.
                    pendingEvents.items.add(2, reminderCard)
                    pendingEvents.notifyItemInserted(2)
                }
                val collectButton = getCachedView(R.id.tapToCollectBtn) as Button
                if (collectionOpen) {
                    // Once pickup has started, onResume no longer sets up the reminder card.
                    hasGooglePlay = false
                    // Once the pickup window was moved by the store, cancelling is offered
                    // instead of the hint, with the prolonged help text.
                    controller.binding.cancelHint.visibility = if (order.pickupWindowChanged) View.GONE else View.VISIBLE
                    controller.setCancelVisible(order.pickupWindowChanged)
                    if (order.pickupWindowChanged) {
                        controller.binding.helpText.text = getString(R.string.order_cancel_order_prolonged_help_text)
                    }
                    collectButton.isEnabled = true
                    collectButton.setOnClickListener { collectOrder() }
                    collectButton.text = getString(R.string.order_bottom_sheet_collection_tap_to_collect)
                    // Reported as Swipe_Active in screen tracking.
                    swipeActive = true
                } else {
                    // Before pickup the hint shows exactly when the order cannot be cancelled.
                    controller.setCancelVisible(order.canCancel())
                    controller.binding.cancelHint.visibility = if (order.canCancel()) View.GONE else View.VISIBLE
                    // Cancelling before restarting keeps at most one of each timer running across
                    // repeated ACTIVE orders.
                    collectTimer?.cancel()
                    refreshTimer?.cancel()
                    collectTimer = CollectionStartTimer(untilPickup, this).start()
                    refreshTimer = CollectionCountdownTimer(untilRedeem, this, order).start()
                    swipeActive = false
                }
                (getCachedView(R.id.orderRedeemer) as OrderRedeemer).redeemListener = OrderRedeemerListener(this)
            }
            OrderState.REDEEMED -> {
                // The just-redeemed flag on the rating sheet is set only for a redeem seen live,
                // not for an order that was already redeemed on open.
                if (stateChanged) sheetHelper.justRedeemed = true
                val cards = arrayListOf<BaseOrderCard>(controller)
                if (order.canBeRated) cards.add(sheetHelper)
                pendingEvents.setItems(cards)
                // If the collection time or state changed, the sheet collapses at once. Otherwise
                // the list scrolls to the top, the redeemer fades out over 250 ms before the
                // collapse, and the list gains 16 dp of side padding.
                if (order.hasCollectionTimeChanged || order.hasCollectionStateChanged) {
                    collapseBottomSheet()
                } else {
                    list.scrollToPosition(0)
                    (getCachedView(R.id.orderRedeemer) as OrderRedeemer).animate().alpha(0f).setDuration(250L)
                        .setListener(AnimatorCallbacks().apply {
                            onEnd = androidx.core.util.Consumer { collapseBottomSheet() }
                        }).start()
                    list.setPadding(dpToPx(16), 0, dpToPx(16), 0)
                }
                if (stateChanged) setResult(130, orderResult(OrderState.REDEEMED))
                swipeActive = false
            }
            OrderState.REFUNDED_OR_CANCELLED -> {
                pendingEvents.setItems(arrayListOf<BaseOrderCard>(controller))
                if (stateChanged) {
                    // The sheet slides down by 1.2 times its height, out of the screen.
                    val slideOut = TranslateAnimation(0f, 0f, 0f, sheet.height * 1.2f)
                    slideOut.duration = 500L
                    slideOut.fillAfter = true
                    // Posting lets the slide start after the current layout pass.
                    sheet.post { sheet.startAnimation(slideOut) }
                    // After the 500 ms slide, the filled-after transform is cleared and the sheet
                    // is removed from layout.
                    Handler(Looper.getMainLooper()).postDelayed({
                        sheet.clearAnimation()
                        sheet.visibility = View.GONE
                    }, 500L)
                    setResult(123, orderResult(OrderState.REFUNDED_OR_CANCELLED))
                } else {
                    // An order that was already cancelled on open hides the sheet without an
                    // animation.
                    sheet.visibility = View.GONE
                }
                list.scrollToPosition(0)
                list.setPadding(dpToPx(16), 0, dpToPx(16), 0)
            }
            OrderState.UNREDEEMED -> {
                pendingEvents.setItems(arrayListOf<BaseOrderCard>(controller))
                sheet.visibility = View.GONE
                // The user has to answer whether the order was collected; the prompt cannot be
                // dismissed.
                val popup = ConfirmPopupBuilder(this)
                popup.setTitleRes(R.string.order_status_unredeemed_popup_title)
                // The text is built in order: the content, a blank line, the store name and
                // formatted pickup start in bold, a blank line, then the question.
                val text = SpannableStringBuilder()
                text.append(getString(R.string.order_status_unredeemed_popup_content) + " \n\n")
                val boldStart = text.length
                text.append(order.storeName + "\n " + DateFormatter.formatTime(this, order.pickupInterval?.intervalStart))
                // The bold span covers only the store name and time, from boldStart to the end of
                // the text at this point.
                text.setSpan(StyleSpan(Typeface.BOLD), boldStart, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                text.append("\n\n" + getString(R.string.order_status_unredeemed_popup_question))
                popup.description = SpannedString(text)
                popup.setPositiveTextRes(R.string.order_status_unredeemed_popup_collected_positive)
                popup.setPositiveAction(ConfirmCollectedAction(this))
                popup.setNegativeTextRes(R.string.order_status_unredeemed_popup_collected_negative)
                popup.negativeAction = CancelCollectedAction(this)
                popup.allowDismiss = false
                popup.show()
                EventTrackingManager.trackEventWithProperties(AnalyticsAction.SCREEN_UNREDEEMED_PROMPT, null)
            }
            OrderState.NOT_COLLECTED -> {
                pendingEvents.setItems(arrayListOf<BaseOrderCard>(controller))
                sheet.visibility = View.GONE
                // Reported on every emission, not only on a change.
                setResult(131, orderResult(OrderState.NOT_COLLECTED))
            }
            else -> {}
        }
        // Replays a screen log that trackScreen deferred because stateName was still null.
        if (pendingScreenLog) trackScreen(stateName, swipeActive)
    }

    /**
     * Builds the result intent that carries the order id and the given state under orderId and
     * orderState.
     */
    private fun orderResult(state: OrderState): Intent =
        Intent().putExtra("orderId", orderId).putExtra("orderState", state)
}
