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

class OrderActivity : BaseOrderActivity() {

    private var tooltipShown = false
    val controller by lazy { OrderStatusView(this) }
    var dataLoaded = false
    private var collectTimer: CountDownTimer? = null
    private var refreshTimer: CountDownTimer? = null
    private var pendingCount = 0
    var retryCount = 0

    lateinit var bottomsheetBehavior: BottomSheetBehavior<View>
    private val viewController by lazy { OrderWhatsNextView(this) }
    val sheetHelper by lazy { OrderRatingCard(this, this) }
    val viewModel: OrderViewModel by viewModels()
    val paymentHelper by lazy { LoadingPopupWindow(this) }
    private val orderRedeemHelper by lazy { OrderReminderCardView(this) }

    private var pendingEvents = OrderItemAdapter()


    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishActivity()
        }
    }
    var hasGooglePlay: Boolean = false
    private var swipeActive: Boolean = false
    private var stateName: String? = null
    private var currentOrderState: OrderState? = null
    private lateinit var orderId: String
    private var pendingScreenLog = false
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


        bottomsheetBehavior = BottomSheetBehavior.from(findViewById<CoordinatorLayout>(R.id.orderBottomSheet))
        when {
            intent.hasExtra("ORDERID") -> {
                orderId = intent.getStringExtra("ORDERID")!!
                with(viewModel) {
                    fetchOrder(this@OrderActivity.orderId)

                    orderLiveData.observe(this@OrderActivity) { order ->
                        if (order == null) return@observe

                        // The first non-null order builds the view together with the reminder
                        // card. Later emissions only refresh the data.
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
                // Runs only when an order id is present. Otherwise the activity shows an error
                // toast and finishes without loading anything.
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
        try {
            unregisterReceiver(timeChangeReceiver)
        } catch (e: IllegalArgumentException) {
            // The receiver is only registered once onStart has run
        }
        backCallback.remove()
        paymentHelper.hide()
    }

    fun openContactUs() {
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
        // Read before the fade starts, so the collect request uses the order shown at tap time.
        // Throws if no order has loaded yet.
        val orderId = viewModel.orderLiveData.value!!.orderId
        (getCachedView(R.id.tapToCollectView) as LinearLayout)
            .animate().alpha(0f).setDuration(250).setListener(AnimatorCallbacks().apply {
                // The collect request is sent only once the 250 ms fade-out has finished.
                onEnd = androidx.core.util.Consumer {
                    viewModel.collectOrder(this@OrderActivity, orderId)
                }
            }).start()
    }

    fun trackScreen(state: String?, swipeActive: Boolean) {
        // A null state sends no event. It only marks the screen log as still pending.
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
    }
    inner class TimeChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            viewModel.apply {
                viewModelScope.launch { updateTimeSkewCorrection() }
            }
        }
    }

    fun animateInt(from: Int, to: Int) {
        android.animation.ValueAnimator.ofInt(from, to).apply {
            addUpdateListener {
                // Animated values are applied as peek heights with the behaviour's own animation
                // enabled.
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
        // Checked after 500 ms, twice the animation length. The sheet is collapsed only if the
        // peek height actually reached 0, so a height changed in between is left alone.
        Handler(Looper.getMainLooper()).postDelayed({
            when (bottomsheetBehavior.peekHeight) {
                0 -> bottomsheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }, 500)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The first touch after the tooltip appears fades it up by 16 dp and removes it from
        // layout. The touch itself is still dispatched as usual.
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
        // Time, timezone and date changes all trigger a new skew correction. This keeps order
        // countdowns aligned with the changed device clock.
        registerReceiver(timeChangeReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
            addAction(Intent.ACTION_DATE_CHANGED)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1000 is the request code used in openContactUs; a 1002 result from that form is passed
        // on to this activity's caller before this screen closes.
        if (requestCode == 1000 && resultCode == 1002) {
            setResult(1002)
            // Goes through the dispatcher, so it ends in backCallback and finishActivity.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // The notification view is set up only when both this flag and the stored Play
        // availability setting are true.
        if (hasGooglePlay) {
            val appSettings = AppSettings2.appsettings
            if (appSettings.getBoolean("_googlePlayAvailable", false)) {
                orderRedeemHelper.setupView(
                    systemNotification = NotificationManagerCompat
                        .from(this)
                        .areNotificationsEnabled()
                )
            }
        }
        // Refetched on every resume, so changes made while the screen was hidden appear.
        viewModel.refreshOrder()
        trackScreen(stateName, swipeActive)
    }

    /**
     * Only views that are found are cached. A missing id is looked up again on every call.
     */
    fun getCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View?>(id)?.apply {
            viewCache[id] = this
        }
    }
}
