package com.app.tgtg.activities.checkout.viewmodels

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.actions.SessionStore
import app.checkout.authpayload.PayForOrderCoroutine2
import app.checkout.authpayload.PayWithStoredCardCoroutine
import app.checkout.authpayload.RetryAuthPayloadCoroutine
import app.checkout.authpayload.cancelOrder
import app.checkout.authpayload.sendAdditionalAuthPayload
import app.checkout2.Failed
import app.checkout2.FailTimeOut
import app.checkout2.Failure
import app.checkout2.PaymentRepository
import app.checkout2.PaymentState
import app.checkout2.StoredBcmCardPaymentState
import app.checkout2.StoredCreditCardPaymentState
import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod
import org.json.JSONObject
import app.item.repository.OrderSyncer
import app.util.KeyStoreCipher
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.OrderInfo.OrderInfoState
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.payment.response.BiometricsResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livedata.NavigationChannel

/**
 * Drives one payment of an order: sends the authorization, follows the payment and the order on
 * the server until they are paid, and reports every step as a [PaymentState]. A payment counts as
 * done only when the server says so (AUTHORIZED, CAPTURED, PAID or REDEEMED); nothing here marks an
 * order paid by itself.
 */
class PaymentViewModel(
    application: Application,
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val paymentRepository: PaymentRepository,
    @JvmField val orderSyncer: OrderSyncer,
    @JvmField val keyStoreCipher: KeyStoreCipher,
    @JvmField val eventTrackingManager: EventTrackingManager
) : AndroidViewModel(application) {

    val paymentState = MutableLiveData<PaymentState>()
    val cancelEvent = NavigationChannel<PaymentState>()

    @JvmField var paymentMethod: PaymentMethods? = null
    @JvmField var storePaymentMethod = false
    @JvmField var paymentJob: Job? = null
    @JvmField var pollingJob: Job? = null
    var retryJob: Job? = null
    /** The cancellation of the order, while the server is asked; its answer goes to [cancelEvent]. */
    @JvmField var abortJob: Job? = null
    var isRetrying = false
    var isAuthPayloadSent = true
    var biometricsResponse: BiometricsResponse? = null

    val savedState: SavedStateHandle get() = savedStateHandle
    val repository: PaymentRepository get() = paymentRepository
    /** Failures are payment states too; they go to the same live data. */
    val failureLiveData: MutableLiveData<PaymentState> get() = paymentState
    val failures: MutableLiveData<PaymentState> get() = paymentState

    val orderId: String? get() = savedStateHandle.get<String>("orderId")

    fun stateLiveData(): MutableLiveData<PaymentState> = paymentState

    fun selectedPaymentMethod(): PaymentMethods? = paymentMethod

    fun getSelectedPaymentMethod(): PaymentMethods? = paymentMethod

    fun getPaymentId(): String? = savedStateHandle.get<String>("paymentId")

    fun paymentId(): String? = getPaymentId()

    /**
     * Follows a payment the user completes elsewhere (redirect, QR code): the order is completed
     * once the server has both the payment and the order as paid. [pollingJob] can cancel it.
     */
    fun pollPaymentStatus(paymentId: String, orderId: String?) {
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            if (pollPaymentStatus(paymentId) && pollOrderStatus(orderId)) {
                completeOrder(orderId!!)
            }
        }
    }

    /** The return url the checkout was opened with; the payment provider sends the user back to it. */
    fun getSessionId(): String? = savedStateHandle.get<String>("returnUrl") ?: savedStateHandle.get<String>("return_url")

    fun trackEvent(action: AnalyticsAction, params: Map<String?, Any?>?) {
        eventTrackingManager.trackEventWithProperties(action, params)
    }

    fun submitPayload(authorizationPayload: AuthorizationPayload, paymentMethods: PaymentMethods, paymentId: String, start: Long) {
        paymentJob = viewModelScope.launch {
            PayForOrderCoroutine2(this@PaymentViewModel, paymentId, authorizationPayload, paymentMethods, start)
        }
    }

    /** Sends an additional authorization (3DS, redirect result) for a payment already started. */
    fun authorize(authorizationPayload: AuthorizationPayload, paymentId: String?, paymentProvider: String) {
        if (paymentId == null) {
            paymentState.value = Failed("No payment to authorize with $paymentProvider")
            return
        }
        paymentJob = viewModelScope.launch {
            sendAdditionalAuthPayload(paymentId, getSessionId() ?: "", authorizationPayload)
        }
    }

    suspend fun retryAuthPayloadCoroutine(paymentId: String, returnUrl: String, authorizationPayload: AuthorizationPayload) {
        RetryAuthPayloadCoroutine(this, paymentId, returnUrl, authorizationPayload)
    }

    /** Records when the payment was placed and with which method. */
    fun handleOrderPayment(start: Long, paymentMethods: PaymentMethods, orderId: String, paymentId: String, isInstantOrder: Boolean) {
        savedStateHandle["orderId"] = orderId
        savedStateHandle["paymentId"] = paymentId
        // Kept until the order is paid or given up, so a return from a payment app finds it.
        SessionStore.start(paymentId, orderId)
        trackEvent(
            AnalyticsAction.DEBUG_PLACE_ORDER_CALLED,
            mapOf(
                "Payment_Method" to paymentMethods.paymentType?.name,
                "Payment_Provider" to paymentMethods.paymentProvider,
                "Duration_Ms" to System.currentTimeMillis() - start,
                "Is_Instant_Order" to isInstantOrder
            )
        )
    }

    /**
     * Pays with a saved method without biometrics (the user chose the fallback on the prompt):
     * a saved card continues with its stored Adyen details, a saved Bancontact card as such.
     */
    fun usePaymentMethod(paymentMethods: PaymentMethods) {
        paymentMethod = paymentMethods
        // Compared as Any so Kotlin makes no when-table of its own: WhenMappings below is the checkout's.
        when (paymentMethods.paymentType as Any?) {
            PaymentType.CREDITCARD -> paymentState.value = StoredCreditCardPaymentState(
                StoredPaymentMethod.SERIALIZER.deserialize(JSONObject(paymentMethods.adyenPayload!!))
            )
            PaymentType.BCMCCARD -> paymentState.value = StoredBcmCardPaymentState(paymentMethods)
            else -> onPaymentError(paymentMethods)
        }
    }

    /** Pays the order with a saved Bancontact card (the card's identifier is sent, not its details). */
    fun payWithRecurringMethod(paymentMethods: PaymentMethods, orderId: String, start: Long) {
        paymentMethod = paymentMethods
        PayWithStoredCardCoroutine(paymentMethods, this, orderId, start)
    }

    /** A saved method whose biometric check cannot run on this device is paid without it. */
    fun authorizePayment(paymentMethods: PaymentMethods) = usePaymentMethod(paymentMethods)

    /**
     * Pays the order with a voucher method. The server checks the voucher and answers the payment
     * like any other; nothing here marks the order paid.
     */
    fun payWithVoucher(paymentMethods: PaymentMethods, orderId: String, start: Long) {
        paymentMethod = paymentMethods
        val payload = AuthorizationPayload(
            paymentType = paymentMethods.paymentType?.name,
            type = "voucherAuthorizationPayload",
            adyenAuthorizationPayload = paymentMethods.adyenPayload
        )
        submitPayload(payload, paymentMethods, orderId, start)
    }

    /** A fake-door method with vouchers enabled pays with the voucher it offers. */
    fun payWithFakeDoor(paymentMethods: PaymentMethods, orderId: String, start: Long) =
        payWithVoucher(paymentMethods, orderId, start)

    /** Follows an order paid in another app: it completes once the server has it as paid. */
    fun resumeOrder(orderId: String) {
        savedStateHandle["orderId"] = orderId
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            if (pollOrderStatus(orderId)) completeOrder(orderId)
        }
    }

    /** Asks the server to cancel the order; the answer (or the failure) goes to [cancelEvent]. */
    fun abortOrder(orderId: String) {
        abortJob?.cancel()
        abortJob = viewModelScope.launch { cancelOrder(this@PaymentViewModel, orderId) }
    }

    /** Stops any running payment work and forgets the payment id, before the next payment. */
    fun reset() {
        paymentJob?.cancel()
        pollingJob?.cancel()
        retryJob?.cancel()
        paymentJob = null
        pollingJob = null
        retryJob = null
        isRetrying = false
        savedStateHandle.remove<String>("paymentId")
    }

    fun onPaymentError(paymentMethods: PaymentMethods) {
        paymentState.value = Failed(paymentMethods.paymentType?.name)
    }

    fun completeOrder(orderId: String) {
        paymentState.postValue(PaymentState.Success(orderId))
    }

    suspend fun checkPaymentStatus(paymentId: String): Boolean = pollPaymentStatus(paymentId)

    suspend fun checkOrderStatus(orderId: String?): Boolean = pollOrderStatus(orderId)

    fun handleOrderStatus(orderId: String) = completeOrder(orderId)

    /**
     * Asks the server for the payment every [POLL_INTERVAL_MS] until it is authorized (true) or
     * has failed, or the attempts run out (false, with the failure posted).
     */
    suspend fun pollPaymentStatus(paymentId: String): Boolean {
        repeat(MAX_POLLS) {
            val response = paymentRepository.getPaymentStatus(paymentId)
            when (response.state as Any?) {
                OrderState.AUTHORIZED, OrderState.CAPTURED, OrderState.PAID, OrderState.REDEEMED -> return true
                OrderState.FAILED, OrderState.ABORTED, OrderState.USER_ABORTED, OrderState.REFUNDED_OR_CANCELLED -> {
                    paymentState.postValue(Failed(response.state.name))
                    return false
                }
                else -> delay(POLL_INTERVAL_MS)
            }
        }
        paymentState.postValue(FailTimeOut)
        return false
    }

    /** Like [pollPaymentStatus], for the order: true once the server has it as paid. */
    suspend fun pollOrderStatus(orderId: String?): Boolean {
        if (orderId == null) {
            paymentState.postValue(Failure(IllegalStateException("No order id")))
            return false
        }
        repeat(MAX_POLLS) {
            val info = paymentRepository.getOrderStatus(orderId)
            when (info.state as Any?) {
                OrderInfoState.PAID, OrderInfoState.REDEEMED -> return true
                OrderInfoState.ABORTED, OrderInfoState.USER_ABORTED, OrderInfoState.CANCELLED -> {
                    paymentState.postValue(Failed(info.state?.name))
                    return false
                }
                else -> delay(POLL_INTERVAL_MS)
            }
        }
        paymentState.postValue(FailTimeOut)
        return false
    }

    /** Slot table for the checkout's switch over PaymentType (0 = no state for that type). */
    object WhenMappings {
        @JvmField
        val `$EnumSwitchMapping$0`: IntArray = IntArray(PaymentType.values().size).also {
            it[PaymentType.CREDITCARD.ordinal] = 1
            it[PaymentType.GOOGLEPAY.ordinal] = 2
            it[PaymentType.IDEAL.ordinal] = 3
            it[PaymentType.MBWAY.ordinal] = 10
            it[PaymentType.BLIK.ordinal] = 12
        }
    }

    companion object {
        const val POLL_INTERVAL_MS = 2000L
        const val MAX_POLLS = 60
    }
}
