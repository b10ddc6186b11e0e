/*
 * Drives an embedded checkout sheet: it keeps the item, order id, price list and chosen payment
 * option in the SavedStateHandle, keeps flags and the payment methods response in plain fields,
 * and posts results to NavigationChannel fields the UI observes. Each network call validates the
 * token first and, on HTTP 401, refreshes it and retries once. Order state is polled until a final
 * state, an error or a 30-minute deadline. Prices are looked up by quantity in the saved list, and
 * a miss fetches the whole list while blocking the caller.
 */
package com.app.tgtg.activities.checkout.viewmodels

import app.checkout.authpayload.createOrderCoroutine
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.ApiClient
import app.remote.api.ApiService
import app.util.TokenUtil
import com.app.tgtg.model.remote.item.requests.GetPriceCalculationsRequest
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.order.OrderInfo.OrderInfoState
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.payment.ListOptionType
import com.app.tgtg.model.remote.payment.PaymentMethodWrapper
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PriceCalculation
import com.app.tgtg.model.remote.payment.response.PaymentMethodsResponse
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.response.UserAddressValidationResponse
import livedata.NavigationChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.util.isHttpError
import kotlinx.coroutines.delay
import app.checkout2.PaymentRepository
import retrofit2.Response
import app.widget.favourites.FavouritesWidgetHelper as UIUtils
import app.data.local.UserDataManager
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

