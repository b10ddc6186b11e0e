/*
 * Shows one item's detail screen. It inflates a motion layout, checks that every required child
 * view exists, and wraps those views in a binding. It then connects the view model's live data to
 * observer helpers that fill and update the views. A view model obtained lazily from the
 * activity's store loads the item on creation and reloads it on resume when flagged. Payment runs
 * in a checkout dialog fragment tagged "EmbeddedPaymentFragment", and the activity forwards new
 * intents, activity results and the Braintree Google Pay, Venmo and 3-D Secure callbacks to it.
 * binding is assigned in onCreate and must exist before any method here reads it.
 */
package com.app.tgtg.activities.itemview

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.checkout.CheckoutFragmentFactory as CheckoutDialogFragment
import app.checkout.CheckoutFragment
import app.databinding.IncludedLayoutBinding
import app.databinding.ItemDetailBinding
import app.ui.itemcards.ItemDetailCallbacks
import app.itemview.AnimationUpdateListener
import app.itemview.ItemShareClickListener
import app.itemview.FavoriteResultHandler
import app.itemview.InjectableActivity
import app.itemview.ItemLoadedAction
import app.itemview.ItemViewBinder
import app.itemview.ItemViewMotionListener
import app.itemview.ItemViewVisibilityListener
import app.itemview.LoadingStateHandler
import app.itemview.NearByStoresHandler
import app.itemview.StoreLoadErrorHandler
import app.itemview.WindowInsetsApplier
import app.itemview.ReserveClickListener
import itemview.showItemAddedAsFavorite
import app.checkout2.ItemCallback
import settings.AppSettings2
import app.ui.ErrorDialogFragment
import app.ui.LoadingPopupWindow
import app.ui.WaitForThirdPartyDialog
import app.util.DateFormatter
import app.util.FeatureExperiments
import app.util.MainNavigator
import app.util.MotionLayoutListener
import app.util.getItemStateLabel
import views.ViewFinder

import kotlinx.coroutines.launch

import com.adyen.checkout.redirect.RedirectComponent
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView
import com.app.tgtg.activities.itemview.modules.ItemAddressModuleView
import com.app.tgtg.activities.itemview.modules.ItemRatingModuleView
import com.app.tgtg.activities.itemview.modules.NearByStoresModuleView
import com.app.tgtg.activities.itemview.modules.NearByStoresModuleViewExp
import com.app.tgtg.activities.itemview.modules.PackagingInfoModuleView
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.customview.MessageBarView
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.braintreepayments.api.GooglePayListener
import com.braintreepayments.api.PaymentMethodNonce
import com.braintreepayments.api.ThreeDSecureListener
import com.braintreepayments.api.ThreeDSecureResult
import com.braintreepayments.api.VenmoAccountNonce
import com.braintreepayments.api.VenmoListener

import java.util.ArrayList

/**
 * Implements the dialog, payment SDK and item card listener interfaces so that those components
 * report back to this one screen, which then routes each callback to the view model, the tracker
 * or the payment fragment.
 */
