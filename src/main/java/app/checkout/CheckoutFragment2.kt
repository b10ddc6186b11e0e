/*
 * Runs the first screen of a checkout bottom sheet. It reads an item and a return URL from its
 * arguments, shows allergen, pickup-date and packaging notices, lets the user pick a quantity or a
 * donation amount, and decides which payment method the buy button will use. Three step views
 * (allergens, checkout, payment options) are swapped by animateToStep, and curStep records which
 * one is showing. onViewCreated attaches observers to LiveData in the activity-scoped
 * EmbeddedCheckoutViewModel; those observers call back into methods here such as
 * loadPaymentMethods, onResult and dismissCheckout. reserveItem asks the model to refresh the
 * order, and a successful result passes the chosen method to a separate payment fragment through
 * showPaymentFragment.
 */
package app.checkout

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.listeners.ClickListenerAdapter
import app.ui.PaymentOptionIconView
import app.util.MainNavigator

import kotlin.jvm.internal.Lambda
import ui.payment.PaymentOptionsAdapter
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import app.checkout.ShowLoadingRunnable as q1_2
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.googlepay.GooglePayComponent
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.payment.CardStatus
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.payment.PriceCalculation
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.databinding.CheckoutBinding
import app.util.isNotNullOrEmpty
import app.util.setOnSafeClickListener as onClick
import app.util.setVisible
import app.widget.favourites.FavouritesWidgetHelper
import app.observers.TaggedObserver
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch
import app.data.local.UserDataManager
import navigation.AppSettings2
import org.json.JSONObject
import app.checkout.AdyenComponentFactory as GooglePayConfigBuilder
import com.app.tgtg.model.remote.order.AbortState
import com.app.tgtg.model.remote.order.response.CreateOrderResponse
import com.app.tgtg.model.remote.payment.response.PaymentMethodsState
import app.util.AnimatorCallbacks
import app.util.DateFormatter
import app.util.dpToPx
import app.util.getItemName
import app.util.isNetworkConnected
import app.util.isNullOrEmpty
import app.ui.ConfirmPopupBuilder
import app.ui.EmbeddedCheckoutDialog
import app.ui.ErrorDialogFragment
import app.ui.FakePaymentMethodPopup
import app.ui.LoadingPopupWindow
import app.ui.ReservationAlertView
import androidx.lifecycle.viewModelScope
import app.checkout.authpayload.fetchPaymentMethodsCoroutine

/**
 * Lets the base adapter handle the click first, then starts the same reservation the buy button
 * starts.
 */
class DebouncedClickListener(private val fragment: CheckoutFragment2) : ClickListenerAdapter(null) {
    override fun onClick(v: View) {
        super.onClick(v)
        CheckoutFragment2.reserveItem(fragment)
    }
}

/**
 * Returns the hosting activity's default creation extras, so a view model created through it is
 * built the same way the activity would build it. requireActivity throws if the fragment is not
 * attached when this is invoked.
 */
class FragmentCreationExtrasProvider(private val fragment: Fragment) : Lambda<CreationExtras>(0), () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}

/**
 * Returns the activity's default factory, so view models resolved through it are created exactly
 * as the activity creates them.
 */
class FragmentViewModelFactoryProvider(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

/**
 * Returns the activity's store, so view models looked up through it are shared with the activity
 * and with its other fragments, not owned by this fragment.
 */
class FragmentViewModelStoreProvider(private val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

/**
 * Checks the payment icon row once, after its first layout pass. getLocalVisibleRect returns false
 * when no part of a view is visible, so if either end icon cannot be seen at all, the row is
 * rebuilt from icons with equal weights.
 */
class PaymentIconsLayoutListener(
    private val layout: LinearLayout,
    private val fragment: CheckoutFragment2,
    private val icons: HashSet<Int>
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Unregistering first stops this from running on every later layout, including the layout
        // that the rebuild below triggers.
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val metrics = DisplayMetrics()
        fragment.requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        val firstIconVisibility = Rect()
        val lastIconVisibility = Rect()
        // Both lookups assume the row already holds at least one icon. With a single icon, the
        // first and last views are the same view.
        val firstIconView = fragment.binding!!.paymentIcons.getChildAt(0)
        val lastIconView = fragment.binding!!.paymentIcons.getChildAt(fragment.binding!!.paymentIcons.childCount - 1)

        // When the first or last icon is clipped, rebuild the row with equally weighted icons
        if (!firstIconView.getLocalVisibleRect(firstIconVisibility) || !lastIconView.getLocalVisibleRect(lastIconVisibility)) {
            fragment.binding!!.paymentIcons.removeAllViews()
            // HashSet iteration order is unspecified, so the rebuilt icons can come out in a
            // different order than they had before.
            for (iconRes in icons) {
                val paymentOptionIconView = PaymentOptionIconView(fragment.requireActivity(), iconRes).apply {
                    // -2 is WRAP_CONTENT for width and height. A weight of 1 on every icon splits
                    // the row's leftover width equally among them.
                    layoutParams = LinearLayout.LayoutParams(-2, -2, 1.0f)
                }
                fragment.binding!!.paymentIcons.addView(paymentOptionIconView)
            }
        }
    }
}

/**
 * Keeps the sheet from being dragged down: any drag immediately sets the sheet back to expanded.
 */
class BottomSheetStateCallback(private val fragment: CheckoutFragment2) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(view: View, state: Int) {
        // Expand the sheet again as soon as it starts being dragged
        if (state == 1) {
            // 1 is BottomSheetBehavior.STATE_DRAGGING and 3 is STATE_EXPANDED. While
            // bottomSheetBehavior is still null, the safe call makes this a no-op.
            fragment.bottomSheetBehavior?.state = 3
        }
    }

    override fun onSlide(view: View, slideOffset: Float) {}
}

/**
 * Launches MainNavigator at the DISCOVER destination with clearTask set. The Second, Third and
 * Fourth classes below have identical bodies.
 */
class ShowDiscoverDialog(private val fragment: CheckoutFragment2) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val navigator = MainNavigator(fragment.requireActivity(), clearTask = true)
        navigator.setDestination(MainNavigator.Destination.DISCOVER)
        navigator.launch()
    }
}

/**
 * Same navigation as ShowDiscoverDialog.
 */
class ShowDiscoverDialogSecond(private val fragment: CheckoutFragment2) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val navigator = MainNavigator(fragment.requireActivity(), clearTask = true)
        navigator.setDestination(MainNavigator.Destination.DISCOVER)
        navigator.launch()
    }
}

/**
 * Same navigation as ShowDiscoverDialog.
 */
class ShowDiscoverDialogFourth(private val fragment: CheckoutFragment2) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val navigator = MainNavigator(fragment.requireActivity(), clearTask = true)
        navigator.setDestination(MainNavigator.Destination.DISCOVER)
        navigator.launch()
    }
}

/**
 * Same navigation as ShowDiscoverDialog.
 */