class EmbeddedCheckoutViewModel(
    val state: SavedStateHandle,
    val repository: UserDataManager,
    val analytics: EventTrackingManager,
    val sessionManager: PaymentRepository
) : ViewModel() {

    // Public state channels
    val paymentAvailable by lazy { NavigationChannel<Boolean>() }
    val priceCalculationsState by lazy { NavigationChannel<Any>() }
    val cancelOrderState by lazy { NavigationChannel<Any>() }
    /**
     * Receives the failures from order polling and from cancelOrder.
     */
    val errorEvent by lazy { NavigationChannel<Throwable>() }
    val screenState by lazy { NavigationChannel<Any>() }
    /**
     * Posted true when polling passes its deadline without a final order state.
     */
    val timeoutEvent by lazy { NavigationChannel<Boolean>() }
    val itemState by lazy { NavigationChannel<Any>() }
    val loadingState by lazy { NavigationChannel<Any>() }
    val orderState by lazy { NavigationChannel<Any>() }
    val pollState by lazy { NavigationChannel<Any>() }

    // Flags
    var analyticsSent = false
    /**
     * Set by getPriceCalculation after its first network fetch, even a failed one; formatPrice and
     * trackCheckoutScreen wait for it.
     */
    var priceCalculationsFetched = false
    var cancelInProgress = false
    /**
     * Set when cancelOrder fails; resetCheckout clears it.
     */
    var orderCancelFailed = false
    /** Set by the checkout sheet when it was opened from a donation. */
    var isDonation = false

    var initialLoad = true
    /**
     * Starts at 1, which is also the default quantity read through quantity.
     */
    var currentStep = 1

    /**
     * Backs paymentMethods and so paymentMethodWrappers; null gives an empty wrapper list.
     */
    var paymentMethodsResponse: PaymentMethodsResponse? = null
    @JvmField
    var defaultPaymentMethod: PaymentMethods? = null

    /** Set to keep the sheet open through the next error once; the error handler clears it. */
    @JvmField
    var skipDismiss = false
    var userAddress: UserAddress? = null
    var addressValidationResponse: UserAddressValidationResponse? = null

    var pendingPaymentId: String? = null

    var deliveryAddress: UserAddress? = null

    // --- Properties from saved state ---
    val savedStateHandle: SavedStateHandle get() = state
    /**
     * These getters read the saved state on every access, so their keys must match the writers:
     * setSelectedPaymentMethod, getPriceCalculation and cancelOrder.
     */
    val item: Item? get() = state["item"]
    val orderId: String? get() = state["orderId"]
    val priceCalculations: List<PriceCalculation>? get() = state["priceCalculations"]
    val selectedPaymentOption: PaymentMethods? get() = state["selectedPaymentOption"]

    /** The payment data kept with the sheet's saved state for a payment to finish; null when none is kept. */
    val storedPaymentData: String? get() = state["paymentData"]
    /**
     * Builds only the opening anchor tag; a null settings object or URL puts the text null into
     * the href.
     */
    val manufacturerTermsLink: String get() = "<a href='${repository.userSettings?.manufacturerTermsUrl}'>"

    val paymentMethods: ArrayList<PaymentMethods>?
        get() = paymentMethodsResponse?.paymentMethods

    fun setSelectedPaymentMethod(selectedPaymentMethod: PaymentMethods) {
        state["selectedPaymentOption"] = selectedPaymentMethod
    }

    /**
     * Builds a new list on each access: saved methods first, then one HEADER row, then the rest,
     * each group in its original order. For [card, saved A, wallet] the result is [saved A,
     * HEADER, card, wallet]; with no saved method there is no header.
     */
    val paymentMethodWrappers: ArrayList<PaymentMethodWrapper>
        get() {
            val wrappers = ArrayList<PaymentMethodWrapper>()
            val others = ArrayList<PaymentMethodWrapper>()
            val savedMethods = ArrayList<PaymentMethodWrapper>()

            paymentMethods?.forEach { method ->
                if (method.providerType == "adyenSavedPaymentMethod") {
                    savedMethods.add(PaymentMethodWrapper(method, ListOptionType.PAYMENT_OPTION))
                } else {
                    others.add(PaymentMethodWrapper(method, ListOptionType.PAYMENT_OPTION))
                }
            }

            if (savedMethods.size > 0) {
                wrappers.addAll(savedMethods)
                wrappers.add(PaymentMethodWrapper(null, ListOptionType.HEADER))
            }
            wrappers.addAll(others)

            return wrappers
        }

    val storeName: String
        get() = item?.store?.storeNameAndBranch ?: ""

    val isManufacturerItem: Boolean
        get() = item?.store?.isManufacturer ?: false

    /**
     * Creates the shared ApiClient only when none exists yet and reuses it afterwards.
     */
    private fun apiService(): ApiService {
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient(true)
        }
        return ApiClient.instance!!.api
    }

    /**
     * Sends refresh as true once a price list is saved. A missing user or item id throws here, and
     * fetchPriceCalculations turns that into null.
     */
    private suspend fun requestPriceCalculations(): Response<List<PriceCalculation>> {
        val itemId = item?.information?.itemId
        val refresh = priceCalculations != null
        val userId = repository.user?.userId!!
        val request = GetPriceCalculationsRequest(refresh, userId)
        return apiService().getPriceCalculations(itemId!!, request)
    }

    // --- Coroutine-based business logic ---

    private suspend fun fetchPriceCalculations(): List<PriceCalculation>? {
        // Any failure other than a 401 that a token refresh recovers gives null. A non-success
        // response also gives null, because Retrofit's body() is null then.
        return try {
            TokenUtil.validateToken()
            try {
                val result = requestPriceCalculations()
                result.body()
            } catch (e: Exception) {
                if (!isHttpError(HttpURLConnection.HTTP_UNAUTHORIZED, e)) {
                    throw e
                }
                if (TokenUtil.refreshToken()) {
                    requestPriceCalculations().body()
                } else {
                    throw e
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The first request goes out at once. With the backoff below, the waits then run 1, 2, 3, 4
     * and 5 seconds and stay at 5 seconds.
     */
    suspend fun pollOrderState(payDeliveryFlag: Boolean, orderId: String) {
        var delay = 0L
        // The deadline is fixed at the start and checked only while the order is in a non-final
        // state.
        val pollingDeadline = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(30)
        var complete = false

        while (!complete) {
            delay(delay)
            try {
                TokenUtil.validateToken()

                val orderInfo = try {
                    apiService().getOrderStatus(orderId)
                } catch (e: Exception) {
                    if (!isHttpError(HttpURLConnection.HTTP_UNAUTHORIZED, e)) {
                        throw e
                    }
                    if (TokenUtil.refreshToken()) {
                        apiService().getOrderStatus(orderId)
                    } else {
                        throw e
                    }
                }

                // RESERVED posts paymentAvailable, which is true only when payDeliveryFlag is set
                // and a default method exists. The final states stop without posting. Any other
                // state polls again.
                when (orderInfo.state) {
                    OrderInfoState.RESERVED -> {
                        val available = payDeliveryFlag && defaultPaymentMethod != null
                        paymentAvailable.postValue(available)
                        complete = true
                    }
                    OrderInfoState.PAID,
                    OrderInfoState.REDEEMED,
                    OrderInfoState.ABORTED,
                    OrderInfoState.USER_ABORTED,
                    OrderInfoState.CANCELLED -> {
                        complete = true
                    }
                    else -> {
                        // This is true once the current time is past the deadline, and polling
                        // then returns without posting an error.
                        if (System.currentTimeMillis() - pollingDeadline > 0) {
                            timeoutEvent.postValue(true)
                            return
                        }
                        // Backs off by a second per attempt, up to five seconds
                        if (delay <= 4000L) {
                            delay += 1000L
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any failure, including a 401 whose refresh fails, ends polling and is reported
                // instead of retried.
                errorEvent.postValue(e)
                complete = true
            }
        }
    }

    /** The cancel the reservation sheet asks for when it is reopened to cancel (see AnimatedRunnable). */
    fun abortOrder() = cancelOrder()

    /**
     * Does nothing without an order id. On success it removes the id, so a later refreshOrder
     * creates a new order instead of polling this one.
     */
    fun cancelOrder() {
        if (orderId.isNullOrEmpty()) return

        viewModelScope.launch {
            try {
                TokenUtil.validateToken()

                val orderInfo = try {
                    apiService().abortOrder(orderId!!, CancelOrderRequest())
                } catch (e: Exception) {
                    if (!isHttpError(HttpURLConnection.HTTP_UNAUTHORIZED, e)) {
                        throw e
                    }
                    if (TokenUtil.refreshToken()) {
                        apiService().abortOrder(orderId!!, CancelOrderRequest())
                    } else {
                        throw e
                    }
                }

                cancelOrderState.postValue(orderInfo.state)
                state.remove<String>("orderId")
            } catch (e: Exception) {
                orderCancelFailed = true
                errorEvent.postValue(e)
            }
        }
    }

    /**
     * skipConfirmation is passed as the payDeliveryFlag that decides what paymentAvailable reports
     * on RESERVED.
     */
    fun refreshOrder(skipConfirmation: Boolean) {
        // Without an order id yet, the order is created first (createOrderCoroutine polls it).
        viewModelScope.launch { orderId?.let { pollOrderState(skipConfirmation, it) } ?: createOrderCoroutine(this@EmbeddedCheckoutViewModel, skipConfirmation) }
    }

    /**
     * A quantity found in the saved list returns at once. A miss, for example quantity 3 when only
     * 1 and 2 are saved, blocks the calling thread while the whole list is fetched on the IO
     * dispatcher. The saved list is then replaced, with null if the fetch failed.
     */
    fun getPriceCalculation(quantity: Int): PriceCalculation? {
        val cached = priceCalculations?.find { it.quantity == quantity }
        if (cached != null) return cached

        var fetched: List<PriceCalculation>? = null
        runBlocking {
            val price = async(Dispatchers.IO) { fetchPriceCalculations() }
            state["priceCalculations"] = price.await()
            // Awaiting a finished Deferred a second time returns the same result without fetching
            // again.
            fetched = price.await()
        }
        priceCalculationsFetched = true

        return fetched?.find { it.quantity == quantity }
    }

    /**
     * Back to the checkout step after the payment sheet closed: the pending payment and the
     * cancel flags are cleared; the reserved order and the prices stay.
     */
    fun resetCheckout() {
        pendingPaymentId = null
        cancelInProgress = false
        orderCancelFailed = false
    }

    /**
     * An alias of resetCheckout.
     */
    fun resetState() = resetCheckout()

    // Names the payment step uses for the same state.
    fun orderId(): String? = orderId

    /** The quantity chosen on the reservation sheet (kept in currentStep). */
    val quantity: Int get() = currentStep

    /**
     * An alias that can block the caller on a cache miss, like getPriceCalculation.
     */
    fun priceCalculation(quantity: Int): PriceCalculation? = getPriceCalculation(quantity)

    fun selectedPaymentMethods(): PaymentMethods? = selectedPaymentOption

    /**
     * Gives an empty string until a first fetch has happened; after that a quantity not in the
     * list can still trigger a blocking fetch.
     */
    fun formatPrice(quantity: Int): String {
        return if (priceCalculationsFetched) {
            UIUtils.formatPrice(getPriceCalculation(quantity)?.priceIncludingTaxes, 1)
        } else ""
    }

    /**
     * Sends the screen event at most once: only for step 1, and only after prices were fetched.
     * Has_Purchase_Limit is true whenever the limit is not 0, a null limit included.
     * Is_Saved_Payment_Method is either true or null, never false.
     */
    fun trackCheckoutScreen(step: Int) {
        if (step != 1 || analyticsSent || !priceCalculationsFetched) return

        val itemVal = item
        trackEvent(
            AnalyticsAction.SCREEN_CHECKOUT,
            mapOf(
                Pair("Available_Stock", itemVal?.itemsAvailable ?: 0),
                Pair("Has_Purchase_Limit", itemVal?.userPurchaseLimit != 0),
                Pair("Has_Default_Payment_Method", defaultPaymentMethod != null),
                Pair(
                    "Is_Saved_Payment_Method ",
                    if (defaultPaymentMethod?.paymentProvider == "adyenSavedPaymentMethod") true else null
                ),
                Pair("Payment_Method", null),
                Pair("Payment_Provider", null),
                Pair("Manufacturers_Item", isManufacturerItem),
                Pair("3DS_Error_Message", repository.userSettings?.showCardIssueWarning),
                Pair("Item_Id", itemVal?.information?.itemId ?: ""),
                Pair("Store_Id", itemVal?.store?.store_id ?: "")
            )
        )
        // Records a user attribute alongside the screen event.
        analytics.setUserAttributes(
            mapOf(Pair("No_Default_Or_Saved_Payment_Method", defaultPaymentMethod == null))
        )
        analyticsSent = true
    }

    /**
     * Copies the properties into a new HashMap for the tracker; a null map is passed on as null.
     */
    fun trackEvent(event: AnalyticsAction, properties: Map<String, Any?>?) {
        analytics.trackEventWithProperties(event, properties?.let { HashMap<String?, Any?>(it) })
    }
}
