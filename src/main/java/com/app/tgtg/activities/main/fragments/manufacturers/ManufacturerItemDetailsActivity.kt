/*
 * Shows one manufacturer item, lets the user reserve it and passes payment results on to an
 * embedded checkout sheet. onCreate inflates the binding and registers the back handler. It then
 * attaches helper observers to the view model's item, loaded-state, loading and deeplink streams,
 * wires the back, info and purchase buttons, and asks the view model to load the item. Payment SDK
 * callbacks, redirect intents and activity results all go to the fragment tagged
 * "EmbeddedPaymentFragment", which this class adds only in onCreate; if that fragment is absent,
 * they are dropped. Checkout sheets opened from the purchase button or the item callbacks use the
 * tag "CHECKOUT" instead.
 */
package com.app.tgtg.activities.main.fragments.manufacturers

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import app.checkout2.ItemCallback
import app.checkout.CheckoutFragment
import app.checkout.CheckoutFragmentFactory
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewViewModel
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.braintreepayments.api.GooglePayListener
import com.braintreepayments.api.PaymentMethodNonce
import com.braintreepayments.api.ThreeDSecureListener
import com.braintreepayments.api.ThreeDSecureResult
import com.braintreepayments.api.VenmoAccountNonce
import com.braintreepayments.api.VenmoListener
import databinding.ManufacturerItemDetailsBinding
import app.ui.itemcards.ItemDetailCallbacks
import javax.inject.Inject
import manufacturer.DeeplinkHandler
import app.manufacturer.DetailsStyleUpdater
import app.manufacturer.EndViewTransitionHandler
import app.manufacturer.ItemDetailsBinder
import app.manufacturer.ItemViewedTracker
import app.manufacturer.LayoutStateHandler
import app.manufacturer.ManufacturerItemDetailsActivityBase
import app.manufacturer.ShimmerToggleHandler
import settings.AppSettings2
import app.ui.ErrorDialogFragment
import app.ui.LoadingPopupWindow
import app.ui.WaitForThirdPartyDialog
import app.util.DateFormatter
import app.util.MainNavigator
import app.util.MotionLayoutListener
import app.util.getItemStateLabel
import app.manufacturer.backButton
import app.manufacturer.infoButton
import app.manufacturer.purchaseButton
import app.manufacturer.statusLabel
import app.manufacturer.isContentShown
import app.util.dpToPx
import com.app.tgtg.activities.itemview.paymentConfig
import com.app.tgtg.activities.itemview.setPendingPaymentFlow
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity
import androidx.appcompat.content.res.AppCompatResources