class ItemViewActivity : InjectableActivity(),
    ErrorDialogFragment.Listener,
    WaitForThirdPartyDialog.CancelCallback,
    ItemCallback,
    GooglePayListener,
    VenmoListener,
    ThreeDSecureListener,
    ItemDetailCallbacks {

    /**
     * Assigned only inside onCreate's view lookup, and only when every required view was found;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemDetailBinding
    /**
     * Popup shown while something loads; it stays null until set, and onDetachedFromWindow skips
     * hiding it in that case.
     */
    var sessionHandle: LoadingPopupWindow? = null
    /**
     * lateinit, so it must be set before experimentManager is read.
     */
    lateinit var navigationHelper: FeatureExperiments
    /**
     * Read by notifyDismissed and onActivityResult, so it must be set before either callback can
     * run.
     */
    lateinit var trackingManager: EventTrackingManager

    /** The experiment lookup (navigationHelper) under the name the screen's helpers use. */
    val experimentManager: FeatureExperiments get() = navigationHelper

    /**
     * Creates the view model on the first read of value, from the activity's store, factory and
     * creation extras. getViewModel() and viewModel therefore return the same instance, which
     * survives configuration changes.
     */
    val viewModelLazy = ViewModelLazy(
        ItemViewViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    //region Callbacks
    val backPressedCallback = object : OnBackPressedCallback(true) {
        // The callback was built enabled (true), so it replaces the default back handling for as
        // long as it stays registered.
        override fun handleOnBackPressed() {
            // With other activities below in the task, finishing returns to them. As task root,
            // finishing would leave the app, so a navigator with clearTask opens the DISCOVER
            // destination instead.
            if (!isTaskRoot) {
                finish()
            } else {
                val navigator = MainNavigator(this@ItemViewActivity, clearTask = true)
                navigator.setDestination(MainNavigator.Destination.DISCOVER)
                navigator.launch()
            }
            // Runs in both branches, so either exit slides out toward the right.
            overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
        }
    }

    /**
     * The popup is tied to this window, so it is hidden when the window detaches instead of
     * staying on screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        sessionHandle?.hide()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // An intent carrying "item_id" asks for another item. This instance finishes, and the same
        // intent starts a new one, so the item loads through a fresh onCreate instead of reusing
        // this screen's state.
        if (intent != null && intent.hasExtra("item_id")) {
            finish()
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        } else if (intent != null) {
            // Any other intent goes to the open embedded checkout fragment's redirect component.
            // If no such fragment is open, the intent is ignored.
            val existingFragment =
                supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as CheckoutFragment?
            if (existingFragment != null) {
                val redirectComponent: RedirectComponent? = existingFragment.redirectComponent
                redirectComponent?.handleIntent(intent)
            }
        }
    }
    //endregion

    //region Activity Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Sets the window's hardware acceleration flag only on API 26 and above.
        if (Build.VERSION.SDK_INT > 25) {
            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        }

        // The root inflated here becomes the content view and is cast to MotionLayout further
        // down.
        val view = layoutInflater.inflate(R.layout.item_view_view, null, false)

        // Looks up every view of the layout in order; the id of the first missing one stops the binding
        val missingId: Int? = run {
            val addressView = ViewFinder.findChildViewById(view, R.id.addressView) as ItemAddressModuleView?
                ?: return@run R.id.addressView
            val bottomNav = ViewFinder.findChildViewById(view, R.id.bottomNav) as LinearLayout?
                ?: return@run R.id.bottomNav
            val bottomNavLayout = ViewFinder.findChildViewById(view, R.id.bottomNavLayout) as LinearLayout?
                ?: return@run R.id.bottomNavLayout
            val bottomNavShadow = ViewFinder.findChildViewById(view, R.id.bottomNavShadow) as ImageView?
                ?: return@run R.id.bottomNavShadow
            val bottomStatus = ViewFinder.findChildViewById(view, R.id.bottomStatus) as TextView?
                ?: return@run R.id.bottomStatus
            val btnPositive = ViewFinder.findChildViewById(view, R.id.btnPositive) as Button?
                ?: return@run R.id.btnPositive
            val closeNearByStores = ViewFinder.findChildViewById(view, R.id.closeNearByStores) as ImageView?
                ?: return@run R.id.closeNearByStores
            val collectText = ViewFinder.findChildViewById(view, R.id.collectText) as TextView?
                ?: return@run R.id.collectText
            val coverImage = ViewFinder.findChildViewById(view, R.id.coverImage) as ImageView?
                ?: return@run R.id.coverImage
            val descriptionView = ViewFinder.findChildViewById(view, R.id.descriptionView) as DescriptionModuleView?
                ?: return@run R.id.descriptionView
            val favoriteTooltip = ViewFinder.findChildViewById<View>(view, R.id.favoriteTooltip)
                ?: return@run R.id.favoriteTooltip

            // Children of the included tooltip layout are handled differently: a missing one
            // throws at once with its resource name instead of returning an id. The unchecked cast
            // of the tooltip root throws ClassCastException if the root is not a ConstraintLayout.
            val favoriteTooltipMain = ViewFinder.findChildViewById(favoriteTooltip, R.id.favoriteTooltipMain) as ConstraintLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + favoriteTooltip.resources.getResourceName(R.id.favoriteTooltipMain)
                )
            val favoriteTooltipRoot = favoriteTooltip as ConstraintLayout
            val triangle = ViewFinder.findChildViewById<View>(favoriteTooltip, R.id.triangle)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + favoriteTooltip.resources.getResourceName(R.id.triangle)
                )
            // The tooltip's root ConstraintLayout is passed twice, once as the binding root and
            // once as a field, together with the main container and the triangle.
            val favoriteTooltipBinding = IncludedLayoutBinding(favoriteTooltipRoot, favoriteTooltipMain, favoriteTooltipRoot, triangle)

            // These containers are checked for presence only; they are not kept or passed to the
            // binding.
            if (ViewFinder.findChildViewById(view, R.id.favoriteTooltipContainer) as LinearLayout? == null) {
                return@run R.id.favoriteTooltipContainer
            }
            val fomoLayout = ViewFinder.findChildViewById(view, R.id.fomoLayout) as RelativeLayout?
                ?: return@run R.id.fomoLayout
            val fomoTimer = ViewFinder.findChildViewById(view, R.id.fomoTimer) as TextView?
                ?: return@run R.id.fomoTimer
            val ibBack = ViewFinder.findChildViewById(view, R.id.ibBack) as ImageButton?
                ?: return@run R.id.ibBack
            val ibBackContainer = ViewFinder.findChildViewById(view, R.id.ibBackContainer) as LinearLayout?
                ?: return@run R.id.ibBackContainer
            val ibFavoriteContainer = ViewFinder.findChildViewById(view, R.id.ibFavoriteContainer) as LinearLayout?
                ?: return@run R.id.ibFavoriteContainer
            val ibShare = ViewFinder.findChildViewById(view, R.id.ibShare) as ImageButton?
                ?: return@run R.id.ibShare
            val ibShareContainer = ViewFinder.findChildViewById(view, R.id.ibShareContainer) as LinearLayout?
                ?: return@run R.id.ibShareContainer
            val itemInfo = ViewFinder.findChildViewById(view, R.id.itemInfo) as ConstraintLayout?
                ?: return@run R.id.itemInfo
            if (ViewFinder.findChildViewById(view, R.id.itemInfoMain) as ConstraintLayout? == null) {
                return@run R.id.itemInfoMain
            }
            val itemName = ViewFinder.findChildViewById(view, R.id.itemName) as TextView?
                ?: return@run R.id.itemName
            val itemRating = ViewFinder.findChildViewById(view, R.id.itemRating) as TextView?
                ?: return@run R.id.itemRating
            val itemRatingCount = ViewFinder.findChildViewById(view, R.id.itemRatingCount) as TextView?
                ?: return@run R.id.itemRatingCount
            val itemViewFavIcon = ViewFinder.findChildViewById(view, R.id.itemViewFavIcon) as FavoriteIconView?
                ?: return@run R.id.itemViewFavIcon
            val itemViewScrollView = ViewFinder.findChildViewById(view, R.id.itemViewScrollView) as NestedScrollView?
                ?: return@run R.id.itemViewScrollView
            val ivStoreLogo = ViewFinder.findChildViewById(view, R.id.ivStoreLogo) as ImageView?
                ?: return@run R.id.ivStoreLogo
            if (ViewFinder.findChildViewById(view, R.id.llData) as LinearLayout? == null) {
                return@run R.id.llData
            }
            val llRating = ViewFinder.findChildViewById(view, R.id.llRating) as LinearLayout?
                ?: return@run R.id.llRating
            if (ViewFinder.findChildViewById(view, R.id.magicBagIcon) as ImageView? == null) {
                return@run R.id.magicBagIcon
            }
            val messageBar = ViewFinder.findChildViewById(view, R.id.messageBar) as MessageBarView?
                ?: return@run R.id.messageBar
            // The inflated root itself is the MotionLayout. It is passed to ItemDetailBinding
            // twice, as the root and as the motionLayout field.
            val motionLayout = view as MotionLayout
            val nearByStoresBottomView = ViewFinder.findChildViewById(view, R.id.nearByStoresBottomView) as FrameLayout?
                ?: return@run R.id.nearByStoresBottomView
            val nearByStoresExpView = ViewFinder.findChildViewById(view, R.id.nearByStoresExpView) as NearByStoresModuleViewExp?
                ?: return@run R.id.nearByStoresExpView
            val nearByStoresSubView = ViewFinder.findChildViewById(view, R.id.nearByStoresSubView) as ConstraintLayout?
                ?: return@run R.id.nearByStoresSubView
            val nearByStoresView = ViewFinder.findChildViewById(view, R.id.nearByStoresView) as NearByStoresModuleView?
                ?: return@run R.id.nearByStoresView
            val newLabel = ViewFinder.findChildViewById(view, R.id.newLabel) as TextView?
                ?: return@run R.id.newLabel
            if (ViewFinder.findChildViewById(view, R.id.newLabelContainer) as LinearLayout? == null) {
                return@run R.id.newLabelContainer
            }
            val packagingView = ViewFinder.findChildViewById(view, R.id.packagingView) as PackagingInfoModuleView?
                ?: return@run R.id.packagingView
            val pickupDay = ViewFinder.findChildViewById(view, R.id.pickupDay) as TextView?
                ?: return@run R.id.pickupDay
            val pickupTime = ViewFinder.findChildViewById(view, R.id.pickupTime) as TextView?
                ?: return@run R.id.pickupTime
            if (ViewFinder.findChildViewById(view, R.id.priceLayout) as LinearLayout? == null) {
                return@run R.id.priceLayout
            }
            if (ViewFinder.findChildViewById(view, R.id.ratingIcon) as ImageView? == null) {
                return@run R.id.ratingIcon
            }
            val ratingView = ViewFinder.findChildViewById(view, R.id.ratingView) as ItemRatingModuleView?
                ?: return@run R.id.ratingView
            val soldOutView = ViewFinder.findChildViewById(view, R.id.soldOutView) as SoldOutStateModuleView?
                ?: return@run R.id.soldOutView
            if (ViewFinder.findChildViewById<View>(view, R.id.spacer) == null) {
                return@run R.id.spacer
            }
            val status = ViewFinder.findChildViewById(view, R.id.status) as TextView?
                ?: return@run R.id.status
            if (ViewFinder.findChildViewById(view, R.id.statusContainer) as LinearLayout? == null) {
                return@run R.id.statusContainer
            }
            val storeName = ViewFinder.findChildViewById(view, R.id.storeName) as TextView?
                ?: return@run R.id.storeName
            if (ViewFinder.findChildViewById(view, R.id.storeNameGradient) as ImageView? == null) {
                return@run R.id.storeNameGradient
            }
            val timeInfoLayout = ViewFinder.findChildViewById(view, R.id.timeInfoLayout) as LinearLayout?
                ?: return@run R.id.timeInfoLayout
            if (ViewFinder.findChildViewById(view, R.id.topNamesLayout) as LinearLayout? == null) {
                return@run R.id.topNamesLayout
            }
            val tvNoRating = ViewFinder.findChildViewById(view, R.id.tvNoRating) as TextView?
                ?: return@run R.id.tvNoRating
            val tvOldPrice = ViewFinder.findChildViewById(view, R.id.tvOldPrice) as TextView?
                ?: return@run R.id.tvOldPrice
            val tvPrice = ViewFinder.findChildViewById(view, R.id.tvPrice) as TextView?
                ?: return@run R.id.tvPrice
            val tvStoreNameTop = ViewFinder.findChildViewById(view, R.id.tvStoreNameTop) as TextView?
                ?: return@run R.id.tvStoreNameTop

            // Reached only when every lookup above succeeded. The arguments are positional, so
            // their order must match the ItemDetailBinding constructor.
            binding = ItemDetailBinding(
                motionLayout, addressView, bottomNav, bottomNavLayout, bottomNavShadow, bottomStatus, btnPositive,
                closeNearByStores, collectText, coverImage, descriptionView, favoriteTooltipBinding, fomoLayout,
                fomoTimer, ibBack, ibBackContainer, ibFavoriteContainer, ibShare, ibShareContainer, itemInfo,
                itemName, itemRating, itemRatingCount, itemViewFavIcon, itemViewScrollView, ivStoreLogo, llRating,
                messageBar, motionLayout, nearByStoresBottomView, nearByStoresExpView, nearByStoresSubView,
                nearByStoresView, newLabel, packagingView, pickupDay, pickupTime, ratingView, soldOutView, status,
                storeName, timeInfoLayout, tvNoRating, tvOldPrice, tvPrice, tvStoreNameTop
            )
            // A null result means the binding was built.
            null
        }
        // Turns the first missing id into its resource name. For example, if itemName is absent,
        // missingId is R.id.itemName, binding stays unassigned, and the exception names that
        // resource.
        if (missingId != null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // Must come after the lookup, because binding only exists once it has succeeded.
        setContentView(binding.root)
        // Registered without a lifecycle owner, so onDestroy removes it by hand.
        onBackPressedDispatcher.addCallback(backPressedCallback)

        // Set when this screen is reopened to continue a payment; it decides below whether the
        // checkout dialog is shown again.
        val paymentFragmentWasReplaced = intent.getBooleanExtra("resumePaymentFlow", false)
        val viewModel = getViewModel()

        // Each observer is tied to this activity's lifecycle, so updates stop after destruction.
        // Every helper receives the activity, and some also receive the view model, so they can
        // write to the views and call back.
        viewModel.item.observe(this, Observer(ItemViewBinder(this)))

        viewModel.itemLoadedState.observe(this, Observer(ItemLoadedAction(this, viewModel)))

        viewModel.similarItems.observe(this, Observer(NearByStoresHandler(this, viewModel)))

        viewModel.isLoading.observe(this, Observer(LoadingStateHandler(this)))

        viewModel.showError.observe(this, Observer(FavoriteResultHandler(this)))

        viewModel.hasDeeplink.observe(this, Observer(StoreLoadErrorHandler(this)))

        // loadingData is cleared before the back press is dispatched, so the back callback above
        // runs with loading already marked as off.
        binding.ibBack.setOnClickListener { viewModel.loadingData.value = false; onBackPressedDispatcher.onBackPressed() }
        binding.itemViewFavIcon.setOnClickListener { onFavoriteClicked() }
        binding.ibShare.setOnClickListener(ItemShareClickListener(this))
        binding.btnPositive.setOnClickListener(ReserveClickListener(this))

        // Loading starts after all observers are registered, so every value the view model
        // publishes reaches them.
        getViewModel().loadItem()

        // Runs only on a fresh creation. After recreation the fragment manager restores a shown
        // dialog itself, and showing it again would add a second fragment with the same tag.
        if (paymentFragmentWasReplaced && savedInstanceState == null) {
            // Session values come from the stored payment configuration; the item id is read from
            // the saved state handle under "item_id".
            val paymentConfig = AppSettings2.paymentConfig()
            val fragment = CheckoutFragment.create(
                paymentConfig.sessionToken,
                paymentConfig.currencyCode,
                paymentConfig.sessionId,
                paymentConfig.returnUrl,
                paymentConfig.merchantAccount,
                getViewModel().savedStateHandle.get<String>("item_id")
            )
            // This tag must match the lookups in onNewIntent, onActivityResult and
            // getPaymentFragment.
            fragment.show(supportFragmentManager, "EmbeddedPaymentFragment")
        }

        val insetsApplier = WindowInsetsApplier(this)
        // Every value the margin emitter publishes is passed to the insets applier. The
        // subscription goes to addDisposable rather than being kept here.
        addDisposable(requireMarginEmitter().subscribe { insetsApplier(it) })

        // Combines a motion listener and a visibility listener into one transition listener,
        // because MotionLayout holds a single listener set through this call.
        binding.motionLayout.setTransitionListener(MotionLayoutListener(ItemViewMotionListener(this), ItemViewVisibilityListener(this)))
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when the view model has set shouldReload, so a plain return to the screen
        // does not fetch the item again.
        if (getViewModel().shouldReload) {
            getViewModel().reloadItem()
        }
    }

    override fun onDestroy() {
        // Removes the manually registered back callback before the activity is torn down.
        backPressedCallback.remove()
        super.onDestroy()
    }
    //endregion

    //<editor-fold desc="Payment Methods">
    override fun notifySelected(item: Item, url: String) {
        // The three notify callbacks show checkout dialogs tagged "CHECKOUT". They differ only in
        // the factory used: no provider, cancel (which also carries isBraintreePayment) and user
        // aborted. getPaymentFragment does not find these, because it looks up
        // "EmbeddedPaymentFragment".
        CheckoutDialogFragment.newNoProviderInstance(item, url, "adyencheckout://com.app.tgtg.itemview")
            .show(supportFragmentManager, "CHECKOUT")
    }

    override fun notifyUpdated(item: Item, url: String, isBraintreePayment: Boolean) {
        CheckoutDialogFragment.newCancelInstance(item, url, "adyencheckout://com.app.tgtg.itemview", isBraintreePayment)
            .show(supportFragmentManager, "CHECKOUT")
    }

    override fun notifyDismissed(item: Item, url: String) {
        CheckoutDialogFragment.newUserAbortedInstance(item, url, "adyencheckout://com.app.tgtg.itemview")
            .show(supportFragmentManager, "CHECKOUT")
        // Only the aborted case also records an analytics event.
        trackingManager.trackEventWithProperties(AnalyticsAction.DEBUG_USER_ABORT, null)
    }

    override fun onThreeDSecureFailure(error: Exception) {
        // Each Braintree listener callback forwards its success result or error to the embedded
        // checkout fragment. If none is open, the call does nothing.
        getPaymentFragment()?.submitThreeDSecure(error = error)
    }

    override fun onGooglePayFailure(error: Exception) {
        getPaymentFragment()?.submitPaymentMethodNonce(error = error)
    }

    override fun onVenmoFailure(error: Exception) {
        getPaymentFragment()?.submitVenmoAccount(error = error)
    }

    override fun onVenmoSuccess(venmoAccountNonce: VenmoAccountNonce) {
        getPaymentFragment()?.submitVenmoAccount(venmoAccountNonce)
    }

    override fun onThreeDSecureSuccess(threeDSecureResult: ThreeDSecureResult) {
        getPaymentFragment()?.submitThreeDSecure(threeDSecureResult)
    }

    override fun onGooglePaySuccess(paymentMethodNonce: PaymentMethodNonce) {
        getPaymentFragment()?.submitPaymentMethodNonce(paymentMethodNonce)
    }

    override fun onCancelOrder(errorMessage: String) {
        // Posts to the main looper and records the need-to-know event with source "Item_View"
        // after 500 ms.
        Handler(Looper.getMainLooper()).postDelayed({ trackItemViewEvent("Item_View") }, 500L)
    }

    override fun onCancel() {
        // Skips the dismiss while the activity is finishing or destroyed, and only dismisses a
        // fragment that is still added, so no fragment transaction runs on a dead host.
        if (!isFinishing && !isDestroyed) {
            val paymentFragment = getPaymentFragment()
            if (paymentFragment != null && paymentFragment.isAdded) {
                paymentFragment.dismiss()
            }
        }
    }

    override fun onNeedToKnowClicked() {
        trackItemViewEvent("Item_View")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 1245 are passed to the embedded checkout fragment. The
        // debug event is recorded even if no such fragment is found.
        if (requestCode == 1245) {
            (supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as CheckoutFragment?)
                ?.handleActivityResult(resultCode, data)
            trackingManager.trackEventWithProperties(AnalyticsAction.DEBUG_GOOGLE_PAY_CALLBACK, null)
        }
    }
    //</editor-fold>

    //<editor-fold desc="Helper Methods">
    fun getViewModel(): ItemViewViewModel = viewModelLazy.value
    /**
     * The property's default getter would compile to getViewModel(), the same JVM signature as the
     * function above, so it is renamed.
     */
    @get:JvmName("viewModelProperty")
    val viewModel: ItemViewViewModel get() = viewModelLazy.value

    /**
     * Returns null when no embedded checkout is shown; every payment callback relies on this to do
     * nothing in that case.
     */
    private fun getPaymentFragment(): CheckoutFragment? {
        return supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as CheckoutFragment?
    }

    fun onFavoriteClicked() {
        // Does nothing until an item has loaded. The toggle itself runs in viewModelScope, so it
        // continues even if the activity is destroyed while it is in progress.
        getViewModel().item.value?.let { item ->
            lifecycleScope.launch {
                val viewModel = getViewModel()
                viewModel.viewModelScope.launch { viewModel.toggleFavorite(item) }
            }
        }
    }

    fun onItemAddedAsFavorite(item: Item) {
        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch { showItemAddedAsFavorite(this@ItemViewActivity, item) }
    }

    fun trackItemViewEvent(source: String) {
        // remove this for donation item
        if ("donation" == getViewModel().savedStateHandle.get<String>("enter_from")) return

        // Collects the notice types that describe the item. For example, weCare true,
        // MUST_BRING_PACKAGING and a pickup start in the future give ["Allergens",
        // "Container_Required", "Future_Item"]. With no item loaded, the list stays empty but the
        // event is still sent.
        val item = getViewModel().item.value
        val knowTypes = ArrayList<String>()

        // A null weCare adds nothing; true and false each add one label.
        item?.store?.weCare?.let {
            knowTypes.add(
                if (it) "Allergens" else "Surprise"
            )
        }

        // Only three packaging options add a label; every other option adds nothing.
        item?.information?.packagingOption?.let {
            when (it) {
                PackagingOptions.ADDITIONAL_CHARGES_MAY_APPLY -> knowTypes.add("Bag_Fee")
                PackagingOptions.ADDITIONAL_CHARGES_MANDATED -> knowTypes.add("Bag_Fee_Mandated")
                PackagingOptions.MUST_BRING_PACKAGING -> knowTypes.add("Container_Required")
                else -> {}
            }
        }

        item?.pickupInterval?.let {
            if (DateFormatter.isInFuture(it.intervalStart)) {
                knowTypes.add("Future_Item")
            }
        }

        // Manufacturers_Item is always sent as false; Know_Type carries the whole list built
        // above.
        EventTrackingManager.trackEventWithProperties(
            AnalyticsAction.SCREEN_NEED_TO_KNOW,
            mapOf(
                "Source" to source,
                "Manufacturers_Item" to false,
                "Know_Type" to knowTypes
            )
        )
    }
    //</editor-fold>

    //region Animation
    fun animateContentHeight(
        ivItemCoverEnabled: Boolean,
    ) {
        // Animates between 0 and the current height of bottomStatus. For example, a height of 120
        // runs 0→120 when enabled and 120→0 when not. A height of 0 gives no visible change.
        val animator = if (ivItemCoverEnabled) {
            ValueAnimator.ofFloat(0f, binding.bottomStatus.height.toFloat())
        } else {
            ValueAnimator.ofFloat(binding.bottomStatus.height.toFloat(), 0f)
        }
        // The AnimationUpdateListener applies each animated value; it receives the activity, this
        // animator and 0.
        animator.addUpdateListener(AnimationUpdateListener(this, animator, 0))
        animator.setDuration(250L)
        animator.start()
        // The refreshing flag changes as soon as the animation starts, not when it ends.
        getViewModel().isRefreshing = ivItemCoverEnabled
    }

    fun animateMessageBar(visible: Boolean) {
        val duration = 500L
        val halfDuration = duration / 2
        // The view moved is binding.nearByStoresBottomView.
        val messageBar: View = binding.nearByStoresBottomView
        // Showing moves the view up by its own height, and hiding moves it down by the same
        // amount. For example, a height of 80 gives translationY -80 or 80. The alpha is animated
        // to 1 or 0 alongside.
        if (visible) {
            messageBar.animate().alpha(1f).setStartDelay(halfDuration).setDuration(halfDuration)
            messageBar.animate().translationY(messageBar.height.toFloat() * -1).setDuration(duration)
        } else {
            messageBar.animate().alpha(0f).setDuration(halfDuration)
            messageBar.animate().translationY(messageBar.height.toFloat()).setDuration(duration)
        }
    }

    fun updateBottomButton() {
        with(binding.btnPositive) {
            // The !! throws if no item has loaded. The button then shows the item's state label
            // but is disabled and has no click listener, so it cannot start a reservation.
            text = getItemStateLabel(this@ItemViewActivity, getViewModel().item.value!!, true)
            isEnabled = false
            setOnClickListener(null)
        }
    }
    //endregion


    companion object {
        /** Referenced by the shared result/observer dispatchers to name this screen's case. */
        const val CLASS_MARKER = 0
        const val DEFAULT_ID = 0

        /** Opens the item screen for another item (a nearby/similar item tapped on this one). */
        @JvmStatic
        fun launchItemLoad(activity: ItemViewActivity, item: Item) {
            // An item without an id returns without opening anything.
            val itemId = item.information.itemId ?: return
            // Opens the item detail with source "Item_View". onNewIntent above then handles the
            // "item_id" intent if this screen is reused.
            qa.AppSettings2.openItemDetail(activity, itemId, null, "Item_View")
        }

        /**
         * Static form of the instance method, so code that only holds the activity reference can
         * call it.
         */
        @JvmStatic
        fun animateContentHeight(activity: ItemViewActivity, ivItemCoverEnabled: Boolean) =
            activity.animateContentHeight(ivItemCoverEnabled)
    }

}
