/*
 * Turns checkout events into UI setup and payment-client calls on a CheckoutFragment. One observer
 * class serves two streams, chosen by kind. With kind 0, each PaymentState is matched by subtype
 * and does one of these: builds a card form or Adyen component in the fragment's binding, hands a
 * payload or action to a client, starts a view-model payment call, or shows an error, abort or
 * timeout popup. Any other kind treats the value as an MB WAY component state and wires the pay
 * button. The observer keeps no state of its own; every branch reads and writes the fragment's
 * fields, and binding!! throws if the fragment's view is gone.
 */
package app.checkout

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.adyen.checkout.bcmc.BcmcComponent
import com.adyen.checkout.bcmc.BcmcConfiguration
import com.adyen.checkout.blik.BlikComponent
import com.adyen.checkout.blik.BlikConfiguration
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.card.CardView
import com.adyen.checkout.card.data.CardType
import com.adyen.checkout.components.GenericComponentState
import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.ideal.IdealComponent
import com.adyen.checkout.ideal.IdealConfiguration
import com.adyen.checkout.mbway.MBWayComponent
import com.adyen.checkout.mbway.MBWayConfiguration
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.AbortState
import com.app.tgtg.model.remote.payment.PaymentType
import com.braintreepayments.api.PayPalCheckoutRequest
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.VenmoPaymentMethodUsage
import com.braintreepayments.api.VenmoRequest
import app.actions.SessionStore
import app.adyen.AdyenConfig
import app.braintree.VenmoReadyCallback
import app.listeners.CardFormValidListener
import app.checkout2.AbortSuccess
import app.checkout2.AdyenBcmMobile
import app.checkout2.AdyenBcmcCard
import app.checkout2.AdyenBiometrics
import app.checkout2.AdyenBlik
import app.checkout2.AdyenCreditCard
import app.checkout2.AdyenGooglePay
import app.checkout2.AdyenIdealState
import app.checkout2.AdyenSwish
import app.checkout2.AdyenThreeDS
import app.checkout2.AdyenVipps
import app.checkout2.AdyenWeChat
import app.checkout2.BraintreeCreditCard
import app.checkout2.BraintreeGooglePay
import app.checkout2.BraintreePayPal
import app.checkout2.Failed
import app.checkout2.FailTimeOut
import app.checkout2.FailUserAbort
import app.checkout2.Failure
import app.checkout2.MbWayPaymentState
import app.checkout2.PayPalPaymentState
import app.checkout2.PaymentState
import app.checkout2.QrActionPaymentState
import app.checkout2.RedirectActionPaymentState
import app.checkout2.AdyenAwaitAction as RetryPaymentState
import app.checkout2.ShowFakeDoor
import app.checkout2.StoredBcmCardPaymentState
import app.checkout2.StoredCreditCard
import app.checkout2.StoredCreditCardPaymentState
import app.checkout2.AdyenTwint
import app.checkout2.Venmo
import app.checkout2.VoucherFakeDoor
import app.checkout2.VoucherFakeDoorAdditionalAuth
import app.checkout2.VoucherVoucher
import app.ui.ConfirmPopupBuilder
import app.ui.CvcBottomSheet
import app.ui.FakePaymentMethodPopup
import app.util.HttpErrors as DefaultAdapterUtils
import app.util.ViewUtils as DisplayUtils
import app.widget.favourites.FavouritesWidgetHelper
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Generic over T so one class can be registered both on a PaymentState LiveData and on a
 * component-state LiveData. The cast in onChanged must match kind, or it throws
 * ClassCastException.
 */