class ManufacturerItemDetailsActivity : ManufacturerItemDetailsActivityBase(), ErrorDialogFragment.Listener,
    WaitForThirdPartyDialog.CancelCallback, ItemCallback, GooglePayListener, VenmoListener, ThreeDSecureListener, ItemDetailCallbacks {
    /**
     * Activity-scoped view model. Each helper built with this activity and each method below reads
     * the item from it, so it is the one source of item state for the screen.
     */
    val viewModel by viewModels<ItemViewViewModel>()
    /**
     * Optional popup that onDetachedFromWindow hides; it stays null unless something else assigns
     * it.
     */
    var pendingCallback: LoadingPopupWindow? = null
    /**
     * Set in onCreate before any listener is wired. Reading it earlier, for example through
     * animateContentHeight, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ManufacturerItemDetailsBinding

    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    /** The item view model, under the name the screen's helpers use. */
    val itemViewModel: ItemViewViewModel get() = viewModel

    /**
     * Forwards to the companion version. The flag is passed on as isShown, so it picks the
     * direction of the slide and does not control alpha.
     */
    fun animateContentHeight(animateAlpha: Boolean) = animateContentHeight(this, animateAlpha)

    /**
     * The purchase window has closed: the state label says so on a gray background and fades in
     * (it was faded out by ClosedWindowAnimation).
     */
    fun showClosedLayout() {
        // Sets the label text, gray background and padding first, then animates alpha to 1 over
        // 500 ms, so the text fades in already restyled.
        with(binding.statusLabel) {
            text = getText(R.string.store_item_label_window_closed)
            background = AppCompatResources.getDrawable(this@ManufacturerItemDetailsActivity, R.drawable.item_view_status_gray)
            // The padding is 8 dp horizontally and 4 dp vertically, converted to pixels for the
            // current screen density.
            setPadding(dpToPx(8), dpToPx(4), dpToPx(8), dpToPx(4))
            animate().alpha(1f).setDuration(500L).start()
        }
    }

    /** The top bar's info button: explains the delivery items (the manufacturer about pages). */
    fun openManufacturerInfo() {
        startActivity(Intent(this, ManufacturerAboutActivity::class.java))
        // Slides right-to-left on entry; the back handler uses the mirrored left-to-right
        // animation.
        overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    /** The reserve button: opens the reservation sheet for the loaded item. */
    fun openCheckout() {
        // Does nothing until the item has loaded, so an early tap on the button is ignored.
        val item = viewModel.item.value ?: return
        CheckoutFragmentFactory.newFillerInstance(
            item,
            viewModel.savedStateHandle.get<String>("enter_from"),
            "adyencheckout://checkout.example",
            viewModel.savedStateHandle.get<String>("fillerType")
        ).show(supportFragmentManager, "CHECKOUT")
    }

    /**
     * Enabled from creation. It is registered in onCreate, and the on-screen back button routes
     * through the same dispatcher, so both kinds of back behave alike.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // If other activities sit below this one in the task, closing it returns to them. As
            // the task root, for example when opened on its own, it instead starts the main screen
            // on the discover tab and clears the task, so back does not leave the app.
            if (!isTaskRoot) {
                finish()
            } else {
                MainNavigator(this@ManufacturerItemDetailsActivity).apply {
                    setDestination(MainNavigator.Destination.DISCOVER)
                    clearTask = true
                }.launch()
            }
            overridePendingTransition(
                R.anim.slide_in_from_left_to_right,
                R.anim.slide_out_from_left_to_right
            )
        }
    }

    /**
     * Holds the height animation as a static helper that takes the activity explicitly.
     */
    companion object {
        const val ZERO_VALUE = 0

        @JvmStatic
        fun animateContentHeight(activity: ManufacturerItemDetailsActivity, isShown: Boolean) {
            // When shown, translationY runs from 0 up to the container's height, and when hidden,
            // from the height back to 0. With a 300 px container, showing moves it from 0 to 300
            // px over 250 ms.
            val animator = if (isShown) {
                ValueAnimator.ofFloat(ZERO_VALUE.toFloat(), activity.binding.bottomContainer.height.toFloat())
            } else {
                ValueAnimator.ofFloat(activity.binding.bottomContainer.height.toFloat(), ZERO_VALUE.toFloat())
            }
            animator.addUpdateListener {
                activity.binding.bottomContainer.translationY = animator.animatedValue as Float
            }
            animator.duration = 250
            animator.start()
            // The flag is recorded as soon as the animation starts, not when it ends.
            activity.viewModel.isContentShown = isShown
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests hardware acceleration for the window only on API levels above N_MR1, that is 26
        // and up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )
        }

        binding = ManufacturerItemDetailsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        onBackPressedDispatcher.addCallback(backPressCallback)

        // True when this launch carries the resumePaymentFlow extra. Only then is the embedded
        // payment sheet rebuilt further down.
        val receivedAdyenResult = intent.getBooleanExtra("resumePaymentFlow", false)

        with(viewModel) {
            // Each stream gets its own helper holding this activity. LiveData delivers values only
            // once the activity is started, which is after the binding is set.
            item.observe(this@ManufacturerItemDetailsActivity, ItemDetailsBinder(this@ManufacturerItemDetailsActivity))
            itemLoadedState.observe(this@ManufacturerItemDetailsActivity, ItemViewedTracker(this@ManufacturerItemDetailsActivity))
            isLoading.observe(this@ManufacturerItemDetailsActivity, ShimmerToggleHandler(this@ManufacturerItemDetailsActivity))
            hasDeeplink.observe(this@ManufacturerItemDetailsActivity, DeeplinkHandler(this@ManufacturerItemDetailsActivity))
        }

        with(binding) {
            backButton.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            infoButton.setOnClickListener {
                openManufacturerInfo()
            }
            purchaseButton.setOnClickListener {
                openCheckout()
            }
        }

        // Loading starts only after the observers are attached, so the item and loading states it
        // emits reach the helpers.
        viewModel.loadItem()

        // The savedInstanceState check stops a second sheet from being added after recreation,
        // because the FragmentManager restores the existing one.
        if (receivedAdyenResult && savedInstanceState == null) {
            // The session values come from stored settings, and the item id comes from the
            // saved-state handle.
            val checkoutData = AppSettings2.paymentConfig()
            CheckoutFragment.create(
                checkoutData.sessionToken,
                checkoutData.currencyCode,
                checkoutData.sessionId,
                checkoutData.returnUrl,
                checkoutData.merchantAccount,
                viewModel.savedStateHandle.get<String>("item_id"),
            )
                .show(supportFragmentManager, "EmbeddedPaymentFragment")
        }

        // The margin subscription is kept through addDisposable, tying its lifetime to the base
        // activity.
        addDisposable(
            requireMarginEmitter().subscribe(DetailsStyleUpdater(this))
        )

        binding.motionLayout.setTransitionListener(
            MotionLayoutListener(
                EndViewTransitionHandler(this),
                LayoutStateHandler(this),
            ),
        )
    }

    fun trackItemView(source: String) {
        // Screens entered from "donation" send no event at all.
        if ("donation" == viewModel.savedStateHandle.get<String>("enter_from")) return
        val item = viewModel.item.value
        // Collects the tags for this item. If the item is null, the list stays empty and the event
        // is still sent. Example: weCare true, MUST_BRING_PACKAGING and a future pickup start give
        // ["Allergens", "Container_Required", "Future_Item"].
        val knowTypeList = mutableListOf<String>()
        // If weCare is null, neither "Allergens" nor "Surprise" is added.
        item?.store?.weCare?.let { knowTypeList += if (it) "Allergens" else "Surprise" }
        item?.information?.packagingOption?.let {
            when (it) {
                PackagingOptions.ADDITIONAL_CHARGES_MANDATED -> knowTypeList += "Bag_Fee_Mandated"
                PackagingOptions.ADDITIONAL_CHARGES_MAY_APPLY -> knowTypeList += "Bag_Fee"
                PackagingOptions.MUST_BRING_PACKAGING -> knowTypeList += "Container_Required"
                else -> {}
            }
        }
        item?.let {
            // A null pickupInterval skips the future check.
            if (it.pickupInterval != null && DateFormatter.isFutureDate(it.pickupInterval.intervalStart)) {
                knowTypeList += "Future_Item"
            }
        }
        eventTrackingManager.trackEventWithProperties(
            AnalyticsAction.SCREEN_NEED_TO_KNOW,
            mapOf(
                "Source" to source,
                "Manufacturers_Item" to true,
                "Know_Type" to knowTypeList,
            ),
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the stored pending payment flow whenever this activity is destroyed, including on
        // recreation.
        AppSettings2.setPendingPaymentFlow(null)
        backPressCallback.remove()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pendingCallback?.hide()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An intent carrying item_id replaces this screen with a new instance for that item. Any
        // other intent is handed to the embedded payment sheet's redirect component, if that sheet
        // is present.
        intent?.let {
            if (it.hasExtra("item_id")) {
                finish()
                startActivity(it)
                overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left,
                )
            } else {
                val paymentFragment = supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as CheckoutFragment?
                paymentFragment?.redirectComponent?.handleIntent(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Before the item has loaded, onResume sends no screen event.
        if (viewModel.itemLoaded) {
            viewModel.trackScreen()
        }
    }

    override fun onNeedToKnowClicked() {
        trackItemView("Item_View")
    }

    override fun onCancelOrder(order: String) {
        // Reloads the item 500 ms after an order is cancelled, on the main thread, so the screen
        // shows its updated state.
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.loadItem()
        }, 500)
    }

    override fun onCancel() {
        (supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as CheckoutFragment?)
            ?.run {
                // The isAdded check keeps dismiss from running on a sheet that is not attached.
                if (isAdded) dismiss()
            }
    }

    /**
     * Each payment SDK callback below forwards its result or error to the embedded sheet. If that
     * sheet is missing, the result is dropped.
     */
    override fun onGooglePayFailure(error: Exception) {
        (supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as CheckoutFragment?)?.apply {
            submitPaymentMethodNonce(error = error)
        }
    }

    override fun onThreeDSecureFailure(error: Exception) {
        (supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as CheckoutFragment?)?.apply {
            submitThreeDSecure(error = error)
        }
    }

    override fun onVenmoSuccess(venmoAccountNonce: VenmoAccountNonce) {
        (supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as CheckoutFragment?)?.apply {
            submitVenmoAccount(venmoAccountNonce)
        }
    }

    override fun onGooglePaySuccess(paymentMethodNonce: PaymentMethodNonce) {
        (supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as CheckoutFragment?)?.apply {
            submitPaymentMethodNonce(paymentMethodNonce)
        }
    }

    override fun onVenmoFailure(error: Exception) {
        (supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as CheckoutFragment?)?.apply {
            submitVenmoAccount(error = error)
        }
    }

    override fun onThreeDSecureSuccess(threeDSecureResult: ThreeDSecureResult) {
        (supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as CheckoutFragment?)?.apply {
            submitThreeDSecure(threeDSecureResult)
        }
    }

    /**
     * Each of the three item callbacks opens a fresh checkout sheet of a different kind under the
     * "CHECKOUT" tag: the cancel variant here, the user-aborted variant and the no-provider
     * variant.
     */
    override fun notifyUpdated(item: Item, source: String, useBraintreeFlow: Boolean) {
        CheckoutFragmentFactory.newCancelInstance(
            item,
            source,
            "adyencheckout://checkout.example",
            useBraintreeFlow,
        )
            .show(supportFragmentManager, "CHECKOUT")
    }

    override fun notifyDismissed(item: Item, source: String) {
        CheckoutFragmentFactory.newUserAbortedInstance(item, source, "adyencheckout://checkout.example")
            .show(supportFragmentManager, "CHECKOUT")
    }

    override fun notifySelected(item: Item, source: String) {
        CheckoutFragmentFactory.newNoProviderInstance(item, source, "adyencheckout://checkout.example")
            .show(supportFragmentManager, "CHECKOUT")
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 1245 are forwarded to the embedded sheet; all others just
        // reach the base class.
        if (requestCode == 1245) {
            (supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as CheckoutFragment?)
                ?.handleActivityResult(resultCode, data)
        }
    }

    fun updatePurchaseButton() {
        with(binding) {
            purchaseButton.apply {
                // The item must already be loaded, otherwise the non-null assertion throws.
                // Afterwards the button shows the item's state, is disabled and has no click
                // listener.
                text = getItemStateLabel(this@ManufacturerItemDetailsActivity, viewModel.item.value!!, true)
                isEnabled = false
                setOnClickListener(null)
            }
        }
    }
}
