/*
 * Builds the checkout order summary screen from the activity-scoped checkout view model and a
 * delivery address passed in the fragment arguments, then decides how the buy button and payment
 * icons appear. onCreateView inflates the layout, checks that each expected view exists and
 * assembles the binding, and onViewCreated then fills the text fields and sends every action to
 * the parent fragment, which must implement OrderOverViewListener. Payment display takes one of
 * two paths. An active saved Adyen card makes the buy button name that card and shows the
 * other-payment button. Otherwise a Google Pay availability check chooses between showing payment
 * icons and the default buy text.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.v_2
import app.databinding.CheckoutOverviewBinding
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.googlepay.GooglePayComponent
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.payment.CardStatus
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.user.requests.UserAddress
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.util.setOnSafeClickListener as setOnThrottledClickListener
import org.json.JSONObject
import app.checkout.AdyenComponentFactory
import java.util.HashSet

class CheckoutOverviewFragment : Fragment() {
    /**
     * activityViewModels shares one instance with the hosting activity and its other fragments, so
     * item, currentStep and paymentMethods are read here and defaultPaymentMethod written here is
     * seen by them.
     */
    private val viewModel by activityViewModels<EmbeddedCheckoutViewModel>()

    /** The checkout's view model, for the Java callbacks of this screen. */
    val checkoutViewModel: EmbeddedCheckoutViewModel get() = viewModel
    /**
     * Assigned in onCreateView; every method below reads it, so none may run before the view is
     * created, or the lateinit access throws.
     */
    internal lateinit var binding: CheckoutOverviewBinding
    /**
     * Filled from the "userAddress" argument in onViewCreated and stays null when that key is
     * absent.
     */
    private var userAddress: UserAddress? = null
    /**
     * ISO code of the store's pickup country; the value "NL" switches the address lines to street
     * name plus house number and sets the NL delivery text.
     */
    private var countryCode: String = ""

    /**
     * Every click handler casts parentFragment to this type, so a parent that does not implement
     * it throws ClassCastException on the first click.
     */
    interface OrderOverViewListener {
        fun onEditClicked()
        fun onOtherPaymentClicked()
        fun onBuyClicked()

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.checkout_order_overview, container, false)

        // every view of the layout is required; the first missing one is reported by its resource name
        fun <T : View> findRequiredView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views that are only looked up and never bound are still checked, so a layout without
        // them fails here with the resource name.
        findRequiredView<TextView>(R.id.addressLabel)
        val adressEditBtn = findRequiredView<TextView>(R.id.adressEditBtn)
        findRequiredView<ImageView>(R.id.bottomNavShadow)
        val btnBuy = findRequiredView<Button>(R.id.btnBuy)
        val btnGooglePayBlack = v_2(findRequiredView<RelativeLayout>(R.id.btnGooglePayBlack))
        val btnPaymentOther = findRequiredView<Button>(R.id.btnPaymentOther)
        findRequiredView<CardView>(R.id.cardView)
        val city = findRequiredView<TextView>(R.id.city)
        findRequiredView<ConstraintLayout>(R.id.deliveryBox)
        val deliveryDetails = findRequiredView<TextView>(R.id.deliveryDetails)
        val descriptionInfo = findRequiredView<TextView>(R.id.descriptionInfo)
        findRequiredView<ImageView>(R.id.emailIcon)
        val emailInfo = findRequiredView<TextView>(R.id.emailInfo)
        val ibBack = findRequiredView<ImageButton>(R.id.ibBack)
        val infoEditBtn = findRequiredView<TextView>(R.id.infoEditBtn)
        findRequiredView<TextView>(R.id.infoLabel)
        findRequiredView<ConstraintLayout>(R.id.itemsInfoBox)
        val llPaymentMethods = findRequiredView<LinearLayout>(R.id.llPaymentMethods)
        val nameTv = findRequiredView<TextView>(R.id.nameTv)
        val parcelTitle = findRequiredView<TextView>(R.id.parcelTitle)
        findRequiredView<ConstraintLayout>(R.id.paymentIconList)
        val phoneIcon = findRequiredView<ImageView>(R.id.phoneIcon)
        val phoneInfo = findRequiredView<TextView>(R.id.phoneInfo)
        val priceLabel = findRequiredView<TextView>(R.id.priceLabel)
        val quantityInfo = findRequiredView<TextView>(R.id.quantityInfo)
        // The inflated root must be a ConstraintLayout; the cast throws otherwise.
        val root = view as ConstraintLayout
        findRequiredView<ScrollView>(R.id.scrollView)
        val streetName = findRequiredView<TextView>(R.id.streetName)
        val streetNameTwo = findRequiredView<TextView>(R.id.streetNameTwo)
        val timeField = findRequiredView<TextView>(R.id.timeField)
        findRequiredView<TextView>(R.id.timeLabel)
        findRequiredView<TextView>(com.appboy.R.id.title)
        findRequiredView<TextView>(R.id.totalLabel)

        // Arguments are positional and many share the TextView type, so swapping two of them still
        // compiles but fills the wrong field.
        binding = CheckoutOverviewBinding(
            root,
            adressEditBtn,
            btnBuy,
            btnGooglePayBlack,
            btnPaymentOther,
            city,
            deliveryDetails,
            descriptionInfo,
            emailInfo,
            ibBack,
            infoEditBtn,
            llPaymentMethods,
            nameTv,
            parcelTitle,
            phoneIcon,
            phoneInfo,
            priceLabel,
            quantityInfo,
            streetName,
            streetNameTwo,
            timeField
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null assertion throws if the view model has no item or the store address has no
        // country, so the view model must be filled before this view is created.
        countryCode = viewModel.item?.store?.storeLocation?.address?.pickupCountry?.isoCode!!

        arguments?.let {
            it.getParcelable<UserAddress>("userAddress")?.let { adres ->
                userAddress = adres
            }
        }

        // currentStep drives both the price and the quantity placeholder, e.g. a step of 2 formats
        // the price for step 2 and puts 2 into the quantity label.
        binding.priceLabel.text = viewModel.formatPrice(viewModel.currentStep)
        binding.quantityInfo.text = getString(R.string.mnu_checkout_overview_quantity_label).format(
            viewModel.currentStep
        )
        binding.timeField.text = getString(R.string.mnu_checkout_overview_time_info).format(
            viewModel.item?.information?.manufacturerInformation?.estimatedDelivery
        )
        // Editing info, editing the address and going back all call onEditClicked, leaving the
        // parent to choose where to go.
        binding.infoEditBtn.setOnThrottledClickListener {
            (parentFragment as OrderOverViewListener).onEditClicked()
        }

        binding.adressEditBtn.setOnThrottledClickListener {
            (parentFragment as OrderOverViewListener).onEditClicked()
        }

        binding.ibBack.setOnThrottledClickListener {
            (parentFragment as OrderOverViewListener).onEditClicked()
        }

        binding.btnBuy.setOnThrottledClickListener {
            (parentFragment as OrderOverViewListener).onBuyClicked()
        }

        binding.btnPaymentOther.setOnThrottledClickListener {
            (parentFragment as OrderOverViewListener).onOtherPaymentClicked()
        }

        binding.parcelTitle.text = viewModel.item?.information?.name
        binding.descriptionInfo.visibility = View.GONE
        binding.nameTv.text = userAddress?.name
        // NL addresses use streetName here and the house number on the second line; other
        // countries use address1 and address2.
        binding.streetName.text =
            if (countryCode == "NL") userAddress?.streetName else userAddress?.address1
        binding.city.text = "${userAddress?.postalCode} ${userAddress?.city}"
        binding.emailInfo.text = userAddress?.email

        // For NL the template always contains at least a space, so the second line is always
        // shown, e.g. house number 12 with no addition gives "12 ".
        val adress2 =
            if (countryCode == "NL") "${userAddress?.houseNumber} ${userAddress?.houseNumberAddition ?: ""}" else userAddress?.address2
        if (!adress2.isNullOrEmpty()) {
            binding.streetNameTwo.text = adress2
            binding.streetNameTwo.visibility = View.VISIBLE
        } else {
            binding.streetNameTwo.visibility = View.GONE
        }

        // Both parts must be present, e.g. code "31" and phone "600000000" give "31 600000000",
        // and the "+%1s" format then shows "+31 600000000" since a width of 1 pads nothing longer.
        val phone =
            if (userAddress?.phone != null && userAddress?.phoneCountryCode != null) "${userAddress?.phoneCountryCode} ${userAddress?.phone}" else null

        // Outside NL the delivery details keep the text from the layout.
        if(countryCode == "NL"){
            binding.deliveryDetails.text = getString(R.string.mnu_checkout_overview_delivery_details_nl)
        }

        if (phone != null) {
            binding.phoneInfo.text = "+%1s".format(phone)
        } else {
            binding.phoneInfo.visibility = View.GONE
            binding.phoneIcon.visibility = View.GONE
        }

        EventTrackingManager.trackEventWithProperties(AnalyticsAction.SCREEN_CHECKOUT_OVERVIEW_AND_PAY, null)

        // check if there are stored payment methods
        val otherPaymentMethod = viewModel.paymentMethods?.firstOrNull()
        // Only the first payment method is considered, and it counts as stored only with this
        // provider prefix and an ACTIVE card.
        if (otherPaymentMethod?.providerType?.startsWith("adyenSavedPaymentMethod") == true &&
            otherPaymentMethod.cardStatus == CardStatus.ACTIVE
        ) {
            setOtherPaymentVisible(true)
            setPaymentIconsVisible(false)
            // get(0) is the same element as otherPaymentMethod; storing it as defaultPaymentMethod
            // makes it readable by the rest of the shared view model's users.
            viewModel.paymentMethods?.get(0)?.apply {
                viewModel.defaultPaymentMethod = this
                val butttonText = getString(R.string.mnu_checkout_overview_pay_btn_stored_card).format(this.displayValue)
                showBuyButtonText(butttonText)

            }

        } else {
            // Receives the Google Pay availability result: true shows the payment icons, and false
            // shows the default buy text instead.
            val consumer =
                Consumer<Boolean> { flag ->
                    if (flag) {
                        setPaymentIconsVisible(true)
                    } else {
                        showBuyButtonText(
                            getString(
                                R.string.mnu_checkout_overview_default_buy_text
                            )
                        )
                    }
                }
            // Only a GOOGLEPAY method from the "adyenPaymentMethod" provider is checked; when none
            // exists the trailing elvis passes false.
            viewModel.paymentMethods
                ?.firstOrNull { it.paymentType == PaymentType.GOOGLEPAY && it.providerType == "adyenPaymentMethod" }
                ?.let {
                    // adyenPayload holds the method as JSON that Adyen's serializer turns into a
                    // PaymentMethod; the assertion throws when the payload is null.
                    val googlePayMethod = PaymentMethod.SERIALIZER.deserialize(JSONObject(it.adyenPayload!!))

                    // Availability is checked only above API 22; older devices and a null
                    // deserialized method fall back to false.
                    if (googlePayMethod != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        val amount = Amount()
                        // get currency from price and pass to amount
                        amount.currency =
                            viewModel.getPriceCalculation(viewModel.currentStep)?.priceIncludingTaxes?.currency ?: ""

                        // minorUnits is the price in the currency's smallest unit, e.g. 4.99 EUR
                        // arrives as 499; a missing price calculation yields 0.
                        amount.value =
                            viewModel.getPriceCalculation(viewModel.currentStep)?.priceIncludingTaxes?.minorUnits?.toInt()
                                ?: 0
                        // An empty currency or zero amount shows a generic error toast and falls
                        // back to the default text; because let is inline, the return leaves
                        // onViewCreated itself.
                        if (amount.currency == "" || amount.value == 0) {
                            Toast.makeText(
                                requireContext(),
                                R.string.generic_err_undefined_error,
                                Toast.LENGTH_SHORT
                            )
                                .show()

                            consumer.accept(false)
                            return
                        }

                        val googlePayConfiguration =
                            AdyenComponentFactory(requireActivity(), this).googlePayConfiguration(amount, true)

                        // The result arrives later through the callback, which receives this
                        // fragment, the Google Pay method and the consumer that applies the
                        // outcome.
                        GooglePayComponent.PROVIDER.isAvailable(
                            requireActivity().application, googlePayMethod,
                            googlePayConfiguration,
                            GooglePayAvailabilityCallback(this, it, consumer)
                        )
                    } else {
                        consumer.accept(false)
                    }
                }
                ?: consumer.accept(false)
        }
    }


    /**
     * Rebuilds the icon row from the view model's payment methods; removeAllViews keeps repeated
     * calls from stacking duplicate icons.
     */
    private fun setPaymentIconsVisible(isVisible: Boolean) {
        binding.llPaymentMethods.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (!isVisible)
            return
        val availableMethods = viewModel.paymentMethods
        // The set collapses payment types that share one icon resource into a single icon, while
        // fake-door methods each get their own view from their first small icon URL, added before
        // the set's icons.
        val paymentIconSet = HashSet<Int>()
        binding.llPaymentMethods.removeAllViews()
        binding.llPaymentMethods.visibility = View.VISIBLE

        availableMethods?.forEach {
            if (it.paymentType == PaymentType.FAKE_DOOR) {
                val paymentFakeDoorView =
                    PaymentOptionIconView(
                        requireActivity(),
                        this,
                        it.icons?.smallIcons?.get(0)?.url
                    )
                binding.llPaymentMethods.addView(paymentFakeDoorView)
            } else {
                // The assertion throws if a non-fake-door method has no payment type.
                paymentIconSet += it.paymentType!!.iconResId
            }
        }

        // HashSet iteration order is unspecified, so the order of these icons is not fixed.
        paymentIconSet.forEach {
            val paymentOptionView = PaymentOptionIconView(requireActivity(), it)
            binding.llPaymentMethods.addView(paymentOptionView)
        }

        // With more than three icons, a global layout listener is attached with the icon set, so
        // its work runs after the row has been laid out.
        if (binding.llPaymentMethods.childCount > 3) {
            val linearLayout = binding.llPaymentMethods
            linearLayout.viewTreeObserver.addOnGlobalLayoutListener(
                PaymentIconsLayoutListener(
                    linearLayout,
                    this,
                    paymentIconSet
                )
            )
        }
    }

    private fun setOtherPaymentVisible(isVisible: Boolean) {
        binding.btnPaymentOther.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Both the stored-card path and the default path use this, and it makes the buy button visible
     * as well as setting its text.
     */
    private fun showBuyButtonText(text: String?) {
        binding.btnBuy.visibility = View.VISIBLE
        binding.btnBuy.text = text
    }
}