class PaymentStateObserver<T>(
  val fragment: CheckoutFragment,
  val kind: Int
) : Observer<T> {
  /**
   * Dispatches on kind first and then, for payment states, on the concrete subtype. Subtypes not
   * listed reach the empty else and are ignored.
   */
  override fun onChanged(value: T) {
    when (kind) {
      0 -> {
        val host: CheckoutFragment = fragment
        val state: PaymentState = value as PaymentState
        when (state) {
          is BraintreeCreditCard -> {
            // Card number, expiry and CVV are required, while postal code and mobile number are
            // not, and setup receives the hosting activity.
            val cardForm = host.binding!!.braintreeCardForm
            cardForm.cardRequired(true)
              .expirationRequired(true)
              .cvvRequired(true)
              .postalCodeRequired(false)
              .mobileNumberRequired(false)
              .setup(host.requireActivity())
            val type = PaymentType.CREDITCARD
            val titleResId = type.titleResId
            // The pay button title pairs the credit-card label with the tax-inclusive price for
            // the current quantity. A null calculation passes null on to formatPrice.
            val calculation = host.checkoutViewModel().priceCalculation(host.checkoutViewModel().quantity)
            host.setPayButtonTitle(
              titleResId,
              FavouritesWidgetHelper.formatPrice(calculation?.priceIncludingTaxes, 1))
            // 0 is View.VISIBLE.
            host.binding!!.braintreeCardForm.setVisibility(0)
            cardForm.setCardNumberIcon(R.drawable.transperent_view)
            host.showPayButton()
            val saveCardLayout = host.binding!!.saveCardLayout
            saveCardLayout.setVisibility(0)
            // Only the left padding changes, to 67 dp converted to pixels; top, right and bottom
            // keep their current values.
            saveCardLayout.setPadding(
              DisplayUtils.dpToPx(67), saveCardLayout.paddingTop,
              saveCardLayout.paddingRight, saveCardLayout.paddingBottom)
            val titleResId1 = type.titleResId
            val calculation1 = host.checkoutViewModel().priceCalculation(host.checkoutViewModel().quantity)
            host.setPayButtonTitle(
              titleResId1,
              FavouritesWidgetHelper.formatPrice(calculation1?.priceIncludingTaxes, 1))
            host.binding!!.braintreeCardForm.setVisibility(0)
            cardForm.setCardNumberIcon(R.drawable.transperent_view)
            // Changes in form validity are reported to the fragment through CardFormValidListener.
            cardForm.setOnCardFormValidListener(CardFormValidListener(3, host))
            // Tapping Pay submits this card form through CardFormSubmitAction.
            DefaultAdapterUtils.setOnClick(host.binding!!.btnPay, CardFormSubmitAction(host, cardForm))
          }
          is BraintreePayPal -> {
            val price = host.checkoutViewModel().priceCalculation(host.checkoutViewModel().quantity)
              ?.priceIncludingTaxes
            // Without a price calculation no amount can be requested, so the error path runs and
            // PayPal is never started.
            if (price == null) {
              host.showPaymentError()
            } else {
              // The total is minor units times quantity, divided by ten once per decimal. For
              // example, 1250 minor units, quantity 2 and 2 decimals give 2500, then 250.0, then
              // 25.0, which is sent as the string "25.0".
              var total: Double = (price.minorUnits * host.checkoutViewModel().quantity).toDouble()
              val decimals: Int = price.decimals
              for (i in 0 until decimals) {
                total /= 10.0
              }
              // A new PayPalClient, built on the fragment's shared Braintree client, is stored on
              // the fragment each time this state arrives.
              host.payPalClient = PayPalClient(host, host.brainTreeClient)
              val request = PayPalCheckoutRequest(total.toString())
              request.currencyCode = price.currency
              val client = host.payPalClient
              if (client != null) {
                val activity = host.requireActivity()
                client.tokenizePayPalAccount(activity, request)
              }
              // client2OrNull reads back the field just assigned, so the nonce callback is
              // attached to the same client that started tokenization.
              val client2 = client2OrNull(host)
              if (client2 != null) {
                // Setting the listener also delivers any pending browser-switch result.
                client2.setListener(PayPalNonceCallback(host))
              }
            }
          }
          is StoredCreditCard -> {
            val method = state.paymentMethod
            val displayValue = method.displayValue
            // The stored card's display value is shown in the CVC sheet; a null or empty value
            // goes to the error path instead.
            if (displayValue == null || displayValue.length == 0) {
              host.showPaymentError()
            } else {
              // The loading popup, if any, is hidden before the sheet opens.
              host.loadingPopup?.hide()
              val context = host.requireContext()
              val price = host.checkoutViewModel().priceCalculation(host.checkoutViewModel().quantity)
                ?.priceIncludingTaxes
              val formattedPrice = FavouritesWidgetHelper.formatPrice(price, 1)
              // CvcEntryListener receives the sheet's callbacks together with the stored method
              // being paid.
              CvcBottomSheet(context, displayValue, formattedPrice, CvcEntryListener(host, method)).show()
            }
          }
          is BraintreeGooglePay -> {
            val price = host.checkoutViewModel().priceCalculation(host.checkoutViewModel().quantity)
              ?.priceIncludingTaxes
            // Google Pay needs both an amount and a currency, so if either is missing the error is
            // shown.
            if (price == null || price.currency == null) {
              host.showPaymentError()
            } else {
              // The amount is held in a Ref.DoubleRef shared with GooglePayRequester, so the
              // requester sees the value scaled below. For example, 500 minor units, quantity 3
              // and 2 decimals give 1500, then 150.0, then 15.0.
              val amount = Ref.DoubleRef()
              amount.element = (price.minorUnits * host.checkoutViewModel().quantity).toDouble()
              val decimals: Int = price.decimals
              for (i in 0 until decimals) {
                amount.element = amount.element / 10.0
              }
              val client = host.googlePayClient
              // With no Google Pay client on the fragment, nothing happens and no error is shown.
              if (client != null) {
                val activity = host.requireActivity()
                val requester = GooglePayRequester(amount, price, host, client)
                // The client reports "not ready" when the wallet classes are missing at runtime.
                client.isReadyToPay(activity, requester)
              }
            }
          }
          is Venmo -> {
            // The Venmo request is single-use and not vaulted.
            val request = VenmoRequest(VenmoPaymentMethodUsage.SINGLE_USE)
            request.shouldVault = false
            val client = host.venmoClient
            // With no Venmo client this branch does nothing. Otherwise VenmoReadyCallback
            // continues with the request once readiness is reported.
            if (client != null) {
              val context = host.requireContext()
              val callback = VenmoReadyCallback(host, request)
              client.isReadyToPay(context, callback)
            }
          }
          is AdyenBcmMobile -> {
            // Payload-only methods go straight to startAdyenPayment; the PayPal, Twint, WeChat,
            // Swish and Vipps branches below do the same.
            host.startAdyenPayment(state.payload)
          }
          is AdyenBcmcCard -> {
            val method = state.paymentMethod
            val factory = host.adyenComponentFactory()
            val activity = factory.activity
            val clientKey = AdyenConfig.clientKey()
            // Each Adyen component here is configured with the factory's activity, the client key
            // and the environment from AdyenConfig.
            val configuration = BcmcConfiguration.Builder(activity, clientKey)
              .setEnvironment(AdyenConfig.environment()).build()
            // The component is obtained through its PROVIDER, scoped to the factory fragment, and
            // cast to the concrete component type.
            val component = BcmcComponent.PROVIDER.get(factory.fragment, method, configuration) as BcmcComponent
            host.binding!!.saveCardLayout.setVisibility(0)
            host.setPayButtonTitle(
              PaymentType.BCMCCARD.titleResId,
              FavouritesWidgetHelper.formatPrice(host.totalPrice(), 1))
            // Attaching with the view lifecycle owner ties the component's view updates to the
            // fragment's view, not to the fragment itself.
            host.binding!!.bcmcView.attach(component, host.viewLifecycleOwner)
            host.showPayButton()
            // Component state updates go to ComponentStateObserver with 1; the iDEAL branch uses
            // the same class with 0.
            component.observe(host.viewLifecycleOwner, ComponentStateObserver(host, 1))
          }
          is StoredBcmCardPaymentState -> {
            val method = state.method
            val orderId = host.checkoutViewModel().orderId()
            // A stored Bancontact card pays as a recurring method and needs an order id; without
            // one the error is shown.
            if (orderId != null) {
              host.paymentViewModel().payWithRecurringMethod(method, orderId, host.checkoutStartTime)
            } else {
              host.showPaymentError()
            }
          }
          is AdyenBiometrics -> {
            val method = state.method
            // The loading popup is hidden before either the prompt or direct authorization.
            host.loadingPopup?.hide()
            val context = host.requireContext()
            // canAuthenticate returns 0 (BIOMETRIC_SUCCESS) only when the requested authenticators
            // are usable. Any other result skips the prompt and authorizes directly.
            if (BiometricManager.from(context).canAuthenticate(15) == 0) {
              val context1 = host.requireContext()
              // The main executor delivers the prompt callbacks on the UI thread, where
              // BiometricAuthCallback can touch the fragment.
              val executor: Executor = ContextCompat.getMainExecutor(context1)
              val prompt = BiometricPrompt(host, executor, BiometricAuthCallback(host, method))
              val title = host.getString(R.string.checkout_biometric_promt_title)
              val negativeText = host.getString(R.string.checkout_biometric_promt_cancel_txt)
              // build() throws IllegalArgumentException out of onChanged when a prompt string is
              // empty, so both strings must be set in every locale.
              val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setNegativeButtonText(negativeText)
                .setConfirmationRequired(false)
                .build()
              prompt.authenticate(promptInfo)
            } else {
              // Without usable biometrics, the payment is authorized with no extra check.
              host.paymentViewModel().authorizePayment(method)
            }
          }
          is AdyenCreditCard -> {
            val method = state.method
            val showZipcode = state.showZipcode
            val factory = host.adyenComponentFactory()
            val brands = method.brands
            // Brand names that CardType does not recognise are dropped. For example, two brands of
            // which only one maps give a one-element array, and null brands give an empty array.
            val types: Array<CardType> = if (brands != null) {
              val list = ArrayList<CardType>()
              for (brand in brands) {
                val byBrandName = CardType.getByBrandName(brand)
                if (byBrandName != null) {
                  list.add(byBrandName)
                }
              }
              list.toTypedArray()
            } else {
              arrayOf()
            }
            val activity = factory.activity
            val clientKey = AdyenConfig.clientKey()
            // The component's own store-payment field is turned off; this screen shows
            // saveCardLayout instead.
            val configuration = CardConfiguration.Builder(activity, clientKey)
              .setSupportedCardTypes(*types)
              .setShowStorePaymentField(false)
              .setEnvironment(AdyenConfig.environment())
              .build()
            val component = CardComponent.PROVIDER.get(factory.fragment, method, configuration) as CardComponent
            val factory1 = host.adyenComponentFactory()
            val cardView = CardView(factory1.activity)
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            cardView.layoutParams = LinearLayout.LayoutParams(-1, -2)
            // The container is emptied first, so a repeated emission replaces the previous card
            // view rather than adding a second one.
            host.binding!!.cardContainer.removeAllViews()
            host.binding!!.cardContainer.addView(cardView)
            host.binding!!.cardContainer.requestLayout()
            // 8 is View.GONE, so the postal-code field shows only when showZipcode is set. The
            // same flag is passed on to CardStateObserver.
            host.binding!!.textInputLayoutPostalCode.setVisibility(if (showZipcode) 0 else 8)
            host.binding!!.saveCardLayout.setVisibility(0)
            host.showPayButton()
            val formattedPrice = FavouritesWidgetHelper.formatPrice(host.totalPrice(), 1)
            host.setPayButtonTitle(PaymentType.CREDITCARD.titleResId, formattedPrice)
            cardView.attach(component, host.viewLifecycleOwner)
            // CardStateObserver receives the component and the zipcode flag along with each card
            // state.
            component.observe(host.viewLifecycleOwner, CardStateObserver(host, component, showZipcode))
          }
          is StoredCreditCardPaymentState -> {
            // Stored cards skip all form setup and go directly to payWithStoredMethod.
            host.payWithStoredMethod(state.method)
          }
          is AdyenGooglePay -> {
            val method = state.method
            host.loadingPopup?.hide()
            val amount = Amount()
            val price1 = host.totalPrice()
            // A missing total becomes an empty currency and a value of 0, and either one blocks
            // the availability check below.
            amount.currency = price1?.currency ?: ""
            val price2 = host.totalPrice()
            amount.value = price2?.minorUnits ?: 0
            // Both a non-empty currency and a non-zero value are required; otherwise only a
            // generic error toast is shown.
            if (amount.currency != "" && amount.value != 0) {
              val configuration = host.adyenComponentFactory().googlePayConfiguration(amount, false)
              val provider = GooglePayComponent.PROVIDER
              val application = host.requireActivity().application
              // Availability is checked against the application, and GooglePayAvailabilityCallback
              // continues once the result is known.
              provider.isAvailable(application, method, configuration, GooglePayAvailabilityCallback(host))
            } else {
              Toast.makeText(host.requireContext(), R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
            }
          }
          is AdyenIdealState -> {
            val method = state.paymentMethod
            // When the activity is finishing, no component is created and only a generic error
            // toast is shown; the MB WAY and BLIK branches do the same.
            if (host.requireActivity().isFinishing) {
              Toast.makeText(host.requireContext(), R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
            } else {
              val factory = host.adyenComponentFactory()
              val activity = factory.activity
              val clientKey = AdyenConfig.clientKey()
              val configuration = IdealConfiguration.Builder(activity, clientKey)
                .setEnvironment(AdyenConfig.environment()).build()
              val component = IdealComponent.PROVIDER.get(factory.fragment, method, configuration) as IdealComponent
              host.binding!!.idealView.attach(component, host.viewLifecycleOwner)
              host.setPayButtonTitle(
                PaymentType.IDEAL.titleResId,
                FavouritesWidgetHelper.formatPrice(host.totalPrice(), 1))
              host.showPayButton()
              // ComponentStateObserver with 0 receives the iDEAL component's states.
              component.observe(host.viewLifecycleOwner, ComponentStateObserver(host, 0))
            }
          }
          is PayPalPaymentState -> {
            host.startAdyenPayment(state.payload)
          }
          is AdyenTwint -> {
            host.startAdyenPayment(state.payload)
          }
          is AdyenWeChat -> {
            host.startAdyenPayment(state.payload)
          }
          is AdyenSwish -> {
            host.startAdyenPayment(state.payload)
          }
          is AdyenThreeDS -> {
            val threeDSecure = state.threeDSecure
            // The processing state is shown before the action is handed to the fragment's 3DS2
            // component.
            host.showProcessing()
            // The payload is parsed into an Adyen Action. A null payload throws at the !!, and
            // text that is not JSON throws from JSONObject.
            val action: Action = Action.SERIALIZER.deserialize(JSONObject(threeDSecure.payload!!))
            host.adyen3DS2Component.handleAction(host.requireActivity(), action)
          }
          is MbWayPaymentState -> {
            val method = state.method
            if (host.requireActivity().isFinishing) {
              Toast.makeText(host.requireContext(), R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
            } else {
              val factory = host.adyenComponentFactory()
              val activity = factory.activity
              val clientKey = AdyenConfig.clientKey()
              val configuration = MBWayConfiguration.Builder(activity, clientKey)
                .setEnvironment(AdyenConfig.environment()).build()
              // Unlike the other Adyen components here, MB WAY is obtained with the factory's
              // activity as scope, not the fragment.
              val component = MBWayComponent.PROVIDER.get(factory.activity, method, configuration) as MBWayComponent
              host.binding!!.mbwayView.attach(component, host.viewLifecycleOwner)
              // A second PaymentStateObserver with kind 1 receives this component's states, which
              // the else branch of onChanged handles.
              component.observe(host.viewLifecycleOwner, PaymentStateObserver(host, 1))
            }
          }
          is AdyenVipps -> {
            host.startAdyenPayment(state.payload)
          }
          is AdyenBlik -> {
            val method = state.method
            if (host.requireActivity().isFinishing) {
              Toast.makeText(host.requireContext(), R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
            } else {
              val factory = host.adyenComponentFactory()
              val activity = factory.activity
              val clientKey = AdyenConfig.clientKey()
              val configuration = BlikConfiguration.Builder(activity, clientKey)
                .setEnvironment(AdyenConfig.environment()).build()
              val component = BlikComponent.PROVIDER.get(factory.fragment, method, configuration) as BlikComponent
              host.binding!!.blikView.attach(component, host.viewLifecycleOwner)
              host.setPayButtonTitle(
                PaymentType.BLIK.titleResId,
                FavouritesWidgetHelper.formatPrice(host.totalPrice(), 1))
              host.showPayButton()
              // BLIK component states go to BlikStateObserver.
              component.observe(host.viewLifecycleOwner, BlikStateObserver(host))
            }
          }
          is VoucherFakeDoorAdditionalAuth -> {
            // The fragment's current payment method must hold an Adyen payload. It is parsed as a
            // StoredPaymentMethod and paid like any other stored method.
            val storedMethod = StoredPaymentMethod.SERIALIZER.deserialize(
              JSONObject(host.currentPaymentMethod!!.adyenPayload!!))
            host.payWithStoredMethod(storedMethod)
          }
          is QrActionPaymentState -> {
            val action = state.action
            val component = host.qrCodeComponent
            val owner = host.viewLifecycleOwner
            // Action results go to the fragment's shared actionObserver, which the redirect and
            // await branches also use.
            component.observe(owner, host.actionObserver)
            host.qrCodeComponent.handleAction(host.requireActivity(), action)
            // awaitingAction is set once the action has been handed off.
            host.awaitingAction = true
            // The pending-payment view is shown only if none is showing; selectedPaymentMethods
            // must be non-null here or the !! throws.
            if (host.pendingPaymentInfo == null) {
              host.showPendingPayment(host.checkoutViewModel().selectedPaymentMethods()!!)
            }
            // When a payment id exists, the resumePolling flag is written to savedState and status
            // polling starts with that id and the order id.
            if (host.paymentViewModel().paymentId() != null) {
              host.paymentViewModel().savedState.set("resumePolling", true)
              val model = host.paymentViewModel()
              val paymentId = host.paymentViewModel().paymentId()!!
              model.pollPaymentStatus(paymentId, host.checkoutViewModel().orderId())
            }
          }
          is RedirectActionPaymentState -> {
            val action = state.action
            val component = host.redirectComponent
            component.observe(host.viewLifecycleOwner, host.actionObserver)
            // Only the redirect branch also routes action errors, to actionErrorObserver.
            component.observeErrors(host.viewLifecycleOwner, host.actionErrorObserver)
            component.handleAction(host.requireActivity(), action)
            host.awaitingAction = true
            if (host.pendingPaymentInfo == null) {
              host.showPendingPayment(host.checkoutViewModel().selectedPaymentMethods()!!)
            }
            if (host.paymentViewModel().paymentId() != null) {
              host.paymentViewModel().savedState.set("resumePolling", true)
              val model = host.paymentViewModel()
              val paymentId = host.paymentViewModel().paymentId()!!
              model.pollPaymentStatus(paymentId, host.checkoutViewModel().orderId())
            }
          }
          is RetryPaymentState -> {
            // Await actions follow the same steps as QR and redirect but start no status polling.
            val action = state.action
            host.awaitComponent.observe(host.viewLifecycleOwner, host.actionObserver)
            host.awaitComponent.handleAction(host.requireActivity(), action)
            host.awaitingAction = true
            if (host.pendingPaymentInfo == null) {
              host.showPendingPayment(host.checkoutViewModel().selectedPaymentMethods()!!)
            }
          }
          is VoucherVoucher -> {
            val method = state.method
            val orderId = host.checkoutViewModel().orderId()
            // A voucher payment needs an order id, and so does the fake-door payment below;
            // without one the error is shown.
            if (orderId != null) {
              host.paymentViewModel().payWithVoucher(method, orderId, host.checkoutStartTime)
            } else {
              host.showPaymentError()
            }
          }
          is VoucherFakeDoor -> {
            val method = state.method
            val orderId = host.checkoutViewModel().orderId()
            if (orderId != null) {
              // The fake-door payment reads currentPaymentMethod through !!.
              host.paymentViewModel().payWithFakeDoor(host.currentPaymentMethod!!, orderId, host.checkoutStartTime)
            } else {
              host.showPaymentError()
            }
          }
          is ShowFakeDoor -> {
            // The dialog's arguments are read from the current method, so without one the handler
            // ends with the error.
            if (host.currentPaymentMethod == null) {
              host.showPaymentError()
              return
            }
            // A stored fakeDoorDialog prevents a second dialog, and no dialog is shown while the
            // activity is finishing.
            if (!host.requireActivity().isFinishing && host.fakeDoorDialog == null) {
              val bundle = Bundle()
              // Each argument is added only when present: the first large icon's URL, the
              // fake-door display value, and the vouchers flag.
              val iconUrl = host.currentPaymentMethod?.icons?.largeIcons?.getOrNull(0)?.url
              if (iconUrl != null) {
                bundle.putString("paymentMethodIcon", iconUrl)
              }
              val displayName = host.currentPaymentMethod?.recurringInfo?.getDisplayValue(PaymentType.FAKE_DOOR)
              if (displayName != null) {
                bundle.putString("paymentMethodName", displayName)
              }
              val recurringInfo = host.currentPaymentMethod?.recurringInfo
              // Vouchers are enabled only when at least one item is left; for example, itemsLeft 0
              // adds no key.
              if (recurringInfo != null && recurringInfo.itemsLeft >= 1) {
                bundle.putBoolean("enableVouchers", true)
              }
              val dialog = FakePaymentMethodPopup()
              dialog.arguments = bundle
              // The dialog is stored on the fragment before show, so the guard above sees it on
              // the next emission.
              host.fakeDoorDialog = dialog
              dialog.show(host.childFragmentManager, "ape_view")
            }
          }
          is AbortSuccess -> {
            // The fragment is dismissed even if its state is already saved, then the session store
            // is reset and any abort job is cancelled.
            host.dismissAllowingStateLoss()
            SessionStore.reset()
            host.paymentViewModel().abortJob?.cancel(null)
            // Each abort outcome has its own message, and any other AbortState shows nothing.
            when (state.abortState) {
              AbortState.SUCCESS ->
                host.showInfoPopup(
                  R.string.order_has_been_canceled_popup_title,
                  R.string.order_has_been_canceled_popup_description)
              AbortState.ALREADY_ABORTED ->
                host.showInfoPopup(R.string.cancel_order_error_already_cancelled, null)
              // An order that is already paid is opened; without an order id, a deadline-exceeded
              // message is shown instead.
              AbortState.CANNOT_ABORT_PAID_ORDER -> {
                val orderId = host.checkoutViewModel().orderId()
                if (orderId != null) {
                  host.openOrder(orderId)
                } else {
                  host.showInfoPopup(R.string.cancel_order_error_deadline_exceeded, null)
                }
              }
              else -> {}
            }
          }
          is Failed -> {
            host.handleError(state.reason)
          }
          is FailTimeOut -> {
            // Loading stops, then a non-cancelable, single-button popup anchored to the fragment's
            // view shows a generic error. SessionStoreListener handles the button tap.
            host.setLoading(false)
            val popup = ConfirmPopupBuilder(host.requireActivity())
            popup.setMessage(R.string.generic_err_undefined_error)
            popup.setButtonText(android.R.string.ok)
            popup.cancelable = false
            popup.singleButton = true
            popup.anchorView = host.requireView()
            popup.setOnButtonClick(SessionStoreListener(host))
            popup.show()
          }
          is FailUserAbort -> {
            host.onUserAbort()
          }
          is Failure -> {
            host.handleFailure(state.reason)
          }
          is PaymentState.Cancelled -> {
            // A cancelled payment opens the order identified in the state.
            host.openOrder(state.orderId)
          }
          else -> {}
        }
      }
      else -> {
        // Values here are Adyen component states; this file registers kind 1 only for MB WAY.
        val host: CheckoutFragment = fragment
        val componentState = value as GenericComponentState<*>
        // host.view is null before the fragment's view is created and after it is destroyed, so
        // emissions in those windows are dropped.
        if (host.view != null) {
          // The pay button is enabled only while the component reports valid input.
          host.binding!!.btnPay.setEnabled(componentState.isValid)
          host.setPayButtonTitle(
            PaymentType.MBWAY.titleResId,
            FavouritesWidgetHelper.formatPrice(host.totalPrice(), 1))
          host.showPayButton()
          // Each emission binds a new MbwayAuthorizeAction holding the latest state, so a tap
          // authorizes the most recent input.
          DefaultAdapterUtils.setOnClick(host.binding!!.btnPay, MbwayAuthorizeAction(host, componentState as GenericComponentState<com.adyen.checkout.components.model.payments.request.MBWayPaymentMethod>))
        }
      }
    }
  }

  /**
   * Returns the fragment's payPalClient field, which may be null.
   */
  private fun client2OrNull(host: CheckoutFragment) = host.payPalClient
}