class ShowDiscoverDialogThird(private val fragment: CheckoutFragment2) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val navigator = MainNavigator(fragment.requireActivity(), clearTask = true)
        navigator.setDestination(MainNavigator.Destination.DISCOVER)
        navigator.launch()
    }
}

/**
 * The two listener interfaces supply the callbacks overridden below (onCancelClicked, onOkClicked,
 * onFinished and onResult), which is how those dialogs report back to this sheet.
 */
class CheckoutFragment2 : BaseInjectableFragment(), FakePaymentMethodPopup.ApeListener,
    EmbeddedCheckoutDialog.EmbeddedCheckoutListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. Code that can run after the view is gone
     * goes through _binding?.
     */
    @JvmField
    var _binding: CheckoutBinding? = null
    /**
     * Throws outside the window between onCreateView and onDestroyView, so only code that runs
     * while the view exists may use it.
     */
    val binding: CheckoutBinding get() = _binding!!
    @JvmField
    var dialogFragment: FakePaymentMethodPopup? = null
    @JvmField
    var loadingDialog: LoadingPopupWindow? = null
    @JvmField
    var orderCreatedAt: Long = 0
    var item: Item? = null
    /**
     * dismissCheckout dismisses this dialog and sets the field back to null.
     */
    @JvmField
    var activeDialog: EmbeddedCheckoutDialog? = null
    /**
     * Set in loadPaymentMethods. PaymentMethodsReadyHandler reads its items with !!, so that
     * handler can only run after the list has been built.
     */
    @JvmField
    var paymentAdapter: PaymentOptionsAdapter? = null
    /**
     * Index into steps of the view currently shown: 0 allergens, 1 checkout, 2 payment options.
     * The back handler in onCreateDialog branches on it.
     */
    @JvmField
    var curStep = 0
    /**
     * Filled in onViewCreated in the order allergens, checkout, payment options, so positions
     * match the values of curStep.
     */
    val steps: ArrayList<View> = ArrayList(4)
    /**
     * Null until it is assigned, and every use goes through ?. so state changes requested before
     * that are skipped.
     */
    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Observes the model's errorEvent, attached in onViewCreated.
     */
    val stepListener = CheckoutStepErrorObserver(this)

    /**
     * Written only by dismissCheckout.
     */
    @JvmField
    var isCanceled = false

    /** Slot tables of the Java observers' switches over the server's enums (0 = no branch). */
    object EnumMappings {
        /** CreateOrderState: 1 user blocked, 2 sale closed, 3 sold out, 4 over user limit, 5 insufficient stock. */
        @JvmField
        val `$EnumSwitchMapping$0`: IntArray = IntArray(CreateOrderResponse.CreateOrderState.values().size).also {
            // Slots are indexed by ordinal and the tables are built from values() when the object
            // loads, so each slot follows its constant even if the enum's declaration order
            // changes.
            it[CreateOrderResponse.CreateOrderState.USER_BLOCKED.ordinal] = 1
            it[CreateOrderResponse.CreateOrderState.SALE_CLOSED.ordinal] = 2
            it[CreateOrderResponse.CreateOrderState.SOLD_OUT.ordinal] = 3
            it[CreateOrderResponse.CreateOrderState.OVER_USER_LIMIT.ordinal] = 4
            it[CreateOrderResponse.CreateOrderState.INSUFFICIENT_STOCK.ordinal] = 5
        }

        /** PaymentMethodsState: 1 error, 2 success or reload (load the methods), 3 no available methods, 4 country not supported. */
        @JvmField
        val paymentMethodsStateMapping: IntArray = IntArray(PaymentMethodsState.values().size).also {
            it[PaymentMethodsState.SUCCESS.ordinal] = 2
            it[PaymentMethodsState.ERROR.ordinal] = 1
            it[PaymentMethodsState.RELOAD.ordinal] = 2
            it[PaymentMethodsState.NO_AVAILABLE_METHODS.ordinal] = 3
            it[PaymentMethodsState.USER_COUNTRY_NOT_SUPPORTED.ordinal] = 4
        }

        /** AbortState: 1 cancelled, 2 already cancelled, 3 too late (paid). */
        @JvmField
        val abortStateMapping: IntArray = IntArray(AbortState.values().size).also {
            it[AbortState.SUCCESS.ordinal] = 1
            it[AbortState.ALREADY_ABORTED.ordinal] = 2
            it[AbortState.CANNOT_ABORT_PAID_ORDER.ordinal] = 3
        }
    }

    /**
     * Activity-scoped: the instance outlives this fragment's view and is shared with every
     * fragment of the same activity that asks for this type. Values such as currentStep and
     * defaultPaymentMethod therefore persist across re-openings of the sheet.
     */
    val viewModel: EmbeddedCheckoutViewModel by activityViewModels()

    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    @Inject
    lateinit var userDataManager: UserDataManager

    /**
     * Uses binding directly, so it must only run while the view exists. setBuyEnabled below skips
     * silently when the view is gone.
     */
    fun setPaymentOtherEnabled(enabled: Boolean) {
        binding.btnPaymentOther.isClickable = enabled
        binding.btnPaymentOther.isEnabled = enabled
    }

    fun setBuyEnabled(enabled: Boolean) {
        _binding?.btnBuy?.let {
            it.isClickable = enabled
            it.isEnabled = enabled
        }
    }

    companion object {
        const val NO_REQUEST = 0

        /**
         * Locks both buttons and shows the loader, then logs the choice and asks the model for a
         * fresh order. The buttons come back through animateToStep(1) once prices are fetched, or
         * through the back handler. isSaved compares case-sensitively; a null default method gives
         * false, because the nullable equals treats null as unequal. Example: with no default
         * method, isSaved is false, Is_Default_Payment_Method is false, and refreshOrder receives
         * false.
         */
        fun reserveItem(fragment: CheckoutFragment2) {
            fragment.setBuyEnabled(false)
            fragment.setPaymentOtherEnabled(false)
            fragment.showLoadingView()
            val isSaved =
                fragment.viewModel.defaultPaymentMethod?.paymentProvider.equals("VOUCHER", false) ||
                    fragment.viewModel.defaultPaymentMethod?.providerType.equals("adyenSavedPaymentMethod", false)
            fragment.viewModel.defaultPaymentMethod?.providerType.equals("adyenSavedPaymentMethod")

            val params = hashMapOf<String?, Any?>("Is_Saved_Payment_Method " to isSaved)
            params["Payment_Method"] = fragment.viewModel.defaultPaymentMethod?.paymentType?.name
            params["Payment_Provider"] = fragment.viewModel.defaultPaymentMethod?.paymentProvider
            params["Is_Default_Payment_Method"] = fragment.viewModel.defaultPaymentMethod != null
            params["Manufacturers_Item"] = fragment.viewModel.isManufacturerItem
            fragment.eventTrackingManager.trackEventWithProperties(AnalyticsAction.ACTION_CHECKOUT_RESERVE, params)
            // The flag tells the model whether a default method is already chosen. Without one it
            // receives false, the same value the other-payment button passes.
            fragment.viewModel.refreshOrder(fragment.viewModel.defaultPaymentMethod != null)
        }

        /**
         * Reopens the sheet to cancel an order: onViewCreated sees should_cancel, jumps to the
         * checkout step, and later posts the cancel with show_dialog.
         */
        fun newInstanceForCancel(
            item: Item?,
            enterFrom: String?,
            returnUrl: String?,
            showDialog: Boolean
        ): CheckoutFragment2 = withArguments(item, enterFrom, returnUrl) {
            putBoolean("should_cancel", true)
            putBoolean("show_dialog", showDialog)
        }

        /**
         * returnUrl is non-null only in this form. fillerType is stored in the arguments alongside
         * the common keys.
         */
        fun newInstance(
            item: Item?,
            enterFrom: String?,
            returnUrl: String,
            fillerType: String?
        ): CheckoutFragment2 = withArguments(item, enterFrom, returnUrl) {
            putString("fillerType", fillerType)
        }

        /**
         * Sets no_provider_installed, which makes onViewCreated open on the checkout step and post
         * NoProviderRunnable.
         */
        fun newInstanceNoProvider(item: Item?, enterFrom: String?, returnUrl: String?): CheckoutFragment2 =
            withArguments(item, enterFrom, returnUrl) { putBoolean("no_provider_installed", true) }

        /**
         * Sets user_aborted, which makes onViewCreated open on the checkout step and post
         * UserAbortedRunnable after 500 ms.
         */
        fun newInstanceUserAborted(item: Item?, enterFrom: String?, returnUrl: String?): CheckoutFragment2 =
            withArguments(item, enterFrom, returnUrl) { putBoolean("user_aborted", true) }

        /** The sheet for [item], with the arguments every form carries and the form's own [extras]. */
        private fun withArguments(
            item: Item?,
            enterFrom: String?,
            returnUrl: String?,
            extras: Bundle.() -> Unit
        ): CheckoutFragment2 {
            val fragment = CheckoutFragment2()
            // Not cancelable, so outside touches and the dialog's own cancel do not close it. Back
            // is handled by the callback added in onCreateDialog.
            fragment.isCancelable = false
            val bundle = Bundle()
            bundle.putParcelable("item", item)
            bundle.putString("enter_from", enterFrom)
            bundle.putString("return_url", returnUrl)
            // The form-specific keys are applied last, after item, enter_from and return_url.
            bundle.extras()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // item and return_url come only from the arguments. If either is missing, the sheet closes
        // below.
        item = requireArguments().getParcelable("item")
        val returnUrl = requireArguments().getString("return_url")
        viewModel.isDonation = requireArguments().getString("enter_from") == "donation"
        // Donation takes precedence over manufacturer. For example, a donation started from a
        // manufacturer item is reported as DONATION.
        val purchaseFlowType = when {
            viewModel.isDonation -> "DONATION"
            viewModel.isManufacturerItem -> "DELIVERY"
            else -> "MAGIC_BAG"
        }
        eventTrackingManager.setUserAttributes(mapOf("Current_Purchase_Flow" to purchaseFlowType))
        // Closes the sheet before any listener or observer is attached. The analytics attribute
        // above has already been set by this point.
        if (item == null || returnUrl == null) {
            dismiss()
            return
        }
        // Puts the item into the shared model's saved state, so the model can read it back.
        viewModel.savedStateHandle["item"] = item
        binding.btnAllergensPositive.setOnClickListener(CheckoutClickListener(this, 0))
        // The first notice is always added. For regular items, the text is the store's allergen
        // description when it is shown at checkout and present; otherwise the with-URL text when
        // only a URL exists; otherwise the generic text. Manufacturer items use their own text,
        // and their link falls back to manufacturerTermsLink when the item has no foodInfoUrl.
        binding.llAllergensList.addView(
            ReservationAlertView(
                requireActivity(),
                if (!viewModel.isManufacturerItem) R.drawable.ic_magic_bag else R.drawable.ic_bag_icon,
                (if (!viewModel.isManufacturerItem) getString(R.string.allergens_popup_title) else getString(
                    R.string.mnu_allergens_popup_title_manufacture
                )),
                if (!viewModel.isManufacturerItem) item?.information?.allergensInfo.let {
                    if (it?.shownOnCheckout == true && it.description != null) it.description!! else if (it?.shownOnCheckout == true && it.url != null) getString(
                        R.string.allergens_popup_text_with_url
                    ) else getString(R.string.allergens_popup_text_v2)
                } else getString(R.string.mnu_allergens_popup_text_v2),
                0,
                (if (!viewModel.isManufacturerItem) item?.information?.allergensInfo.let { if (it?.shownOnCheckout == true) it.url else null } else item?.information?.manufacturerInformation.let { it?.foodInfoUrl ?: viewModel.manufacturerTermsLink }),
                viewModel.isManufacturerItem,
                item?.information?.itemId ?: "",
                item?.store?.store_id ?: ""
            )
        )
        item?.let {
            // The date notice is added only when pickup does not start today, and it shows the
            // formatted start date and time.
            if (!DateFormatter.isToday(it.pickupInterval.intervalStart)) {
                binding.llAllergensList.addView(
                    ReservationAlertView(
                        requireActivity(),
                        R.drawable.ic_collection_timer,
                        getString(R.string.item_view_directions_certain_date_alert_header),
                        getString(
                            R.string.item_view_directions_certain_date_alert_description,
                            DateFormatter.formatDate(requireContext(), item!!.pickupInterval.intervalStart),
                            DateFormatter.formatTime(DateFormatter.parseDate(item!!.pickupInterval.intervalStart))
                        ),
                        1
                    )
                )
            }
            // Only the three packaging options listed add a notice. Any other value adds nothing.
            when (item!!.information.packagingOption) {
                PackagingOptions.MUST_BRING_PACKAGING -> {
                    binding.llAllergensList.addView(
                        ReservationAlertView(
                            requireActivity(),
                            R.drawable.ic_recycler,
                            getString(R.string.item_view_directions_packaging_alert_header),
                            getString(R.string.item_view_directions_packaging_alert_description),
                            2
                        )
                    )
                }

                PackagingOptions.ADDITIONAL_CHARGES_MAY_APPLY -> {
                    binding.llAllergensList.addView(
                        ReservationAlertView(
                            requireActivity(),
                            R.drawable.ic_packaging_fee_info,
                            getString(R.string.item_view_packaging_additional_charge_alert_title),
                            getString(R.string.item_view_packaging_additional_charge_alert_description),
                            2
                        )
                    )
                }

                PackagingOptions.ADDITIONAL_CHARGES_MANDATED -> {
                    binding.llAllergensList.addView(
                        ReservationAlertView(
                            requireActivity(),
                            R.drawable.ic_packaging_fee_info,
                            getString(R.string.item_view_packaging_additional_mandated_charge_alert_title),
                            getString(R.string.item_view_packaging_additional_mandated_charge_alert_description),
                            2
                        )
                    )
                }

                else -> {}
            }
        }

        // The order of these adds defines the step indices that curStep and animateToStep use.
        steps.add(binding.llAllergens)
        steps.add(binding.llCheckout)
        steps.add(binding.llPaymentOptions)
        // At most one mode applies, checked in this order. Each resumed mode shows the checkout
        // step at once and posts its follow-up work with a delay, so that work runs after
        // onViewCreated has returned.
        if (requireArguments().getBoolean("should_cancel", false)) {
            Handler(Looper.getMainLooper()).postDelayed(q1_2(4, this), 100)
            binding.llAllergens.visibility = View.GONE
            binding.llCheckout.visibility = View.VISIBLE
            curStep = 1
            val showDialog = requireArguments().getBoolean("show_dialog", false)
            // Posted at 500 ms, after the 100 ms runnable above, so on the same looper the two run
            // in that order.
            Handler(Looper.getMainLooper()).postDelayed(CancelOrderRunnable(0, this, showDialog), 500)
        } else if (requireArguments().getBoolean("no_provider_installed", false)) {
            binding.llAllergens.visibility = View.GONE
            binding.llCheckout.visibility = View.VISIBLE
            curStep = 1
            Handler(Looper.getMainLooper()).postDelayed(NoProviderRunnable(4, this), 100)
        } else if (requireArguments().getBoolean("user_aborted", false)) {
            binding.llAllergens.visibility = View.GONE
            binding.llCheckout.visibility = View.VISIBLE
            curStep = 1
            Handler(Looper.getMainLooper()).postDelayed(UserAbortedRunnable(2, this), 500)
        } else {
            // A normal entry starts at the allergen step.
            curStep = 0
        }
        // Both buy buttons start the same reservation. For manufacturer items, loadPaymentMethods
        // later replaces btnBuy's listener.
        binding.btnBuy.onClick {
            reserveItem(this)
        }
        binding.btnGooglePayBlack.onClick {
            reserveItem(this)
        }

        // The other-payment path refreshes the order without a default method, so no saved method
        // is assumed.
        binding.btnPaymentOther.onClick {
            showLoadingView()
            setPaymentOtherEnabled(false)
            eventTrackingManager.trackEventWithAttribute(
                AnalyticsAction.ACTION_SELECT_OTHER_PAYMENT_METHOD,
                "Manufacturers_Item",
                viewModel.isManufacturerItem
            )
            viewModel.refreshOrder(false)
        }
        // The pairing with the LiveData is set by the observe calls below, not by these local
        // names. viewLifecycleOwner detaches the observers when the view is destroyed, so a
        // recreated view does not stack a second set on the shared model.
        val orderObserver = TaggedObserver(1, this)
        val abortObserver = CheckoutStateObserver(this, 1)
        val priceObserver = MultiStateObserver(0, this)
        val paymentMethodsObserver = CheckoutStateObserver(this, 0)
        val paymentResultObserver = TimeoutPopupObserver(this)
        val voucherObserver = CheckoutObserver(this, 1)
        val loadingObserver = CheckoutObserver(this, 0)
        val model = viewModel
        model.orderState.observe(viewLifecycleOwner, paymentMethodsObserver)
        model.errorEvent.observe(viewLifecycleOwner, stepListener)
        model.screenState.observe(viewLifecycleOwner, orderObserver)
        model.cancelOrderState.observe(viewLifecycleOwner, abortObserver)
        model.priceCalculationsState.observe(viewLifecycleOwner, priceObserver)
        model.timeoutEvent.observe(viewLifecycleOwner, paymentResultObserver)
        model.paymentAvailable.observe(viewLifecycleOwner, voucherObserver)
        model.loadingState.observe(viewLifecycleOwner, loadingObserver)

        val storeName = model.storeName
        // The store name is shown only for regular items that have one. Manufacturer items always
        // hide it.
        if (!isNullOrEmpty(storeName) && !viewModel.isManufacturerItem) {
            binding.tvStoreName.text = storeName
        } else {
            binding.tvStoreName.visibility = View.GONE
        }
        model.item?.let { item ->
            val itemName = getItemName(context, item)
            if (isNullOrEmpty(itemName)) {
                binding.tvItemName.visibility = View.GONE
            } else {
                binding.tvItemName.text = itemName
            }
        }
        val itemState = model.item?.itemState
        // Runs only when the item has a state. Donations hide the pickup row, manufacturer items
        // show the estimated delivery, and other items show the formatted pickup window. If none
        // of these applies, the layout's own text stays.
        if (itemState != null) {
            val pickupInterval = model.item?.pickupInterval
            when {
                viewModel.isDonation -> {
                    binding.pickup.visibility = View.GONE
                }
                viewModel.isManufacturerItem -> {
                    binding.tvPickupTime.text = String.format(
                        getString(R.string.mnu_checkout_embedded_delivery_time),
                        item?.information?.manufacturerInformation?.estimatedDelivery
                    )
                }
                pickupInterval != null -> {
                    binding.tvPickupTime.text =
                        DateFormatter.formatPickupTime(requireContext(), pickupInterval, itemState, false)
                }
            }
        }

        // The opening anchor tag. The string resource receives the opening tag and "</a>" as its
        // two format arguments, so the link wraps exactly the words the resource marks.
        val termsLink = StringBuilder("<a href='")
            .append(model.repository.getSettings().termsUrl)
            .append("'>")
            .toString()
        val termsMessage = if (viewModel.isManufacturerItem) {
            resources.getString(R.string.mnu_checkout_overview_terms).format(
                viewModel.manufacturerTermsLink, "</a>"
            )
        } else {
            resources.getString(R.string.checkout_view_terms_and_privacy_policy).format(
                termsLink, "</a>"
            )
        }
        // Android N (API 24) and newer go through HtmlUtils. Older releases use the
        // single-argument Html.fromHtml.
        val content: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            HtmlUtils.formatHtml(termsMessage)
        } else {
            Html.fromHtml(termsMessage)
        }
        val text2 = SpannableString(content)
        _binding?.tvTerms?.apply {
            setLinkTextColor(ContextCompat.getColorStateList(requireContext(), R.color.neutral_60))
            if (viewModel.isManufacturerItem) {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.neutral_80))
                layoutParams =
                    (layoutParams as LinearLayout.LayoutParams).apply {
                        marginStart = dpToPx(16)
                        marginEnd = dpToPx(16)
                    }
            }
        }
        // Each plain URLSpan is replaced by a LinkSpan over the same range, so tapping a link goes
        // through LinkSpan.onClick rather than URLSpan's default, which fires a view intent.
        val spans = text2.getSpans(0, text2.length, URLSpan::class.java)
        spans.forEach { span ->
            val span1 = LinkSpan(span.url)
            // Start and end must be read before removeSpan, because getSpanStart and getSpanEnd
            // return -1 for a span that has been removed.
            val sStart = text2.getSpanStart(span)
            val sEnd = text2.getSpanEnd(span)
            text2.removeSpan(span)
            text2.setSpan(span1, sStart, sEnd, 0)
        }
        // Without LinkMovementMethod, taps on the text are not delivered to its spans.
        binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTerms.text = text2

        // Only whether a fee exists matters here: the warning row is visible exactly when
        // bankTransactionFee is non-null.
        val bankTransactionFee = model.repository.getSettings().bankTransactionFee
        val feeText = if (bankTransactionFee == null) null else "$bankTransactionFee%"
        binding.llFeeWarning.setVisible(feeText != null)
        val showCardIssueWarning = model.repository.getSettings().showCardIssueWarning
        binding.ll3dsWarning.setVisible(showCardIssueWarning)

        // Buy stays disabled until loadPaymentMethods, or animateToStep(1) with prices fetched,
        // enables it.
        setBuyEnabled(false)

        with(model) {
            // On the initial load the quantity steppers start disabled. If prices or payment
            // methods are still missing, the loader is shown and fetchPaymentMethodsCoroutine runs
            // in the model's scope, which is tied to the model rather than to this view. Otherwise
            // the cached data is shown at once.
            if (initialLoad) {
                setDecreaseEnabled(false)
                setIncreaseEnabled(false)
                if (!viewModel.priceCalculationsFetched || viewModel.paymentMethods == null) {
                    showLoadingView()
                    this.viewModelScope.launch {
                        fetchPaymentMethodsCoroutine(this@with)
                    }
                } else {
                    loadingDialog?.hide()
                    loadPaymentMethods()
                }
            }
            // Donations skip the allergen step and replace the quantity stepper with three amount
            // toggles, the first checked by default. The price area shows a loader until prices
            // have been fetched.
            if (isDonation) {
                curStep = 1
                binding.llAllergens.visibility = View.GONE
                binding.llCheckout.visibility = View.VISIBLE

                if (priceCalculationsFetched) {
                    binding.quantityAndPrice.visibility = View.VISIBLE
                    binding.priceLoader.visibility = View.GONE
                } else {
                    binding.quantityAndPrice.visibility = View.GONE
                    binding.priceLoader.visibility = View.VISIBLE
                }

                binding.donationOne.isChecked = true
                binding.donationTwo.isChecked = false
                binding.donationThree.isChecked = false
                binding.donationOne.setOnClickListener(DonationClickListener(0, this@CheckoutFragment2))
                binding.donationTwo.setOnClickListener(QuantityClickListener(0, this@CheckoutFragment2))
                binding.donationThree.setOnClickListener(CheckoutClickListener(this@CheckoutFragment2, 1))
                binding.tvTerms.visibility = View.GONE
                binding.tvSelectQuantity.text =
                    this@CheckoutFragment2.resources.getString(R.string.checkout_view_label_donation_amount)
                binding.donationQuantitySelector.visibility = View.VISIBLE
                binding.quantitySelector.visibility = View.GONE
            }
        }

        eventTrackingManager.trackEventWithProperties(
            AnalyticsAction.CORE_PURCHASE_STARTED,
            hashMapOf<String?, Any?>(
                "Is_Donation" to viewModel.isDonation,
                "Manufacturers_Item" to viewModel.isManufacturerItem,
                "Source" to (viewModel.savedStateHandle.get<String>("fillerType") ?: ""),
                "Item_Id" to viewModel.item?.information?.itemId,
                "Store_Id" to viewModel.item?.store?.store_id
            )
        )

        eventTrackingManager.trackEventWithProperties(
            AnalyticsAction.BRAZE_CORE_PURCHASE_STARTED,
            hashMapOf<String?, Any?>(
                "Store_Name" to viewModel.storeName,
                "Manufacturers_Item" to viewModel.isManufacturerItem
            )
        )
    }

    /**
     * For donations, the checked toggle maps to 1 or 2, and anything else counts as 3. Otherwise
     * it parses the shown quantity, which showPriceBreakdown keeps current; toInt throws
     * NumberFormatException if that text is not a whole number.
     */
    fun getSelectedQuantity(): Int {
        if (viewModel.isDonation) {
            return if (binding.donationOne.isChecked) {
                1
            } else if (binding.donationTwo.isChecked) {
                2
            } else {
                3
            }
        }
        return binding.tvSelectedQuantity.text.toString().toInt()
    }

    /**
     * Builds the checkout step from the model's prices and methods. It shows the one-unit price
     * first, then either a sold-out error for an item with 0 or unknown availability, or the
     * remembered quantity. Next it picks the buy button's method in this order: a voucher that is
     * not fake-door, then an active saved Adyen card, then Google Pay if it is available, then the
     * consumer's fallback. Manufacturer items instead get a continue button. Last it fills the
     * payment options list.
     */
    fun loadPaymentMethods() {
        showPriceBreakdown(viewModel.getPriceCalculation(1))
        val paymentMethods = viewModel.paymentMethods
        // With a null or empty method list, only the one-unit price is shown and nothing else
        // changes.
        if (!paymentMethods.isNullOrEmpty()) {
            loadingDialog?.hide()
            // The method row is shown only when there is more than one method. Choosing a voucher
            // or saved card below hides it again.
            setRowVisible(paymentMethods.size > 1)
            if ((viewModel.item?.itemsAvailable ?: 0) == 0) {
                val bundle = Bundle()
                bundle.putInt("title", R.string.reservation_error_title_sold_out)
                bundle.putInt("message", R.string.reservation_error_description_sold_out)
                val errorDialog = ErrorDialogFragment()
                errorDialog.arguments = bundle
                errorDialog.show(childFragmentManager, "error_view")
                animateToStep(1)
            } else {
                // sets the right number of items in the payment page
                updateQuantity(viewModel.currentStep)
            }
            // Donations price 1, 2 and 3 units as the three amounts. textOn and textOff are set
            // too, because a toggle shows those texts depending on its checked state.
            if (viewModel.isDonation) {
                val one = viewModel.formatPrice(1)
                val two = viewModel.formatPrice(2)
                val three = viewModel.formatPrice(3)
                _binding?.apply {
                    donationOne.apply {
                        text = one
                        textOn = one
                        textOff = one
                        visibility = View.VISIBLE
                    }

                    donationTwo.apply {
                        text = two
                        textOn = two
                        textOff = two
                        visibility = View.VISIBLE
                    }

                    donationThree.apply {
                        text = three
                        textOn = three
                        textOff = three
                        visibility = View.VISIBLE
                    }
                }
                // Resets a donation to one unit, matching the first toggle that onViewCreated
                // checks.
                updateQuantity(1)
                _binding?.oldLayout?.visibility = View.VISIBLE
                setBuyEnabled(true)
            } else {
                _binding?.oldLayout?.visibility = View.VISIBLE
                _binding?.ivDecreaseQuantity?.setOnClickListener(QuantityStepClickListener(0, this))
                _binding?.ivIncreaseQuantity?.setOnClickListener(QuantityStepClickListener(1, this))
                setBuyEnabled(true)
            }

            // A format string with one placeholder, filled with the chosen method's display value.
            // The default texts are used when no method is preselected.
            val buyButtonText = if (viewModel.isDonation) {
                getString(R.string.checkout_view_donate_button_with_card_nr)
            } else {
                getString(R.string.checkout_view_buy_button_pay_with_card_nr)
            }
            val buyButtonTextDefault = if (viewModel.isDonation) {
                getString(R.string.checkout_view_donate_button)
            } else {
                getString(R.string.checkout_view_buy_button)
            }
            if (!viewModel.isManufacturerItem) {
                // Voucher - show the saved payment method (voucher) on the buy button
                viewModel.paymentMethods?.find {
                    it.paymentProvider == "VOUCHER" && it.paymentType != PaymentType.FAKE_DOOR
                }?.let {
                    setPaymentOtherVisible(true)
                    setRowVisible(false)
                    viewModel.defaultPaymentMethod = it
                    setBuyButtonText(
                        String.format(
                            buyButtonText, it.recurringInfo?.getDisplayValue(it.paymentType!!)
                        )
                    )

                    viewModel.trackEvent(
                        AnalyticsAction.DEBUG_PAYMENTS_READY,
                        hashMapOf<String, Any?>("Type" to "Voucher")
                    )
                } ?: run {
                    // Reached only when no usable voucher exists. A saved card counts only when
                    // its cardStatus is ACTIVE.
                    viewModel.paymentMethods?.find {
                        it.providerType == "adyenSavedPaymentMethod" && it.cardStatus == CardStatus.ACTIVE
                    }?.let {
                        setPaymentOtherVisible(true)
                        setRowVisible(false)
                        viewModel.defaultPaymentMethod = it
                        setBuyButtonText(
                            String.format(
                                buyButtonText, it.displayValue
                            )
                        )

                        viewModel.trackEvent(
                            AnalyticsAction.DEBUG_PAYMENTS_READY,
                            hashMapOf<String, Any?>("Type" to "Saved_Card")
                        )
                    } ?: run {
                        // accept(false) is the path taken whenever Google Pay cannot be offered,
                        // with buyButtonTextDefault passed to the consumer.
                        val consumer = MultiActionConsumer(this, 0, buyButtonTextDefault)
                        val googlePayMethodWrapper =
                            viewModel.paymentMethods?.find { it.paymentType == PaymentType.GOOGLEPAY && it.providerType == "adyenPaymentMethod" }
                        val adyenPayload = if (googlePayMethodWrapper != null) {
                            // Requires the Google Pay entry to carry an Adyen JSON payload.
                            // JSONObject throws on malformed text.
                            PaymentMethod.SERIALIZER.deserialize(
                                JSONObject(
                                    googlePayMethodWrapper.adyenPayload!!
                                )
                            )
                        } else {
                            null
                        }
                        // Google Pay is checked only on API levels above 22 (LOLLIPOP_MR1).
                        if (adyenPayload != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                            // Amount for the current quantity, in minor units. For example, a
                            // total of 3.99 EUR gives currency "EUR" and value 399.
                            val amount = Amount().apply {
                                currency = viewModel.getPriceCalculation(viewModel.currentStep)
                                    ?.priceIncludingTaxes?.currency ?: ""

                                value = viewModel.getPriceCalculation(viewModel.currentStep)
                                    ?.priceIncludingTaxes?.minorUnits ?: 0
                            }
                            // A missing currency or a zero value shows a generic error toast and
                            // takes the fallback, instead of asking Google Pay with an empty
                            // amount.
                            if (amount.currency != "" && amount.value != 0) {
                                val configuration = GooglePayConfigBuilder(requireActivity(), this)
                                    .build(amount, true)
                                // The availability check reports back asynchronously to
                                // GooglePayResultCallback, which holds the Google Pay entry and
                                // the fallback consumer.
                                GooglePayComponent.PROVIDER.isAvailable(
                                    requireActivity().application,
                                    adyenPayload,
                                    configuration,
                                    GooglePayResultCallback(this, googlePayMethodWrapper, consumer)
                                )
                            } else {
                                Toast.makeText(requireContext(), R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
                                consumer.accept(false)
                            }
                        } else {
                            consumer.accept(false)
                        }
                    }
                }
            } else {
                // Manufacturer items hide the other-payment button and the method row. Buy only
                // refreshes the order, without a default method.
                setPaymentOtherVisible(false)
                setRowVisible(false)
                setBuyButtonText(getString(R.string.mnu_checkout_address_continue_btn))
                _binding?.btnBuy?.onClick {
                    viewModel.refreshOrder(false)
                }
                viewModel.trackEvent(
                    AnalyticsAction.DEBUG_PAYMENTS_READY,
                    hashMapOf<String, Any?>("Type" to "Manufacture")
                )
            }
            // The first handler deletes a method through the model at its adapter position. The
            // second handles a tap on a method.
            val adapter = PaymentOptionsAdapter(
                requireActivity(),
                viewModel.paymentMethodWrappers,
                PaymentMethodsReadyHandler(this),
                PaymentMethodChosenHandler(this)
            )
            paymentAdapter = adapter
            _binding?.optionList?.adapter = adapter
            // Records the step that is showing at the moment the methods are ready.
            viewModel.trackCheckoutScreen(curStep)
        }
    }

    fun setRowVisible(visible: Boolean) {
        _binding?.apply {
            llPaymentMethods?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Moves to the options step and logs the listed types. Entries without a type are logged as
     * null.
     */
    fun showPaymentOptionsList() {
        animateToStep(2)
        val logPaymentOptions = viewModel.paymentMethodWrappers.map {
            it.paymentMethods?.paymentType?.name
        }
        eventTrackingManager.trackEventWithProperties(
            AnalyticsAction.SCREEN_PAYMENT_OPTIONS_LIST_PRESENTED,
            hashMapOf<String?, Any?>(
                "Payment_Types" to logPaymentOptions,
                "Manufacturers_Item" to viewModel.isManufacturerItem
            )
        )
    }

    fun setPaymentOtherVisible(visible: Boolean) {
        _binding?.apply {
            btnPaymentOther?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * step and curStep index into steps (0 allergens, 1 checkout, 2 payment options), so both must
     * be 0..2. The outgoing view fades out over 200 ms, and ViewSwapConsumer takes over when the
     * fade ends.
     */
    fun animateToStep(step: Int) {
        // Example: from the checkout step (curStep 1) to options (step 2), the checkout view fades
        // out and the options view follows.
        val to: View = steps[step]
        val from: View = steps[curStep]

        when (step) {
            1 -> {
                // Buy and other-payment are re-enabled here only once prices have been fetched.
                // Until then the price loader is shown.
                if (viewModel.priceCalculationsFetched) {
                    binding.quantityAndPrice.visibility = View.VISIBLE
                    binding.priceLoader.visibility = View.GONE
                    setBuyEnabled(true)
                    setPaymentOtherEnabled(true)
                } else {
                    binding.quantityAndPrice.visibility = View.GONE
                    binding.priceLoader.visibility = View.VISIBLE
                }
            }

            2 -> {
                binding.priceLoader.visibility = View.GONE
                binding.optionList.isEnabled = true
            }
            else -> {}
        }

        // 6 is BottomSheetBehavior.STATE_HALF_EXPANDED. This and hiding the loader happen at once,
        // while the view swap waits for the fade to end.
        bottomSheetBehavior?.state = 6
        loadingDialog?.hide()
        val animator = from.animate()
            .setDuration(200L)
            .alpha(0f)
        val callbacks = AnimatorCallbacks()
        callbacks.onEnd = ViewSwapConsumer(from, to, this, step)
        animator.setListener(callbacks).start()
    }

    /**
     * Positions 1 to 3 check exactly that toggle. Any other value unchecks all three, but
     * updateQuantity still runs and clamps the value.
     */
    fun selectQuantityOption(position: Int) {
        binding.donationOne.isChecked = position == 1
        binding.donationTwo.isChecked = position == 2
        binding.donationThree.isChecked = position == 3
        updateQuantity(position)
    }

    /**
     * A null calculation or a missing item leaves the view unchanged; the return inside let leaves
     * the whole method. Subtotal and tax rows appear only when the item asks for sales taxes and
     * the calculation lists some; the bold total row always comes last. Example: with taxes and a
     * non-null totalAppliedTaxes there are three rows, without taxes only the total.
     */
    fun showPriceBreakdown(payment: PriceCalculation?) {
        payment?.let {
            if (item == null) {
                return
            }
            binding.priceLoader.visibility = View.GONE
            binding.quantityAndPrice.visibility = View.VISIBLE
            val priceParts = ArrayList<PriceRow>()
            // showSalesTaxes!! requires the model's item to carry this flag.
            if (viewModel.item?.information?.showSalesTaxes!! && payment.salesTaxes.isNotNullOrEmpty()) {
                priceParts.add(
                    PriceRow(
                        resources.getString(R.string.checkout_view_label_subtotal_amount),
                        FavouritesWidgetHelper.formatPrice(payment.priceExcludingTaxes, 1),
                        false
                    )
                )
                payment.totalAppliedTaxes?.let {
                    priceParts.add(
                        PriceRow(
                            getString(R.string.checkout_sales_tax), FavouritesWidgetHelper.formatPrice(it, 1), false
                        )
                    )
                }
            }
            priceParts.add(
                PriceRow(
                    resources.getString(R.string.checkout_view_label_total_amount),
                    FavouritesWidgetHelper.formatPrice(payment.priceIncludingTaxes, 1),
                    true
                )
            )

            binding.priceParts.adapter = PriceAdapter(requireContext(), priceParts)
            if (!viewModel.isDonation) {
                // Kept current for regular items, because getSelectedQuantity parses this text.
                binding.tvSelectedQuantity.text = payment.quantity.toString()
            }
        }
    }

    /**
     * Also makes the button visible, since the layout may start with it hidden.
     */
    fun setBuyButtonText(text: String) {
        _binding?.btnBuy?.visibility = View.VISIBLE
        _binding?.btnBuy?.text = text
    }

    /**
     * Only closes the popup and logs the choice. The order and step are left as they are.
     */
    override fun onCancelClicked() {
        dialogFragment?.dismissAllowingStateLoss()
        eventTrackingManager.trackEventWithProperties(
            AnalyticsAction.ACTION_APE_INTEREST,
            hashMapOf<String?, Any?>(
                "Selected" to "Back_NoVoucher",
                "Manufacturers_Item" to viewModel.isManufacturerItem
            )
        )
    }

    /**
     * Resets the checkout without marking it canceled.
     */
    override fun onFinished() {
        dismissCheckout(false)
    }

    /** The fake-door popup's voucher choice: the voucher pays, through the usual reservation. */
    override fun onOkClicked() {
        dialogFragment?.dismissAllowingStateLoss()
        eventTrackingManager.trackEventWithProperties(
            AnalyticsAction.ACTION_APE_INTEREST,
            hashMapOf<String?, Any?>(
                "Selected" to "Voucher",
                "Manufacturers_Item" to viewModel.isManufacturerItem
            )
        )
        reserveItem(this)
    }

    fun showOrderCanceledPopup() {
        // isAdded guards the calls below, because requireActivity and requireView throw on a
        // detached fragment.
        if (isAdded) {
            ConfirmPopupBuilder(requireActivity()).apply {
                setTitleRes(R.string.order_has_been_canceled_popup_title)
                setDescriptionRes(R.string.order_has_been_canceled_popup_description)
                setPositiveTextRes(R.string.order_has_been_canceled_popup_btn)
                allowDismiss = true
                anchorView = requireView()
                show()
            }
        }
    }

    fun showErrorPopup(title: Int) {
        // Same guard as showOrderCanceledPopup. The popup has only a title and an OK button.
        if (isAdded) {
            ConfirmPopupBuilder(requireActivity()).apply {
                setTitleRes(title)
                setPositiveTextRes(android.R.string.ok)
                allowDismiss = true
                anchorView = requireView()
                show()
            }
        }
    }

    /**
     * On success, the default method is used, or else the first listed one; paymentMethods[0]
     * throws on an empty list. With no method at all, nothing further happens. orderCreatedAt is
     * stamped on both outcomes. A failure opens the options list instead.
     */
    override fun onResult(success: Boolean) {
        if (success) {
            val selectedPaymentMethod =
                viewModel.defaultPaymentMethod ?: viewModel.paymentMethods?.let { it[0] }
            orderCreatedAt = System.currentTimeMillis()
            selectedPaymentMethod?.let {
                viewModel.setSelectedPaymentMethod(it)
                showPaymentFragment(it)
            }
        } else {
            loadingDialog?.hide()
            orderCreatedAt = System.currentTimeMillis()
            showPaymentOptionsList()
        }
    }

    fun showPaymentFragment(selectedPaymentMethod: PaymentMethods) {
        val itemId = item?.information?.itemId
        // Without an item id, the sheet hides the loader, resets the checkout, returns to the
        // checkout step and shows a generic error toast.
        if (itemId == null) {
            loadingDialog?.hide()
            dismissCheckout(false)
            animateToStep(1)
            Toast.makeText(
                requireContext(),
                getString(R.string.generic_err_undefined_error),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        val isDonation = viewModel.isDonation
        // Non-null here, because onViewCreated already closed the sheet when return_url was
        // missing.
        val returnUrl = requireArguments().getString("return_url")!!
        val createdAt = orderCreatedAt
        val selectedItemId = item!!.information.itemId!!
        // The model's pendingPaymentId is passed to the payment screen under the brainTreeToken
        // key.
        val brainTreeToken = viewModel.pendingPaymentId
        val paymentFragment = CheckoutFragment()
        val bundle = Bundle().apply {
            putParcelable("selectedPaymentMethod", selectedPaymentMethod)
            putBoolean("isDonation", isDonation)
            putString("returnUrl", returnUrl)
            putLong("orderCreatedAt", createdAt)
            putString("itemId", selectedItemId)
            putString("brainTreeToken", brainTreeToken)
        }
        paymentFragment.arguments = bundle
        // This sheet closes with state loss allowed. The payment fragment is shown on the
        // activity's fragment manager, since this sheet's own child manager goes away with it.
        dismissAllowingStateLoss()
        paymentFragment.show(
            (requireActivity() as AppCompatActivity).supportFragmentManager, "EmbeddedPaymentFragment"
        )
    }

    /**
     * Compares the tapped URL with the privacy, terms and manufacturer-terms URLs from settings.
     * The first match wins, and a URL matching none does nothing. Offline, a toast is shown
     * instead.
     */
    inner class LinkSpan(url: String) : URLSpan(url) {
        override fun onClick(widget: View) {
            if (isNetworkConnected(requireContext())) {
                when (url) {
                    viewModel.repository.getSettings().privacyUrl -> {
                        AppSettings2.openWebView(
                            requireActivity(),
                            "privacy",
                            url,
                            R.string.webview_privacy_title,
                            false
                        )
                    }

                    viewModel.repository.getSettings().termsUrl -> {
                        AppSettings2.openWebView(
                            requireActivity(),
                            "termsAndConditions",
                            url,
                            R.string.webview_terms_and_condition_title,
                            false
                        )
                    }

                    // The manufacturer terms URL comes from userDataManager rather than the
                    // repository, and only this branch passes true to openWebView.
                    userDataManager.getSettings().manufacturerTermsUrl -> {
                        AppSettings2.openWebView(
                            requireActivity(),
                            "privacy",
                            url,
                            R.string.webview_terms_and_condition_title,
                            true
                        )
                    }
                }
            } else {
                Toast.makeText(
                    context,
                    requireContext().getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun showLoadingView() {
        // A null context means the fragment is detached, so nothing is shown.
        if (context == null) return
        // Skipped while the host activity is finishing or destroyed, so no popup is attached to a
        // window that is going away.
        if (!(FragmentComponentManager.findActivity(context) as Activity).isFinishing && !(FragmentComponentManager.findActivity(
                context
            ) as Activity).isDestroyed
        ) {
            if (loadingDialog == null) {
                loadingDialog = LoadingPopupWindow(requireContext())
            }
            // The popup is anchored to the fragment's root view and is shown only while that view
            // exists.
            view?.let {
                loadingDialog?.showAnchored(it)
            }
        }
    }

    /**
     * Back never cancels the sheet directly. At the options step (curStep 2) it re-enables both
     * buttons and returns to checkout through dismissCheckout. At steps 0 and 1 it resets
     * currentStep to 1 and closes the sheet. The callback is tied to this fragment's lifecycle.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(this))
        (dialog as BottomSheetDialog).onBackPressedDispatcher.addCallback(this) {
            loadingDialog?.hide()
            if (curStep > 1) {
                setBuyEnabled(true)
                setPaymentOtherEnabled(true)
                dismissCheckout(false)
            } else {
                viewModel.currentStep = 1
                dismiss()
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = CheckoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun onDialogShown() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding, so nothing keeps the destroyed views alive. Later _binding?. calls
        // become no-ops.
        _binding = null
    }

    /**
     * Clamps the request to 1..itemsAvailable, and 1 wins when nothing is available. Examples:
     * with 3 available, a request of 5 gives 3, so increase is off and decrease on; a request of 0
     * gives 1. With 0 available, min gives 0 and max gives 1, so both buttons are off. The model's
     * currentStep holds the result.
     */
    fun updateQuantity(newValue: Int) {
        val quantity = max(min(newValue, viewModel.item?.itemsAvailable ?: 0), 1)
        showPriceBreakdown(viewModel.getPriceCalculation(quantity))
        viewModel.currentStep = quantity
        setIncreaseEnabled(quantity < (viewModel.item?.itemsAvailable ?: 0))
        // At the user's purchase limit only the increase icon's tint is greyed. Clickability stays
        // as setIncreaseEnabled set it just above.
        if (quantity == (viewModel.item?.userPurchaseLimit ?: 0)) {
            _binding?.let {
                ImageViewCompat.setImageTintList(
                    it.ivIncreaseQuantity, ContextCompat.getColorStateList(
                        requireContext(), R.color.neutral_40
                    )
                )
            }
        }
        setDecreaseEnabled(quantity > 1)
        // The max-quantity label is hidden on every update, taking no layout space away.
        _binding?.tvMaxQuantity?.visibility = View.INVISIBLE
    }

    fun setIncreaseEnabled(
        enabled: Boolean
    ) {
        // Uses binding directly, so it throws without a view. Clickability and tint change
        // together: primary_30 when enabled, neutral_40 when not.
        binding.ivIncreaseQuantity.isClickable = enabled
        ImageViewCompat.setImageTintList(
            binding.ivIncreaseQuantity, ContextCompat.getColorStateList(
                requireContext(), if (enabled) R.color.primary_30 else R.color.neutral_40
            )
        )
    }

    fun setDecreaseEnabled(enabled: Boolean) {
        _binding?.let {
            it.ivDecreaseQuantity.isClickable = enabled
            ImageViewCompat.setImageTintList(
                it.ivDecreaseQuantity, ContextCompat.getColorStateList(
                    requireContext(), if (enabled) R.color.primary_30 else R.color.neutral_40
                )
            )
        }
    }

    /**
     * Records the flag, closes and forgets any embedded checkout dialog, resets the model, then
     * goes back to the checkout step.
     */
    fun dismissCheckout(canceled: Boolean) {
        isCanceled = canceled
        activeDialog?.dismissAllowingStateLoss()
        activeDialog = null
        viewModel.resetCheckout()
        animateToStep(1)
    }

    /**
     * Reuses convertView when the list offers one. Bold rows, meaning the total, get
     * body_medium_black; other rows get the smaller grey style.
     */
    inner class PriceAdapter(context: Context, val priceRows: List<PriceRow>) :
        ArrayAdapter<PriceRow>(context, 0, priceRows) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            if (view == null) {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.checkout_price_part_view, parent, false)
            }
            val row = priceRows[position]
            val style = if (row.bold) {
                R.style.body_medium_black
            } else {
                R.style.body_small_medium_gray
            }
            val label = view!!.findViewById<TextView>(R.id.tvLabel)
            TextViewCompat.setTextAppearance(label, style)
            label.text = row.label
            val amount = view.findViewById<TextView>(R.id.tvAmount)
            TextViewCompat.setTextAppearance(amount, style)
            amount.text = row.amount
            return view
        }
    }

    inner class PriceRow(val label: String, val amount: String, val bold: Boolean)
}
