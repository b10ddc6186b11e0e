package app.checkout

import android.app.Dialog
import android.content.Intent
import app.actions.SessionStore
import app.checkout2.PaymentState
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import app.data.local.UserDataManager
import settings.AppSettings2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.CardFormBinding
import app.ui.FakePaymentMethodPopup
import app.ui.LoadingPopupWindow
import androidx.lifecycle.Observer
import app.ui.ConfirmPopupBuilder
import com.adyen.checkout.adyen3ds2.Adyen3DS2Component
import com.adyen.checkout.await.AwaitComponent
import com.adyen.checkout.components.ComponentError
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod
import com.adyen.checkout.components.model.payments.request.GenericPaymentMethod
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.qrcode.QRCodeComponent
import org.json.JSONObject
import com.adyen.checkout.redirect.RedirectComponent
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.CardClient
import com.braintreepayments.api.GooglePayClient
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PaymentMethodNonce
import com.braintreepayments.api.ThreeDSecureResult
import com.braintreepayments.api.VenmoAccountNonce
import com.braintreepayments.api.VenmoClient

/**
 * The payment step of the embedded checkout, shown by the host activity under the tag
 * "EmbeddedPaymentFragment". It shows the form of the chosen payment method and hands every
 * authorization to [PaymentViewModel]; the order counts as paid only when the server reports it.
 */
class CheckoutFragment : BaseInjectableSheetFragment() {

    /** The chosen payment method and the order it pays for. */
    class Selection(
        var paymentMethods: PaymentMethods? = null,
        var identifier: String? = null
    )

    /** Set between onCreateView and onDestroyView. */
    @JvmField
    var binding: CardFormBinding? = null

    /** The card entry views live in the same layout as the rest of the payment step. */
    val cardBinding: CardFormBinding? get() = binding

    val viewModel: PaymentViewModel by viewModels()
    val paymentViewModel: PaymentViewModel get() = viewModel
    fun paymentViewModel(): PaymentViewModel = viewModel

    val checkoutViewModel: EmbeddedCheckoutViewModel by activityViewModels()
    fun checkoutViewModel(): EmbeddedCheckoutViewModel = checkoutViewModel

    @JvmField
    var loadingPopup: LoadingPopupWindow? = null

    val selection = Selection()

    /** The method the payment was started with; the checkout sets it when the sheet is shown. */
    @JvmField
    var paymentMethod: PaymentMethods? = null
    val currentPaymentMethod: PaymentMethods? get() = paymentMethod

    @JvmField
    var googlePayComponent: GooglePayComponent? = null

    /** The action components: redirect (made anew after setActionComponent(null)), QR code, await, 3DS2. */
    private var actionComponent: RedirectComponent? = null
    val redirectComponent: RedirectComponent
        get() = actionComponent ?: RedirectComponent().also { actionComponent = it }
    val qrCodeComponent: QRCodeComponent by lazy { QRCodeComponent() }
    val awaitComponent: AwaitComponent by lazy { AwaitComponent() }
    /** 3-D Secure 2: its result is sent as an additional authorization, its failure is tracked. */
    val adyen3DS2Component: Adyen3DS2Component by lazy {
        Adyen3DS2Component().also {
            it.observe(viewLifecycleOwner, CheckoutPaymentObserver(this, 1))
            it.observeErrors(viewLifecycleOwner, CheckoutErrorObserver(this, 1) as Observer<ComponentError>)
        }
    }

    /** The method of the payment the user is completing in another app, while its screen shows. */
    var pendingPaymentInfo: PaymentMethods? = null

    /** True while the user is away in a payment app; a failed redirect then resets the sheet. */
    @JvmField
    var redirectingToApp = false
    var awaitingAction = false

    var checkoutStartTime = 0L
    var biometricStartTimeMillis = 0L

    /** Built from the session token the sheet was created with. */
    val braintreeClient: BraintreeClient by lazy {
        val args = requireArguments()
        BraintreeClient(requireContext(), (args.getString("brainTreeToken") ?: args.getString(ARG_SESSION_TOKEN)).orEmpty())
    }
    val brainTreeClient: BraintreeClient get() = braintreeClient
    var cardClient: CardClient? = null
    var cvcClient: CardClient? = null
    var payPalClient: PayPalClient? = null
    var venmoClient: VenmoClient? = null
    var googlePayClient: GooglePayClient? = null

    /** Results and errors of Adyen actions (redirect, QR code, await) come back through these. */
    val actionObserver = CheckoutPaymentObserver(this, 0)
    @Suppress("UNCHECKED_CAST")
    val actionErrorObserver: Observer<ComponentError> = CheckoutErrorObserver(this, 0) as Observer<ComponentError>

    /** The fake-door popup while it is showing, so a second one is not opened. */
    var fakeDoorDialog: FakePaymentMethodPopup? = null

    /** Kept by setAuthorizationPayload until submitPayment sends it. */
    private var pendingAuthorization: AuthorizationPayload? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val cardForm = CardFormBinding.inflate(inflater, container, false)
        binding = cardForm
        return cardForm.root
    }

    /** The payment starts when the sheet is first shown (see PaymentShowListener). */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { it.setOnShowListener(PaymentShowListener(this)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every payment state (and the answer to a cancel) drives the sheet; a paid order, as the
        // server reports it, completes the purchase. A card the payment saved is first offered for
        // biometric payment (CheckoutEventObserver kind 0), which then completes it.
        viewModel.paymentState.observe(viewLifecycleOwner, PaymentStateObserver<PaymentState>(this, 0))
        viewModel.cancelEvent.observe(viewLifecycleOwner, PaymentStateObserver<PaymentState>(this, 0))
        viewModel.paymentState.observe(viewLifecycleOwner) { state ->
            if (state !is PaymentState.Success) return@observe
            if (viewModel.biometricsResponse?.savedPaymentMethodIdentifier != null) {
                CheckoutEventObserver(0, this).onChanged(state.orderId)
            } else {
                completePayment(state.orderId)
            }
        }
        // The reservation sheet passes the chosen method and when the order was created.
        val args = requireArguments()
        checkoutStartTime = args.getLong("orderCreatedAt", System.currentTimeMillis())
        selection.identifier = checkoutViewModel.orderId
        selection.paymentMethods = args.getParcelable("selectedPaymentMethod") ?: checkoutViewModel.selectedPaymentOption
        if (paymentMethod == null) {
            paymentMethod = selection.paymentMethods
        }
        val resumedOrderId = args.getString("orderId")
        if (args.getBoolean("resumePaymentFlow", false) && resumedOrderId != null && savedInstanceState == null) {
            selection.identifier = resumedOrderId
            showLoadingState()
            viewModel.resumeOrder(resumedOrderId)
        }
    }

    override fun onDestroyView() {
        loadingPopup?.dismiss()
        loadingPopup = null
        binding = null
        super.onDestroyView()
    }

    fun onPaymentStarted() {
        checkoutStartTime = System.currentTimeMillis()
        showLoadingState()
    }

    fun clearErrors() {
        binding?.textInputLayoutPostalCode?.error = null
    }

    /** Sends the authorization for the selected method and order; nothing is sent without both. */
    fun submitAuthorization(payload: AuthorizationPayload) {
        val method = selection.paymentMethods ?: paymentMethod
        val orderId = selection.identifier
        if (method == null || orderId == null) {
            showPaymentError()
            return
        }
        setProcessing(true)
        viewModel.storePaymentMethod = payload.storePaymentCard
        viewModel.submitPayload(payload, method, orderId, checkoutStartTime)
    }

    fun setAuthorizationPayload(payload: AuthorizationPayload) {
        pendingAuthorization = payload
    }

    fun submitPayment() {
        val payload = pendingAuthorization
        if (payload == null) {
            showPaymentError()
            return
        }
        pendingAuthorization = null
        submitAuthorization(payload)
    }

    /** Submits stored Adyen payment data for the selected method. */
    fun submitPayment(paymentData: String) {
        submitAuthorization(
            AuthorizationPayload(
                storeCard = false,
                paymentType = selection.paymentMethods?.paymentType?.name,
                type = "adyenAuthorizationPayload",
                adyenAuthorizationPayload = paymentData
            )
        )
    }

    /** Pays with a payload a provider SDK produced (a Braintree nonce). */
    fun authorize(payload: AuthorizationPayload) = submitAuthorization(payload)

    private fun braintreePayload(nonce: String) = AuthorizationPayload(
        storePaymentMethod = false,
        paymentMethodType = selection.paymentMethods?.paymentType?.name,
        type = "braintreeAuthorizationPayload",
        threeDSecureNonce = nonce
    )

    /** Braintree's 3D Secure check finished: pay with the verified card, or show the failure. */
    fun onThreeDSecureResult(nonce: ThreeDSecureResult? = null, error: Exception? = null) {
        val card = nonce?.tokenizedCard
        if (error != null || card == null) {
            showPaymentError()
            return
        }
        authorize(braintreePayload(card.string))
    }

    fun onGooglePayResult(nonce: PaymentMethodNonce? = null, error: Exception? = null) {
        if (error != null || nonce == null) {
            showPaymentError()
            return
        }
        authorize(braintreePayload(nonce.string))
    }

    fun onVenmoResult(venmoAccountNonce: VenmoAccountNonce? = null, error: Exception? = null) {
        if (error != null || venmoAccountNonce == null) {
            showPaymentError()
            return
        }
        authorize(braintreePayload(venmoAccountNonce.string))
    }

    /** The names the item screen forwards the Braintree results under. */
    fun submitThreeDSecure(nonce: ThreeDSecureResult? = null, error: Exception? = null) = onThreeDSecureResult(nonce, error)

    fun submitPaymentMethodNonce(nonce: PaymentMethodNonce? = null, error: Exception? = null) = onGooglePayResult(nonce, error)

    fun submitVenmoAccount(venmoAccountNonce: VenmoAccountNonce? = null, error: Exception? = null) =
        onVenmoResult(venmoAccountNonce, error)

    /** A provider activity (Google Pay) answered through the host's onActivityResult. */
    fun onRedirectResult(resultCode: Int, data: Intent?) = handleActivityResult(resultCode, data)

    /**
     * The server has the order as paid: the purchase success screen opens for it, the host hears
     * the order id and the sheet closes.
     */
    fun completePayment(orderId: String) {
        setProcessing(false)
        SessionStore.reset()
        val checkout = checkoutViewModel
        val activity = activity
        if (activity != null) {
            activity.startActivity(
                Intent(activity, PurchaseSuccessActivity::class.java)
                    .putExtra("RECEIPT_ID", orderId)
                    .putExtra("SHARING_URL", checkout.item?.sharingUrl)
                    .putExtra("QUANTITY", checkout.quantity)
                    .putExtra("IS_MANUFACTURE", checkout.isManufacturerItem)
                    .putStringArrayListExtra("DESTINATIONS", postPurchaseScreens())
            )
        }
        openOrder(orderId)
    }

    /**
     * The prompts after the purchase (see extensions.navigateToDestinations): order e-mails and the phone
     * number once per user (the phone only while none is saved), notifications while they are off.
     */
    private fun postPurchaseScreens() = ArrayList<String>().apply {
        if (!AppSettings2.isEmailExplanationShown()) add("EMAIL_EXPLANATION")
        if (UserDataManager.user?.phoneNumber.isNullOrEmpty() && !AppSettings2.isPhoneExplanationShown()) add("PHONE_EXPLANATION")
        if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) add("NOTIFICATION_EXPLANATION")
    }

    fun openOrder(orderId: String) {
        parentFragmentManager.setFragmentResult(RESULT_KEY, Bundle().apply { putString(RESULT_ORDER_ID, orderId) })
        dismissAllowingStateLoss()
    }

    fun cancelPayment() {
        viewModel.paymentJob?.cancel()
        viewModel.pollingJob?.cancel()
        redirectingToApp = false
        awaitingAction = false
        setLoading(false)
    }

    fun setProcessing(processing: Boolean) {
        binding?.btnPay?.isEnabled = !processing
        setLoading(processing)
    }

    fun showProcessing() = setProcessing(true)

    fun setLoading(loading: Boolean) {
        if (loading) {
            showLoadingState()
        } else {
            loadingPopup?.hide()
        }
    }

    fun showLoadingState() {
        val popup = loadingPopup ?: LoadingPopupWindow(requireContext()).also { loadingPopup = it }
        popup.showAnchored(view)
    }

    fun showAuthFailure() {
        setProcessing(false)
        Toast.makeText(requireContext(), R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
    }

    fun showPaymentError() {
        setProcessing(false)
        Toast.makeText(requireContext(), R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
    }

    fun handleError(reason: String?) = showPaymentError()

    fun handleFailure(reason: Throwable?) = showPaymentError()

    fun onUserAbort() {
        cancelPayment()
        dismissAllowingStateLoss()
    }

    fun onGooglePayUnavailable() {
        loadingPopup?.hide()
        googlePayComponent = null
        showPaymentError()
    }

    fun setActionComponent(component: RedirectComponent?) {
        actionComponent = component
    }

    fun adyenComponentFactory(): AdyenComponentFactory = AdyenComponentFactory(requireActivity(), this)

    /**
     * Pays with a wallet or redirect method from its Adyen payment method [payload]: only its type
     * is sent; the provider's answer (an action) comes back as a payment state.
     */
    fun startAdyenPayment(payload: String) {
        val type = PaymentMethod.SERIALIZER.deserialize(JSONObject(payload)).type
        if (type == null) {
            showPaymentError()
            return
        }
        showLoadingState()
        submitPayment(PaymentMethodDetails.SERIALIZER.serialize(GenericPaymentMethod(type)).toString())
    }

    /** Pays with a card the user saved with Adyen, for the order of this checkout. */
    fun payWithStoredMethod(storedMethod: StoredPaymentMethod) {
        val id = storedMethod.id
        if (id == null) {
            showPaymentError()
            return
        }
        val details = JSONObject().put("type", storedMethod.type ?: "scheme").put("storedPaymentMethodId", id)
        submitPayment(details.toString())
    }

    /**
     * The user finishes the payment in another app: the loading state shows until the polling
     * started for it reports the outcome.
     */
    fun showPendingPayment(paymentMethods: PaymentMethods) {
        pendingPaymentInfo = paymentMethods
        showLoadingState()
    }

    fun showInfoPopup(titleRes: Int, descriptionRes: Int?) {
        val activity = activity ?: return
        val popup = ConfirmPopupBuilder(activity)
        popup.setTitleRes(titleRes)
        if (descriptionRes != null) {
            popup.setDescriptionRes(descriptionRes)
        }
        popup.setPositiveTextRes(android.R.string.ok)
        popup.show()
    }

    /** Google Pay answers through the host activity's onActivityResult. */
    fun handleActivityResult(resultCode: Int, data: Intent?) {
        googlePayComponent?.handleActivityResult(resultCode, data)
    }

    fun setPayButtonTitle(titleResId: Int, price: String) {
        binding?.btnPay?.text = getString(R.string.checkout_pay_with, getString(titleResId), price)
    }

    /** The form is ready: the loading overlay shown when the sheet opened gives way to it. */
    fun showPayButton() {
        setLoading(false)
        binding?.btnPay?.visibility = View.VISIBLE
    }

    /** The price of the quantity chosen on the reservation sheet, taxes included. */
    fun totalPrice(): Price? =
        checkoutViewModel.getPriceCalculation(checkoutViewModel.currentStep)?.priceIncludingTaxes

    fun dismissCheckout() = dismissAllowingStateLoss()

    fun dismissPayment() = dismissAllowingStateLoss()

    companion object {
        const val NO_REQUEST = 0
        /** The checkout's Java helpers read this marker; it carries no state. */
        const val INIT_MARKER = 0
        /** The request code the Google Pay screen answers under. */
        const val REQUEST_CODE = 1245
        const val RESULT_KEY = "payment_result"
        const val RESULT_ORDER_ID = "orderId"
        const val ARG_SESSION_TOKEN = "session_token"

        /**
         * The payment sheet of a payment the user completes in another app and comes back from:
         * the order is followed until the server has it paid (or failed).
         */
        fun newInstance(
            paymentType: String?,
            itemId: String?,
            orderId: String?,
            details: String?,
            bundleDetails: String?,
            errorMessage: String?
        ): CheckoutFragment {
            val fragment = CheckoutFragment()
            fragment.isCancelable = false
            fragment.arguments = Bundle().apply {
                putBoolean("resumePaymentFlow", true)
                putString("paymentType", paymentType)
                putString("itemId", itemId)
                putString("orderId", orderId)
                putString("details", details)
                putString("paymentData", bundleDetails)
                putString("errorMessage", errorMessage)
            }
            return fragment
        }

        fun create(
            sessionToken: String?,
            currencyCode: String?,
            sessionId: String?,
            returnUrl: String?,
            merchantAccount: String?,
            itemId: String?
        ): CheckoutFragment {
            val fragment = CheckoutFragment()
            fragment.isCancelable = false
            fragment.arguments = Bundle().apply {
                putString(ARG_SESSION_TOKEN, sessionToken)
                putString("currency_code", currencyCode)
                putString("session_id", sessionId)
                putString("return_url", returnUrl)
                putString("merchant_account", merchantAccount)
                putString("item_id", itemId)
            }
            return fragment
        }
    }
}
